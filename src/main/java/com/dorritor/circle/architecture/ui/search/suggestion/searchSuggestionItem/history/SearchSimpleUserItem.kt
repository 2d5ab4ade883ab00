/*
 * Shows one user row in a Groupie list by binding an InitialPageUserModel, the shared suggestion
 * view model and a lifecycle owner into a data-binding layout. Row identity and content checks
 * both come from that model.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history

import androidx.lifecycle.LifecycleOwner

import com.dorritor.circle.R
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel
import com.dorritor.circle.databinding.ItemSearchTrendingSimpleUserBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class SearchSimpleUserItem(
    private val viewModel: SearchSuggestionItemViewModel,
    private val lifecycleOwner: LifecycleOwner,
    var initialPageUserModel: InitialPageUserModel
) : BindableItem<ItemSearchTrendingSimpleUserBinding>(initialPageUserModel.hashCode().toLong()) {

    override fun bind(viewBinding: ItemSearchTrendingSimpleUserBinding, position: Int) {
        viewBinding.apply {
            viewModel = this@SearchSimpleUserItem.viewModel
            // A lifecycle owner lets LiveData expressions in the layout keep updating.
            lifecycleOwner = this@SearchSimpleUserItem.lifecycleOwner
            user = initialPageUserModel
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Rows count as unchanged only when their models are equal by equals().
        return other is SearchSimpleUserItem && other.initialPageUserModel == initialPageUserModel
    }

    override fun getLayout() = R.layout.item_search_trending_simple_user
}
