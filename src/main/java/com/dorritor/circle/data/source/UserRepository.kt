/*
 * Implements UserDataSource by forwarding every call to one UserRemoteDataSource created with the
 * repository. It adds no caching, mapping or error handling of its own. Each method returns the
 * remote source's Single or Completable unchanged, so errors and threading are whatever that
 * source provides.
 */
package com.dorritor.circle.data.source

import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.source.datasource.UserDataSource
import com.dorritor.circle.data.source.remote.UserRemoteDataSource
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import com.dorritor.circle.data.source.remote.response.EmptyResponse
import com.dorritor.circle.data.source.remote.response.InstagramConnectionResponse
import com.dorritor.circle.data.source.remote.response.NotificationBadgeResponse
import app.feed.model.LoginTermPolicy
import app.feed.model.TermPolicyResponse
import io.reactivex.Completable
import io.reactivex.Single

class UserRepository : UserDataSource {
    private val userRemoteDataSource = UserRemoteDataSource()
    override fun connectionInstagram(code: String): Single<InstagramConnectionResponse> {
        return userRemoteDataSource.connectionInstagram(code)
    }

    override fun logOutSNSUser(uuid: String): Completable {
        return userRemoteDataSource.logOutSNSUser(uuid)
    }

    override fun getNotificationBadge(): Single<NotificationBadgeResponse> {
        // notificationBadge and termPolicy are properties of the remote source, read each time
        // these getters run.
        return userRemoteDataSource.notificationBadge
    }

    override fun getTermPolicy(): Single<TermPolicyResponse> {
        return userRemoteDataSource.termPolicy
    }

    override fun putTermPolicy(loginTermPolicy: LoginTermPolicy): Single<TermPolicyResponse> {
        return userRemoteDataSource.putTermPolicy(loginTermPolicy)
    }

    override fun pushDeviceToken(
        token: String,
        uuid: String
    ): Single<EmptyResponse> {
        // Argument order matters: token goes first, then uuid, matching the remote method.
        return userRemoteDataSource.pushDeviceToken(token,uuid)
    }

    override fun refreshToken(): Single<AccessToken> {
        return userRemoteDataSource.refreshToken()
    }

    override fun deleteAccountConfirm(
        reason: Int,
        code: String?,
        accessToken: String?,
        oauthToken: String?,
        oauthTokenSecret: String?,
        lang: String?,
        memberId: String?,
        regionCode: String?
    ): Single<DeleteAccountConfirmResponse> {
        // All eight arguments pass through in declaration order, and nullable ones stay null, so
        // any handling of missing values is left to the remote source.
        return userRemoteDataSource.deleteAccountConfirm(reason,code,accessToken,oauthToken,oauthTokenSecret,lang,memberId,regionCode)
    }
}
