/*
 * Takes an Int parameter and passes it to the search repository's unDeleteOutfit, delivering an
 * OutfitDeleteResponse through a Single. An AsyncSingleTransformer is passed to the SingleUseCase
 * base.
 */
package com.dorritor.circle.architecture.domain.usecases.search

import com.dorritor.circle.architecture.data.repositories.search.SearchRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse

import javax.inject.Inject

class UnDeleteOutFitUseCase @Inject constructor(
    private val searchRepository: SearchRepository
) : SingleUseCase<Int, OutfitDeleteResponse>(
    AsyncSingleTransformer()
) {
    /**
     * The return type is inferred from unDeleteOutfit, so it must stay a Single of
     * OutfitDeleteResponse for this override to compile.
     */
    override fun execute(parameters: Int) = searchRepository.unDeleteOutfit(parameters)
}
