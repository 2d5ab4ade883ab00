/*
 * A Groupie row that shows one search suggestion string through data binding. It also hands the
 * layout the search view model and lifecycle owner, so bound expressions can observe LiveData and
 * forward clicks. As an ExpandableItem it stores the ExpandableGroup that Groupie passes in.
 */
package com.dorritor.circle.architecture.ui.tips.detail.search

import androidx.lifecycle.LifecycleOwner

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemTipsTagItemDetailSearchSuggestionBinding
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class PostTipsItemDetailSearchSuggestionBindItem(
    var data: String,
    private val viewModel: TipsTagItemDetailSearchViewModel,
    private val lifecycleOwner: LifecycleOwner
) :
    BindableItem<ItemTipsTagItemDetailSearchSuggestionBinding>(), ExpandableItem {

    /**
     * Set only through setExpandableGroup. Reading it before Groupie calls that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var expandableGroup: ExpandableGroup

    override fun bind(viewBinding: ItemTipsTagItemDetailSearchSuggestionBinding, position: Int) {

        viewBinding.viewModel = viewModel
        viewBinding.lifecycleOwner = lifecycleOwner
        viewBinding.data = data

    }

    /**
     * Rows that count as the same item are rebound only when their suggestion text differs.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is PostTipsItemDetailSearchSuggestionBindItem && this.data == other.data

    }

    /**
     * Any two suggestion items count as the same row, so the diff relies on hasSameContentAs to
     * decide whether to rebind.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is PostTipsItemDetailSearchSuggestionBindItem
    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.expandableGroup = onToggleListener
    }

    override fun getLayout() = R.layout.item_tips_tag_item_detail_search_suggestion
}
