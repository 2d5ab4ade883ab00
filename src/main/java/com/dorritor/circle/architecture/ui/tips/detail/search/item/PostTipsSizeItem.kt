/*
 * A Groupie row that lists a detected item's available sizes as chips in a FlexboxLayout and
 * highlights the one equal to data.size. Each bind rebuilds the chips from detectItem.sizes.
 * Tapping a chip sends a copy of data carrying that size to viewModel.sizeClickEvent and leaves
 * data itself untouched, so the highlight only moves once the list is resubmitted with new data.
 */
package com.dorritor.circle.architecture.ui.tips.detail.search.item

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import com.google.android.flexbox.FlexboxLayout
import com.dorritor.circle.R
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData
import com.dorritor.circle.architecture.ui.tips.detail.search.TipsTagItemDetailSearchViewModel
import com.dorritor.circle.databinding.ItemTagItemDetailSearchExpandedBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class PostTipsSizeItem(
    val data: TagOutfitItemData,
    private val viewModel: TipsTagItemDetailSearchViewModel
) : BindableItem<ItemTagItemDetailSearchExpandedBinding>() {

    override fun bind(viewBinding: ItemTagItemDetailSearchExpandedBinding, position: Int) {
        val context = viewBinding.root.context
        updateView(context, viewBinding)
    }

    private fun updateView(
        context: Context,
        viewBinding: ItemTagItemDetailSearchExpandedBinding
    ) {
        // Existing chips are removed first, so rebinding a recycled view does not pile new chips
        // onto old ones. When detectItem or sizes is null, nothing is touched.
        data.detectItem?.sizes?.let { list ->
            viewBinding.expandedSize.removeAllViews()
            // Chips are inflated without a parent, and their layout params are supplied on
            // addView. A root view that is not a TextView is skipped.
            list.forEach { sizeString ->
                LayoutInflater.from(context).inflate(R.layout.item_tag_item_detail_size, null)
                    .let { view ->
                        if (view is TextView) {
                            view
                        } else null
                    }?.let { viewItem ->

                        viewItem.text = sizeString
                        val style: Int
                        // Example: for sizes ["S", "M", "L"] with data.size "M", only "M" is
                        // selected and gets the primary style; "S" and "L" get the secondary
                        // style.
                        if (sizeString == data.size) {
                            viewItem.isSelected = true
                            style = R.style.TextAppearance_RenleRia_Body1_Midtones_Primary
                        } else {
                            viewItem.isSelected = false
                            style = R.style.TextAppearance_RenleRia_Body1_Standard_Secondary
                        }
                        viewItem.setTextAppearance(style)
                        viewBinding.expandedSize.addView(
                            viewItem,
                            FlexboxLayout.LayoutParams(
                                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                                FlexboxLayout.LayoutParams.WRAP_CONTENT
                            ).also {
                                // The top margin is xs_spacing and the right margin is s_spacing,
                                // converted from pixels by truncating toInt.
                                it.setMargins(
                                    0,
                                    context.resources.getDimension(R.dimen.xs_spacing).toInt(),
                                    context.resources.getDimension(R.dimen.s_spacing).toInt(),
                                    0
                                )
                            })
                        viewItem.setOnClickListener {
                            // Tapping the size that is already selected still sends a copy with
                            // that same size, and hasLogged is carried over onto the copy.
                            val objectCopy = data.copy()

                            if (data.size != sizeString) {
                                objectCopy.size = sizeString
                            }
                            objectCopy.hasLogged = data.hasLogged

                            viewModel.sizeClickEvent(objectCopy)

                        }
                    }

            }
        }
    }

    /**
     * size is also compared directly, so a change of size makes the row rebind.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other is PostTipsSizeItem
                && this.data == other.data
                && this.data.size == other.data.size
                )
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Rows count as the same item when they share idPfItem, which lets the diff animate a
        // content change instead of a swap.
        return other is PostTipsSizeItem && this.data.idPfItem == other.data.idPfItem
    }

    override fun getLayout(): Int = R.layout.item_tag_item_detail_search_expanded

}
