/*
 * A Groupie row that shows a section title, with a count in parentheses when the count is nonzero,
 * and an arrow that reflects whether the section is expanded. A click flips `expanded`, swaps the
 * arrow, and passes the title resource to the listener.
 */
package com.dorritor.circle.architecture.ui.explore.filter

import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.widget.filter.HeaderClickListener
import com.dorritor.circle.extension.onDebouncedClick
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import com.dorritor.circle.databinding.ItemHeaderBinding

/**
 * The item id is titleRes plus count, so the same title gets a new id when its count changes; for
 * example, titleRes 100 with count 3 gives id 103.
 */
class HeaderItem(
    private val titleRes: Int,
    private val paddingRes: Int = R.dimen.dp_20,
    private val count: Int = 0,
    var expanded: Boolean = true,
    private val listener: HeaderClickListener? = null
) : BindableItem<ItemHeaderBinding>(titleRes.toLong() + count) {

    override fun bind(viewBinding: ItemHeaderBinding, position: Int) {
        val padding = viewBinding.root.resources.getDimensionPixelSize(paddingRes)
        // Only the horizontal padding comes from paddingRes; the vertical padding is always zero.
        viewBinding.headerContainer.setPadding(padding, 0, padding, 0)
        if (count != 0) {
            viewBinding.title.text = "${viewBinding.title.context.getString(titleRes)}($count)"
        } else {
            viewBinding.title.setText(titleRes)
        }
        viewBinding.arrowIcon.setImageResource(if (expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
        // The toggle changes this instance's `expanded` field, so a later rebind draws the same
        // arrow.
        viewBinding.root.onDebouncedClick {
            if (expanded) {
                expanded = false
                viewBinding.arrowIcon.setImageResource(R.drawable.ic_arrow_down)
            } else {
                expanded = true
                viewBinding.arrowIcon.setImageResource(R.drawable.ic_arrow_up)
            }
            listener?.titleClick(titleRes)
        }
    }

    override fun getLayout() = R.layout.item_header

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Including `expanded` means a toggled header reports changed content.
        return if (other is HeaderItem) other.titleRes == titleRes && other.count == count && other.expanded == expanded
        else false
    }
}
