/*
 * Maps paged search-suggestion data and paging states to Groupie items. Content is dispatched by
 * its SuggestionData subtype. Loading, empty and placeholder states share generic layout items,
 * and failures become an ErrorItem that shows the status message. The view model and lifecycle
 * owner given to the constructor are passed to every content row.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem

import androidx.lifecycle.LifecycleOwner

import com.dorritor.circle.R
import com.dorritor.circle.architecture.ui.notification.activity.ActivityPagingItemFactory.DefaultItem
import com.dorritor.circle.architecture.ui.paging.ErrorItem
import com.dorritor.circle.architecture.ui.paging.PagingItemFactory
import com.dorritor.circle.architecture.ui.paging.PagingStatusEmpty
import com.dorritor.circle.architecture.ui.paging.PagingStatusFailure
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchCategory
import com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.NoUserBusinessModel
import com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.SuggestionBusinessModel
import com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.SuggestionData
import com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.UserBusinessModel
import com.xwray.groupie.Item

class SuggestionsPagingItemFactory(private val viewModel: SearchSuggestionItemViewModel,
                                   private val pageType: Int,
                                   private val viewLifecycleOwner: LifecycleOwner,
                                   private val contentSpanCount: Int) :
        PagingItemFactory<SuggestionData> {
    /**
     * The span count comes from the constructor; NoUserHeader spans the whole width using this
     * count.
     */
    override val spanCount: Int
        get() = contentSpanCount

    override fun createContentItem(content: SuggestionData): Item<*> {
        // The when has no else, so every SuggestionData subtype must be covered here.
        return when (content) {
            is UserBusinessModel -> SearchSuggestionUserBindItem(content,
                    viewModel,
                    viewLifecycleOwner)
            is SuggestionBusinessModel -> SearchSuggestionOtherBindItem(content,
                        viewModel,
                        viewLifecycleOwner,
                        SearchCategory.from(pageType).drawableRes)
            is NoUserBusinessModel -> NoUserHeader()
        }
    }

    override fun createLoadingItem(): Item<*> {
        return DefaultItem(R.layout.common_loading_layout)
    }

    override fun createEmptyItem(status: PagingStatusEmpty?): Item<*> {
        // Empty and placeholder states both use the same white empty view, and the empty status is
        // ignored.
        return DefaultItem(R.layout.view_empty_with_white_bg)
    }

    override fun createPlaceHolderItem(): Item<*> {
        return DefaultItem(R.layout.view_empty_with_white_bg)
    }

    override fun createFailureItem(status: PagingStatusFailure): Item<*> {
        // The failure status's msg is shown as the error text.
        return ErrorItem(message = status.msg)
    }
}
