/*
 * Turns each posted LoginHkRequest into the result stream of LoginHkAccountUseCase through
 * switchMap, exposed as loginHk. It also maps the stored app language code to the locale string
 * that the HK login uses.
 */
package com.dorritor.circle.ui.user.login.china.hk

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.dorritor.circle.ui.setting.language.LanguageType
import com.dorritor.circle.ui.user.login.china.BaseChinaLoginViewModel
import app.login.LoginHkAccountUseCase
import app.login.LoginHkRequest
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage

class LoginHkViewModel(
    private val loginHkAccountUseCase: LoginHkAccountUseCase,
    private val preferenceStorage: PreferenceStorage
) : BaseChinaLoginViewModel() {

    private val loginHkAction = MutableLiveData<LoginHkRequest>()
    /**
     * switchMap detaches the previous use-case LiveData when a new request arrives, so observers
     * see only the latest request's result.
     */
    val loginHk = loginHkAction.switchMap { loginHkAccountUseCase(it!!) }

    /**
     * Hong Kong and Taiwan language codes both give "zh_HK", and any other stored code falls back
     * to "en_GB".
     */
    fun getHkLoginLanguage(): String {
        val applangcode = preferenceStorage.getAppLanguageCode
        return when (applangcode) {
            LanguageType.HONGKONG.languageCode -> "zh_HK"
            LanguageType.TAIWAN.languageCode -> "zh_HK"
            else -> "en_GB"
        }
    }

    fun loginHkAction(loginHkRequest: LoginHkRequest) {
        loginHkAction.value = loginHkRequest
    }
}
