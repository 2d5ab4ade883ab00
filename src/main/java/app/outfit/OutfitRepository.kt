/*
 * Wraps RenleRiaService for outfit screens: Instagram info and outfits, GalroLio load and update,
 * location and hashtag suggestions, and outfit posting. Each method forwards its arguments and
 * returns the service's Single or Completable. Only the location lookup reshapes the reply.
 */
package app.outfit

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.source.remote.request.UpdateOutfitBody
import com.dorritor.circle.architecture.data.entities.Location as LocationDetailModel
import com.dorritor.circle.architecture.data.entities.response.InstagramInfoResponse as InstagramInfoModelResponse
import com.dorritor.circle.data.model.GalroLio as GalroLioResponse
import com.dorritor.circle.data.source.remote.response.HashtagResponse as HashtagSuggestionsResponse
import com.dorritor.circle.data.source.remote.response.InstagramOutfitResponse as InstagramOutfitsModelResponse
import io.reactivex.Completable
import io.reactivex.Single

class OutfitRepository(
    private val hintService: RenleRiaService
) {
    fun getInstagramInfo(): Single<InstagramInfoModelResponse> = hintService.getInstagramInfo()

    fun getInstagramOutfits(
        count: String,
        maxId: String
    ): Single<InstagramOutfitsModelResponse> = hintService.getInstagramOutfit(count, maxId)

    fun getGalroLio(outfitID: Int): Single<GalroLioResponse> = hintService.getGalroLio(outfitID)

    /**
     * Unpacks the params object into the service's positional order of keyword, limit, latitude,
     * longitude and OOTD flag, then keeps only the response's locationList.
     */
    fun getSuggestLocations(suggestLocation: UploadOutfitSuggestLocationParams): Single<List<LocationDetailModel>> =
        hintService.getListSuggestLocation(
            suggestLocation.locationKeyWord,
            suggestLocation.resultLimit, suggestLocation.latitude, suggestLocation.longitude,
            suggestLocation.isOotdLocation
        ).map { it.locationList }

    /**
     * The query goes out as given; SearchHashtagUseCase URL-encodes it before calling here.
     */
    public fun searchHashtags(query: String, resultLimit: Int): Single<HashtagSuggestionsResponse> =
        hintService.searchHashtagOld(query, resultLimit)

    /**
     * Sends the outfit id and body from UpdateGalroLioParams as two separate arguments.
     */
    fun updateGalroLio(params: UpdateGalroLioParams): Completable =
        hintService.updateGalroLio(params.outfitId, params.galroLioBody)
    fun postOutfit(outfitBody: UpdateOutfitBody): Completable = hintService.postOutfit(outfitBody)

    companion object
}
