package com.dorritor.circle.data.source.remote

import app.feed.model.LoginDeviceRequest
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.LoginTokenRequest
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.remote.response.LoginResponse
import com.dorritor.circle.data.source.remote.response.LoginSocialNetworkResponse
import io.reactivex.Single
import java.io.File

/**
 * Log-in calls: device (guest) log-in, terms acceptance that creates the account, and the
 * Instagram and Twitter log-ins.
 */
class LoginRemoteDataSource {
    private val api: RenleRiaService by lazy { ApiClient.getInstance(null).createRenleRiaService() }

    fun loginDevice(loginDeviceRequest: LoginDeviceRequest): Single<LoginResponse> = api.loginDevice(loginDeviceRequest)

    /**
     * The account is created from gender and names with the client's region and language; the
     * terms endpoint takes no image or place, so those are not sent.
     */
    fun acceptTermsOfUse(
        gender: Int,
        username: String,
        nickname: String,
        profileImage: File?,
        placeId: String?,
        placeText: String?
    ): Single<AccessToken> {
        val client = ApiClient.getInstance(null)
        return api.acceptTermsOfUse(
            LoginTokenRequest(gender, nickname, username, client.language.orEmpty(), client.region.orEmpty())
        )
    }

    fun connectInstagram(code: String): Single<LoginSocialNetworkResponse> = api.connectInstagram(code)

    fun loginTwitter(oauthToken: String, oauthTokenSecret: String): Single<LoginSocialNetworkResponse> =
        api.loginTwitter(oauthToken, oauthTokenSecret)
}
