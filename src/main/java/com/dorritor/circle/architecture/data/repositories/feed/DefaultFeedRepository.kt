/*
 * Backs the feed with outfit lists, suggestions, item tags, follow state, stars, restoring deleted
 * outfits and the notification badge.
 */
package com.dorritor.circle.architecture.data.repositories.feed

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.FeedOutfitResponse
import com.dorritor.circle.architecture.data.entities.FeedSuggestionResponse
import com.dorritor.circle.architecture.data.entities.ItemTagResponse
import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.data.source.remote.response.FollowResponse
import com.dorritor.circle.data.source.remote.response.NotificationBadgeResponse
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import io.reactivex.Single
import javax.inject.Inject

/**
 * Feed calls are delegated one-to-one to RenleRiaService and return the service's Single
 * unchanged.
 */
class DefaultFeedRepository @Inject constructor(
    private val api: RenleRiaService
) : FeedRepository {
    /**
     * maxFeedDatetime is forwarded as is, including null, and this class sets no default, so how
     * the first page is chosen depends on the service.
     */
    override fun feedOutfitList(
        resultLimit: Int,
        maxFeedDatetime: Long?
    ): Single<FeedOutfitResponse> =
        api.getOutfitFeedList(resultLimit, maxFeedDatetime)

    /**
     * Suggestions are paged by page number, while the outfit feed is paged by maxFeedDatetime.
     */
    override fun feedSuggestion(resultLimit: Int, page: Int): Single<FeedSuggestionResponse> =
        api.getSuggestion(resultLimit, page)

    override fun feedOutfitTag(idOutfit: String): Single<ItemTagResponse> =
        api.getItemTag(idOutfit)

    /**
     * Follow and unfollow take the user id as a String and go to separate endpoints.
     */
    override fun feedFollow(idUserApp: String): Single<FollowResponse> =
        api.follow(idUserApp)

    override fun feedUnFollow(idUserApp: String): Single<FollowResponse> =
        api.unFollow(idUserApp)

    /**
     * DefaultItemDetailRepository.outfitStarCountUp also calls postOutfitStar, so both paths send
     * the same request for a given id.
     */
    override fun feedAddStar(id: Int): Single<PostOutfitStarResponse> =
        api.postOutfitStar(id)

    override fun feedRemoveStar(id: Int): Single<PostOutfitStarResponse> =
        api.deleteOutfitStar(id)

    /**
     * Uses the same unDeleteOutfit call as DefaultItemDetailRepository.itemDetailUnDelete.
     */
    override fun feedUnDelete(id: Int): Single<OutfitDeleteResponse> =
        api.unDeleteOutfit(id)

    override fun feedNotificationBadge(): Single<NotificationBadgeResponse> =
        api.getNotificationBadge()
}
