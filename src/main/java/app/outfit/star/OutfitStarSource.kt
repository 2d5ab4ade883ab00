/*
 * Posts a star for an outfit, by its ID, through RenleRiaService.
 */
package app.outfit.star

import com.dorritor.circle.architecture.data.api.RenleRiaService

class OutfitStarSource(
    private val api: RenleRiaService
) {
    fun postStar(outfitId: Int) = api.postOutfitStar(outfitId)
}
