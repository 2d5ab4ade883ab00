/*
 * Runs a tagged-item search for a user by passing each SearchTaggedItemsParameter field to
 * TagItemDetailRepository.taggedItems and returning the resulting Single untouched; an
 * AsyncSingleTransformer is handed to the SingleUseCase base.
 */
package com.dorritor.circle.architecture.domain.usecases.tag

import com.dorritor.circle.architecture.data.repositories.tag.TagItemDetailRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.PostSelectItemTaggedItems
import io.reactivex.Single
import javax.inject.Inject

class SearchTaggedItemsUseCase @Inject constructor(private val tagItemDetailRepository: TagItemDetailRepository)
    : SingleUseCase<SearchTaggedItemsParameter, PostSelectItemTaggedItems>(AsyncSingleTransformer()) {

    override fun execute(parameter: SearchTaggedItemsParameter): Single<PostSelectItemTaggedItems> {
        // Named because brand and region share List<String>? and a positional mix-up would still
        // compile; resultLimit reaches the repository as 50 when the caller omits it.
        return tagItemDetailRepository.taggedItems(
            userId = parameter.userId,
            brand = parameter.brand,
            gender = parameter.gender,
            region = parameter.region,
            page = parameter.page,
            resultLimit = parameter.resultLimit,
        )
    }
}
