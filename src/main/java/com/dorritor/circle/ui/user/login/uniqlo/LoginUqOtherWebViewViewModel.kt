/*
 * Implements the web login contract by delegation, with no state beyond its two repositories.
 * Setters and getters forward to LocalRepository. The device-token and terms calls go to the user
 * data source, and their Singles are returned as they are.
 */
package com.dorritor.circle.ui.user.login.uniqlo

import android.net.Uri
import app.feed.model.TermPolicyResponse
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.datasource.UserDataSource
import com.dorritor.circle.data.source.remote.response.EmptyResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class LoginUqOtherWebViewViewModel(
    private val localRepository: LocalRepository,
    private val userRepository: UserDataSource
) : LoginUqOtherWebViewVMContract {

    companion object {
        private const val QUERY_TOKEN = "token"
    }

    override fun getTokenFormRedirectUrl(url: String): String? {
        return Uri.parse(url).getQueryParameter(QUERY_TOKEN)
    }

    override fun setAccountType(type: Int) {
        localRepository.setAccountLoginType(type)
    }

    override fun setLocaleForApp() {
        val appLanguageCode = localRepository.getAppLanguageCode()
        // The stored app language is used when present; when it is null, the device language is
        // used instead.
        localRepository.setLocaleOfApp(appLanguageCode ?: localRepository.getDeviceLanguageCode())
    }

    override fun setDataForApp(language: String?, region: String?, genderValue: Int?) {
        localRepository.setLanguageForApp(language)
    }

    override fun setIsLoginEmail(isLoginEmail: Boolean) {
        localRepository.setLoginEmail(isLoginEmail)
    }

    override fun setUserId(userId: String) {
        localRepository.setUserId(userId)
    }

    override fun getUUID(): String {
        return localRepository.getUUID()
    }

    override fun pushDeviceToken(token: String): Single<EmptyResponse> {
        // The device token is sent together with the locally stored UUID.
        return userRepository.pushDeviceToken(token, localRepository.getUUID())
    }

    override fun getTermPolicy(): Single<TermPolicyResponse> {
        return userRepository.getTermPolicy()
    }

    override fun saveAccessToken(token: AccessToken) {
        // Stores the token, then marks the user as not anonymous. The Twitter view model does
        // these two writes in the opposite order.
        localRepository.saveAccessToken(token)
        localRepository.saveAnonymousUser(false)
    }

    override fun setAppRegion(region: String) {
        localRepository.setRegionForApp(region)
    }

    override fun logout(): Single<Boolean> {
        // observeOn moves downstream delivery to the io scheduler. Where the logout work itself
        // runs is left to LocalRepository.
        return localRepository.logout().observeOn(Schedulers.io())
    }
}
