package com.dorritor.circle.ui.user.login.base

import android.net.Uri
import app.feed.model.TermPolicyResponse
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.datasource.UserDataSource
import com.dorritor.circle.data.source.remote.response.EmptyResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * View Model of [LoginWebViewActivity]
 * @property localRepository [LocalRepository]
 */
class LoginJpUqWebViewViewModel(
    private val localRepository: LocalRepository,
    private val userRepository: UserDataSource
) : LoginUqJpWebViewVMContract {
    companion object {
        /**
         * Query parameter that getTokenFormRedirectUrl reads from the redirect URL.
         */
        private const val QUERY_TOKEN = "token"
    }

    /**
     * get uuid
     * @return [String]
     */
    override fun getUUID(): String {
        return localRepository.getUUID()
    }

    override fun setLocaleForApp() {
        // Applies the stored app language, or the device language when none is stored.
        localRepository.setLocaleOfApp(localRepository.appLanguageCode ?: localRepository.deviceLanguageCode)
    }

    override fun saveAccessToken(token: AccessToken) {
        localRepository.saveAccessToken(token)
        // A token saved here marks the user as non-anonymous, unlike the device-id login in
        // LoginViewModel, which marks it anonymous.
        localRepository.saveAnonymousUser(false)
    }

    override fun setDataForApp(language: String?, region: String?, genderValue: Int?) {
        localRepository.setLanguageForApp(language)
    }

    override fun setAppRegion(region: String) {
        localRepository.setRegionForApp(region)
    }

    override fun setIsLoginEmail(isLoginEmail: Boolean) {
        localRepository.setLoginEmail(isLoginEmail)
    }

    override fun setLoginAccountType(type: Int) {
        localRepository.setAccountLoginType(type)
    }

    override fun logout(): Single<Boolean> {
        // observeOn moves downstream handling of the result to an io thread, so callers that touch
        // views must switch threads again.
        return localRepository.logout().observeOn(Schedulers.io())
    }

    /**
     * get token from redirect url
     * @return [String]
     */
    override fun getTokenFormRedirectUrl(url: String): String? {
        // Gives null when the URL has no token parameter. If the parameter repeats, the first
        // decoded value is returned.
        return Uri.parse(url).getQueryParameter(QUERY_TOKEN)
    }

    /**
     * checks policy terms
     * @return [Single]
     */
    override fun getTermPolicy(): Single<TermPolicyResponse> {
        return userRepository.getTermPolicy()
    }

    /**
     * push device token
     * @return [Single]
     */
    override fun pushDeviceToken(token: String): Single<EmptyResponse> {
        // Sends the token with the UUID kept in local storage, just as LoginViewModel does.
        return userRepository.pushDeviceToken(
            token = token,
            uuid = localRepository.getUUID()
        )
    }

    /***
     * Save user id
     * @param userId [String]
     */
    override fun setUserId(userId: String) {
        localRepository.setUserId(userId)
    }
}
