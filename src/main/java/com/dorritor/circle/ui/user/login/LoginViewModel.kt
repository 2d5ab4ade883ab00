/*
 * Backs the login screen. It reads and writes login state in LocalRepository (last account type,
 * language, region, email, UUID, user id) and hands network work to LoginRepository and
 * UserRepository as RxJava Singles. Nothing is subscribed here, so callers subscribe, and side
 * effects such as saving the device-login token run only then. A PublishSubject lets the screen
 * follow a progress dialog. The web URL and location live only in this instance's fields.
 */
package com.dorritor.circle.ui.user.login

import android.annotation.SuppressLint
import android.net.Uri
import app.feed.model.LoginDeviceRequest
import app.region4.RegionUtils
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.model.getAccountTypeByLocalValue
import com.dorritor.circle.data.model.getUqRegionCodeByAccountType
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.LoginRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.remote.network.SingletonHolder
import com.dorritor.circle.data.source.remote.response.EmptyResponse
import com.dorritor.circle.data.source.remote.response.LoginResponse
import com.dorritor.circle.data.source.remote.response.RequestTokenTwitterResponse
import com.dorritor.circle.ui.setting.region.RegionType
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.regex.Pattern

/**
 * View model of [LoginActivity]
 * @property loginRepository [LoginRepository]
 * @property userRepository [UserRepository]
 * @property localRepository [LocalRepository]
 */
