/*
 * Groupie item that shows a fixed no-users layout; bind sets nothing because the layout holds no
 * bound data, and the span size makes it fill the full width of a grid.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemTextSearchSuggestionTabNoUsersBinding
import com.xwray.groupie.databinding.BindableItem

class NoUserHeader :
    BindableItem<ItemTextSearchSuggestionTabNoUsersBinding>() {

    override fun bind(viewBinding: ItemTextSearchSuggestionTabNoUsersBinding, position: Int) {

    }

    override fun getLayout(): Int = R.layout.item_text_search_suggestion_tab_no_users

    /**
     * Override this method to enable the header to span all columns
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount
    }
}
