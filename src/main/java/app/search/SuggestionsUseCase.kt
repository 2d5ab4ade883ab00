/*
 * Fetches search suggestions for a query and an optional category, then reshapes the response into
 * a SuggestionListBusinessModel. fetchSuggestions calls the repository, and flatMap applies the
 * private toSuggestionItems extension, which wraps the model in Single.just. The result therefore
 * emits the converted model once, or passes on the repository's error.
 */
package app.search

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.data.repositories.search.suggestion.SearchSuggestionRepository as SearchRepository
import com.dorritor.circle.data.source.remote.response.SearchSuggestionResponse
import com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.SuggestionListBusinessModel

import io.reactivex.Single
import io.reactivex.SingleSource

class SuggestionsUseCase(
    private val searchRepository: SearchRepository
) : SingleUseCase<GetSuggestionsRequest, SuggestionListBusinessModel>() {

    override fun execute(parameter: GetSuggestionsRequest): Single<SuggestionListBusinessModel> {
        return fetchSuggestions(parameter)
    }

    fun fetchSuggestions(parameters: GetSuggestionsRequest): Single<SuggestionListBusinessModel> {
        return searchRepository.getSuggestions(parameters.query,parameters.category)
            .flatMap { it.toSuggestionItems() }
    }

    private fun SearchSuggestionResponse.toSuggestionItems() : SingleSource<SuggestionListBusinessModel>{
        // The outfit, item and hashtag lists are passed by position, so the model constructor's
        // parameter order must match or the lists land in the wrong fields.
        return Single.just(
            SuggestionListBusinessModel(
                this.suggestions.outfitList,
                this.suggestions.itemList,
                this.suggestions.hashtagList
            )
        )
    }
}
