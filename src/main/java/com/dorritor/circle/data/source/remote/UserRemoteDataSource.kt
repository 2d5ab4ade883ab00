/*
 * Forwards the signed-in user's account requests to the shared service. Notification badge and
 * term policy are exposed as read-only properties. Log-out, term updates, push-token registration,
 * token refresh, Instagram connection and account deletion are methods. Each one passes its
 * arguments to the matching service call and returns that call's Rx type.
 */
package com.dorritor.circle.data.source.remote

import app.feed.model.LoginTermPolicy
import app.feed.model.TermPolicyResponse
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import com.dorritor.circle.data.source.remote.response.EmptyResponse
import com.dorritor.circle.data.source.remote.response.InstagramConnectionResponse
import com.dorritor.circle.data.source.remote.response.NotificationBadgeResponse
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The signed-in user's account calls, sent through the shared API client.
 */
class UserRemoteDataSource {
    /**
     * Created on first use; every later call reuses this one service instance.
     */
    private val api: RenleRiaService by lazy { ApiClient.getInstance(null).createRenleRiaService() }

    /**
     * A getter, so each read starts a new request instead of reusing an earlier result; termPolicy
     * below works the same way.
     */
    val notificationBadge: Single<NotificationBadgeResponse>
        get() = api.getNotificationBadge()

    val termPolicy: Single<TermPolicyResponse>
        get() = api.getTermPolicy()

    fun connectionInstagram(code: String): Single<InstagramConnectionResponse> = api.connectionInstagram(code)

    /**
     * Completes with no value, so callers observe only success or failure.
     */
    fun logOutSNSUser(uuid: String): Completable = api.logOutSNSUser(uuid)

    fun putTermPolicy(loginTermPolicy: LoginTermPolicy): Single<TermPolicyResponse> = api.putTermPolicy(loginTermPolicy)

    /**
     * Sends the push token together with the device uuid; the answer carries no data.
     */
    fun pushDeviceToken(token: String, uuid: String): Single<EmptyResponse> = api.pushDeviceToken(token, uuid)

    /**
     * Takes no arguments: the current session token travels in the Authorization header that
     * ApiClient's interceptor adds.
     */
    fun refreshToken(): Single<AccessToken> = api.refreshToken()

    /**
     * The service takes no member id; the other values are sent as given.
     */
    fun deleteAccountConfirm(
        reason: Int,
        code: String?,
        accessToken: String?,
        oauthToken: String?,
        oauthTokenSecret: String?,
        lang: String?,
        memberId: String?,
        regionCode: String?
    ): Single<DeleteAccountConfirmResponse> =
        api.deleteAccountConfirm(reason, code, accessToken, oauthToken, oauthTokenSecret, lang, regionCode)
}
