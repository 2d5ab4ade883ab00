/*
 * Gives profile screens one entry point for a user's server data: looking up users, deleting and
 * restoring outfits, blocking, following, and paged lists of favorites, tips, saved items,
 * uploads, follow lists, collections and closet items. Each method unpacks its request object into
 * named RenleRiaService arguments and returns the API's Single or Completable, so results and
 * errors reach the caller through that stream. Apart from trimming follow-list keywords, no value
 * is changed on the way.
 */
package com.dorritor.circle.architecture.data.repositories.user.profile.info

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.FavoriteResponse
import com.dorritor.circle.architecture.data.entities.SaveItemsResponse
import com.dorritor.circle.architecture.data.entities.UserProfileOutfitResponse
import com.dorritor.circle.architecture.data.entities.response.EcCollectionsResponse
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.EcCollectionsRequest
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.FavoriteTipsResponse
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.FollowRequest
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetFavoriteTipsParams
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetOwnerTipsParams
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.MyClosetRequest
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.OwnerOutfitRequest
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.OwnerTipsListResponse
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.SavedItemRequest
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.UserFavoriteRequest
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.source.remote.response.FollowResponse
import com.dorritor.circle.data.source.remote.response.FollowerResponse
import com.dorritor.circle.data.source.remote.response.FollowingResponse
import com.dorritor.circle.data.source.remote.response.GetMyClosetItemResponse
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import com.dorritor.circle.data.source.remote.response.UserIdResponse

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

/**
 * Thin pass-through to RenleRiaService for profile data; paging values from each request object
 * are forwarded unchanged, so limits and page numbering are the caller's responsibility.
 */
class UserProfileRepository @Inject constructor(private val api: RenleRiaService) {

    /**
     * Looks up a user by the string app id and returns the full User model.
     */
    fun getUserInfo(idUserApp: String): Single<User> = api.getUserInformationById(idUserApp)

    /**
     * Reverses deleteOutfit for the same numeric outfit id, and both calls return the same
     * response type.
     */
    fun unDeleteOutfit(idOutfit: Int): Single<OutfitDeleteResponse> {
        return api.unDeleteOutfit(idOutfit)
    }

    fun deleteOutfit(idOutfit: Int): Single<OutfitDeleteResponse> {
        return api.deleteOutfit(idOutfit)
    }

    /**
     * Block and unblock take a numeric user id, while the follow calls take a string id, and both
     * complete without a response body.
     */
    fun unBlockUser(idUserApp: Int): Completable {
        return api.unBlockUser(idUserApp)
    }

    fun blockUser(idUserApp: Int): Completable {
        return api.blockUser(idUserApp)
    }

    /**
     * The id is passed by name as objectUserId, but unFollow passes it by position.
     */
    fun follow(idUserApp: String): Single<FollowResponse> {
        return api.follow(objectUserId = idUserApp)
    }

    fun unFollow(idUserApp: String): Single<FollowResponse> {
        return api.unFollow(idUserApp)
    }

    /**
     * Resolves a username to its user id for callers that only hold the name.
     */
    fun getUserId(username: String): Single<UserIdResponse> {
        return api.getUserIdFromUsername(username)
    }

    /**
     * The request's idUserApp selects whose favorites are listed, and page and resultLimit pick
     * the slice.
     */
    fun getUserFavorite(userFavoriteRequest: UserFavoriteRequest): Single<FavoriteResponse> {
        return api.getUserFavorite(
            idUserApp = userFavoriteRequest.idUserApp,
            page = userFavoriteRequest.page,
            resultLimit = userFavoriteRequest.resultLimit
        )
    }

    /**
     * The request's category field is sent as tipCategoryId, which narrows the favorite tips to
     * one category.
     */
    fun getUserFavoriteTips(favoriteTipsParams: GetFavoriteTipsParams): Single<FavoriteTipsResponse> {
        return api.getUserFavoriteTips(
            userId = favoriteTipsParams.userId,
            page = favoriteTipsParams.page,
            resultLimit = favoriteTipsParams.resultLimit,
            tipCategoryId = favoriteTipsParams.category
        )
    }

    /**
     * Unlike most list calls here, no user id is sent, so whose saved items come back is left to
     * the server.
     */
    fun getSavedItems(savedItemRequest: SavedItemRequest): Single<SaveItemsResponse> {
        return api.getSavedItems(
            resultLimit = savedItemRequest.resultLimit,
            page = savedItemRequest.page
        )
    }

    /**
     * Owner outfits come from the getOutfitUploadUser endpoint and are keyed by idUserApp.
     */
    fun getOwnerOutfits(ownerOutfitRequest: OwnerOutfitRequest): Single<UserProfileOutfitResponse> {
        return api.getOutfitUploadUser(
            idUserApp = ownerOutfitRequest.idUserApp,
            resultLimit = ownerOutfitRequest.resultLimit,
            page = ownerOutfitRequest.page
        )
    }

    /**
     * Mirrors getUserFavoriteTips for tips the user uploaded, and again sends category as
     * tipCategoryId.
     */
    fun getOwnerTips(ownerTipsParams: GetOwnerTipsParams): Single<OwnerTipsListResponse> {
        return api.getOwnerTipsUploadUser(
            userId = ownerTipsParams.userId,
            resultLimit = ownerTipsParams.resultLimit,
            page = ownerTipsParams.page,
            tipCategoryId = ownerTipsParams.category
        )
    }

    /**
     * The keyword is trimmed before sending, so " anna " goes out as "anna" and a keyword made
     * only of spaces becomes empty.
     */
    fun getFollowings(followerRequest: FollowRequest): Single<FollowingResponse> {
        return api.getFollowings(
            userId = followerRequest.userId,
            keyWord = followerRequest.keyWord.trim(),
            resultLimit = followerRequest.resultLimit,
            page = followerRequest.page
        )
    }

    /**
     * Uses the same request shape and the same trimming as getFollowings, but calls the followers
     * endpoint.
     */
    fun getFollowers(followerRequest: FollowRequest): Single<FollowerResponse> {
        return api.getFollowers(
            userId = followerRequest.userId,
            keyWord = followerRequest.keyWord.trim(),
            resultLimit = followerRequest.resultLimit,
            page = followerRequest.page
        )
    }

    /**
     * Only paging values are sent, as in getSavedItems, so the list is not tied to a user id in
     * the request.
     */
    fun getEcCollections(parameter: EcCollectionsRequest): Single<EcCollectionsResponse> {
        return api.getEcCollections(
            resultLimit = parameter.resultLimit,
            page = parameter.page
        )
    }

    /**
     * page is passed before resultLimit here, but named arguments keep each value mapped to the
     * right parameter.
     */
    fun getMyCloset(parameter: MyClosetRequest): Single<GetMyClosetItemResponse> {
        return api.getMyClosetFromSever(
            page = parameter.page,
            resultLimit = parameter.resultLimit
        )
    }
}
