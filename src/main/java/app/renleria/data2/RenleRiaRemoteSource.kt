/*
 * Gives repositories one method per remote endpoint for closet items, outfit lists, pick-up items
 * and text search, so they depend on this class instead of the service.
 */
package app.renleria.data2

import app.di.factory.DeleteMyClosetRequest
import app.di.factory.EditItemRequest
import com.dorritor.circle.architecture.data.api.RenleRiaService
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

/**
 * Each call forwards straight to RenleRiaService and returns its Single, Completable or Flow
 * without mapping or error handling.
 */
class RenleRiaRemoteSource(private val api: RenleRiaService) {

    /**
     * The return type is whatever the service declares, inferred here, and the three lists pass
     * through as given, nulls included.
     */
    fun getItemsSearchCount(query: String, l: List<String>?, l1: List<String>?, l2: List<String>?) =
        api.getItemsSearchCount(query, l, l1, l2)

    fun deleteMyCloset(idList: DeleteMyClosetRequest): Completable =
        api.deleteMyCloset(idList)

    /**
     * Takes the same arguments as getMyClosetMatchItOutfits but calls a separate service method.
     */
    fun getMatchItOutfits(
        count: Int, s: String?, sort: String?, filterType: Int,
        page: Int, fids: List<String>?
    ): Single<OutfitsListResult> =
        api.getMatchItOutfits(count, s, sort, filterType, page, fids)

    fun editItem(idMyCloset: String, editItemRequest: EditItemRequest) =
        api.editItem(idMyCloset, editItemRequest)

    fun getMyClosetMatchItOutfits(
        count: Int, s: String?, sort: String?, filterType: Int,
        page: Int, fids: List<String>?
    ): Single<OutfitsListResult> =
        api.getMyClosetMatchItOutfits(count, s, sort, filterType, page, fids)

    fun getPickUpItems(s: List<String>?): Flow<PickUpItemResult> =
        api.getPickUpItems(s)

    /**
     * Parameter order differs from the service: categories is passed before sizes, page before
     * sort, and vendorCode by name, so keep this mapping in step when either signature changes.
     */
    fun textSearch(
        title: String,
        sizes: List<String>?,
        categories: List<String>?,
        colors: List<String>?,
        sort: String?,
        vendorCode: String?,
        page: Int,
        limit: Int
    ): Single<QueryResult> =
        api.textSearch(title, categories, sizes, colors, page, sort, limit, vendorCode = vendorCode)
}
