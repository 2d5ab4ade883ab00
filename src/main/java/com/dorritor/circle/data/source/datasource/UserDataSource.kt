/*
 * Declares the account calls made for the signed-in user. Each returns an RxJava Single or, for
 * the SNS log-out, a Completable, so results and failures reach the caller through its
 * subscription.
 */
package com.dorritor.circle.data.source.datasource

import app.feed.model.LoginTermPolicy
import app.feed.model.TermPolicyResponse
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import com.dorritor.circle.data.source.remote.response.EmptyResponse
import com.dorritor.circle.data.source.remote.response.InstagramConnectionResponse
import com.dorritor.circle.data.source.remote.response.NotificationBadgeResponse
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The signed-in user's account calls: Instagram link, SNS log-out, badge, terms, device token,
 * token refresh and account deletion.
 */
interface UserDataSource {
    fun connectionInstagram(code: String): Single<InstagramConnectionResponse>

    /**
     * Completes without a value; only success or failure is signalled.
     */
    fun logOutSNSUser(uuid: String): Completable

    fun getNotificationBadge(): Single<NotificationBadgeResponse>

    fun getTermPolicy(): Single<TermPolicyResponse>

    fun putTermPolicy(loginTermPolicy: LoginTermPolicy): Single<TermPolicyResponse>

    /**
     * Sends the device token together with the given uuid.
     */
    fun pushDeviceToken(token: String, uuid: String): Single<EmptyResponse>

    fun refreshToken(): Single<AccessToken>

    /**
     * Only reason is required; every other argument defaults to null.
     */
    fun deleteAccountConfirm(
        reason: Int,
        code: String? = null,
        accessToken: String? = null,
        oauthToken: String? = null,
        oauthTokenSecret: String? = null,
        lang: String? = null,
        memberId: String? = null,
        regionCode: String? = null
    ): Single<DeleteAccountConfirmResponse>
}
