/*
 * Fetches a single GalroLio post by outfit id and builds the outfit detail model from it, grouping
 * the poster's gender, height, place and unit into User and the caption text and timestamps into
 * Caption.
 */
package com.dorritor.circle.architecture.domain.usecases.outfit

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.model.transform
import com.dorritor.circle.ui.explore.detail.businessmodel.Caption
import com.dorritor.circle.ui.explore.detail.businessmodel.OutfitBusinessModel
import com.dorritor.circle.ui.explore.detail.businessmodel.User
import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler

class GetGalroLioUseCase(
    private val outfitRepository: OutfitRepository,
) : SingleUseCase<Int, OutfitBusinessModel>(ComputationScheduler()) {

    override fun execute(parameter: Int): Single<OutfitBusinessModel> {
        return outfitRepository.getGalroLio(parameter).map {
            // outfitId echoes the request parameter while id comes from the response, so the two
            // can differ; updatedAt is not read from the response but is the device clock in whole
            // seconds at mapping time, so 1700000000123 ms becomes 1700000000.
            OutfitBusinessModel(
                id = it.id,
                outfitId = parameter,
                outfitImage = it.sourceImage.transform(),
                user = User(
                    sex = it.styleGender,
                    height = it.height,
                    placeMainText = it.placeMainText,
                    placeId = it.placeId,
                    unit = it.unit
                ),
                caption = Caption(
                    text = it.caption,
                    updatedAt = System.currentTimeMillis() / 1000,
                    createdAt = it.outfitPostDatetime
                ),
                starCount = it.starCount,
                commentCount = it.commentCount,
                postTag = it.postTag,
                isVisibleCommentResult = it.hideComment,
                isVisibleStarResult = it.hideStar
            )
        }
    }
}
