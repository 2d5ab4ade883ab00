/*
 * Loads one outfit's detail from the API client and reshapes it into the OutfitBusinessModel the
 * UI uses; execute casts its parameter to the outfit id, and getGalroLio maps the single response
 * through toBusinessModel.
 */
package app.di.factory2

import app.outfit.api.OutfitApiClient
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import com.dorritor.circle.data.model.GalroLio
import com.dorritor.circle.data.model.transform
import com.dorritor.circle.ui.explore.detail.businessmodel.Caption
import com.dorritor.circle.ui.explore.detail.businessmodel.OutfitBusinessModel
import com.dorritor.circle.ui.explore.detail.businessmodel.User

import io.reactivex.Single

/**
 * UseCase responsible for getting outfit detail data from api and map to businessModel which is used by UI
 */
class GetGalroLioUseCase(private val outfitRepository: OutfitApiClient) : UseCase(DefaultScheduler()) {

    /**
     * The requested outfitId is stored beside galroLio.id, so the model keeps both the id that was
     * asked for and the id the response carries.
     */
    private fun toBusinessModel(outfitId: Int, galroLio: GalroLio): OutfitBusinessModel {
        return OutfitBusinessModel(
                id = galroLio.id,
                outfitId = outfitId,
                image = transform(galroLio.sourceImage),
                user = User(
                    styleGender = galroLio.styleGender,
                    height = galroLio.height,
                    placeMainText = galroLio.placeMainText,
                    placeId = galroLio.placeId,
                    unitHeight = galroLio.unit
                ),
                caption = Caption(
                    text = galroLio.caption,
                    stringDate = System.currentTimeMillis() / 1000,
                    timestampGmt = galroLio.outfitPostDatetime),
                starCount = galroLio.starCount,
                commentCount = galroLio.commentCount,
                postTag = galroLio.postTag,
                hideComment = galroLio.hideComment,
                hideStar = galroLio.hideStar
        )
    }

    override fun execute(parameter: Any?): Single<OutfitBusinessModel> {
        // Any parameter that is not an Int, null included, fails here with a cast exception before
        // any request is made.
        return getGalroLio(parameter as Int)
    }

    fun getGalroLio(outfitId: Int): Single<OutfitBusinessModel> {
        return outfitRepository.getGalroLio(outfitId).map { toBusinessModel(outfitId, it) }
    }
}
