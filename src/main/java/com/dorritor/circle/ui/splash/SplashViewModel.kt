/*
 * Implements the splash contract over local storage, the login data source and the user
 * repository. Login sends the device UUID, app region and device language, and on success saves
 * the returned token locally and installs it on the shared ApiClient so later requests carry it.
 * hasAppToken installs a token stored earlier in the same way. Most other methods read or write
 * local flags directly.
 */
package com.dorritor.circle.ui.splash

import android.net.Uri
import com.dorritor.circle.architecture.data.entities.LoginDeviceRequest
import com.dorritor.circle.architecture.data.entities.TermPolicyResponse
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.datasource.LocalDataSource
import com.dorritor.circle.data.source.datasource.LoginDataSource
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.remote.response.LoginResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class SplashViewModel(
        private val localRepository: LocalDataSource,
        private val loginRepository: LoginDataSource,
        private val userRepository: UserRepository): SplashVMContract {

    override fun hasAppToken(): Boolean {
        val accessToken = localRepository.getAccessToken()
        if (accessToken != null) {
            // Installing the stored token here means a true result leaves the client ready to call
            // the API without a new login.
            ApiClient.getInstance(null).setToken(token = accessToken.token)
        }
        return localRepository.getAccessToken() != null
    }

    override fun login(): Single<LoginResponse> {
        val languageDevice = getLanguageDevice()
        val appRegion = getAppRegion()
        val uuid = getUUID()
        val request =
                LoginDeviceRequest(deviceUUID = uuid, appRegion = appRegion, language = languageDevice)

        // subscribeOn makes the subscription start on the IO scheduler, and the caller chooses the
        // thread on which results are observed.
        return loginRepository.loginDevice(request)
                .subscribeOn(Schedulers.io())
                .doOnSuccess { response ->
                    localRepository.saveAccessToken(AccessToken(token = response.token))
                    // The token is saved first and then set on the client, and both happen before
                    // any subscriber receives the response.
                    ApiClient
                            .getInstance(null)
                            .setToken(token = response.token)
                }
    }

    override fun setDataForApp(language: String?, region: String?, genderValue: Int?) {
        localRepository.setLanguageForApp(language)
    }

    /**
     * This is true only when the path is exactly one of the three paths and the query names the
     * parameter, so /profile?userId=1 with "userId" passes while /profile/ does not. The &&
     * reaches its right side only after a path matched, so uri is non-null there.
     */
    override fun validateParameter(uri: Uri?, queryParameter: String): Boolean {
        return (uri?.path == PROFILE_PATH || uri?.path == FOLLOWINGS_PATH || uri?.path == FOLLOWERS_PATH)
                && uri.queryParameterNames.contains(queryParameter)
    }

    override fun setUserId(userId: String) {
        localRepository.setUserId(userId)
    }

    override fun getTermPolicy(): Single<TermPolicyResponse> {
        return userRepository.getTermPolicy()
    }

    private fun getUUID() = localRepository.getUUID()

    override fun isFirstOpenApp(): Boolean = localRepository.isFirstOpenApp()

    override fun setFirstOpenApp() = localRepository.setFirstOpenApp()

    override fun getAppRegion(): String = localRepository.getRegionOfApp()

    override fun getLanguageDevice(): String = localRepository.getDeviceLanguageCode()

    override fun getIsGetStart() = localRepository.getIsGetStart()

    override fun setIsGetStart(isGetStart: Boolean) = localRepository.setIsGetStart(isGetStart)
    /**
     * Paths are compared whole, including the leading slash.
     */
    companion object {
        private const val PROFILE_PATH = "/profile"
        private const val FOLLOWINGS_PATH = "/followings"
        private const val FOLLOWERS_PATH = "/followers"
    }
}
