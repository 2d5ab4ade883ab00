/*
 * Wraps the repository's brand suggestion lookup as a use case that returns a Single. The
 * SingleUseCase base receives an AsyncSingleTransformer at construction, and execute passes the
 * GetSuggestionsBrandsParameter straight through to the repository.
 */
package com.dorritor.circle.architecture.domain.usecases.search.suggestion

import com.dorritor.circle.architecture.data.repositories.search.suggestion.SearchSuggestionRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.SuggestBrandResponse

import io.reactivex.Single

import javax.inject.Inject

class GetSuggestBrandUseCase @Inject constructor(private val searchRepository: SearchSuggestionRepository) : SingleUseCase<GetSuggestionsBrandsParameter, SuggestBrandResponse>(
    AsyncSingleTransformer()
) {

    /**
     * Adds no mapping or validation, so the limit and keyword reach the repository unchanged.
     */
    override fun execute(parameter: GetSuggestionsBrandsParameter): Single<SuggestBrandResponse> {
        return searchRepository.getSuggestBrandItem(parameter)
    }
}
