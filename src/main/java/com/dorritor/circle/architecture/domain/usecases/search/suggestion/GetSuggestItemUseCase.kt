/*
 * Exposes item suggestions as a Single use case. execute hands the whole GetSuggestItemRequest to
 * the repository and returns its Single, and the SingleUseCase base receives an
 * AsyncSingleTransformer at construction.
 */
package com.dorritor.circle.architecture.domain.usecases.search.suggestion

import com.dorritor.circle.architecture.data.repositories.search.suggestion.SearchSuggestionRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.GetSuggestItemResponse

import io.reactivex.Single

import javax.inject.Inject

class GetSuggestItemUseCase @Inject constructor(private val searchRepository: SearchSuggestionRepository) : SingleUseCase<GetSuggestItemRequest, GetSuggestItemResponse>(
    AsyncSingleTransformer()
) {

    /**
     * Passes the request object itself, so defaults such as resultLimit 50 and excludeMyCloset
     * false apply unless the caller overrides them.
     */
    override fun execute(parameters: GetSuggestItemRequest): Single<GetSuggestItemResponse> {
        return searchRepository.getSuggestItem(parameters)
    }
}
