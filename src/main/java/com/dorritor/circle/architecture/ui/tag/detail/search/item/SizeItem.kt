/*
 * An expanded row that lists an item's detected sizes as chips in a flexbox. The chip equal to
 * data.size is selected and styled differently from the rest. Tapping any chip sends the view
 * model a copy of the data carrying that size. The chips are rebuilt on every bind.
 */
package com.dorritor.circle.architecture.ui.tag.detail.search.item

import com.xwray.groupie.databinding.BindableItem
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.fastretailing.renleria.R
import com.google.android.flexbox.FlexboxLayout
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData
import com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel
import com.xwray.groupie.Item
import app.databinding.TagsBaseBinding

class SizeItem(
    val data: TagOutfitItemData,
    private val viewModel: TagItemDetailSearchViewModel
) : BindableItem<TagsBaseBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_tag_item_detail_search_expanded
    }

    override fun bind(viewBinding: TagsBaseBinding, position: Int) {
        updateView(viewBinding.root.context, viewBinding)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other is SizeItem && data == other.data && data.size == other.data.size)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // The row's identity is the idPfItem alone, so a size change counts as changed content,
        // not as a new row.
        return (other is SizeItem && this.data.idPfItem == other.data.idPfItem)
    }

    private fun updateView(context: Context, viewBinding: TagsBaseBinding) {
        // Nothing is drawn when there is no detected item or no size list.
        val detectItem = data.detectItem ?: return
        val sizes = detectItem.sizes ?: return
        // Bind can run again on a recycled row, and without this clear the chips would pile up.
        viewBinding.tagsLayout.removeAllViews()
        sizes.forEach {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_tag_item_detail_size, null) as? TextView
            if (view != null) {
                view.text = it
                // Matched by exact string equality with the currently chosen size.
                val st = if (it == data.size) {
                    view.isSelected = true
                    R.style.TextAppearance_RenleRia_Body1_Midtones_Primary
                } else {
                    view.isSelected = false
                    R.style.TextAppearance_RenleRia_Body1_Standard_Secondary
                }

                view.setTextAppearance(st)

                val layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Top gap is xs_spacing and right gap is s_spacing, so chips are spaced as they
                // wrap.
                layoutParams.setMargins(
                    0,
                    context.resources.getDimension(R.dimen.xs_spacing).toInt(),
                    context.resources.getDimension(R.dimen.s_spacing).toInt(), 0
                )

                viewBinding.tagsLayout.addView(view, layoutParams)
                // `it` is this chip's size string, captured from forEach. The copy takes that
                // size, keeps hasLogged from the current data, and leaves the bound data
                // untouched.
                view.setOnClickListener { _ ->
                    viewModel.sizeClickEvent(
                        this.data.copy().also { item ->
                            if (this.data.size != it) {
                                item.size = it
                            }
                            item.hasLogged = this.data.hasLogged
                        }
                    )
                }
            }
        }
    }
}
