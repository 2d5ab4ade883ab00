package com.dorritor.circle.architecture.domain.usecases.search.suggestion

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import com.dorritor.circle.architecture.data.repositories.search.SearchRepository as SearchRepository2
import vd.SuggestionParameters
import zg.SuggestionResult

/**
 * Keyword and limit pass straight through, with no trimming or bounds check here.
 */
class GetSuggestionUseCase(private val searchRepository: SearchRepository2) : SingleUseCase<SuggestionParameters, SuggestionResult>(ComputationScheduler()) {
    override fun execute(parameters: SuggestionParameters): Single<SuggestionResult> {
        // Flattens the nested suggestions into three separate lists; the flatMap over Single.just
        // behaves like a plain map.
        return searchRepository.getSuggestions(parameters.keyword, parameters.limit).flatMap { Single.just(
            SuggestionResult(
                it.suggestions.outfitList,
                it.suggestions.itemList,
                it.suggestions.hashtagList
            )
        ) }
    }
}
