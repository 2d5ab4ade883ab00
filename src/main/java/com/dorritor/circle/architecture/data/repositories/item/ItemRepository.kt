/*
 * Gives injected callers item-related remote calls: outfits matched to an item, closet deletion
 * and editing, text search with a filter count, and pick-up items. Each method forwards to one
 * RenleRiaService call, with no shared state and no required call order.
 */
package com.dorritor.circle.architecture.data.repositories.item

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.MatchItOutfitEntity
import com.dorritor.circle.architecture.data.entities.response.PickUpItemsResponse
import com.dorritor.circle.architecture.data.entities.response.SearchFilterResponse
import com.dorritor.circle.architecture.domain.usecases.item.DeleteMyClosetRequest
import com.dorritor.circle.architecture.domain.usecases.item.EditItemRequest
import com.dorritor.circle.data.source.remote.response.TextSearchResponse
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Thin pass-through over RenleRiaService; each method returns the service's Rx or Flow stream
 * unchanged, so errors and threading come from the service.
 */
class ItemRepository @Inject constructor(
    private val api: RenleRiaService,
) {
    /**
     * Arguments go to the service by position in the declared order. If the parameters here or in
     * the service were reordered, page and resultLimit, both Int, could be swapped with no compile
     * error.
     */
    fun getMatchItOutfits(
        itemId: Int,
        manualColorCode: String?,
        category: String?,
        page: Int,
        resultLimit: Int,
        countBy: List<String>?
    ): Single<MatchItOutfitEntity> {
        return api.getMatchItOutfits(itemId, manualColorCode,
            category ,page, resultLimit, countBy)
    }

    /**
     * Takes the same parameters as getMatchItOutfits but sends them to the service's separate
     * closet endpoint.
     */
    fun getMyClosetMatchItOutfits(
        itemId: Int,
        manualColorCode: String?,
        category: String?,
        page: Int,
        resultLimit: Int,
        countBy: List<String>?
    ): Single<MatchItOutfitEntity> {
        return api.getMyClosetMatchItOutfits(itemId, manualColorCode,
            category ,page, resultLimit, countBy)
    }

    fun deleteMyCloset(idList : DeleteMyClosetRequest): Completable {
        return api.deleteMyCloset(idList)
    }

    fun editItem(idMyCloset: String, editItemRequest: EditItemRequest): Completable {
        return api.editItem(idMyCloset, editItemRequest)
    }

    /**
     * Named arguments map local names to the service's names: title to keyword, brandIds to
     * idBrand, brandNames to nameBrand, genders to gender, resultLimit to countLimit, colorCode to
     * codeColor and sorting to sortBy.
     */
    fun searchItems(
        title: String,
        brandNames : List<String>?,
        brandIds: List<Int>?,
        genders : List<String>?,
        colorCode: String?,
        sorting : String?,
        resultLimit: Int,
        page: Int,
    ): Single<TextSearchResponse> {
        return api.textSearch(
            keyword = title,
            idBrand = brandIds,
            nameBrand = brandNames,
            gender = genders,
            countLimit = resultLimit,
            codeColor = colorCode,
            page = page,
            sortBy = sorting
        )
    }

    /**
     * Takes the filters of searchItems without colour, sorting or paging, and passes them by
     * position in the order query, brandNames, brandIds, genders.
     */
    fun getItemsSearchCount(
        query: String,
        brandNames : List<String>?,
        brandIds: List<Int>?,
        genders : List<String>?,
    ): Single<SearchFilterResponse> {
        return api.getItemsSearchCount(
            query,
            brandNames,
            brandIds,
            genders,
        )
    }

    /**
     * Returns a coroutine Flow rather than an Rx type, so callers collect it instead of
     * subscribing to it.
     */
    fun getPickUpItems(gender : List<Int>?): Flow<PickUpItemsResponse> = api.getPickUpItems(gender)
}
