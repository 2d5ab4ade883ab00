/*
 * Declares the view model operations the web login fragment relies on. It saves the access token,
 * account type, region, locale, login flag and user id locally, pushes the device token, fetches
 * the terms status and logs out.
 */
package com.dorritor.circle.ui.user.login.uniqlo

import app.feed.model.TermPolicyResponse
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.source.remote.response.EmptyResponse
import io.reactivex.Single

interface LoginUqOtherWebViewVMContract {

    fun getTokenFormRedirectUrl(url: String): String?

    fun setAccountType(type: Int)

    fun setLocaleForApp()

    fun setDataForApp(
        language: String?,
        region: String?,
        genderValue: Int?
    )

    fun setIsLoginEmail(isLoginEmail: Boolean)

    fun setUserId(userId: String)

    fun getUUID(): String

    fun pushDeviceToken(token: String): Single<EmptyResponse>

    fun getTermPolicy(): Single<TermPolicyResponse>

    fun saveAccessToken(token: AccessToken)

    fun setAppRegion(region: String)

    fun logout(): Single<Boolean>
}
