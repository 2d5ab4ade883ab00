/*
 * Retrofit builds an implementation of this interface at runtime. Each method's annotation fixes
 * the HTTP verb and relative path, and each parameter annotation says where its argument goes:
 * into a path segment, the query string, a form body, a multipart body or a converter-serialized
 * body. Single and Completable results send nothing until they are subscribed to, and a
 * Completable reports only success or failure. Methods that share a name are Kotlin overloads told
 * apart by parameter types, and several of these pairs call the same path with different body or
 * response classes. The methods share no state.
 */
package com.dorritor.circle.architecture.data.api

import app.coupon.domain.DropInsMigrationRequest
import app.coupon.domain.HkRequestBody
import com.dorritor.circle.architecture.data.entities.BannerResult
import com.dorritor.circle.architecture.data.entities.BlockUserResponse
import com.dorritor.circle.architecture.data.entities.CollectionOutfitsResponse
import com.dorritor.circle.architecture.data.entities.Comment
import com.dorritor.circle.architecture.data.entities.CommentResponse
import com.dorritor.circle.architecture.data.entities.ConfigEntity
import com.dorritor.circle.architecture.data.entities.DeviceMappingRequestBody
import com.dorritor.circle.architecture.data.entities.ExploreHashTagsResponse
import com.dorritor.circle.architecture.data.entities.FavoriteResponse
import com.dorritor.circle.architecture.data.entities.FeedOutfitResponse
import com.dorritor.circle.architecture.data.entities.FeedSuggestionResponse
import com.dorritor.circle.architecture.data.entities.FilterOutfitsCountEntity
import com.dorritor.circle.architecture.data.entities.GetColorPaletteResponse
import com.dorritor.circle.architecture.data.entities.GetOutfitStarsResponse
import com.dorritor.circle.architecture.data.entities.GetS2SCategoriesResponse
import com.dorritor.circle.architecture.data.entities.GetUsersProfileResponse
import com.dorritor.circle.architecture.data.entities.InitialPageHistoryEntity
import com.dorritor.circle.architecture.data.entities.InitialPageTrendingEntity
import com.dorritor.circle.architecture.data.entities.InitialPageTrendingUserEntity
import com.dorritor.circle.architecture.data.entities.ItemTagResponse
import com.dorritor.circle.architecture.data.entities.LinkageRequestBody
import com.dorritor.circle.architecture.data.entities.LocationResponse
import com.dorritor.circle.architecture.data.entities.LoginTermPolicy
import com.dorritor.circle.architecture.data.entities.LoginTokenRequest
import com.dorritor.circle.architecture.data.entities.MatchItOutfitEntity
import com.dorritor.circle.architecture.data.entities.PatchUploadReviewTipsRequestBody
import com.dorritor.circle.architecture.data.entities.PatchUserSettings
import com.dorritor.circle.architecture.data.entities.PopularUserResponse
import com.dorritor.circle.architecture.data.entities.PostUploadReviewTipsBody
import com.dorritor.circle.architecture.data.entities.PrivacySettingResponse
import com.dorritor.circle.architecture.data.entities.PushNotificationSettingResponse
import com.dorritor.circle.architecture.domain.usecases.explore.GetAdsConsentSettingResponse
import com.dorritor.circle.data.source.remote.response.UploadVisibilityResponse
import com.dorritor.circle.architecture.data.entities.Report
import com.dorritor.circle.architecture.data.entities.SaveItemsResponse
import com.dorritor.circle.architecture.data.entities.SignUpLanguageResponse
import com.dorritor.circle.architecture.data.entities.SignUpRegionResponse
import com.dorritor.circle.architecture.data.entities.SignUpUserNameResponse
import com.dorritor.circle.architecture.data.entities.TermPolicyResponse
import com.dorritor.circle.architecture.data.entities.UserProfileOutfitResponse
import com.dorritor.circle.architecture.data.entities.Version
import com.dorritor.circle.architecture.data.entities.VideoCollectionsResponse
import com.dorritor.circle.architecture.data.entities.request.ChangeUserDataImportRequest
import com.dorritor.circle.architecture.data.entities.request.DataDownLoad
import com.dorritor.circle.architecture.data.entities.request.PostMyClosetItemRequest
import com.dorritor.circle.architecture.data.entities.request.SendPostCommentRequest
import com.dorritor.circle.architecture.data.entities.response.CouponResponse
import com.dorritor.circle.architecture.data.entities.response.EcCollectionsResponse
import com.dorritor.circle.architecture.data.entities.response.GetWeathersResponse
import com.dorritor.circle.architecture.data.entities.response.InstagramInfoResponse
import com.dorritor.circle.architecture.data.entities.response.LoginInstagramResponse
import com.dorritor.circle.architecture.data.entities.response.OutfitStarUsersResponse
import com.dorritor.circle.architecture.data.entities.response.PickUpItemsResponse
import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.architecture.data.entities.response.PrivacySettingPatchResponse
import com.dorritor.circle.architecture.data.entities.response.RecommendationResponse
import com.dorritor.circle.architecture.data.entities.response.SearchFilterResponse
import com.dorritor.circle.architecture.data.entities.response.SendItemCommentResponse
import com.dorritor.circle.architecture.data.entities.response.discover.DiscoverHashTagsResponse
import com.dorritor.circle.architecture.data.entities.response.discover.DiscoverOutfitsResponse
import com.dorritor.circle.architecture.data.entities.response.discover.DiscoverUsersResponse
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.CommentDetailListResponse
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.CommentLike
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.CommentListResponse
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.DeleteCommentResponse
import com.dorritor.circle.architecture.data.entities.response.notification.AnnouncementDetailResponse
import com.dorritor.circle.architecture.data.entities.response.notification.AnnouncementResponse
import com.dorritor.circle.architecture.data.entities.response.notification.DirectMesageResponse
import com.dorritor.circle.architecture.data.entities.response.notification.DirectMessage
import com.dorritor.circle.architecture.data.entities.response.recommend.RecommendUserResponse
import com.dorritor.circle.architecture.domain.usecases.coupon.TwRequestBody
import com.dorritor.circle.architecture.domain.usecases.item.DeleteMyClosetRequest
import com.dorritor.circle.architecture.domain.usecases.item.EditItemRequest
import com.dorritor.circle.architecture.domain.usecases.tipsdetail.TipsDetailResponse
import com.dorritor.circle.architecture.domain.usecases.tipslist.TipsListResponse
import com.dorritor.circle.architecture.domain.usecases.user.login.LoginTwRequest
import com.dorritor.circle.architecture.domain.usecases.user.login.TwLoginInfoResponse
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.FavoriteTipsResponse
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.OwnerTipsListResponse
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.model.GalroLio
import com.dorritor.circle.data.model.ItemDetail
import com.dorritor.circle.data.model.TaggedItems
import com.dorritor.circle.data.model.TextSearchSuggestionUserListResponse
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.source.remote.request.OutfitVeldeNixBody
import com.dorritor.circle.data.source.remote.request.PostCommentBody
import com.dorritor.circle.data.source.remote.request.PutKeywordHistory
import com.dorritor.circle.data.source.remote.request.UpdateGalroLioBody
import com.dorritor.circle.data.source.remote.request.UpdateOutfitBody
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import com.dorritor.circle.data.source.remote.response.DetectItemResponse
import com.dorritor.circle.data.source.remote.response.EmptyResponse
import com.dorritor.circle.data.source.remote.response.FollowResponse
import com.dorritor.circle.data.source.remote.response.FollowerResponse
import com.dorritor.circle.data.source.remote.response.FollowingResponse
import com.dorritor.circle.data.source.remote.response.GetMyClosetItemResponse
import com.dorritor.circle.data.source.remote.response.GetSuggestItemResponse
import com.dorritor.circle.data.source.remote.response.HashtagResponse
import com.dorritor.circle.data.source.remote.response.InstagramOutfitResponse
import com.dorritor.circle.data.source.remote.response.MentionResponse
import com.dorritor.circle.data.source.remote.response.NotificationBadgeResponse
import com.dorritor.circle.data.source.remote.response.NotificationInfoResponse
import com.dorritor.circle.data.source.remote.response.OotdDetailResponse
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import com.dorritor.circle.data.source.remote.response.OutfitExploreResponse
import com.dorritor.circle.data.source.remote.response.OutfitSimilarResponse
import com.dorritor.circle.data.source.remote.response.ItemSearchResponse
import com.dorritor.circle.data.source.remote.response.OutfitVeldeNixResponse
import com.dorritor.circle.data.source.remote.response.PostSelectItemTaggedItems
import com.dorritor.circle.data.source.remote.response.PurchasedItems
import com.dorritor.circle.data.source.remote.response.SearchOutfitResponse
import com.dorritor.circle.data.source.remote.response.SearchSuggestionResponse
import com.dorritor.circle.data.source.remote.response.SimilarOutfitResponse
import com.dorritor.circle.data.source.remote.response.SuggestBrandResponse
import com.dorritor.circle.data.source.remote.response.TextSearchResponse
import com.dorritor.circle.data.source.remote.response.TipsEditUploadReviewResponse
import com.dorritor.circle.data.source.remote.response.UserIdResponse
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's REST API. Paths are relative to ApiClient.baseUrl; lists go as repeated query
 * parameters; paging is page (from 1) and result_limit.
 */
