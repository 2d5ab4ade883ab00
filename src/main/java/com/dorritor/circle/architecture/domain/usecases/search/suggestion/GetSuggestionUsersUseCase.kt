/*
 * Fetches user suggestions for a text query as a Single use case, with an AsyncSingleTransformer
 * handed to the SingleUseCase base at construction.
 */
package com.dorritor.circle.architecture.domain.usecases.search.suggestion

import com.dorritor.circle.architecture.data.repositories.search.suggestion.SearchSuggestionRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.model.TextSearchSuggestionUserListResponse

import io.reactivex.Single

import javax.inject.Inject

class GetSuggestionUsersUseCase @Inject constructor(private val searchRepository: SearchSuggestionRepository) : SingleUseCase<GetSuggestionsUserRequest, TextSearchSuggestionUserListResponse>(
    AsyncSingleTransformer()
) {
    /**
     * Unpacks the request into query, resultLimit and page, in that positional order, for the
     * repository. Because resultLimit and page are both Int, swapping them would still compile and
     * silently send the wrong values.
     */
    override fun execute(parameters: GetSuggestionsUserRequest): Single<TextSearchSuggestionUserListResponse> {
        return searchRepository.getSuggestionsUsers(parameters.query, parameters.resultLimit, parameters.page)
    }
}
