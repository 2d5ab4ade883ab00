/*
 * Exposes outfit operations as RxJava Singles: explore feeds, stars, filter and search counts,
 * single-outfit lookups, similar items and deletion. Every method passes its arguments to the
 * injected RenleRiaService and returns that call's Single unchanged. The class keeps no state of
 * its own, so its calls need no particular order, and threading and error handling are left to
 * whoever subscribes.
 */
package com.dorritor.circle.architecture.data.repositories.outfit

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.FilterOutfitsCountEntity
import com.dorritor.circle.architecture.data.entities.GetColorPaletteResponse
import com.dorritor.circle.architecture.data.entities.GetOutfitStarsResponse
import com.dorritor.circle.architecture.data.entities.GetS2SCategoriesResponse
import com.dorritor.circle.architecture.data.entities.response.OutfitStarUsersResponse
import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.architecture.data.entities.response.SearchFilterResponse
import com.dorritor.circle.data.model.GalroLio
import com.dorritor.circle.data.model.TaggedItems
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import com.dorritor.circle.data.source.remote.response.OutfitExploreResponse
import com.dorritor.circle.data.source.remote.response.OutfitSimilarResponse
import com.dorritor.circle.data.source.remote.response.SearchOutfitResponse
import io.reactivex.Single
import javax.inject.Inject

class OutfitRepository @Inject constructor(
        private val api: RenleRiaService
) {
    fun getExploreOutfits(
            optionGender: List<Int>,
            optionRecency: Int,
            locationCountry: List<String>?,
            minHeight: Int?,
            maxHeight: Int?,
            rankingManner: String,
            resultLimit: Int,
            page: Int,
            topColorCode: String?,
            bottomColorCode: String?,
            branId: List<Int>?
    ): Single<OutfitExploreResponse> {
        // The service takes the color codes and brand ids before resultLimit and page, which
        // differs from this method's parameter order. Because the call is positional, reordering
        // either signature silently shifts values: with resultLimit 20 and page 2, a swap would
        // send 20 as the page. optionGender must be a non-null list here, while the other filters
        // may be null.
        return api.getOutfitExplore(optionGender, optionRecency, locationCountry, minHeight, maxHeight, rankingManner,
                topColorCode, bottomColorCode, branId, resultLimit, page)
    }

    /**
     * page and resultLimit default to 1 and 100, so getOutfitStars(ids, user) passes page 1 and
     * limit 100. idOutfit is a list, so one request covers several outfits.
     */
    fun getOutfitStars(idOutfit: List<Int>, idUserApp: Int, page: Int = 1, resultLimit: Int = 100): Single<GetOutfitStarsResponse> {
        return api.getOutfitStars(idOutfit, idUserApp, page, resultLimit)
    }

    fun getS2SCategories(): Single<GetS2SCategoriesResponse> {
        return api.getS2SCategories()
    }

    fun getColorPalette(): Single<GetColorPaletteResponse> {
        return api.getColorPalette()
    }

    /**
     * postOutfitStar and deleteOutfitStar return the same response type, so callers can handle
     * adding and removing a star alike.
     */
    fun postOutfitStar(outfitId: Int): Single<PostOutfitStarResponse> {
        return api.postOutfitStar(outfitId)
    }

    fun deleteOutfitStar(outfitId: Int): Single<PostOutfitStarResponse> {
        return api.deleteOutfitStar(outfitId)
    }

    /**
     * Unlike getExploreOutfits, optionGender may be null here, and no paging, color or brand
     * arguments are sent.
     */
    fun getFilterOutfitsCount(locationCountry: List<String>?,
                              optionGender: List<Int>?,
                              optionRecency: Int,
                              minHeight: Int?,
                              maxHeight: Int?): Single<FilterOutfitsCountEntity> = api.getOutfitsCount(locationCountry, optionGender, optionRecency, minHeight, maxHeight)

    fun getOutfitStarUsers(outfitId: Int, page: Int, resultLimit: Int): Single<OutfitStarUsersResponse> {
        return api.getOutfitStarUsers(outfitId, page, resultLimit)
    }

    fun searchOutfit(
            keyword: String,
            region: List<String>?,
            genders: List<Int>?,
            minHeight: Int?,
            maxHeight: Int?,
            upColorCode: String?,
            bottomColorCode: String?,
            sorting: String?,
            resultLimit: Int,
            page: Int
    ): Single<SearchOutfitResponse> {
        // Named arguments make this call independent of the service's parameter order, and genders
        // is sent as gender.
        return api.searchOutfit(
                keyword = keyword,
                resultLimit = resultLimit,
                region = region,
                gender = genders,
                minHeight = minHeight,
                maxHeight = maxHeight,
                upColorCode = upColorCode,
                bottomColorCode = bottomColorCode,
                sorting = sorting,
                page = page)
    }

    /**
     * topColorCode is sent as upColorCode. getHashTagsSearchCount below takes the same seven
     * arguments and maps them identically, differing only in the service method it calls.
     */
    fun getOutfitsSearchCount(
            query: String,
            regions: List<String>?,
            genders: List<Int>?,
            minHeight: Int?,
            maxHeight: Int?,
            topColorCode: String?,
            bottomColorCode: String?
    ): Single<SearchFilterResponse> {
        return api.getOutfitsSearchCount(
                query = query,
                region = regions,
                gender = genders,
                minHeight = minHeight,
                maxHeight = maxHeight,
                upColorCode = topColorCode,
                bottomColorCode = bottomColorCode)
    }

    fun getHashTagsSearchCount(
            query: String,
            regions: List<String>?,
            genders: List<Int>?,
            minHeight: Int?,
            maxHeight: Int?,
            topColorCode: String?,
            bottomColorCode: String?
    ): Single<SearchFilterResponse> {
        return api.getHashTagsSearchCount(
                query = query,
                region = regions,
                gender = genders,
                minHeight = minHeight,
                maxHeight = maxHeight,
                upColorCode = topColorCode,
                bottomColorCode = bottomColorCode)
    }

    fun getGalroLio(
            outfitId: Int
    ): Single<GalroLio> {
        return api.getGalroLio(outfitId)
    }

    fun getGalroLioTagged(
            outfitId: Int
    ): Single<TaggedItems> {
        return api.getGalroLioTagged(outfitId)
    }

    fun getOutfitSimilarItems(
            outfitId: Int
            , resultLimit: Int,
            page: Int
    ): Single<OutfitSimilarResponse> {
        // resultLimit goes before page in this positional call, the reverse of getOutfitStars and
        // getOutfitStarUsers.
        return api.getOutfitSimilarItems(outfitId, resultLimit, page)
    }

    /**
     * The matching undo, unDeleteOutfit, is in SearchRepository and returns the same
     * OutfitDeleteResponse type.
     */
    fun deleteOutfit(outfitId: Int): Single<OutfitDeleteResponse> {
        return api.deleteOutfit(outfitId)
    }
}