class LoginViewModel(
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository,
    private val localRepository: LocalRepository
) : LoginVMContract {
    companion object {
        /**
         * Allowed symbols, then '@', then dot-separated labels of letters, digits and hyphens. No
         * top-level domain is required, so "a@b" matches, while "a@b..c" fails on its empty label.
         */
        private const val EMAIL_VALIDATE_EXPRESSION = "^[a-zA-Z0-9.!#\$%&'*+/=?^_`{|}~-]+@[a-zA-Z0-9-]+(?:\\.[a-zA-Z0-9-]+)*\$"
        /**
         * Query key whose count validateIdUserApp checks in the given URL.
         */
        private const val ID_USER_APP = "id_user_app"
    }
    /**
     * A PublishSubject replays nothing, so a subscriber that joins after onNext misses the earlier
     * values.
     */
    private val updateProgressDialogObservable: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    private var pattern: Pattern = Pattern.compile(EMAIL_VALIDATE_EXPRESSION, Pattern.CASE_INSENSITIVE)

    override fun getTwitterRequestToken(): Single<String> {
        // Emitted when the method is called, before anyone subscribes to the returned Single. Only
        // the error path below emits false.
        updateProgressDialogObservable.onNext(true)
        return loginRepository.requestToken().map {
            getOauthToken(it)
        }.doOnError {
            updateProgressDialogObservable.onNext(false)
        }
    }

    /**
     * Returns the token only when the callback is confirmed and both token and secret are
     * non-blank. Otherwise it returns "", so an unconfirmed response still succeeds with an empty
     * string that callers must check.
     */
    private fun getOauthToken(response: RequestTokenTwitterResponse): String {
        return when (response.oauthCallbackConfirmed && response.oauthToken.isNotBlank() && response.oauthTokenSecret.isNotBlank()) {
            true -> response.oauthToken
            false -> ""
        }
    }

    override fun isEmailValid(email: String) = pattern.matcher(email).matches()

    override fun getLastLoginType(): Int {
        return localRepository.lastLoginAccountType
    }

    override fun getLanguageOfApp(): String {
        // Falls back to the device language when no app language has been chosen.
        return localRepository.appLanguageCode ?: localRepository.deviceLanguageCode
    }

    /**
     * save email Registered
     * @param email [String]
     */
    override fun saveEmailRegistered(email: String) {
        localRepository.saveLocalEmail(email)
    }

    override fun getUqLoginRegionType(): RegionType {
        // Maps the stored last-login value to an account type, that type to a region code, and the
        // code to a RegionType.
        return RegionUtils.findRegionByCode(getUqRegionCodeByAccountType(getAccountTypeByLocalValue(localRepository.lastLoginAccountType).type))
    }

    override fun isUqShowLastLogin(): Boolean {
        // True when the region of the last login account equals the region now set for the app,
        // both found through findRegionByCode.
        return getUqLoginRegionType() == RegionUtils.findRegionByCode(localRepository.regionOfApp)
    }

    /**
     * login with device id from local storage
     * @return [Single]
     */
    @SuppressLint("CheckResult")
    override fun loginWithDeviceId(): Single<LoginResponse> {
        // Nothing runs until subscribed. The request then goes out on the io scheduler, and on
        // success the token is saved, the user is marked anonymous, and the token is set on the
        // ApiClient instance. The language uses the same fallback as getLanguageOfApp.
        return loginRepository
            .loginDevice(
                LoginDeviceRequest(
                    localRepository.getUUID(),
                    localRepository.regionOfApp,
                    localRepository.appLanguageCode ?: localRepository.deviceLanguageCode
                )
            )
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                localRepository.saveAccessToken(
                    AccessToken(it.token)
                )
                localRepository.saveAnonymousUser(true)
                (ApiClient.getInstance(null)).setToken(token = it.token)
            }
    }

    /**
     * get Region Of App
     * @return [String]
     */
    override fun getRegionOfApp(): String {
        return localRepository.regionOfApp
    }

    /**
     * set Region of App
     */
    override fun setAppRegion(region: String?) {
        localRepository.setRegionForApp(region)
    }

    /**
     * push device token
     * @return [Single]
     */
    override fun pushDeviceToken(token: String): Single<EmptyResponse> {
        // Sends the token together with the UUID kept in local storage.
        return userRepository.pushDeviceToken(
            token = token,
            uuid = localRepository.getUUID()
        )
    }

    /**
     * updateProgressDialog
     */
    override fun updateProgressDialogObservable(): PublishSubject<Boolean> {
        // Returns the same subject on every call, so all subscribers see the same emissions.
        return updateProgressDialogObservable
    }

    /**
     * validate user id of app from url string
     * @param idUserApp [String]
     * @return [Boolean]
     */
    override fun validateIdUserApp(idUserApp: String?, url: String?): Boolean {

        val uri: Uri = Uri.parse(url)
        val queryParams = uri.getQueryParameters(ID_USER_APP)
        // Zero or one id_user_app parameter passes, and that parameter's value is never compared
        // with idUserApp. A URL with "?id_user_app=1&id_user_app=2" gives false. With one or no
        // such parameter, idUserApp "12" gives true, while "-3", "abc", "" or null give false.
        if (queryParams.size <= 1) {
            idUserApp?.let {
                if (it != "") {
                    it.toIntOrNull()?.let { id ->
                        if (id >= 0) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /***
     * Save user id
     * @param userId [String]
     */
    override fun setUserId(userId: String) {
        localRepository.setUserId(userId)
    }

    /**
     * Profile image URL of the social account signing in (the Instagram and Twitter log-ins set
     * it, the others clear it), kept for the screens of the log-in flow.
     */
    private var webUrl: String? = null

    fun setWebUrl(url: String?) {
        webUrl = url
    }

    fun getWebUrl(): String? = webUrl

    /**
     * Held only in this instance and not written to localRepository.
     */
    private var location: Location? = null

    fun getLocation() = location

    fun setLocation(location: Location?) {
        this.location = location
    }

    /**
     * Reads the email from local storage rather than from this instance.
     */
    fun getUserEmail(): String? = localRepository.getLocalEmail()

    fun getAccessToken(): String? = localRepository.getApiToken()

    /** The web pages the log-in was opened from: the one set through setWebUrl, if any. */
    fun getRegionList(): List<String> = listOfNotNull(webUrl)
}
