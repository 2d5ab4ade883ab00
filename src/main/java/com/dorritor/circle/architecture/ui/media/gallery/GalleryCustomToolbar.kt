/*
 * A Toolbar that shows a titled area with an arrow, which can toggle between expanded and
 * collapsed when enabled. The constructor reads the title and optional arrow drawables from XML
 * attributes, then inflates and attaches the inner layout. onFinishInflate binds the child views
 * and wires the click. Because of that, collapse, setArrowVisible, setGalleryTitle,
 * setActionEnabled and onLayout depend on inflation having finished. State changes update the
 * arrow icon and call the expanded or collapsed callback, which does nothing until a listener is
 * set.
 */
package com.dorritor.circle.architecture.ui.media.gallery

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.fastretailing.renleria.R
import androidx.core.content.ContextCompat as ColorCompat
import extensions.applyStyle

class GalleryCustomToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.appsflyer.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    private lateinit var toolbarView: View
    private lateinit var titleLayout: ConstraintLayout
    private lateinit var toolbarTitle: TextView
    private lateinit var arrowButton: ImageView

    /**
     * This is the single source of the expanded state. toggleExpanded, collapse and
     * updateArrowIcon all read or write it.
     */
    private var isExpanded = false
    /**
     * This flag makes sure the title width is frozen only once, on the first layout that shows an
     * ellipsis.
     */
    private var needsMaxWidth = true
    private var galleryTitle: String? = null
    private var isActionEnabled = false

    /**
     * These are the default arrows. The init block replaces either one when the matching XML
     * attribute is present.
     */
    private var collapsedArrowDrawable: Drawable? = ColorCompat.getDrawable(context, R.drawable.ic_arrow_down_new)
    private var expandedArrowDrawable: Drawable? = ColorCompat.getDrawable(context, R.drawable.ic_arrow_up_new)

    private var onTitleCollapsedListener: () -> Unit = ::onTitleCollapsedNoOp
    private var onTitleExpandedListener: () -> Unit = ::onTitleExpandedNoOp

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.GalleryCustomToolbar)
        galleryTitle = attributes.getString(R.styleable.GalleryCustomToolbar_galleryTitle)
        if (attributes.hasValue(R.styleable.GalleryCustomToolbar_galleryExpandedArrow)) {
            expandedArrowDrawable = attributes.getDrawable(R.styleable.GalleryCustomToolbar_galleryExpandedArrow)
        }
        if (attributes.hasValue(R.styleable.GalleryCustomToolbar_galleryCollapsedArrow)) {
            collapsedArrowDrawable = attributes.getDrawable(R.styleable.GalleryCustomToolbar_galleryCollapsedArrow)
        }
        attributes.recycle()

        // The layout is inflated without a parent and then added as a child, so its root becomes a
        // direct child of this Toolbar.
        toolbarView = inflate(context, R.layout.custom_toolbar, null)
        addView(toolbarView)
    }

    /**
     * Must run after the init block has set toolbarView. It also applies the current expanded
     * state to the arrow, so the icon matches from the start.
     */
    private fun bindViews() {
        titleLayout = toolbarView.findViewById(R.id.title_area)
        toolbarTitle = toolbarView.findViewById<TextView>(R.id.toolbar_title).apply {
            applyStyle(true)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            text = galleryTitle
        }
        arrowButton = toolbarView.findViewById(R.id.title_arrow_icon)
        updateArrowIcon()
    }

    private fun updateArrowIcon() {
        if (isExpanded) {
            arrowButton.setImageDrawable(expandedArrowDrawable)
        } else {
            arrowButton.setImageDrawable(collapsedArrowDrawable)
        }
    }

    /**
     * A listener is attached only while the action is enabled. setActionEnabled calls this again,
     * so enabling the action after inflation also takes effect.
     */
    private fun setupTitleClick() {
        if (isActionEnabled) {
            titleLayout.setOnClickListener { view -> toggleExpanded(this, view) }
        }
    }

    /**
     * Flips the state first and then picks the icon and callback from the new value. Collapsed
     * becomes expanded, which shows the expanded arrow and calls onTitleExpandedListener.
     */
    private fun toggleExpanded(toolbar: GalleryCustomToolbar, view: View) {
        toolbar.isExpanded = !toolbar.isExpanded
        if (toolbar.isExpanded) {
            toolbar.arrowButton.setImageDrawable(toolbar.expandedArrowDrawable)
            toolbar.onTitleExpandedListener()
        } else {
            toolbar.arrowButton.setImageDrawable(toolbar.collapsedArrowDrawable)
            toolbar.onTitleCollapsedListener()
        }
    }

    /**
     * Forces the collapsed state and calls the collapsed callback even if the view was already
     * collapsed.
     */
    fun collapse() {
        isExpanded = false
        arrowButton.setImageDrawable(collapsedArrowDrawable)
        onTitleCollapsedListener()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
        setupTitleClick()
    }

    /**
     * After each layout, checks whether the last title line is truncated.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        val layout = toolbarTitle.layout
        val lastLine = toolbarTitle.lineCount - 1
        val ellipsisCount = layout.getEllipsisCount(lastLine)

        // For example, if the title first ellipsizes at a width of 240px, maxWidth is set to 240.
        // Later layouts skip this block because needsMaxWidth is now false.
        if (ellipsisCount > 0 && needsMaxWidth) {
            toolbarTitle.maxWidth = toolbarTitle.width
            needsMaxWidth = false
        }
    }

    fun setActionEnabled(isEnabled: Boolean) {
        isActionEnabled = isEnabled
        setupTitleClick()
    }

    fun isExpanded(): Boolean {
        return isExpanded
    }

    fun setArrowVisible(show: Boolean) {
        if (show) {
            arrowButton.visibility = View.VISIBLE
        } else {
            arrowButton.visibility = View.GONE
        }
    }

    private fun onTitleExpandedNoOp() {}

    private fun onTitleCollapsedNoOp() {}

    fun setGalleryTitle(title: String?) {
        toolbarTitle.text = title
    }

    fun setOnTitleCollapsedListener(onTitleCollapsedShowed: () -> Unit) {
        onTitleCollapsedListener = onTitleCollapsedShowed
    }

    fun setOnTitleExpandedListener(onTitleExpandedShowed: () -> Unit) {
        onTitleExpandedListener = onTitleExpandedShowed
    }
}
