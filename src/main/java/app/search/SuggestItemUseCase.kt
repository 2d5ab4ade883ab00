/*
 * Fetches a page of suggested items by converting this package's GetSuggestItemRequest into the
 * same-named request type imported as SuggestItemParams. The converted request goes to the search
 * suggestion repository. execute only delegates to fetchSuggestItems.
 */
package app.search

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.data.repositories.search.suggestion.SearchSuggestionRepository as SearchRepository
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestItemRequest as SuggestItemParams
import com.dorritor.circle.data.source.remote.response.GetSuggestItemResponse as ItemPaging

import io.reactivex.Single

class SuggestItemUseCase(
    private val searchRepository: SearchRepository
) : SingleUseCase<GetSuggestItemRequest, ItemPaging>() {

    /**
     * The gender values must be Ints and the brand names Strings; any other element throws
     * ClassCastException before the repository is called.
     */
    override fun execute(parameter: GetSuggestItemRequest): Single<ItemPaging> {
        return fetchSuggestItems(parameter)
    }

    fun fetchSuggestItems(parameters: GetSuggestItemRequest): Single<ItemPaging> {
        // The ?.map calls keep a null gender or brand list null rather than turning it into an
        // empty list. An empty list converts to an empty list without any cast running.
        return searchRepository.getSuggestItem(
            SuggestItemParams(
                parameters.page, parameters.gender?.map { it as Int }, parameters.brandName?.map { it as String },
                parameters.resultLimit, parameters.excludeMyCloset
            )
        )
    }
}
