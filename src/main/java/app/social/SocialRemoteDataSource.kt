package app.social

import com.dorritor.circle.architecture.data.api.RenleRiaService

/**
 * Each SocialApi call is forwarded to RenleRiaService unchanged, with no mapping, caching or
 * threading added here.
 */
class SocialRemoteDataSource(private val api: RenleRiaService): SocialApi {
    override fun fetchOutfits(page: Int, timestamp: Long) = api.getNotifications(page, timestamp)
    override fun follow(idUserApp: String) = api.follow(idUserApp)
    override fun unDeleteOutfit(outfitId: Int) = api.unDeleteOutfit(outfitId)
    override fun unFollow(idUserApp: String) = api.unFollow(idUserApp)
}
