/*
 * Runs an outfit item text search by passing each SearchOutfitItemParameter field to
 * TagItemDetailRepository.textSearch and returning its Single unchanged; an AsyncSingleTransformer
 * goes to the SingleUseCase base.
 */
package com.dorritor.circle.architecture.domain.usecases.tag

import com.dorritor.circle.architecture.data.repositories.tag.TagItemDetailRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.TextSearchResponse
import io.reactivex.Single
import javax.inject.Inject

class TextSearchOutfitItemUseCase @Inject constructor(private val tagItemDetailRepository: TagItemDetailRepository)
    : SingleUseCase<SearchOutfitItemParameter, TextSearchResponse>(AsyncSingleTransformer()){

    override fun execute(parameter: SearchOutfitItemParameter): Single<TextSearchResponse> {
        // A null title, brandId, brandName or gender reaches the repository as null, while
        // resultLimit 50 and type 1 apply whenever the caller omits them.
        return tagItemDetailRepository.textSearch(title = parameter.title,
            brandId = parameter.brandId,
            brandName = parameter.brandName,
            gender = parameter.gender,
            resultLimit = parameter.resultLimit,
            type = parameter.type,
            page = parameter.page)
    }
}
