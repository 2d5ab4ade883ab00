/*
 * Builds the tag markers and their labels after the anchor has been measured. For each tag, it
 * inserts a circle at the front of the container, placed from the tag's middle point relative to
 * the chosen edges. It then appends a text label constrained to that circle and wired to the click
 * callback. A final pass reorders the children from the second half of the list.
 */
package com.dorritor.circle.architecture.widget.tagitem

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorritor.circle.extension.getScreenWidth
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.TagOutfitBox
import kotlin.math.max

internal class TagLayoutRunnable(
    private val anchorView: View,
    private val tagList: List<TagOutfitBox>,
    private val anchor: View,
    private val container: ConstraintLayout,
    private val onTagClick: (TagOutfitBox) -> Unit
) : Runnable {

    override fun run() {
        kotlin.repeat(tagList.size) { index ->
            val tag: TagOutfitBox = tagList[index]
            val tagView = TagCircleView(anchor.context)
            // ConstraintLayout constraints refer to views by id, so each added view gets one from
            // its hash code. The label's layout params are built from this circle.
            tagView.id = tagView.hashCode()
            tagView.index = index

            //init position of tag
            val margin = anchor.context.resources.getDimensionPixelSize(R.dimen.m_spacing)
            val vDirection = if (tag.isTop) VerticalDirection.TOP else VerticalDirection.BOTTOM
            val hDirection = if (tag.isLeft) HorizontalDirection.LEFT else HorizontalDirection.RIGHT
            val parentId = container.id
            // Each margin subtracts half of m_spacing from the point. For example, with 16px
            // spacing, a left tag at x = 100 gets 92. A right tag at x = 1000 on a 1080px screen
            // gets 72 from the right edge. A result clamped to 0 becomes 540.
            val startMargin =
                if (tag.isLeft) {
                    max(tag.middlePoint.x - margin / 2, 0)
                } else {
                    //Calculate opposite point x
                    max(anchor.context.getScreenWidth() - tag.middlePoint.x - margin / 2, 0).let {
                        //Fall back to half the screen width when the margin is zero
                        if (it == 0) anchor.context.getScreenWidth() / 2 else it
                    }
                }
            val topMargin =
                if (tag.isTop) {
                    max(tag.middlePoint.y - margin / 2, 0)
                } else {
                    // Bottom margins use the anchor's measured height, which is valid in a
                    // pre-draw pass. For example, height 1200, y 1000 and spacing 16 give 192. A
                    // result clamped to 0 becomes 600 − 8 = 592.
                    max(anchor.measuredHeight - tag.middlePoint.y - margin / 2, 0).let {
                        if (it == 0) anchor.measuredHeight / 2 - margin / 2 else it
                    }
                }

            val positionRules = tagView.createLayoutParams(hDirection, vDirection, parentId, startMargin, topMargin)
            container.addView(tagView, 0, positionRules)
            //append view more into all others view
            val textDirection = if (tag.isLeft) HorizontalDirection.LEFT else HorizontalDirection.RIGHT
            val tagTextView = TagTextView(
                anchor.context, textDirection,
                TagClickAction(onTagClick, tag)
            )
            tagTextView.id = tagTextView.hashCode()
            // The right arrow shows only for tags with a non-empty image name.
            tagTextView.setVisibleForRightArrow(!tag.imageName.isNullOrEmpty())
            tagTextView.setBrandAndProductName(tag.branch, tag.name.toString())
            // The label is measured unconstrained so its natural height can size the layout params
            // below.
            tagTextView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

            // Constraint View more of each point
            val tagLayoutParams = tagTextView.createLayoutParams(tagView, ViewGroup.LayoutParams.WRAP_CONTENT, tagTextView.measuredHeight, tag.isTop, margin, container.id)
            container.addView(tagTextView, -1, tagLayoutParams)
        }

        //Bring layout for tag being add from bottom to top.
        if (container.childCount >= 2) {
            // bringToFront moves a child to the end, so the later indices shift down as the loop
            // runs.
            for (i in container.childCount / 2 until container.childCount) {
                container.getChildAt(i).bringToFront()
            }
        }
    }
}
