/*
 * Contract for sign-in: device login, terms acceptance that yields an AccessToken, and Instagram
 * and Twitter sign-in, each returned as a Single.
 */
package com.dorritor.circle.data.source.datasource

import app.feed.model.LoginDeviceRequest
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.source.remote.response.LoginResponse
import com.dorritor.circle.data.source.remote.response.LoginSocialNetworkResponse
import io.reactivex.Single
import java.io.File

interface LoginDataSource {
    fun loginDevice(loginDeviceRequest: LoginDeviceRequest): Single<LoginResponse>
    /**
     * profileImage, placeId and placeText default to null, so callers may omit them, and overrides
     * inherit these defaults.
     */
    fun acceptTermsOfUse(
        gender: Int,
        username: String,
        nickname: String,
        profileImage: File? = null,
        placeId: String? = null,
        placeText: String? = null
    ): Single<AccessToken>

    fun connectInstagram(code: String): Single<LoginSocialNetworkResponse>

    fun loginTwitter(
        oauthToken: String,
        oauthTokenSecret: String
    ): Single<LoginSocialNetworkResponse>
}
