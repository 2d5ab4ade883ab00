/*
 * Implements LoginDataSource by forwarding device login, terms acceptance, Instagram and Twitter
 * sign-in to a LoginRemoteDataSource, and runs the Twitter OAuth handshake itself through the
 * Signpost library. The handshake uses one consumer and one provider held in the companion object,
 * so every LoginRepository instance shares their state. requestToken must run before
 * getTwitterAccessToken: the first stores the request token and secret on the shared consumer, and
 * the second exchanges that stored token plus the verifier for an access token, which the consumer
 * then holds instead.
 */
package com.dorritor.circle.data.source

import app.feed.model.LoginDeviceRequest
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.source.datasource.LoginDataSource
import com.dorritor.circle.data.source.remote.LoginRemoteDataSource
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.response.AccessTokenTwitterResponse
import com.dorritor.circle.data.source.remote.response.LoginResponse
import com.dorritor.circle.data.source.remote.response.LoginSocialNetworkResponse
import com.dorritor.circle.data.source.remote.response.RequestTokenTwitterResponse
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import java.io.File
import oauth.signpost.basic.DefaultOAuthProvider
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer
import oauth.signpost.exception.OAuthCommunicationException

class LoginRepository : LoginDataSource {

    private val loginRemoteDataSource = LoginRemoteDataSource()
    override fun loginDevice(loginDeviceRequest: LoginDeviceRequest): Single<LoginResponse> {
        return loginRemoteDataSource.loginDevice(loginDeviceRequest)
    }

    override fun acceptTermsOfUse(
        gender: Int,
        username: String,
        nickname: String,
        profileImage: File?,
        placeId: String?,
        placeText: String?
    ): Single<AccessToken> {
        return loginRemoteDataSource.acceptTermsOfUse(
            gender,
            username,
            nickname,
            profileImage,
            placeId,
            placeText
        )
    }

    companion object {
        /**
         * The three endpoint URLs are built once, when the companion is first initialized, from
         * ApiClient.twitterBaseUrl; a later change to that value does not reach them.
         */
        private val API_URL_REQUEST_TOKEN = "${ApiClient.twitterBaseUrl}oauth/request_token"
        private val API_URL_ACCESS_TOKEN = "${ApiClient.twitterBaseUrl}oauth/access_token"
        private val API_URL_AUTHORIZATION = "${ApiClient.twitterBaseUrl}oauth/authorize"
        private val httpOauthConsumer = CommonsHttpOAuthConsumer("", "")
        private val httpOauthProvider = DefaultOAuthProvider(
            API_URL_REQUEST_TOKEN,
            API_URL_ACCESS_TOKEN,
            API_URL_AUTHORIZATION
        )
    }

    internal fun requestToken(): Single<com.dorritor.circle.data.source.remote.response.RequestTokenTwitterResponse> {
        val single = SingleSubject.create<RequestTokenTwitterResponse>()
        try {
            // The network call blocks the calling thread, so the subject has already succeeded or
            // failed when it is returned, and subscribing neither starts nor repeats the request.
            httpOauthProvider.retrieveRequestToken(httpOauthConsumer, "")
            val token = httpOauthConsumer.token
            val oauthTokenSecret = httpOauthConsumer.tokenSecret

            val requestTokenTwitterResponse = RequestTokenTwitterResponse(
                httpOauthProvider.isOAuth10a
            )
            // A null token or secret becomes an empty string, so the response fields are never
            // null.
            requestTokenTwitterResponse.oauthToken = token ?: ""
            requestTokenTwitterResponse.oauthTokenSecret = oauthTokenSecret ?: ""
            single.onSuccess(requestTokenTwitterResponse)
            return single
        } catch (e: OAuthCommunicationException) {
            // Communication failures are replaced by an ApiException with statusCode 700, so
            // subscribers never see the original exception; any other exception passes through
            // unchanged.
            val apiException = ApiException("", ArrayList())
            apiException.statusCode = 700
            single.onError(apiException)
        } catch (e: Exception) {
            single.onError(e)
        }
        return single
    }

    internal fun getTwitterAccessToken(oauthVerifier: String): Single<AccessTokenTwitterResponse> {
        val single = SingleSubject.create<AccessTokenTwitterResponse>()
        try {
            // Uses the request token that requestToken left on the shared consumer; on success the
            // consumer holds the access token and secret read below.
            httpOauthProvider.retrieveAccessToken(httpOauthConsumer, oauthVerifier)
            val twitterTokenKey = httpOauthConsumer.token
            val twitterTokenSecret = httpOauthConsumer.tokenSecret
            val accessTokenTwitterResponse = AccessTokenTwitterResponse()
            accessTokenTwitterResponse.oauthToken = twitterTokenKey ?: ""
            accessTokenTwitterResponse.oauthTokenSecret = twitterTokenSecret ?: ""
            single.onSuccess(accessTokenTwitterResponse)
            return single
        } catch (e: Exception) {
            // Unlike requestToken, communication failures are not converted here; every exception
            // reaches the subscriber unchanged.
            single.onError(e)
        }
        return single
    }

    override fun connectInstagram(code: String): Single<LoginSocialNetworkResponse> {
        return loginRemoteDataSource.connectInstagram(code)
    }

    override fun loginTwitter(
        oauthToken: String,
        oauthTokenSecret: String
    ): Single<LoginSocialNetworkResponse> {
        return loginRemoteDataSource.loginTwitter(oauthToken, oauthTokenSecret)
    }

}
