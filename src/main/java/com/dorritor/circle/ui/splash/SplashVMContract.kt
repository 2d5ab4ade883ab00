/*
 * Declares what the splash screen asks of its view model: a check for a stored token, device login
 * and term policy as RxJava Singles, first-launch and get-start flags, region and language
 * lookups, and a check of deep-link paths and query parameters. SplashViewModel implements it over
 * local and remote data sources.
 */
package com.dorritor.circle.ui.splash

import android.net.Uri
import com.dorritor.circle.architecture.data.entities.TermPolicyResponse
import com.dorritor.circle.data.source.remote.response.LoginResponse
import io.reactivex.Single

interface SplashVMContract {
    fun hasAppToken(): Boolean
    fun login(): Single<LoginResponse>
    fun setDataForApp(language: String?, region: String?, genderValue: Int?)
    fun validateParameter(uri: Uri?, queryParameter: String): Boolean
    fun setUserId(userId: String)
    fun getTermPolicy(): Single<TermPolicyResponse>
    fun isFirstOpenApp(): Boolean
    fun setFirstOpenApp()
    fun getAppRegion(): String
    fun getLanguageDevice(): String
    fun getIsGetStart(): Boolean
    fun setIsGetStart(isGetStart: Boolean)
}
