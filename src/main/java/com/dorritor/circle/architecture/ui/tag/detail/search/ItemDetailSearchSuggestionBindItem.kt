/*
 * A data-bound Groupie row that shows one search suggestion keyword. It hands the shared search
 * view model and the lifecycle owner to the binding so the layout can observe LiveData.
 */
package com.dorritor.circle.architecture.ui.tag.detail.search

import app.databinding.TagItemDetailSearchBinding
import com.xwray.groupie.databinding.BindableItem
import androidx.lifecycle.LifecycleOwner
import com.fastretailing.renleria.R
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.Item

class ItemDetailSearchSuggestionBindItem(
    var data: String,
    private val viewModel: TagItemDetailSearchViewModel,
    private val lifecycleOwner: LifecycleOwner,
) : BindableItem<TagItemDetailSearchBinding>(), ExpandableItem {

    private var expandableGroup: ExpandableGroup? = null

    override fun getLayout() = R.layout.item_tag_item_detail_search_suggestion

    override fun bind(viewBinding: TagItemDetailSearchBinding, position: Int) {
        viewBinding.viewModel = viewModel
        viewBinding.lifecycleOwner = lifecycleOwner
        viewBinding.keyword = data
    }

    /**
     * Any two suggestion items count as the same row, so a diff then compares only their content.
     * For example, "shirt" against "pants" is treated as the same item with changed content, and
     * the row is rebound.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is ItemDetailSearchSuggestionBindItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is ItemDetailSearchSuggestionBindItem && data == other.data
    }

    /**
     * Stores the group that Groupie passes in when this item heads an ExpandableGroup.
     */
    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }
}
