package com.dorritor.circle.ui.user.login

import com.dorritor.circle.data.source.remote.response.EmptyResponse
import com.dorritor.circle.data.source.remote.response.LoginResponse
import com.dorritor.circle.ui.setting.region.RegionType
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

/**
 * View model contract for [LoginActivity] with:
 *
 * [getTwitterRequestToken]: get request token of twitter
 *
 * [isEmailValid]: check email format
 *
 * [getLastLoginType]: get last login account type
 *
 * [getLanguageOfApp]: get language of app
 *
 * [saveEmailRegistered]: save email
 *
 * [getUqLoginRegionType]: get uq login region type
 *
 * [isUqShowLastLogin]: check uq login
 *
 * [loginWithDeviceId]: login with device id
 *
 * [getRegionOfApp]: get region of app
 *
 * [setAppRegion]: set region of app
 *
 * [pushDeviceToken]: push device token of user
 *
 * [validateIdUserApp]: check user id
 *
 * [setUserId]: set user id
 *
 */

interface LoginVMContract {

    /**
     * Emits an empty string rather than failing when the callback is not confirmed or the token or
     * secret is blank.
     */
    fun getTwitterRequestToken(): Single<String>

    fun isEmailValid(email: String): Boolean

    fun getLastLoginType(): Int

    fun getLanguageOfApp(): String

    fun saveEmailRegistered(email: String)

    fun getUqLoginRegionType(): RegionType

    fun isUqShowLastLogin(): Boolean

    fun loginWithDeviceId(): Single<LoginResponse>

    fun getRegionOfApp(): String

    fun setAppRegion(region: String?)

    fun pushDeviceToken(token: String): Single<EmptyResponse>

    /**
     * Subject that pushes progress dialog visibility; true shows the dialog, false hides it.
     */
    fun updateProgressDialogObservable(): PublishSubject<Boolean>

    /**
     * True only when the url carries at most one id_user_app parameter and idUserApp parses as a
     * non-negative integer.
     */
    fun validateIdUserApp(idUserApp: String?, url: String?): Boolean

    fun setUserId(userId: String)
}
