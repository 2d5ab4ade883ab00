/*
 * Groupie row for a non-user suggestion. The binding gets the shared view model, the lifecycle
 * owner, the suggestion and an icon resource id. The factory picks that icon from the page's
 * SearchCategory, so every row on one page shows the same icon. Diffing treats any two of these
 * rows as the same slot and decides whether to redraw by comparing their data.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem

import androidx.lifecycle.LifecycleOwner

import com.dorritor.circle.R
import com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.SuggestionBusinessModel
import com.dorritor.circle.databinding.ItemTextSearchSuggestionOtherTabBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class SearchSuggestionOtherBindItem(val data: SuggestionBusinessModel,
                                    private val viewModel: SearchSuggestionItemViewModel,
                                    private val lifecycleOwner: LifecycleOwner,
                                    private val imgSource: Int) :
    BindableItem<ItemTextSearchSuggestionOtherTabBinding>() {

    override fun bind(viewBinding: ItemTextSearchSuggestionOtherTabBinding, position: Int) {
        viewBinding.also {
            it.viewModel = viewModel
            it.lifecycleOwner = lifecycleOwner
            it.data = data
            // imgSource is a drawable resource id that the layout uses as the row icon.
            it.imgSource = imgSource
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Relies on SuggestionBusinessModel equality, so two rows with equal data skip rebinding.
        return other is SearchSuggestionOtherBindItem && data == other.data
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Identity ignores data, so any two rows of this type count as the same item. A changed
        // suggestion is therefore reported as a content change, not as a removal and an insertion.
        return other is SearchSuggestionOtherBindItem
    }

    override fun getLayout(): Int = R.layout.item_text_search_suggestion_other_tab
}
