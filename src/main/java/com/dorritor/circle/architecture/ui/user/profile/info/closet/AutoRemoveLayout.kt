/*
 * Shrinks the text of its child TextViews through a fixed list of pixel sizes until their summed
 * width fits the available width with spare room, and does this only on the first measure pass
 * that has children. onMeasure stores the specs, puts the longer label into the selectAll view and
 * steps through the sizes. applyTextSize sets one size on every child and re-measures them, and
 * autoTextSize then exposes the chosen size.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.closet

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fastretailing.renleria.R

class AutoRemoveLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val deselectAllText =
        resources.getString(R.string.myCloset_button_deselectAll)
    private val selectAllText = resources.getString(R.string.myCloset_button_selectAll)

    /**
     * Ordered largest to smallest; the last entry is the floor, because the loop never goes past
     * it.
     */
    private val textSizes = listOf(
        resources.getDimensionPixelSize(R.dimen.dp_15),
        resources.getDimensionPixelSize(R.dimen.dp_14),
        resources.getDimensionPixelSize(R.dimen.dp_13),
        resources.getDimensionPixelSize(R.dimen.dp_12),
        resources.getDimensionPixelSize(R.dimen.dp_11),
        resources.getDimensionPixelSize(R.dimen.dp_10)
    )

    private var widthSpec: Int = 0
    private var heightSpec: Int = 0

    private var maxTextWidth: Int = 0
    private var maxTextHeight: Int = 0

    private var totalChildWidth: Int = 0

    private var pendingMeasure = true

    /**
     * Every child must be a TextView or the cast throws; the total sums measured widths without
     * margins.
     */
    private fun applyTextSize(textSize: Float) {
        totalChildWidth = 0
        for (k in 0 until childCount) {
            val child = getChildAt(k) as TextView
            child.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            measureChildWithMargins(child, widthSpec, 0, heightSpec, 0)
            totalChildWidth += child.measuredWidth
        }
    }

    var autoTextSize: Float = 0F
        private set

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (!pendingMeasure) {
            return
        }

        if (childCount == 0) {
            return
        }

        widthSpec = widthMeasureSpec
        heightSpec = heightMeasureSpec

        val selectAllTextView = findViewById<TextView>(R.id.selectAll)

        // For example, a 400 px width spec with a 54 px dp_36 offset leaves 346 px for the
        // children.
        maxTextWidth =
            MeasureSpec.getSize(widthMeasureSpec) - resources.getDimensionPixelOffset(R.dimen.dp_36)
        maxTextHeight = MeasureSpec.getSize(heightMeasureSpec)

        if (deselectAllText.length > selectAllText.length) {
            selectAllTextView.text = deselectAllText
        } else {
            selectAllTextView.text = selectAllText
        }

        // Step down through the sizes while the children overflow or leave too little room
        for ((i, textSize) in textSizes.withIndex()) {
            if (i == 0) {
                applyTextSize(textSize.toFloat())
            }

            // Each check sees the widths measured at the previous step, so the size drops one
            // entry per pass; an overflow at the first size re-applies that size at i 0 and
            // applies the second size at i 1.
            if (totalChildWidth > maxTextWidth) {
                applyTextSize(textSize.toFloat())
                continue
            }

            // Once more than dp_24 is spare, no later pass re-measures, so that size stays.
            if (maxTextWidth - totalChildWidth <= resources.getDimensionPixelOffset(R.dimen.dp_24)) {
                applyTextSize(textSize.toFloat())
            }
        }

        // Keeps the view at least as wide as it measured with the longer label.
        if (selectAllTextView.measuredWidth > selectAllTextView.minWidth) {
            selectAllTextView.minWidth = selectAllTextView.measuredWidth
        }

        autoTextSize = selectAllTextView.textSize

        // Later passes return right after super.onMeasure, so the size is chosen only once.
        pendingMeasure = false
    }
}
