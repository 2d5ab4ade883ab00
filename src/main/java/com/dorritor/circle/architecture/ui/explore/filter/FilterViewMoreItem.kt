/*
 * Groupie row with an underlined title from a string resource, horizontal padding from a dimension
 * resource, and onItemClicked run on any tap.
 */
package com.dorritor.circle.architecture.ui.explore.filter

import android.graphics.Paint
import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemFilterViewmoreBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * The title resource id is also the item id, so rows sharing a title count as the same item.
 */
class FilterViewMoreItem(
    private val titleStringResId: Int,
    private val spaceResId: Int = R.dimen.dp_16,
    private val onItemClicked: () -> Unit

) : BindableItem<ItemFilterViewmoreBinding>(titleStringResId.toLong()) {
    override fun bind(viewBinding: ItemFilterViewmoreBinding, position: Int) {
        viewBinding.apply {
            headerContainer.apply {
                val space = viewBinding.root.resources.getDimensionPixelSize(spaceResId)
                setPadding(space, 0, space, 0)
            }
            title.setText(titleStringResId)
            title.paint.apply {
                // Assigning flags replaces every paint flag, so anti-aliasing is switched back on
                // next.
                flags = Paint.UNDERLINE_TEXT_FLAG
                isAntiAlias = true
            }
            viewBinding.root.setOnClickListener {
                onItemClicked()
            }
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean = this.isSameAs(other)

    override fun getLayout(): Int {
        return R.layout.item_filter_viewmore
    }
}
