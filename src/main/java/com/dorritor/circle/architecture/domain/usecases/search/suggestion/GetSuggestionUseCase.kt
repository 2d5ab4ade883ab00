/*
 * Fetches search suggestions for a query and category from the suggestion repository. It unpacks
 * the nested suggestions object into a SuggestionResult that holds the outfit, item and hashtag
 * lists. SingleUseCase is given a ComputationScheduler.
 */
package com.dorritor.circle.architecture.domain.usecases.search.suggestion

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import com.dorritor.circle.architecture.data.repositories.search.suggestion.SearchSuggestionRepository as SearchRepository2
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestionsRequest as SuggestionParameters
import com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.SuggestionListBusinessModel as SuggestionResult

class GetSuggestionUseCase(private val searchRepository: SearchRepository2) : SingleUseCase<SuggestionParameters, SuggestionResult>(ComputationScheduler()) {
    override fun execute(parameters: SuggestionParameters): Single<SuggestionResult> {
        // flatMap with Single.just works like map here, because the conversion is synchronous. A
        // repository error passes through unchanged.
        return searchRepository.getSuggestions(parameters.query, parameters.category).flatMap { Single.just(
            SuggestionResult(
                it.suggestions.outfitList,
                it.suggestions.itemList,
                it.suggestions.hashtagList
            )
        ) }
    }
}
