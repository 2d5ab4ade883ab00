/*
 * Groupie spacer row whose height is set at bind time from a dimension resource.
 */
package com.dorritor.circle.architecture.ui.explore.filter

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemSpaceViewBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * The dimension resource id is also the item id, so spacers of equal size count as the same item.
 */
class SpaceItem(
    private val spaceResId: Int
) : BindableItem<ItemSpaceViewBinding>(spaceResId.toLong()) {
    override fun bind(viewBinding: ItemSpaceViewBinding, position: Int) {
        viewBinding.spaceView.layoutParams.height =
                viewBinding.root.resources.getDimensionPixelSize(spaceResId)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean = this.isSameAs(other)

    override fun getLayout(): Int {
        return R.layout.item_space_view
    }
}