interface RenleRiaService {

    // Device, sign-up, log-in and terms

    @POST("devices/mapping")
    fun deviceMapping(@Body requestBody: DeviceMappingRequestBody): Completable

    @FormUrlEncoded
    @POST("devices/token")
    fun pushDeviceToken(@Field("token") token: String, @Field("uuid") uuid: String): Single<EmptyResponse>

    /**
     * The request object is serialized into the body by the converter set on the Retrofit
     * instance, and the reply is read as an AccessToken.
     */
    @POST("auth/terms/accept")
    fun acceptTermsOfUse(@Body loginTokenRequest: LoginTokenRequest): Single<AccessToken>

    /**
     * This PUT uses the same path as the putTermPolicy overload further down. Kotlin picks one by
     * the argument's class: LoginTermPolicy from data.entities here, and from app.feed.model
     * there.
     */
    @PUT("auth/terms/policy")
    fun putTermPolicy(@Body loginTermPolicy: LoginTermPolicy): Single<TermPolicyResponse>

    /**
     * Takes no arguments, so the request has neither query nor body, and only the response class
     * decides how the reply is read.
     */
    @GET("terms/version")
    fun getTermsVersion(): Single<Version>

    /**
     * A plain GET with no parameters, parsed as SignUpRegionResponse.
     */
    @GET("regions")
    fun getRegion(): Single<SignUpRegionResponse>

    /**
     * A plain GET with no parameters, parsed as SignUpLanguageResponse.
     */
    @GET("languages")
    fun getLanguage(): Single<SignUpLanguageResponse>

    /**
     * The name is sent as ?user_name=…. Retrofit URL-encodes it, so spaces or ampersands in a
     * typed name stay inside the one parameter.
     */
    @GET("users/name-exists")
    fun getUserNameExits(@Query("user_name") userName: String): Single<SignUpUserNameResponse>

    /**
     * code travels in the query string of a POST that has no body. connectInstagram posts to the
     * same path with the same parameter and differs only in the class the reply is parsed into.
     */
    @POST("auth/instagram")
    fun loginByInstagram(@Query("code") code: String): Single<LoginInstagramResponse>

    /**
     * The LoginTwRequest is serialized as the body, and the reply is read as TwLoginInfoResponse.
     */
    @POST("auth/tw")
    fun loginTw(@Body loginTwRequest: LoginTwRequest): Single<TwLoginInfoResponse>

    /**
     * The request and result classes are written fully qualified from app.login, so they need no
     * import.
     */
    @POST("auth/hk")
    fun loginHk(@Body loginHkRequest: app.login.LoginHkRequest): Single<app.login.LoginTwResult>

    /**
     * uuid goes in the query string of a body-less POST. As a Completable, any response body is
     * discarded.
     */
    @POST("auth/sns/logout")
    fun logOutSNSUser(@Query("uuid") uuid: String): Completable

    /**
     * The device login posts a LoginDeviceRequest body and reads the reply as LoginResponse, both
     * named by their full package.
     */
    @POST("auth/device")
    fun loginDevice(@Body loginDeviceRequest: app.feed.model.LoginDeviceRequest): Single<com.dorritor.circle.data.source.remote.response.LoginResponse>

    /**
     * Same verb, path and parameter as loginByInstagram. Only the response class differs, here
     * LoginSocialNetworkResponse.
     */
    @POST("auth/instagram")
    fun connectInstagram(@Query("code") code: String): Single<com.dorritor.circle.data.source.remote.response.LoginSocialNetworkResponse>

    /**
     * Both OAuth values go as query parameters of a body-less POST, each URL-encoded, and the
     * reply shares its class with connectInstagram.
     */
    @POST("auth/twitter")
    fun loginTwitter(@Query("oauth_token") oauthToken: String, @Query("oauth_token_secret") oauthTokenSecret: String): Single<com.dorritor.circle.data.source.remote.response.LoginSocialNetworkResponse>

    /**
     * Sends code to instagram/connect, a different path from the two auth/instagram calls, and
     * reads an InstagramConnectionResponse.
     */
    @POST("instagram/connect")
    fun connectionInstagram(@Query("code") code: String): Single<com.dorritor.circle.data.source.remote.response.InstagramConnectionResponse>

    /**
     * The GET counterpart of the PUT below, using the app.feed.model response class.
     */
    @GET("auth/terms/policy")
    fun getTermPolicy(): Single<app.feed.model.TermPolicyResponse>

