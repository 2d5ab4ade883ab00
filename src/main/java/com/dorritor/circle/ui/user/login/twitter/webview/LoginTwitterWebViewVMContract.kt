/*
 * Declares what the Twitter web-login screen needs from its view model. It covers OAuth request
 * and access tokens, the social login call, local storage of session values, the device-token
 * push, the terms check, logout and a shared progress-bar subject.
 */
package com.dorritor.circle.ui.user.login.twitter.webview

import app.feed.model.TermPolicyResponse
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.source.remote.response.AccessTokenTwitterResponse
import com.dorritor.circle.data.source.remote.response.EmptyResponse
import com.dorritor.circle.data.source.remote.response.LoginSocialNetworkResponse
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

interface LoginTwitterWebViewVMContract {
    /**
     * The shown implementation emits an empty string instead of an error when the request-token
     * response is unusable.
     */
    fun getTwitterRequestToken(): Single<String>

    fun getTwitterAccessToken(oauthVerifier: String): Single<AccessTokenTwitterResponse>

    fun saveAccessToken(token: AccessToken)

    fun setDataForApp(
        language: String?,
        region: String?,
        gender: Int?
    )

    fun setUserId(userId: String)

    /**
     * Returns one shared subject, so every caller observes and pushes to the same progress state.
     */
    fun progressBarStatus(): BehaviorSubject<Boolean>

    fun pushDeviceToken(token: String): Single<EmptyResponse>

    fun loginTwitter(
        token: String,
        tokenSecret: String
    ): Single<LoginSocialNetworkResponse>

    fun saveLatestVersion(latestVersion: String)
    fun getLatestVersion(): String

    /**
     * Returns null when the URL has no oauth_verifier query parameter.
     */
    fun getOauthVerifierFromUrl(url: String): String?

    fun getTermPolicy(): Single<TermPolicyResponse>

    fun logout(): Single<Boolean>
}
