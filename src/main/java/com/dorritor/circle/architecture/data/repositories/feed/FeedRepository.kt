/*
 * Declares the feed operations that DefaultFeedRepository implements by direct RenleRiaService
 * calls, each returning an RxJava Single.
 */
package com.dorritor.circle.architecture.data.repositories.feed

import com.dorritor.circle.architecture.data.entities.FeedOutfitResponse
import com.dorritor.circle.architecture.data.entities.FeedSuggestionResponse
import com.dorritor.circle.architecture.data.entities.ItemTagResponse
import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.data.source.remote.response.FollowResponse
import com.dorritor.circle.data.source.remote.response.NotificationBadgeResponse
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import io.reactivex.Single

interface FeedRepository {
    /**
     * maxFeedDatetime is nullable in the contract, so implementations must accept a call with no
     * datetime.
     */
    fun feedOutfitList(resultLimit: Int, maxFeedDatetime: Long?): Single<FeedOutfitResponse>
    fun feedSuggestion(resultLimit: Int, page: Int): Single<FeedSuggestionResponse>
    /**
     * Outfit ids are Strings here, but the star and restore methods below take Int ids.
     */
    fun feedOutfitTag(idOutfit: String): Single<ItemTagResponse>
    fun feedFollow(idUserApp: String): Single<FollowResponse>
    fun feedUnFollow(idUserApp: String): Single<FollowResponse>
    fun feedAddStar(id: Int): Single<PostOutfitStarResponse>
    fun feedRemoveStar(id: Int): Single<PostOutfitStarResponse>
    fun feedUnDelete(id: Int): Single<OutfitDeleteResponse>
    /**
     * Takes no arguments, so the badge is requested without any id from the caller.
     */
    fun feedNotificationBadge(): Single<NotificationBadgeResponse>
}