    /**
     * The overload taking app.feed.model.LoginTermPolicy. It sends to the same path as the earlier
     * putTermPolicy and reads the app.feed.model response.
     */
    @PUT("auth/terms/policy")
    fun putTermPolicy(@Body loginTermPolicy: app.feed.model.LoginTermPolicy): Single<app.feed.model.TermPolicyResponse>

    /**
     * Takes no parameters, so the request carries neither query nor body; the reply is read as a
     * new AccessToken.
     */
    @POST("auth/token/refresh")
    fun refreshToken(): Single<AccessToken>

    @HTTP(method = "DELETE", path = "account", hasBody = true)
    @FormUrlEncoded
    fun deleteAccountConfirm(
        @Field("reason") reason: Int,
        @Field("code") code: String?,
        @Field("access_token") accessToken: String?,
        @Field("oauth_token") oauthToken: String?,
        @Field("oauth_token_secret") oauthTokenSecret: String?,
        @Field("lang") lang: String?,
        @Field("region_code") regionCode: String?,
        @Field("ec_access_token") ecAccessToken: String? = null
    ): Single<DeleteAccountConfirmResponse>

    /**
     * The DataDownLoad object is serialized as the POST body; as a Completable, only success or
     * failure reaches the caller.
     */
    @POST("account/data-download")
    fun downLoadRequest(@Body dataDownLoad: DataDownLoad): Completable

    // Users, follows and blocks

    @GET("users/me")
    fun getCurrentUserProfile(): Single<User>

    /**
     * Fetches upload visibility for the current user, a fixed path with no parameters.
     */
    @GET("users/me/upload-visibility")
    fun getUserUploadVisibility(): Single<UploadVisibilityResponse>

    /**
     * Sits under app/ rather than users/, and is parsed as ForceUpdateResponse, named by its full
     * package.
     */
    @GET("app/version")
    fun getVersionUpdate(): Single<com.dorritor.circle.data.source.remote.response.ForceUpdateResponse>

    /**
     * {id} is replaced by idUserApp, URL-encoded, so "42" requests users/42.
     */
    @GET("users/{id}")
    fun getUserInformationById(@Path("id") idUserApp: String): Single<User>

    /**
     * The user name fills {name} and is URL-encoded into that one path segment, and the reply
     * carries the user id.
     */
    @GET("users/by-name/{name}")
    fun getUserIdFromUsername(@Path("name") username: String): Single<UserIdResponse>

    /**
     * user_ids is a single String, so it is sent as one parameter and never repeated the way List
     * parameters are. The caller must build the whole value.
     */
    @GET("users/profiles")
    fun getUserProfiles(@Query("user_ids") userIds: String): Single<GetUsersProfileResponse>

    @Multipart
    @PATCH("users/me")
    fun updateUserProfile(
        @Part profileImageFile: MultipartBody.Part?,
        @Part("nick_name") name: RequestBody?,
        @Part("gender") gender: RequestBody?,
        @Part("height") height: RequestBody?,
        @Part("place_id") placeId: RequestBody?,
        @Part("place_main_text") placeMainText: RequestBody?,
        @Part("biography") biography: RequestBody?,
        @Part("profile_site_link") profileSiteLink: RequestBody?,
        @Part("code") responseUserName: RequestBody?
    ): Completable

    /**
     * Sends the ChangeUserDataImportRequest as a JSON-converted PATCH body and waits only for
     * completion.
     */
    @PATCH("users/me/import-setting")
    fun pushUserImportSetting(@Body changeUserDataImportRequest: ChangeUserDataImportRequest): Completable

    /**
     * Uses the same path as unFollow; the verb alone, POST here and DELETE there, decides which
     * action the server takes.
     */
    @POST("users/{id}/follow")
    fun follow(@Path("id") objectUserId: String): Single<FollowResponse>

    /**
     * The DELETE counterpart of follow, parsed into the same FollowResponse class.
     */
    @DELETE("users/{id}/follow")
    fun unFollow(@Path("id") objectUserId: String): Single<FollowResponse>

    /**
     * keyword is a non-null String, so it is always sent, and an empty search sends keyword= with
     * no value. Paging is by result_limit and page.
     */
    @GET("users/{id}/followers")
    fun getFollowers(
        @Path("id") userId: String,
        @Query("keyword") keyWord: String,
        @Query("result_limit") resultLimit: Int,
        @Query("page") page: Int
    ): Single<FollowerResponse>

    /**
     * Has the same parameter shape as getFollowers but calls the followings path and reads
     * FollowingResponse.
     */
    @GET("users/{id}/followings")
    fun getFollowings(
        @Path("id") userId: String,
        @Query("keyword") keyWord: String,
        @Query("result_limit") resultLimit: Int,
        @Query("page") page: Int
    ): Single<FollowingResponse>

    /**
     * The id is an Int here and fills {id} through toString, so 7 gives users/7/block.
     */
    @POST("users/{id}/block")
    fun blockUser(@Path("id") idUserApp: Int): Completable

    /**
     * The DELETE twin of blockUser on the same path.
     */
    @DELETE("users/{id}/block")
    fun unBlockUser(@Path("id") idUserApp: Int): Completable

    /**
     * Lists the current user's blocked accounts, with no parameters.
     */
    @GET("users/me/blocks")
    fun getBlockUsers(): Single<BlockUserResponse>

    /**
     * Every parameter is non-null, so all seven are always sent, and empty location strings go as
     * empty values rather than being dropped.
     */
    @GET("users/popular")
    fun getPopularUsers(
        @Query("gender") optionGender: Int,
        @Query("recency") optionRecency: Int,
        @Query("result_limit") resultLimit: Int,
        @Query("country") locationCountry: String,
        @Query("level1") locationLevel1: String,
        @Query("locality") locationLocality: String,
        @Query("page") page: Int
    ): Single<PopularUserResponse>

    /**
     * Null country or gender leaves that parameter out. A country list sends one parameter per
     * element, so listOf("x", "y") gives country=x&country=y.
     */
    @GET("users/recommended")
    fun getRecommendUser(
        @Query("country") country: List<String>?,
        @Query("gender") gender: Int?,
        @Query("recency") recency: Int,
        @Query("result_limit") limit: Int,
        @Query("page") page: Int
    ): Single<RecommendUserResponse>

    /**
     * region here is a single nullable String, not a list, and a null region or gender is simply
     * omitted.
     */
    @GET("users/recommendations")
    fun getRecommendationList(@Query("region") region: String?, @Query("gender") gender: Int?): Single<RecommendationResponse>

    /**
     * q is the typed text after the mention trigger as the caller passes it, and result_limit caps
     * the number of matches.
     */
    @GET("users/mentions")
    fun getMentions(@Query("q") q: String, @Query("result_limit") resultLimit: Int): Single<MentionResponse>

