/*
 * Gives the Instagram web-view login screen its data operations: it exchanges an authorization
 * code for a login response, stores tokens and settings locally, and fetches the terms-and-policy
 * status. Each call is passed on to one of three data sources. The only state kept here is a
 * progress subject. It turns true when a login request is subscribed and false when that request
 * ends. Methods that return Single are lazy, so nothing runs until the caller subscribes.
 */
package com.dorritor.circle.ui.user.login.instagram.webview

import android.net.Uri
import app.feed.model.TermPolicyResponse
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.source.datasource.LocalDataSource
import com.dorritor.circle.data.source.datasource.LoginDataSource
import com.dorritor.circle.data.source.datasource.UserDataSource
import com.dorritor.circle.data.source.remote.response.EmptyResponse
import com.dorritor.circle.data.source.remote.response.LoginSocialNetworkResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class LoginInstagamWebViewViewModel
constructor(
    private val loginRepository: LoginDataSource,
    private val localRepository: LocalDataSource,
    private val userRepository: UserDataSource
) : LoginInstagramWebViewVMContract {

    companion object {
        private const val KEY_CODE = "code"
    }

    // BehaviorSubject replays its latest value to each new subscriber, so a view that subscribes
    // late still sees whether a login request is in progress.
    private val progressBarStatus: BehaviorSubject<Boolean> = BehaviorSubject.create()

    override fun logout(): Single<Boolean> {
        // Returns the repository's Single with downstream work moved to the io scheduler; the
        // logout only happens once something subscribes.
        return localRepository
            .logout()
            .observeOn(Schedulers.io())
    }

    override fun setAccountType(type: Int) {
        localRepository.accountLoginType = type
    }

    override fun getTermPolicy(): Single<TermPolicyResponse> {
        return userRepository.getTermPolicy()
    }

    override fun getCodeFormRedirectUrl(url: String): String? {
        val uri = Uri.parse(url)
        return uri.getQueryParameter(KEY_CODE)
    }

    override fun loginInstagram(code: String): Single<LoginSocialNetworkResponse> {
        // doOnSubscribe emits true when the request starts, and doFinally emits false after
        // success, error or disposal, so the subject never stays true.
        return loginRepository.connectInstagram(code)
            .doOnSubscribe {
                progressBarStatus.onNext(true)
            }
            .doFinally {
                progressBarStatus.onNext(false)
            }
    }

    override fun progressBarStatus(): BehaviorSubject<Boolean> {
        return progressBarStatus
    }

    override fun pushDeviceToken(token: String): Single<EmptyResponse> {
        // The device token is sent together with the UUID stored in the local repository.
        return userRepository.pushDeviceToken(token, localRepository.getUUID())
    }

    override fun saveAccessToken(token: AccessToken) {
        // The user is marked as not anonymous before the token is stored.
        localRepository.saveAnonymousUser(false)
        localRepository.saveAccessToken(token)
    }

    override fun setUserId(userId: String) {
        localRepository.userId = userId
    }

    override fun setDataForApp(language: String?, region: String?, genderValue: Int?) {
        localRepository.setLanguageForApp(language)
    }

    override fun setLocaleForApp() {
        // A stored app language code takes priority; only when it is null does the device language
        // decide the locale.
        localRepository.appLanguageCode?.let {
            localRepository.setLocaleOfApp(it)
        } ?: run {
            localRepository.setLocaleOfApp(localRepository.deviceLanguageCode)
        }
    }
}
