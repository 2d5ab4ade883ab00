/*
 * Adapts the Twitter web-login screen's contract to three data sources. OAuth token requests and
 * the social login call go through loginRepository, session values are saved to localRepository,
 * and the device-token and terms calls go to userRepository. Network methods hand back their
 * RxJava Singles unchanged, with two exceptions: the request-token result is reduced to a plain
 * token string, and logout is subscribed on the io scheduler. The only state the class holds
 * itself is the progress-bar subject.
 */
package com.dorritor.circle.ui.user.login.twitter.webview

import android.net.Uri
import app.feed.model.TermPolicyResponse
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.source.LoginRepository
import com.dorritor.circle.data.source.datasource.LocalDataSource
import com.dorritor.circle.data.source.datasource.UserDataSource
import com.dorritor.circle.data.source.remote.response.AccessTokenTwitterResponse
import com.dorritor.circle.data.source.remote.response.LoginSocialNetworkResponse
import com.dorritor.circle.data.source.remote.response.RequestTokenTwitterResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class LoginTwitterViewModel(
    private val localRepository: LocalDataSource,
    private val loginRepository: LoginRepository,
    private val userRepository: UserDataSource
) : LoginTwitterWebViewVMContract {

    /**
     * A BehaviorSubject replays its latest value to each new subscriber. progressBarStatus returns
     * this same instance, so every observer shares one status stream.
     */
    private val progressBarStatus = BehaviorSubject.create<Boolean>()

    override fun getTwitterRequestToken(): Single<String> {
        // A response that fails the checks in getOauthToken still succeeds and emits an empty
        // string rather than an error, so subscribers must test for it.
        return loginRepository.requestToken().map {
            return@map getOauthToken(it)
        }
    }

    override fun getTwitterAccessToken(oauthVerifier: String): Single<AccessTokenTwitterResponse> {
        return loginRepository.getTwitterAccessToken(oauthVerifier)
    }

    override fun saveAccessToken(token: AccessToken) {
        // The user is marked as not anonymous before the token itself is stored.
        localRepository.saveAnonymousUser(false)
        localRepository.saveAccessToken(token)
    }

    override fun setUserId(userId: String) {
        localRepository.userId = userId
    }

    override fun setDataForApp(
        language: String?,
        region: String?,
        genderValue: Int?
    ) {
        localRepository.setLanguageForApp(language)
    }

    override fun progressBarStatus() = progressBarStatus

    override fun pushDeviceToken(token: String) =
        userRepository.pushDeviceToken(token, localRepository.getUUID())

    override fun loginTwitter(
        token: String,
        tokenSecret: String
    ): Single<LoginSocialNetworkResponse> {
        return loginRepository.loginTwitter(token, tokenSecret)
    }

    override fun saveLatestVersion(latestVersion: String) {
        localRepository.saveLatestVersion(latestVersion)
    }

    override fun getLatestVersion(): String {
        return localRepository.getLatestVersion()
    }

    override fun getOauthVerifierFromUrl(url: String): String? {
        // Example: a URL ending in ?oauth_token=a&oauth_verifier=b gives "b". A URL without that
        // query parameter gives null.
        return Uri.parse(url).getQueryParameter("oauth_verifier")
    }

    override fun getTermPolicy(): Single<TermPolicyResponse> {
        return userRepository.getTermPolicy()
    }

    override fun logout(): Single<Boolean> {
        return localRepository.logout().subscribeOn(Schedulers.io())
    }

    private fun getOauthToken(response: RequestTokenTwitterResponse): String {
        // All three checks must pass: the callback is confirmed, and neither the token nor the
        // secret is blank (empty or whitespace only). The secret is checked but not returned.
        return if (!response.oauthCallbackConfirmed || response.oauthToken.isBlank() || response.oauthTokenSecret.isBlank()) {
            ""
        } else {
            return response.oauthToken
        }
    }
}