    /**
     * The user id goes in the path, and result_limit comes before page in the argument order.
     */
    @GET("users/{id}/outfits")
    fun getOutfitUploadUser(
        @Path("id") idUserApp: String,
        @Query("result_limit") resultLimit: Int,
        @Query("page") page: Int
    ): Single<UserProfileOutfitResponse>

    /**
     * tip_category_id is a non-null Int, so a category is always sent alongside the paging values.
     */
    @GET("users/{id}/tips")
    fun getOwnerTipsUploadUser(
        @Path("id") userId: String,
        @Query("result_limit") resultLimit: Int,
        @Query("page") page: Int,
        @Query("tip_category_id") tipCategoryId: Int
    ): Single<OwnerTipsListResponse>

    /**
     * Here page comes before result_limit, the reverse of getOutfitUploadUser, so positional
     * callers must keep this order.
     */
    @GET("users/{id}/favorites")
    fun getUserFavorite(
        @Path("id") idUserApp: String,
        @Query("page") page: Int,
        @Query("result_limit") resultLimit: Int
    ): Single<FavoriteResponse>

    /**
     * Has the same argument order as getUserFavorite, plus a required tip_category_id.
     */
    @GET("users/{id}/favorite-tips")
    fun getUserFavoriteTips(
        @Path("id") userId: String,
        @Query("page") page: Int,
        @Query("result_limit") resultLimit: Int,
        @Query("tip_category_id") tipCategoryId: Int
    ): Single<FavoriteTipsResponse>

    /**
     * The current user's saved items, paged with result_limit first and then page.
     */
    @GET("users/me/saved-items")
    fun getSavedItems(@Query("result_limit") resultLimit: Int, @Query("page") page: Int): Single<SaveItemsResponse>

    /**
     * Has the same paging shape as getSavedItems, read into EcCollectionsResponse.
     */
    @GET("users/me/ec-collections")
    fun getEcCollections(@Query("result_limit") resultLimit: Int, @Query("page") page: Int): Single<EcCollectionsResponse>

    // Closet

    @GET("closet")
    fun getMyClosetFromSever(
        @Query("gender") gender: List<Int>? = null,
        @Query("brand") brand: List<String>? = null,
        @Query("page") page: Int,
        @Query("result_limit") resultLimit: Int
    ): Single<GetMyClosetItemResponse>

    /**
     * The request object is the whole POST body, and completion alone signals success.
     */
    @POST("closet")
    fun postMyCloset(@Body request: PostMyClosetItemRequest): Completable

    @HTTP(method = "DELETE", path = "closet", hasBody = true)
    fun deleteMyCloset(@Body idList: DeleteMyClosetRequest): Completable

    /**
     * The string id fills {id}, and the EditItemRequest is sent as the PATCH body.
     */
    @PATCH("closet/{id}")
    fun editItem(@Path("id") idMyCloset: String, @Body editItemRequest: EditItemRequest): Completable

    /**
     * Null colour, category or count_by values are omitted. count_by repeats once per list
     * element, while item id and paging are always sent.
     */
    @GET("closet/items/{id}/match-it")
    fun getMyClosetMatchItOutfits(
        @Path("id") itemId: Int,
        @Query("color_code") manualColorCode: String?,
        @Query("category") category: String?,
        @Query("page") page: Int,
        @Query("result_limit") resultLimit: Int,
        @Query("count_by") countBy: List<String>?
    ): Single<MatchItOutfitEntity>

    // Outfits

    @GET("outfits/explore")
    fun getOutfitExplore(
        @Query("gender") optionGender: List<Int>,
        @Query("recency") optionRecency: Int,
        @Query("country") locationCountry: List<String>?,
        @Query("min_height") minHeight: Int?,
        @Query("max_height") maxHeight: Int?,
        @Query("ranking") rankingManner: String,
        @Query("top_color_code") topColorCode: String?,
        @Query("bottom_color_code") bottomColorCode: String?,
        @Query("brand_id") brandId: List<Int>?,
        @Query("result_limit") resultLimit: Int,
        @Query("page") page: Int
    ): Single<OutfitExploreResponse>

    /**
     * Takes the same filter values as getOutfitExplore but drops ranking, colours, brands and
     * paging. Null lists and heights are left out, and recency is always sent.
     */
    @GET("outfits/count")
    fun getOutfitsCount(
        @Query("country") locationCountry: List<String>?,
        @Query("gender") optionGender: List<Int>?,
        @Query("recency") optionRecency: Int,
        @Query("min_height") minHeight: Int?,
        @Query("max_height") maxHeight: Int?
    ): Single<FilterOutfitsCountEntity>

    /**
     * Has no page parameter. A null maxFeedDatetime sends only result_limit, while a value adds
     * max_feed_datetime as the Long's decimal text.
     */
    @GET("feed")
    fun getOutfitFeedList(
        @Query("result_limit") resultLimit: Int,
        @Query("max_feed_datetime") maxFeedDatetime: Long?
    ): Single<FeedOutfitResponse>

    /**
     * Feed suggestions, paged by result_limit and page.
     */
    @GET("feed/suggestions")
    fun getSuggestion(@Query("result_limit") resultLimit: Int, @Query("page") page: Int): Single<FeedSuggestionResponse>

    /**
     * The outfit id fills {id}, and the whole reply is parsed as a GalroLio.
     */
    @GET("outfits/{id}")
    fun getGalroLio(@Path("id") outfitId: Int): Single<GalroLio>

    /**
     * Uses the same id as getGalroLio on the tagged-items sub-path, read as TaggedItems.
     */
    @GET("outfits/{id}/tagged-items")
    fun getGalroLioTagged(@Path("id") outfitId: Int): Single<TaggedItems>

    /**
     * Takes the outfit id as a String, unlike the Int ids of the neighbouring calls, and the path
     * value is used as given.
     */
    @GET("outfits/{id}/item-tags")
    fun getItemTag(@Path("id") idOutfit: String): Single<ItemTagResponse>

    /**
     * Similar items for one outfit, paged with result_limit first and then page.
     */
    @GET("outfits/{id}/similar-items")
    fun getOutfitSimilarItems(
        @Path("id") outfitId: Int,
        @Query("result_limit") resultLimit: Int,
        @Query("page") page: Int
    ): Single<OutfitSimilarResponse>

    /**
     * id is a list, so one outfit id parameter is sent per element, and user_id is always sent as
     * well.
     */
    @GET("outfits/stars")
    fun getOutfitStars(
        @Query("id") idOutfit: List<Int>,
        @Query("user_id") idUserApp: Int,
        @Query("page") page: Int,
        @Query("result_limit") resultLimit: Int
    ): Single<GetOutfitStarsResponse>

    /**
     * Pages through the users who starred the outfit, with page before result_limit.
     */
    @GET("outfits/{id}/star-users")
    fun getOutfitStarUsers(
        @Path("id") outfitId: Int,
        @Query("page") page: Int,
        @Query("result_limit") resultLimit: Int
    ): Single<OutfitStarUsersResponse>

