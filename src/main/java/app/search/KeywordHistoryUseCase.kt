/*
 * Saves a keyword-history entry by passing the PutKeywordHistory value unchanged to the search
 * suggestion repository's putKeywordHistory. execute only delegates to saveKeywordHistory, so both
 * return the same Completable that the repository produces.
 */
package app.search

import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import com.dorritor.circle.architecture.data.repositories.search.suggestion.SearchSuggestionRepository as SearchRepository
import com.dorritor.circle.data.source.remote.request.PutKeywordHistory

import io.reactivex.Completable

class KeywordHistoryUseCase(
    private val searchRepository: SearchRepository
) : CompletableUseCase<PutKeywordHistory>() {

    override fun execute(parameters: PutKeywordHistory): Completable {
        return saveKeywordHistory(parameters)
    }

    fun saveKeywordHistory(parameters: PutKeywordHistory): Completable {
        return searchRepository.putKeywordHistory(parameters)
    }
}
