package app.search

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.repository.SearchRepository
import com.dorritor.circle.data.source.remote.response.SearchSuggestionResponse
import explore.model.SuggestionListBusinessModel

import io.reactivex.Single
import io.reactivex.SingleSource

class SuggestionsUseCase(
    private val searchRepository: SearchRepository
) : UseCase<Any, SuggestionListBusinessModel>(DefaultScheduler()) {

    override fun buildUseCaseSingle(params: Any): Single<SuggestionListBusinessModel> {
        // params must be a GetSuggestionsRequest; a wrong type throws ClassCastException before
        // any request is made.
        return fetchSuggestions(params as GetSuggestionsRequest)
    }

    fun fetchSuggestions(parameters: GetSuggestionsRequest): Single<SuggestionListBusinessModel> {
        // category may be null and is passed through unchanged to the repository.
        return searchRepository.getSuggestions(parameters.query,parameters.category)
            .flatMap { it.toSuggestionItems() }
    }

    /**
     * Repackages the outfit, item and hashtag lists from the response into one business model
     * without filtering or reordering them.
     */
    private fun SearchSuggestionResponse.toSuggestionItems() : SingleSource<SuggestionListBusinessModel>{
        return Single.just(
            SuggestionListBusinessModel(
                this.getSuggestions().getOutfitList(),
                this.getSuggestions().getItemList(),
                this.getSuggestions().getHashtagList()
            )
        )
    }
}
