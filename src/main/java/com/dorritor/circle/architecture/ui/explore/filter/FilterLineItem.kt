/*
 * Groupie row drawing the item_filter_line divider; bind sets its top and bottom margins, using
 * dp_8 for either value left at 0.
 */
package com.dorritor.circle.architecture.ui.explore.filter

import android.view.ViewGroup
import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemFilterLineBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class FilterLineItem(
    private val marginTop: Int = 0,
    private val marginBottom: Int = 0
) : BindableItem<ItemFilterLineBinding>() {
    /**
     * Matching isSameAs counts as equal content, so the diff skips rebinding.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = this.isSameAs(other)

    override fun bind(viewBinding: ItemFilterLineBinding, position: Int) {
        viewBinding.line.layoutParams.run {
            (this as? ViewGroup.MarginLayoutParams)?.topMargin =
                marginTop.takeIf { it != 0 } ?: viewBinding.line.context.resources.getDimensionPixelSize(R.dimen.dp_8)
            (this as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                marginBottom.takeIf { it != 0 } ?: viewBinding.line.context.resources.getDimensionPixelSize(R.dimen.dp_8)
            // Reassigning the edited params requests a new layout; non-margin params leave both
            // margins unchanged.
            viewBinding.line.layoutParams = this
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_filter_line
    }
}