    /**
     * POST and the DELETE below share this path, and the verb alone adds or removes the star; both
     * read PostOutfitStarResponse.
     */
    @POST("outfits/{id}/star")
    fun postOutfitStar(@Path("id") outfitId: Int): Single<PostOutfitStarResponse>

    /**
     * Removes the star and reads the same response class as postOutfitStar.
     */
    @DELETE("outfits/{id}/star")
    fun deleteOutfitStar(@Path("id") outfitId: Int): Single<PostOutfitStarResponse>

    /**
     * Creates an outfit from the converted UpdateOutfitBody and waits only for completion.
     */
    @POST("outfits")
    fun postOutfit(@Body outfitBody: UpdateOutfitBody): Completable

    /**
     * The String outfit id fills {id}, and the UpdateGalroLioBody is sent as the PATCH body.
     */
    @PATCH("outfits/{id}")
    fun updateGalroLio(@Path("id") outfitId: String, @Body galroLioBody: UpdateGalroLioBody): Completable

    /**
     * The restore call below undoes this delete, and both read OutfitDeleteResponse.
     */
    @DELETE("outfits/{id}")
    fun deleteOutfit(@Path("id") outfitId: Int): Single<OutfitDeleteResponse>

    /**
     * POSTs to the restore sub-path of the same outfit id used by deleteOutfit.
     */
    @POST("outfits/{id}/restore")
    fun unDeleteOutfit(@Path("id") outfitId: Int): Single<OutfitDeleteResponse>

    /**
     * reason travels in the query string of a body-less POST, and only completion is reported.
     */
    @POST("outfits/{id}/report")
    fun reportGalroLio(@Path("id") outfitId: Int, @Query("reason") reason: Int): Completable

    /**
     * Returns a Flow, which Retrofit does not support on its own, so this method depends on a Flow
     * call adapter registered on the Retrofit instance. The collection key is URL-encoded into the
     * path.
     */
    @GET("outfits/collections/{key}")
    fun getCollectionOutfits(@Path("key") collectionKey: String): Flow<CollectionOutfitsResponse>

    /**
     * Like getCollectionOutfits, this returns a Flow and so depends on a Flow call adapter.
     */
    @GET("videos/{key}")
    fun getVideoCollections(@Path("key") collectionGroupKey: String): Flow<VideoCollectionsResponse>

    /**
     * Has the same parameters as getMyClosetMatchItOutfits but a different path, with the item id
     * in match-it/{id} rather than under closet.
     */
    @GET("outfits/match-it/{id}")
    fun getMatchItOutfits(
        @Path("id") itemId: Int,
        @Query("color_code") manualColorCode: String?,
        @Query("category") category: String?,
        @Query("page") page: Int,
        @Query("result_limit") resultLimit: Int,
        @Query("count_by") countBy: List<String>?
    ): Single<MatchItOutfitEntity>

    /**
     * Combines a converted JSON body with a query parameter, and a null styleGender leaves
     * style_gender out.
     */
    @POST("outfits/visual-search")
    fun getOutfitVeldeNix(@Body outfit: OutfitVeldeNixBody, @Query("style_gender") styleGender: Int?): Single<OutfitVeldeNixResponse>

    /**
     * The image goes as a multipart body part, while the search options go in the URL query. Each
     * null option is dropped, so passing only the image sends no query at all.
     */
    @Multipart
    @POST("items/search/image")
    fun searchItemsByImage(
        @Part imageFile: MultipartBody.Part,
        @Query("advanced_param") advancedParam: String?,
        @Query("result_limit") resultLimit: Int?,
        @Query("page") page: Int?,
        @Query("sort") sort: String?
    ): Single<ItemSearchResponse>

    /**
     * No parameters; reads the linked Instagram account information.
     */
    @GET("instagram/info")
    fun getInstagramInfo(): Single<InstagramInfoResponse>

    /**
     * count is a String and is sent as given, and both parameters are always present even when
     * empty.
     */
    @GET("instagram/media")
    fun getInstagramOutfit(@Query("count") count: String, @Query("max_id") maxId: String): Single<InstagramOutfitResponse>

    // Comments

    @GET("outfits/{id}/comments")
    fun getComments(
        @Path("id") idOutfit: Int,
        @Query("result_limit") resultLimit: Int,
        @Query("since_id") sinceId: Int,
        @Query("reply_to") replyTo: Int
    ): Single<CommentResponse>

    /**
     * Unlike most posts here, the reply is parsed into the created Comment rather than discarded.
     */
    @POST("comments")
    fun postComment(@Body commentBody: PostCommentBody): Single<Comment>

    /**
     * The restore call below reverses this deletion by the same comment id.
     */
    @DELETE("comments/{id}")
    fun deleteComment(@Path("id") idOutfitComment: Int): Completable

    /**
     * POSTs to the restore sub-path for the comment id used in deleteComment.
     */
    @POST("comments/{id}/restore")
    fun unDeleteComment(@Path("id") idOutfitComment: Int): Completable

    /**
     * Two path placeholders are filled by name, so argument order inside the path string does not
     * matter, and reason goes in the query.
     */
    @POST("outfits/{outfitId}/comments/{commentId}/report")
    fun reportOutfitComment(@Path("outfitId") outfitId: Int, @Path("commentId") commentId: Int, @Query("reason") reason: Int): Completable

    /**
     * l1_code and page are both non-null and always sent.
     */
    @GET("item-comments")
    fun getCommentList(@Query("l1_code") l1code: String, @Query("page") page: Int): Single<CommentListResponse>

    /**
     * Boolean queries are sent through toString, so with_comment=true or with_comment=false is
     * always present.
     */
    @GET("item-comments/{id}")
    fun getCommentDetailList(
        @Path("id") id: String,
        @Query("with_comment") withComment: Boolean,
        @Query("pagination") pagination: Boolean,
        @Query("page") page: Int
    ): Single<CommentDetailListResponse>

    /**
     * Returns a Flow, which depends on a Flow call adapter registered on the Retrofit instance.
     */
    @POST("item-comments")
    fun postItemComment(@Body commentBody: SendPostCommentRequest): Flow<SendItemCommentResponse>

    /**
     * The comment id is a String here, and the reply is read as DeleteCommentResponse.
     */
    @DELETE("item-comments/{id}")
    fun deleteItemComment(@Path("id") id: String): Single<DeleteCommentResponse>

    /**
     * POST and the DELETE below share one path and the same CommentLike body, and the verb alone
     * decides whether a like is added or removed.
     */
    @POST("item-comments/likes")
    fun postCommentLike(@Body commentLike: CommentLike): Single<CommentLike>

    @HTTP(method = "DELETE", path = "item-comments/likes", hasBody = true)
    fun deleteCommentLike(@Body commentLike: CommentLike): Single<CommentLike>

