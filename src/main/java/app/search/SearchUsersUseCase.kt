/*
 * Fetches user search suggestions for a query through the search suggestion repository. execute
 * delegates to fetchUsers, which unpacks the request into query, resultLimit and page and passes
 * them by position. Reordering the repository's parameters would silently swap the two Int values.
 */
package app.search

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.data.repositories.search.suggestion.SearchSuggestionRepository as SearchRepository
import com.dorritor.circle.data.model.TextSearchSuggestionUserListResponse as SuggestUserResult

import io.reactivex.Single

class SearchUsersUseCase(
    private val searchRepository: SearchRepository
) : SingleUseCase<GetSuggestionsUserRequest, SuggestUserResult>() {

    override fun execute(parameter: GetSuggestionsUserRequest): Single<SuggestUserResult> {
        return fetchUsers(parameter)
    }

    fun fetchUsers(parameters: GetSuggestionsUserRequest): Single<SuggestUserResult> {
        return searchRepository.getSuggestionsUsers(parameters.query, parameters.resultLimit, parameters.page)
    }
}
