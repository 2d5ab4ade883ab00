/*
 * Declares what the web-view login needs from its view model: it saves language, region, login
 * flags, account type and access token locally, reads a token from a redirect URL, and makes the
 * term-policy, device-token and logout calls. LoginJpUqWebViewViewModel implements it over
 * LocalRepository and UserDataSource.
 */
package com.dorritor.circle.ui.user.login.base

import app.feed.model.TermPolicyResponse
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.source.remote.response.EmptyResponse
import io.reactivex.Single

/**
 * View Model Contract of [LoginWebViewActivity]
 */
interface LoginUqJpWebViewVMContract {

    fun setDataForApp(language: String?, region: String?, genderValue: Int?)
    fun setAppRegion(region: String)
    fun setIsLoginEmail(isLoginEmail: Boolean)
    fun setLoginAccountType(type: Int)
    fun getUUID(): String
    fun setLocaleForApp()
    fun saveAccessToken(token: AccessToken)
    fun logout(): Single<Boolean>
    /**
     * Gives null when the redirect URL carries no token.
     */
    fun getTokenFormRedirectUrl(url: String): String?
    fun getTermPolicy(): Single<TermPolicyResponse>
    fun pushDeviceToken(token: String): Single<EmptyResponse>

    /***
     * Save user id
     * @param userId [String]
     */
    fun setUserId(userId: String)
}