    /**
     * The target type, target id and reason are all query parameters of a body-less POST.
     */
    @POST("item-comments/report")
    fun reportItemComment(@Query("target_type") targetType: String, @Query("target_id") targetId: String, @Query("reason") reason: Int): Completable

    // Items

    @GET("items/{id}")
    fun getItemDetail(@Path("id") idPfItem: Int): Single<ItemDetail>

    /**
     * The item id fills {id}, with result_limit before page.
     */
    @GET("items/{id}/outfits")
    fun getItemDetailSimilarOutfits(
        @Path("id") idPfItem: Int,
        @Query("result_limit") resultLimit: Int,
        @Query("page") page: Int
    ): Single<SimilarOutfitResponse>

    /**
     * Shares its path with the DELETE below, and the verb decides whether the star count goes up
     * or down.
     */
    @POST("items/{id}/star")
    fun itemDetailStarCountUp(@Path("id") idPfItem: Int): Single<PostOutfitStarResponse>

    /**
     * The DELETE twin of itemDetailStarCountUp, read into the same class.
     */
    @DELETE("items/{id}/star")
    fun itemDetailStarCountDown(@Path("id") idPfItem: Int): Single<PostOutfitStarResponse>

    /**
     * PfItemsResponse is used unqualified and has no import, so it resolves from this file's own
     * package. The Flow return type depends on a Flow call adapter.
     */
    @GET("items/by-product/{productId}")
    fun getPfItemsByProductId(@Path("productId") productId: String): Flow<PfItemsResponse>

    /**
     * A null gender sends no gender parameter, and the reply is read as a Flow.
     */
    @GET("items/pick-up")
    fun getPickUpItems(@Query("gender") gender: List<Int>?): Flow<PickUpItemsResponse>

    /**
     * This overload has eight parameters, the other textSearch has seven, so Kotlin tells them
     * apart by argument count. Here keyword is required, while colour and sort are optional and
     * dropped when null.
     */
    @GET("items/search")
    fun textSearch(
        @Query("keyword") keyword: String,
        @Query("brand_id") idBrand: List<Int>?,
        @Query("brand_name") nameBrand: List<String>?,
        @Query("gender") gender: List<String>?,
        @Query("result_limit") countLimit: Int,
        @Query("color_code") codeColor: String?,
        @Query("page") page: Int,
        @Query("sort") sortBy: String?
    ): Single<TextSearchResponse>

    /**
     * This overload drops color_code and sort and adds a required dedupe_mode. keyword is nullable
     * here, so a null title sends no keyword at all.
     */
    @GET("items/search")
    fun textSearch(
        @Query("keyword") title: String?,
        @Query("brand_id") brandId: List<Int>?,
        @Query("brand_name") brandName: List<String>?,
        @Query("gender") gender: List<String>?,
        @Query("result_limit") resultLimit: Int,
        @Query("page") page: Int,
        @Query("dedupe_mode") dedupeMode: Int
    ): Single<TextSearchResponse>

    /**
     * Lists brand_name before brand_id, the reverse of textSearch, so positional callers must
     * follow this order. keyword is always sent.
     */
    @GET("items/search/count")
    fun getItemsSearchCount(
        @Query("keyword") query: String,
        @Query("brand_name") brandNames: List<String>?,
        @Query("brand_id") brandIds: List<Int>?,
        @Query("gender") genders: List<String>?
    ): Single<SearchFilterResponse>

    /**
     * include_intermediate_category_null is a non-null Boolean, so it is always sent as true or
     * false, and null lists are omitted.
     */
    @GET("items/purchased")
    fun purchasedItems(
        @Query("brand") brand: List<String>?,
        @Query("gender") gender: List<String>?,
        @Query("region") region: List<String>?,
        @Query("result_limit") resultLimit: Int,
        @Query("include_intermediate_category_null") includeIntermediateCategoryNull: Boolean,
        @Query("page") page: Int
    ): Single<PurchasedItems>

    /**
     * gender is a List<Int> here, while purchasedItems takes List<String>. A null updated_since is
     * left out.
     */
    @GET("users/{id}/tagged-items")
    fun taggedItems(
        @Path("id") userId: String,
        @Query("brand") brand: List<String>?,
        @Query("gender") gender: List<Int>?,
        @Query("region") region: List<String>?,
        @Query("result_limit") resultLimit: Int,
        @Query("page") page: Int,
        @Query("updated_since") updatedSince: Int?
    ): Single<PostSelectItemTaggedItems>

    /**
     * A fixed path with no parameters, parsed as GetColorPaletteResponse.
     */
    @GET("items/color-palette")
    fun getColorPalette(): Single<GetColorPaletteResponse>

    /**
     * A fixed path with no parameters, parsed as GetS2SCategoriesResponse.
     */
    @GET("items/categories")
    fun getS2SCategories(): Single<GetS2SCategoriesResponse>

    // Tips

    @GET("tips")
    fun getTipsList(
        @Query("region") regions: List<String>?,
        @Query("result_limit") resultLimit: Int,
        @Query("page") page: Int,
        @Query("sort") sort: String
    ): Single<TipsListResponse>

    /**
     * The tip id fills {id}; DELETE on the same path below removes the tip.
     */
    @GET("tips/{id}")
    fun getTipsDetail(@Path("id") tipsId: Int): Single<TipsDetailResponse>

    /**
     * Shares its path with getTipsDetail, and only completion is reported.
     */
    @DELETE("tips/{id}")
    fun deleteTipsDetail(@Path("id") tipsId: Int): Completable

    /**
     * The body object is converted and POSTed to the tips collection.
     */
    @POST("tips")
    fun postUploadReviewTips(@Body outfit: PostUploadReviewTipsBody): Completable

    /**
     * Fetches the editable form of a tip, which patchUploadReviewTips later sends back.
     */
    @GET("tips/{id}/edit")
    fun getUploadReviewTipsEdit(@Path("id") id: Int): Single<TipsEditUploadReviewResponse>

    /**
     * Takes the tip id as a String while getUploadReviewTipsEdit takes an Int; both fill the same
     * {id} placeholder.
     */
    @PATCH("tips/{id}")
    fun patchUploadReviewTips(@Path("id") idTip: String, @Body body: PatchUploadReviewTipsRequestBody): Completable

    /**
     * Sends three multipart parts: the file part, named by its own headers, and two text parts
     * named image_type and request_id. The reply class is the same as getDetectItem's.
     */
    @Multipart
    @POST("images")
    fun uploadImage(
        @Part imageFile: MultipartBody.Part,
        @Part("image_type") imageType: RequestBody,
        @Part("request_id") requestId: RequestBody
    ): Single<DetectItemResponse>

    /**
     * The file name fills {source_image_file_name} and is URL-encoded into that one path segment.
     */
    @GET("images/{source_image_file_name}/objects")
    fun getDetectItem(@Path("source_image_file_name") sourceImageFileName: String): Single<DetectItemResponse>

