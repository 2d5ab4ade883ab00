/*
 * Declares the operations the Instagram web-view fragment calls on its view model: code
 * extraction, login, token storage and push, locale and account settings, and terms status.
 * Members that return Single are lazy until subscribed, and the progress subject is exposed
 * directly so callers can observe it.
 */
package com.dorritor.circle.ui.user.login.instagram.webview

import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.source.remote.response.EmptyResponse
import com.dorritor.circle.data.source.remote.response.LoginSocialNetworkResponse
import app.feed.model.TermPolicyResponse
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

interface LoginInstagramWebViewVMContract {
    fun logout(): Single<Boolean>
    fun getCodeFormRedirectUrl(url: String): String?
    fun loginInstagram(code: String): Single<LoginSocialNetworkResponse>
    fun progressBarStatus(): BehaviorSubject<Boolean>
    fun pushDeviceToken(token: String): Single<EmptyResponse>
    fun saveAccessToken(token: AccessToken)
    fun setUserId(userId: String)
    fun setAccountType(type: Int)
    fun setLocaleForApp()
    fun getTermPolicy(): Single<TermPolicyResponse>
    fun setDataForApp(language: String?, region: String?, genderValue: Int?)
}
