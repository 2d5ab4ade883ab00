/*
 * Shows one sorting option as a selectable row in a Groupie list and passes taps to a shared
 * SortingViewModel. bind fills the row from its SearchSorting, and the two equality methods steer
 * Groupie's diffing.
 */
package com.dorritor.circle.architecture.ui.newsearch.result.filter

import androidx.lifecycle.LifecycleOwner
import com.dorritor.circle.R
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchSorting
import com.dorritor.circle.architecture.widget.foryou.OptionDialogGenderItem
import com.dorritor.circle.databinding.ItemOptionCommentContentBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class SortingDialogItem(
    private val searchSorting: SearchSorting,
    val lifecycleOwner: LifecycleOwner,
    val viewModel: SortingViewModel
) : BindableItem<ItemOptionCommentContentBinding>() {
    override fun bind(viewBinding: ItemOptionCommentContentBinding, position: Int) {
        viewBinding.apply {
            contentOptionText.text = searchSorting.text
            isSelect = searchSorting.isChecked
            // Inside apply, the plain name means the binding's lifecycle owner, so the item's own
            // owner needs the qualified reference; it lets the binding's expressions follow
            // LiveData.
            lifecycleOwner = this@SortingDialogItem.lifecycleOwner
            contentOptionLayout.setOnClickListener {
                viewModel.sortingItemClickEvent(searchSorting)
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_option_comment_content

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // This is an identity check: a newly built SearchSorting with equal fields still counts as
        // changed, so the row is bound again.
        return (other as? SortingDialogItem)?.searchSorting === searchSorting
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Rows showing the same sorting option count as the same item.
        return other is SortingDialogItem && other.searchSorting.text == searchSorting.text
    }
}