    // Search and discover

    @GET("search/outfits")
    fun searchOutfit(
        @Query("keyword") keyword: String,
        @Query("result_limit") resultLimit: Int,
        @Query("region") region: List<String>?,
        @Query("gender") gender: List<Int>?,
        @Query("min_height") minHeight: Int?,
        @Query("max_height") maxHeight: Int?,
        @Query("top_color_code") upColorCode: String?,
        @Query("bottom_color_code") bottomColorCode: String?,
        @Query("sort") sorting: String?,
        @Query("page") page: Int
    ): Single<SearchOutfitResponse>

    /**
     * Mirrors the filters of searchOutfit without sort and paging, and each null filter is
     * omitted.
     */
    @GET("search/outfits/count")
    fun getOutfitsSearchCount(
        @Query("keyword") query: String,
        @Query("region") region: List<String>?,
        @Query("gender") gender: List<Int>?,
        @Query("min_height") minHeight: Int?,
        @Query("max_height") maxHeight: Int?,
        @Query("top_color_code") upColorCode: String?,
        @Query("bottom_color_code") bottomColorCode: String?
    ): Single<SearchFilterResponse>

    /**
     * A null save_history is left out, while tag, result_limit and page are always sent.
     */
    @GET("search/hashtags/outfits")
    fun searchHashtag(
        @Query("tag") tag: String,
        @Query("save_history") saveHistory: Boolean?,
        @Query("region") region: List<String>?,
        @Query("gender") gender: List<Int>?,
        @Query("min_height") minHeight: Int?,
        @Query("max_height") maxHeight: Int?,
        @Query("top_color_code") upColorCode: String?,
        @Query("bottom_color_code") bottomColorCode: String?,
        @Query("sort") sorting: String?,
        @Query("result_limit") resultLimit: Int,
        @Query("page") page: Int
    ): Single<SearchOutfitResponse>

    /**
     * Takes the hashtag filters without sort, paging or save_history, and sends tag under the
     * query name.
     */
    @GET("search/hashtags/outfits/count")
    fun getHashTagsSearchCount(
        @Query("tag") query: String,
        @Query("region") region: List<String>?,
        @Query("gender") gender: List<Int>?,
        @Query("min_height") minHeight: Int?,
        @Query("max_height") maxHeight: Int?,
        @Query("top_color_code") upColorCode: String?,
        @Query("bottom_color_code") bottomColorCode: String?
    ): Single<SearchFilterResponse>

    /**
     * Calls search/hashtags with q, which is a different path and response class from
     * searchHashtag.
     */
    @GET("search/hashtags")
    fun searchHashtagOld(@Query("q") query: String, @Query("result_limit") resultLimit: Int): Single<HashtagResponse>

    /**
     * A null category leaves only q in the query.
     */
    @GET("search/suggestions")
    fun getTextSearchSuggestion(@Query("q") query: String, @Query("category") category: Int?): Single<SearchSuggestionResponse>

    /**
     * User suggestions for q, paged by result_limit and page.
     */
    @GET("search/suggestions/users")
    fun getSuggestionsUsers(
        @Query("q") query: String,
        @Query("result_limit") resultLimit: Int,
        @Query("page") page: Int
    ): Single<TextSearchSuggestionUserListResponse>

    /**
     * result_limit comes before keyword in the argument order, the reverse of most calls here.
     */
    @GET("search/suggestions/brands")
    fun getSuggestBrands(@Query("result_limit") limit: Int, @Query("keyword") keyword: String): Single<SuggestBrandResponse>

    /**
     * exclude_my_closet is a non-null Boolean, so it is always sent, and null brand or gender
     * lists are dropped.
     */
    @GET("search/suggestions/items")
    fun getSuggestItem(
        @Query("brand_name") brandName: List<String>?,
        @Query("gender") gender: List<Int>?,
        @Query("exclude_my_closet") excludeMyCloset: Boolean,
        @Query("page") page: Int,
        @Query("result_limit") resultLimit: Int
    ): Single<GetSuggestItemResponse>

    /**
     * PUT with the PutKeywordHistory body; completion alone signals success.
     */
    @PUT("search/history")
    fun putKeyWordHistory(@Body putKeywordHistory: PutKeywordHistory): Completable

    /**
     * The GET and the DELETE below share the history path, and both are scoped by tab_category.
     */
    @GET("search/history")
    fun getInitialPageHistory(@Query("result_limit") resultLimit: Int, @Query("tab_category") tabCategory: Int): Single<InitialPageHistoryEntity>

    /**
     * Clears history for one tab_category by sending it as a query on a body-less DELETE.
     */
    @DELETE("search/history")
    fun deleteInitialPageHistory(@Query("tab_category") tabCategory: Int): Completable

    /**
     * tab_category is required, and the reply is parsed as InitialPageTrendingEntity.
     */
    @GET("search/trending")
    fun getInitialPageTrending(@Query("tab_category") tabCategory: Int): Single<InitialPageTrendingEntity>

    /**
     * Like getUserProfiles, user_ids is one String value that the caller builds.
     */
    @GET("search/trending/users")
    fun getInitialPageUsers(@Query("user_ids") userIds: String): Single<InitialPageTrendingUserEntity>

    /**
     * Null genders or regions drop those parameters, and the Flow return type depends on a Flow
     * call adapter.
     */
    @GET("rankings/outfits")
    fun getOutfitsTopRanking(
        @Query("gender") genders: List<Int>?,
        @Query("region") regions: List<String>?,
        @Query("result_limit") resultLimit: Int,
        @Query("page") page: Int
    ): Flow<DiscoverOutfitsResponse>

    /**
     * The same filters as getOutfitsTopRanking, without paging, returned as a Flow.
     */
    @GET("rankings/users")
    fun getUsersTopRanking(@Query("gender") genders: List<Int>?, @Query("region") regions: List<String>?): Flow<DiscoverUsersResponse>

    /**
     * Hashtag rankings with the same optional filters, returned as a Flow.
     */
    @GET("rankings/hashtags")
    fun getDiscoverHashTagsTopRanking(@Query("gender") genders: List<Int>?, @Query("region") regions: List<String>?): Flow<DiscoverHashTagsResponse>

    /**
     * Both parameters are non-null. An empty genders list still sends no gender parameter, because
     * Retrofit writes one parameter per element.
     */
    @GET("rankings/hashtags/explore")
    fun getHashTagsRanking(@Query("region") region: String, @Query("gender") genders: List<Int>): Single<ExploreHashTagsResponse>

    /**
     * Kotlin tells the two getListSuggestLocation overloads apart by argument types, chiefly the
     * fourth: Int? radius here against String? longitude there. This one sends position as a
     * single lat_lon value.
     */
    @GET("locations/suggest")
    fun getListSuggestLocation(
        @Query("key") key: String,
        @Query("result_limit") limit: Int,
        @Query("lat_lon") latLon: String?,
        @Query("radius") radius: Int?,
        @Query("is_ootd") isOotdLocation: Boolean?
    ): Single<LocationResponse>

