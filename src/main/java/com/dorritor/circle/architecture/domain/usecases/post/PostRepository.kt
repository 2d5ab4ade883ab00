/*
 * Exposes the Instagram, hashtag, outfit upload, location suggestion and GalroLio reads and
 * updates behind one injectable class. Use cases such as SearchHashTagUseCase and
 * UpdateGalroLioUseCase call into it. Each method returns the Single or Completable from the
 * service unchanged.
 */
package com.dorritor.circle.architecture.domain.usecases.post

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.LocationResponse
import com.dorritor.circle.architecture.data.entities.response.InstagramInfoResponse
import com.dorritor.circle.data.model.GalroLio
import com.dorritor.circle.data.source.remote.request.UpdateOutfitBody
import com.dorritor.circle.data.source.remote.response.HashtagResponse
import com.dorritor.circle.data.source.remote.response.InstagramOutfitResponse
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Passes calls straight through to RenleRiaService, with no caching or mapping of results.
 */
class PostRepository @Inject constructor(
    private val api: RenleRiaService,
) {

    fun getInstagramInfo(): Single<InstagramInfoResponse> {
        return api.getInstagramInfo()
    }

    /**
     * count comes before maxId and maxId has no default. A caller who wants the default of "50"
     * must therefore pass maxId by name.
     */
    fun getInstagramOutfit(
        count: String = DEFAULT_COUNT.toString(),
        maxId: String
    ): Single<InstagramOutfitResponse> {
        return api.getInstagramOutfit(count, maxId)
    }

    fun searchHashTagList(
        query: String,
        resultLimit: Int,
    ): Single<HashtagResponse> {
        // query goes to the service as given. SearchHashTagUseCase URL-encodes it before calling
        // here.
        return api.searchHashtagOld(query, resultLimit)
    }

    fun uploadOutfit(outfitBody: UpdateOutfitBody): Completable {
        return api.postOutfit(outfitBody)
    }

    fun getSuggestLocationList(suggestLocationListParams: UploadOutfitSuggestLocationParams): Single<LocationResponse> {
        // Each nullable field of the params is forwarded as-is, so a null keyword, coordinate or
        // isOotd flag reaches the service as null.
        return api.getListSuggestLocation(
            key = suggestLocationListParams.locationKeyWord,
            limit = suggestLocationListParams.resultLimit,
            latitude = suggestLocationListParams.latitude,
            longitude = suggestLocationListParams.longitude,
            isOotd = suggestLocationListParams.isOotdLocation
        )
    }

    /**
     * The id is an Int here, while UpdateGalroLioParams carries outfitId as a String.
     */
    fun getGalroLio(outfitId:Int):Single<GalroLio>{
        return api.getGalroLio(outfitId)
    }

    fun updateGalroLio(params: UpdateGalroLioParams): Completable {
        return api.updateGalroLio(
            params.outfitId,
            params.galroLioBody
        )
    }

    companion object {
        /**
         * Becomes the string "50" through toString in getInstagramOutfit's default.
         */
        private const val DEFAULT_COUNT = 50
    }
}
