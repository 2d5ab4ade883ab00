package app.outfit.api

import com.dorritor.circle.architecture.data.api.RenleRiaService
import io.reactivex.Single

/**
 * Thin wrapper over RenleRiaService; every method forwards its arguments unchanged and returns
 * the service's Single, so errors and threading come from the service.
 */
internal class OutfitApiClient(private val api: RenleRiaService) {
    fun getGalroLio(outfitId: Int): Single<GalroLioResponse> = api.getGalroLio(outfitId)

    fun getGalroLioTagged(outfitId: Int): Single<GalroLioResponse> =
        api.getGalroLioTagged(outfitId)

    /**
     * The caller's rankingManner is passed on as the service's rankingType; nullable filters are
     * forwarded as null rather than dropped here.
     */
    fun getOutfitExplore(
        optionGender: List<String>,
        categoryId: Int,
        genderIds: List<String>?,
        minPrice: Int?,
        maxPrice: Int?,
        rankingManner: String,
        page: Int,
        pageSize: Int,
        colorCode: String?,
        sizeCode: String?,
        gridTypes: List<String>?
    ): Single<OutfitResponse> = api.getOutfitExplore(
        optionGender = optionGender,
        categoryId = categoryId,
        genderIds = genderIds,
        minPrice = minPrice,
        maxPrice = maxPrice,
        rankingType = rankingManner,
        page = page,
        pageSize = pageSize,
        colorCode = colorCode,
        sizeCode = sizeCode,
        gridTypes = gridTypes
    )

    fun getS2SCategories(): Single<HashMap<String, List<S2SCategory>>> = api.getS2SCategories()

    fun postOutfitStar(outfitId: Int): Single<StarResponse> = api.postOutfitStar(outfitId)

    fun deleteOutfitStar(outfitId: Int): Single<StarResponse> = api.deleteOutfitStar(outfitId)

    /**
     * Defaults fetch the first page of up to 100 entries; with more ids than pageSize, later pages
     * need an explicit page number.
     */
    fun getOutfitStars(
        idOutfit: List<Int>,
        position: Int,
        page: Int = 1,
        pageSize: Int = 100
    ): Single<OutfitStarsListResponse> = api.getOutfitStars(
        ids = idOutfit,
        position = position,
        page = page,
        pageSize = pageSize
    )

    fun getOutfitStarUsers(outfitId: Int, page: Int, pageSize: Int): Single<OutfitStarUsersResponse> =
        api.getOutfitStarUsers(
            outfitId = outfitId,
            page = page,
            pageSize = pageSize
        )

    fun getOutfitSimilarItems(outfitId: Int, page: Int, pageSize: Int): Single<OutfitResponse> =
        api.getOutfitSimilarItems(
            outfitId = outfitId,
            page = page,
            pageSize = pageSize
        )

    /**
     * Takes the same filters as getHashTagsSearchCount and forwards query as keyword, so both
     * counts can be requested with one argument set.
     */
    fun getOutfitsSearchCount(
        query: String,
        categoryIds: List<String>?,
        tagIds: List<String>?,
        minPrice: Int?,
        maxPrice: Int?,
        colorCode: String?,
        rankingType: String?
    ): Single<OutfitsSearchCountResponse> = api.getOutfitsSearchCount(
        keyword = query,
        categoryIds = categoryIds,
        tagIds = tagIds,
        minPrice = minPrice,
        maxPrice = maxPrice,
        colorCode = colorCode,
        rankingType = rankingType
    )

    fun getHashTagsSearchCount(
        query: String,
        categoryIds: List<String>?,
        tagIds: List<String>?,
        minPrice: Int?,
        maxPrice: Int?,
        colorCode: String?,
        rankingType: String?
    ): Single<HashTagsSearchCountResponse> = api.getHashTagsSearchCount(
        keyword = query,
        categoryIds = categoryIds,
        tagIds = tagIds,
        minPrice = minPrice,
        maxPrice = maxPrice,
        colorCode = colorCode,
        rankingType = rankingType
    )

    /**
     * Parameter order differs from getOutfitsSearchCount (rankingType before colorCode); named
     * arguments keep the mapping right if positions change.
     */
    fun searchOutfit(
        keyword: String,
        categoryIds: List<String>?,
        tagIds: List<String>?,
        minPrice: Int?,
        maxPrice: Int?,
        rankingType: String?,
        colorCode: String?,
        sizeCode: String?,
        page: Int,
        pageSize: Int
    ): Single<OutfitResponse> = api.searchOutfit(
        keyword = keyword,
        categoryIds = categoryIds,
        tagIds = tagIds,
        minPrice = minPrice,
        maxPrice = maxPrice,
        rankingType = rankingType,
        colorCode = colorCode,
        sizeCode = sizeCode,
        page = page,
        pageSize = pageSize
    )
    /**
     * Returns a generic ApiResponse instead of an outfit-specific type.
     */
    fun deleteOutfit(outfitId: Int): Single<ApiResponse> = api.deleteOutfit(outfitId = outfitId)
    fun getColorPalette(): Single<ColorPaletteResponse> = api.getColorPalette()
}