    /**
     * Sends latitude and longitude as two separate parameters, and a null key is omitted here,
     * unlike the other overload.
     */
    @GET("locations/suggest")
    fun getListSuggestLocation(
        @Query("key") key: String?,
        @Query("result_limit") limit: Int,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("is_ootd") isOotd: Boolean?
    ): Single<LocationResponse>

    // OOTD and weather

    @GET("ootd")
    fun getOotdDataFromServer(
        @Query("day") day: Int,
        @Query("gender") genders: List<Int>?,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("place_id") placeId: String?
    ): Single<OotdDetailResponse>

    /**
     * A fixed path with no parameters, parsed as GetWeathersResponse.
     */
    @GET("weathers")
    fun getWeathers(): Single<GetWeathersResponse>

    // Notifications and announcements

    @GET("notifications")
    fun getNotifications(@Query("result_limit") resultLimit: Int, @Query("since_id") sinceId: Int): Single<NotificationInfoResponse>

    /**
     * A fixed path with no parameters, parsed as NotificationBadgeResponse.
     */
    @GET("notifications/badge")
    fun getNotificationBadge(): Single<NotificationBadgeResponse>

    /**
     * Fetches the announcement list; each id can then be passed to getAnnouncementDetail.
     */
    @GET("announcements")
    fun getAnnouncementInformation(): Single<AnnouncementResponse>

    /**
     * The Int id fills {id}, so 5 requests announcements/5.
     */
    @GET("announcements/{id}")
    fun getAnnouncementDetail(@Path("id") announcementId: Int): Single<AnnouncementDetailResponse>

    /**
     * Fetches the list of direct messages, whose ids getDirectMessageDetail takes.
     */
    @GET("direct-messages")
    fun getDirectMessageInfo(): Single<DirectMesageResponse>

    /**
     * The id fills {id}, and the reply is parsed as a single DirectMessage.
     */
    @GET("direct-messages/{id}")
    fun getDirectMessageDetail(@Path("id") directMessageId: Int): Single<DirectMessage>

    // Settings, config, reports

    @GET("settings/push")
    fun getPushNotificationSetting(): Single<PushNotificationSettingResponse>

    /**
     * A fixed path with no parameters, parsed as GetAdsConsentSettingResponse.
     */
    @GET("settings/ads-consent")
    fun getAdsConsentSetting(): Single<GetAdsConsentSettingResponse>

    /**
     * Every field is a nullable Boolean, and null fields are left out of the form body. Passing
     * only likes = false sends likes=false and nothing else.
     */
    @FormUrlEncoded
    @PUT("settings/push")
    fun putNotificationSetting(
        @Field("follow") follow: Boolean?,
        @Field("likes") likes: Boolean?,
        @Field("comment") comment: Boolean?,
        @Field("mention") mention: Boolean?,
        @Field("news") news: Boolean?,
        @Field("saved_items") savedItems: Boolean?,
        @Field("following_users_posts") followingUsersPosts: Boolean?,
        @Field("new_ootd") newOOTD: Boolean?
    ): Completable

    /**
     * A fixed path with no parameters, parsed as PrivacySettingResponse.
     */
    @GET("settings/privacy")
    fun getPrivacySettings(): Single<PrivacySettingResponse>

    /**
     * The map itself is converted into the body, so only the keys the caller puts in it are sent.
     */
    @PATCH("settings/privacy")
    fun setPrivacySettings(@Body map: Map<String, Boolean>): Single<PrivacySettingPatchResponse>

    /**
     * The region is a form field; the request is a PUT with a form-encoded body.
     */
    @FormUrlEncoded
    @PUT("settings/region")
    fun putRegion(@Field("region") region: String): Completable

    /**
     * Follows the same shape as putRegion, sending the language as a single form field.
     */
    @FormUrlEncoded
    @PUT("settings/language")
    fun putLanguage(@Field("language") language: String): Completable

    /**
     * The PatchUserSettings object is converted into the PATCH body.
     */
    @PATCH("settings")
    fun patchUserSettings(@Body patchUserSettings: PatchUserSettings): Completable

    /**
     * A null key leaves the parameter out, and the Flow return type depends on a Flow call
     * adapter.
     */
    @GET("config")
    fun getAdminRemoteConfig(@Query("key") key: String?): Flow<List<ConfigEntity>>

    /**
     * A fixed path with no parameters, parsed as BannerResult.
     */
    @GET("banners")
    fun getBanners(): Single<BannerResult>

    /**
     * Both selection calls take code_type and share the Report response class, differing only in
     * path.
     */
    @GET("reports/selections")
    fun getReportSelection(@Query("code_type") codeType: Int): Single<Report>

    /**
     * The comment-selections variant of getReportSelection.
     */
    @GET("reports/comment-selections")
    fun getReportCommentSelection(@Query("code_type") codeType: Int): Single<Report>

    /**
     * The user id goes in the path and reason in the query of a body-less POST.
     */
    @POST("users/{id}/report")
    fun reportUser(@Path("id") userId: Int, @Query("reason") reason: Int): Completable

    // Coupons and account links

    @GET("coupons")
    fun promotionCoupons(): Single<CouponResponse>

    /**
     * This promotionTwCoupons overload takes the TwRequestBody from domain.usecases.coupon. The
     * other overload takes the one from app.coupon.domain, and both POST to coupons/tw.
     */
    @POST("coupons/tw")
    fun promotionTwCoupons(@Body twRequestBody: TwRequestBody): Single<CouponResponse>

    /**
     * The two linkUqAccount overloads post to the same path and differ only in the
     * LinkageRequestBody class: data.entities here, app.feed.model below.
     */
    @POST("accounts/link")
    fun linkUqAccount(@Body linkageRequestBody: LinkageRequestBody): Single<CouponResponse>

    /**
     * The app.feed.model overload of linkUqAccount, read into the same CouponResponse.
     */
    @POST("accounts/link")
    fun linkUqAccount(@Body linkageRequestBody: app.feed.model.LinkageRequestBody): Single<CouponResponse>

    /**
     * The HkRequestBody body is converted and POSTed, and the reply is a CouponResponse.
     */
    @POST("coupons/hk")
    fun promotionHkCoupons(@Body hkRequestBody: HkRequestBody): Single<CouponResponse>

    /**
     * The overload taking app.coupon.domain.TwRequestBody, selected by the argument's class.
     */
    @POST("coupons/tw")
    fun promotionTwCoupons(@Body twRequestBody: app.coupon.domain.TwRequestBody): Single<CouponResponse>

    /**
     * The DropInsMigrationRequest is converted into the body, and only completion is reported.
     */
    @POST("accounts/drop-ins-migration")
    fun dropInsMigration(@Body parameter: DropInsMigrationRequest): Completable
}
