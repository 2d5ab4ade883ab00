/*
 * Exposes the app's outfit endpoints through the one RenleRiaService the client holds: outfit
 * detail and tagged items, the explore listing, keyword and hashtag search with their counts,
 * stars, similar items, deletion, categories and the colour palette. The client keeps no other
 * state, so its methods need no particular call order. Paged methods take page and pageSize, and
 * pageSize always reaches the service as its resultLimit argument.
 */
package app.outfit.api

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.GetColorPaletteResponse as ColorPaletteResponse
import com.dorritor.circle.architecture.data.entities.GetOutfitStarsResponse as OutfitStarsListResponse
import com.dorritor.circle.architecture.data.entities.GetS2SCategoriesResponse
import com.dorritor.circle.architecture.data.entities.response.OutfitStarUsersResponse
import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse as StarResponse
import com.dorritor.circle.architecture.data.entities.response.SearchFilterResponse as OutfitsSearchCountResponse
import com.dorritor.circle.data.model.GalroLio as GalroLioResponse
import com.dorritor.circle.data.model.TaggedItems
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import com.dorritor.circle.data.source.remote.response.OutfitExploreResponse as OutfitResponse
import com.dorritor.circle.data.source.remote.response.OutfitSimilarResponse
import com.dorritor.circle.data.source.remote.response.SearchOutfitResponse
import io.reactivex.Single

/**
 * Thin wrapper over RenleRiaService; every method forwards its arguments unchanged and returns
 * the service's Single, so errors and threading come from the service.
 */
internal class OutfitApiClient(private val api: RenleRiaService) {
    /**
     * Fetches the outfit's GalroLio model, which is imported here under the alias
     * GalroLioResponse.
     */
    fun getGalroLio(outfitId: Int): Single<GalroLioResponse> = api.getGalroLio(outfitId)

    /**
     * Requests the items tagged on the given outfit as a TaggedItems model.
     */
    fun getGalroLioTagged(outfitId: Int): Single<TaggedItems> =
        api.getGalroLioTagged(outfitId)

    /**
     * Nullable filters are forwarded as null rather than dropped here.
     */
    fun getOutfitExplore(
        optionGender: List<Int>,
        optionRecency: Int,
        locationCountry: List<String>?,
        minHeight: Int?,
        maxHeight: Int?,
        rankingManner: String,
        topColorCode: String?,
        bottomColorCode: String?,
        brandId: List<Int>?,
        page: Int,
        pageSize: Int
    ): Single<OutfitResponse> = api.getOutfitExplore(
        optionGender = optionGender,
        optionRecency = optionRecency,
        locationCountry = locationCountry,
        minHeight = minHeight,
        maxHeight = maxHeight,
        rankingManner = rankingManner,
        topColorCode = topColorCode,
        bottomColorCode = bottomColorCode,
        brandId = brandId,
        resultLimit = pageSize,
        page = page
    )

    /**
     * Takes no arguments and returns the S2S categories response as the service delivers it.
     */
    fun getS2SCategories(): Single<GetS2SCategoriesResponse> = api.getS2SCategories()

    /**
     * Shares StarResponse with deleteOutfitStar, so one response type covers both star calls.
     */
    fun postOutfitStar(outfitId: Int): Single<StarResponse> = api.postOutfitStar(outfitId)

    fun deleteOutfitStar(outfitId: Int): Single<StarResponse> = api.deleteOutfitStar(outfitId)

    /**
     * Takes a list of outfit ids, so stars for many outfits come back in one request. With the
     * defaults, getOutfitStars(ids, userId) asks for page 1 with 100 results.
     */
    fun getOutfitStars(
        idOutfit: List<Int>,
        idUserApp: Int,
        page: Int = 1,
        pageSize: Int = 100
    ): Single<OutfitStarsListResponse> = api.getOutfitStars(
        idOutfit = idOutfit,
        idUserApp = idUserApp,
        page = page,
        resultLimit = pageSize
    )

    /**
     * Pages through the users who starred one outfit, and pageSize is sent as the service's
     * resultLimit.
     */
    fun getOutfitStarUsers(outfitId: Int, page: Int, pageSize: Int): Single<OutfitStarUsersResponse> =
        api.getOutfitStarUsers(
            outfitId = outfitId,
            page = page,
            resultLimit = pageSize
        )

    /**
     * Uses the same paging shape as getOutfitStarUsers, here for outfits similar to the given one.
     */
    fun getOutfitSimilarItems(outfitId: Int, page: Int, pageSize: Int): Single<OutfitSimilarResponse> =
        api.getOutfitSimilarItems(
            outfitId = outfitId,
            page = page,
            resultLimit = pageSize
        )

    /**
     * Arguments are passed by position, so their order here must match the service's parameter
     * order. Null filters are passed on as null rather than left out.
     */
    fun getOutfitsSearchCount(
        query: String,
        region: List<String>?,
        gender: List<Int>?,
        minHeight: Int?,
        maxHeight: Int?,
        upColorCode: String?,
        bottomColorCode: String?
    ): Single<OutfitsSearchCountResponse> =
        api.getOutfitsSearchCount(query, region, gender, minHeight, maxHeight, upColorCode, bottomColorCode)

    /**
     * Has the same filters and response type as getOutfitsSearchCount but calls the hashtag count
     * endpoint, and the same positional-order rule applies.
     */
    fun getHashTagsSearchCount(
        query: String,
        region: List<String>?,
        gender: List<Int>?,
        minHeight: Int?,
        maxHeight: Int?,
        upColorCode: String?,
        bottomColorCode: String?
    ): Single<OutfitsSearchCountResponse> =
        api.getHashTagsSearchCount(query, region, gender, minHeight, maxHeight, upColorCode, bottomColorCode)

    /**
     * Named arguments keep the mapping right, as the service takes the page size second.
     */
    fun searchOutfit(
        keyword: String,
        region: List<String>?,
        gender: List<Int>?,
        minHeight: Int?,
        maxHeight: Int?,
        upColorCode: String?,
        bottomColorCode: String?,
        sorting: String?,
        page: Int,
        pageSize: Int
    ): Single<SearchOutfitResponse> = api.searchOutfit(
        keyword = keyword,
        resultLimit = pageSize,
        region = region,
        gender = gender,
        minHeight = minHeight,
        maxHeight = maxHeight,
        upColorCode = upColorCode,
        bottomColorCode = bottomColorCode,
        sorting = sorting,
        page = page
    )
    /**
     * Returns the service's OutfitDeleteResponse, and no local list or cache is changed here.
     */
    fun deleteOutfit(outfitId: Int): Single<OutfitDeleteResponse> = api.deleteOutfit(outfitId = outfitId)
    /**
     * Takes no arguments and returns the colour palette response.
     */
    fun getColorPalette(): Single<ColorPaletteResponse> = api.getColorPalette()
}
