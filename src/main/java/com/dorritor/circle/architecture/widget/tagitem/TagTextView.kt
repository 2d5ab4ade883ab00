/*
 * A label shown beside a tag circle, with brand and product text and an optional right arrow. The
 * constructor inflates a left or right layout variant from the given direction and caps the
 * label's width. The owner then calls createLayoutParams to constrain the label to a TagCircleView
 * inside a ConstraintLayout container. Taps go through the companion's onTagClick, which either
 * raises a label hidden under a later sibling or forwards the tap to the onClick callback.
 */
package com.dorritor.circle.architecture.widget.tagitem

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorritor.circle.extension.getScreenWidth
import app.support.setVisibleOrGone

import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.extension.dpToPx

class TagTextView(
    context: Context,
    private val horizontalDirection: HorizontalDirection,
    private val onClick: () -> Unit
) : FrameLayout(context) {

    private val tagInfoContainer: ViewGroup
    private val brandNameView: TextView
    private val productNameView: TextView
    private val rightArrowIcon: ImageView
    private val textViewLinear: LinearLayout

    init {
        // The direction picks the layout variant, and both variants must define every id looked up
        // below, or findViewById returns null and the non-null fields fail.
        when (horizontalDirection) {
            HorizontalDirection.LEFT -> {
                LayoutInflater.from(context).inflate(R.layout.layout_tag_text_view_left, this, true)
            }
            HorizontalDirection.RIGHT -> {
                LayoutInflater.from(context).inflate(R.layout.layout_tag_text_view_right, this, true)
            }
        }
        tagInfoContainer = findViewById<ViewGroup>(R.id.tag_info_container)
        val params = tagInfoContainer.layoutParams
        // The width cap is applied only when the container sits in a ConstraintLayout. On a 1080
        // px wide screen the cap is 540 px minus the pixel value of 16dp.
        if (params is ConstraintLayout.LayoutParams) {
            params.matchConstraintMaxWidth = (context.getScreenWidth() / 2) - dpToPx(16)
            tagInfoContainer.layoutParams = params
        }
        brandNameView = findViewById<TextView>(R.id.brand_name)
        productNameView = findViewById<TextView>(R.id.product_name)
        rightArrowIcon = findViewById<ImageView>(R.id.rightArrowIcon)
        textViewLinear = findViewById<LinearLayout>(R.id.textViewLinear)

        // The click listener sits on the inner container, not on this FrameLayout, so only taps on
        // the label content count.
        tagInfoContainer.setOnClickListener { onTagClick(this, it) }
    }

    /**
     * A LEFT label starts at the circle's right edge, and a RIGHT label ends at the circle's left
     * edge. Vertically, the label is pinned to the container edge when the circle is too close to
     * that edge for the label to be centred on it. Otherwise it is centred on the circle. The
     * width argument becomes the label's maximum constrained width.
     */
    fun createLayoutParams(tagCircleView: TagCircleView, width: Int, height: Int, isTop: Boolean, tagCircleHeight: Int, rlContainerTagItemId: Int): ConstraintLayout.LayoutParams {
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            height
        )

        when (horizontalDirection) {
            HorizontalDirection.LEFT -> {
                layoutParams.leftToRight = tagCircleView.id
            }
            HorizontalDirection.RIGHT -> {
                layoutParams.rightToLeft = tagCircleView.id
            }
        }

        layoutParams.matchConstraintMaxWidth = width

        if (isTop) {
            // For example, a circle height of 40 with a top margin of 10 gives 20 + 10 = 30. With
            // a label height of 80, 30 < 40, so the label's top is pinned to the container's top.
            if ((tagCircleHeight/2)+((tagCircleView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) < height / 2) {
                layoutParams.topToTop = rlContainerTagItemId
            } else {
                layoutParams.topToTop = tagCircleView.id
                layoutParams.bottomToBottom = tagCircleView.id
            }
        } else {
            if ((tagCircleHeight/2)+((tagCircleView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) < height / 2) {
                layoutParams.bottomToBottom = rlContainerTagItemId
            } else {
                layoutParams.topToTop = tagCircleView.id
                layoutParams.bottomToBottom = tagCircleView.id
            }
        }

        return layoutParams
    }

    /**
     * An empty string hides its TextView with GONE, so it takes no space in the linear layout.
     */
    fun setBrandAndProductName(brandName: String, productName: String) {
        setVisibleOrGone(brandNameView, brandName.isNotEmpty())
        brandNameView.text = brandName
        setVisibleOrGone(productNameView, productName.isNotEmpty())
        productNameView.text = productName
    }

    fun setBrandName(brandName: String) {
        setVisibleOrGone(brandNameView, brandName.isNotEmpty())
        brandNameView.text = brandName
    }

    fun setProductName(productName: String) {
        setVisibleOrGone(productNameView, productName.isNotEmpty())
        productNameView.text = productName
    }

    /**
     * Hiding the arrow also sets the text block's left margin to xs_spacing. Showing the arrow
     * again leaves that margin as it is.
     */
    fun setVisibleForRightArrow(visible: Boolean) {
        if (visible) {
            rightArrowIcon.visibility = View.VISIBLE
        } else {
            (textViewLinear.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = context.resources.getDimension(R.dimen.xs_spacing).toInt()
            rightArrowIcon.visibility = View.GONE
        }
    }

    /**
     * The current view is overlapped when its on-screen rectangle intersects a child that has a
     * different id and a higher child index, that is, one drawn after it.
     */
    private fun isOverlappedByLaterSibling(currentView: TagTextView, parentView: ViewGroup): Boolean {
        val currentLocation = Rect()
        currentView.getGlobalVisibleRect(currentLocation)
        val currentIndex = parentView.indexOfChild(currentView)

        // Only the second half of the child list is scanned. With 6 children, indices 3 to 5 are
        // checked.
        for (i in parentView.childCount / 2 until parentView.childCount) {
            val laterChild = parentView.getChildAt(i)
            val laterIndex = parentView.indexOfChild(laterChild)
            val laterChildLocation = Rect()
            laterChild.getGlobalVisibleRect(laterChildLocation)

            if (
                currentView.id != laterChild.id &&
                Rect.intersects(currentLocation, laterChildLocation) &&
                currentIndex < laterIndex
            ) {
                return true
            }
        }

        return false
    }

    /**
     * On the first tap, an overlapped label is moved to the end of the child list instead of
     * firing onClick. On the next tap no child has a higher index, so onClick runs.
     */
    companion object {
        private fun onTagClick(
            view: TagTextView,
            clickedView: View
        ) {
            // A label with no ViewGroup parent skips the overlap check and goes straight to
            // onClick.
            val currentView = view.takeIf {
                it.parent is ViewGroup
            }
            if (
                currentView?.isOverlappedByLaterSibling(
                    currentView, currentView.parent as ViewGroup
                ) == true
            ) {
                // If it overlapped by later sibling, bring it to the front of all its sibling view
                currentView.bringToFront()
            } else {
                view.onClick()
            }
        }
    }
}
