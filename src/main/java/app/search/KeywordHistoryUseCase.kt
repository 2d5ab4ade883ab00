package app.search

import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import app.usecase.CompletableUseCaseParams
import app.repository.SearchRepository
import com.dorritor.circle.data.source.remote.request.PutKeywordHistory

import io.reactivex.Completable

class KeywordHistoryUseCase(
    private val searchRepository: SearchRepository
) : CompletableUseCase<Any>(CompletableUseCaseParams()) {

    override fun buildUseCaseCompletable(params: Any): Completable {
        // params must be a PutKeywordHistory; any other type throws ClassCastException instead of
        // completing with an error.
        return saveKeywordHistory(params as PutKeywordHistory)
    }

    /**
     * Completes only when the repository's Completable completes; no result value is returned to
     * the caller.
     */
    fun saveKeywordHistory(parameters: PutKeywordHistory): Completable {
        return searchRepository.putKeywordHistory(parameters)
    }
}
