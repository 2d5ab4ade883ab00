/*
 * Turns a RelativeLayout into a single-line filter label that opens a dropdown panel over the
 * window on click and closes it on a second click or on a tap on the panel's background. Styled
 * attributes set the label text, size, colour and animation length once, in the constructor.
 * Expanding adds a FrameLayout with the filterBackground colour to the root view and puts the
 * caller's dropdown view in it. It then animates that view's height up from zero, fires the shown
 * and click callbacks, and 200 ms later moves the panel below the parent and makes it visible.
 * Collapsing reverses this and detaches the panel. setExpandedView and
 * setOnExpandedViewShowedListener must be called before the first click, because both set lateinit
 * fields that expand reads.
 */
package com.dorritor.circle.widgets.filter

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.getColorStateListOrThrow
import kotlin.LazyThreadSafetyMode
import com.dorritor.circle.R

class FilterView : RelativeLayout {

    private lateinit var expandedView: View
    private lateinit var onExpandedViewShowed: (FilterView) -> Unit
    /**
     * Defaults to a no-op, so expand can call it when no listener was set; onExpandedViewShowed
     * has no such default.
     */
    private var onFilterClickListener: (FilterView) -> Unit = ::ignoreFilterClick

    private var expanded: Boolean = false
    /**
     * Milliseconds for the height animation; 0 when the attribute is missing, which makes the
     * height jump at once.
     */
    private var animationDuration: Int = 0
    /**
     * Resolved on first expand and then cached, so it keeps the root the view had at that moment.
     */
    private val root by lazy(LazyThreadSafetyMode.NONE) { findRootView(this) }
    private val textView by lazy(LazyThreadSafetyMode.NONE) { createTextView(context) }
    private val expandedLayout by lazy(LazyThreadSafetyMode.NONE) { createExpandedLayout(context, this) }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FilterView, defStyleAttr, 0)
        textView.text = array.getString(R.styleable.FilterView_text)
        // Sizes are applied in pixels; without the attribute the default is 18sp converted with
        // the display metrics, e.g. 54 px at a scaled density of 3.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.FilterView_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18F, resources.displayMetrics)))
        if (array.hasValue(R.styleable.FilterView_textColor)) {
            textView.setTextColor(array.getColorStateListOrThrow(R.styleable.FilterView_textColor))
        }

        animationDuration = array.getInt(R.styleable.FilterView_animationDuration, 0)
        array.recycle()

        addView(textView)

        gravity = Gravity.CENTER
        // Activated marks the open state and selected marks a chosen value (see setText); both
        // start cleared on the container and on the label.
        isActivated = false
        isSelected = false
        textView.isActivated = false
        textView.isSelected = false

        setOnClickListener {
            toggle(this, it)
        }
    }

    private fun toggle(thisFilterView: FilterView, view: View) {
        if (thisFilterView.expanded) {
            thisFilterView.collapse()
        } else {
            thisFilterView.expand()
        }
    }

    /**
     * Measures the view unconstrained to learn its natural height, then animates
     * layoutParams.height between 0 and that value, e.g. 0 to 480 px when opening a list measured
     * at 480 px; the last frame leaves the height fixed at that number.
     */
    private fun animateHeight(targetView: View, isShow: Boolean) {
        targetView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val targetHeight = targetView.measuredHeight

        val valueAnimator: ValueAnimator = if (isShow) {
            ValueAnimator.ofFloat(0F, targetHeight.toFloat())
        } else {
            ValueAnimator.ofFloat(targetHeight.toFloat(), 0F)
        }
        valueAnimator.duration = animationDuration.toLong()
        valueAnimator.addUpdateListener {
            targetView.onAnimationUpdate(it)
        }
        valueAnimator.start()
    }

    private fun View.onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        setViewHeight(animatedValue)
    }

    private fun View.setViewHeight(targetHeight: Float) {
        // Leaves the height unchanged if the view has no layout params yet, but still requests a
        // layout.
        layoutParams?.height = targetHeight.toInt()
        requestLayout()
    }

    private fun createExpandedLayout(context: Context, view: FilterView): FrameLayout {
        val layout = FrameLayout(context)
        layout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layout.visibility = View.GONE
        layout.setBackgroundColor(ContextCompat.getColor(layout.context, R.color.filterBackground))
        layout.setOnClickListener {
            view.onExpandedLayoutClick(it)
        }
        return layout
    }

    private fun FilterView.onExpandedLayoutClick(it: View) {
        collapse()
    }

    /**
     * Returns [x, y] in screen pixels.
     */
    private fun View.getScreenLocation() = IntArray(2).also { getLocationOnScreen(it) }

    private fun ignoreFilterClick(it: FilterView) {}

    private fun findRootView(view: FilterView) = view.rootView as ViewGroup

    private fun positionExpandedLayout() {
        val parentView = parent as View
        val parentLocation = parentView.getScreenLocation()
        // The panel's top margin is the parent's screen top plus its measured height, so the panel
        // starts just below the parent: a parent at y 300 that is 120 px tall gives a 420 px
        // margin.
        val expandedViewTop = parentLocation[1] + parentView.measuredHeight

        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        lp.setMargins(0, expandedViewTop, 0, 0)
        expandedLayout.layoutParams = lp
    }

    private fun expand() {
        expanded = true
        isActivated = true
        textView.isActivated = true
        // The panel is added while still GONE; it only appears once showExpandedLayout runs.
        root.addView(expandedLayout)
        expandedLayout.addView(expandedView)
        expandedView.visibility = View.VISIBLE
        animateHeight(expandedView, true)
        onExpandedViewShowed(this)
        onFilterClickListener(this)
        // Positioning and showing wait 200 ms, so the parent's screen location is read then rather
        // than during the click.
        postDelayed({
            showExpandedLayout(this)
        }, 200)
    }

    private fun showExpandedLayout(thisFilterView: FilterView) {
        thisFilterView.positionExpandedLayout()
        thisFilterView.expandedLayout.visibility = View.VISIBLE
    }

    private fun createTextView(context: Context): AppCompatCheckedTextView {
        val textView = AppCompatCheckedTextView(context)
        textView.isSingleLine = true
        textView.isClickable = false
        return textView
    }

    /**
     * Callers can close the dropdown themselves. Emptying the panel matters: the next expand adds
     * the same dropdown view again, and addView throws for a view that still has a parent.
     */
    fun collapse() {
        expanded = false
        isActivated = false
        textView.isActivated = false
        animateHeight(expandedView, false)
        expandedLayout.visibility = View.GONE
        expandedLayout.removeAllViews()
        root.removeView(expandedLayout)
    }

    fun setExpandedView(dropView: View) {
        expandedView = dropView
    }

    /**
     * Marks both label and container selected by default, so setting a value also styles the
     * filter as chosen; pass false to show a plain label.
     */
    fun setText(text: CharSequence, isSelected: Boolean = true) {
        textView.isSelected = isSelected
        textView.text = text
        this.isSelected = isSelected
    }

    fun setText(@StringRes textResId: Int, isSelected: Boolean = true) {
        val text = resources.getString(textResId)
        setText(text, isSelected)
    }

    fun setOnExpandedViewShowedListener(onExpandedViewShowed: (FilterView) -> Unit) {
        this.onExpandedViewShowed = onExpandedViewShowed
    }

    fun setOnFilterClickListener(onFilterClickListener: (FilterView) -> Unit) {
        this.onFilterClickListener = onFilterClickListener
    }
}
