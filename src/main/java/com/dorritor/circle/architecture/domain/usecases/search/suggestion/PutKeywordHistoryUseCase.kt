/*
 * Records a search keyword through the repository as a Completable use case, so callers learn only
 * success or failure. The CompletableUseCase base receives an AsyncCompletableTransformer at
 * construction.
 */
package com.dorritor.circle.architecture.domain.usecases.search.suggestion

import com.dorritor.circle.architecture.data.repositories.search.suggestion.SearchSuggestionRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import com.dorritor.circle.data.source.remote.request.PutKeywordHistory

import io.reactivex.Completable

import javax.inject.Inject

class PutKeywordHistoryUseCase @Inject constructor(private val searchRepository: SearchSuggestionRepository) : CompletableUseCase<PutKeywordHistory>(
    AsyncCompletableTransformer()
) {
    /**
     * Forwards the PutKeywordHistory request unchanged, and no result value comes back.
     */
    override fun execute(parameters: PutKeywordHistory): Completable {
        return searchRepository.putKeywordHistory(parameters)
    }
}
