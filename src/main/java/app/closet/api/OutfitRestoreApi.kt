package app.closet.api

import com.dorritor.circle.architecture.data.api.RenleRiaService

/**
 * Data source for un-deleting an outfit post.
 * */
class OutfitRestoreApi(private val api: RenleRiaService) {

    /**
     * API to un-delete an outfit post.
     * @param idOutfit id of the outfit to un-delete.
     * */
    fun undeleteOutfit(idOutfit: Int) = api.unDeleteOutfit(idOutfit)
}
