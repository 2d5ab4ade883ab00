/*
 * Implements UserRepository2 by combining RenleRiaService network calls with a LocalRepository
 * built from the given Context. Some methods only forward to the API. Others read the stored
 * language, region and UUID to fill in requests. The save methods write settings locally and
 * return a Single that succeeds with true without any network call. Those writes happen as soon as
 * the method is called, not when the returned Single is subscribed.
 */
package app.renleria.data

import android.content.Context
import app.feed.model.LoginTermPolicy
import app.feed.model.LoginTokenRequest
import app.feed.model.SignUpSaveRequest
import app.feed.model.getDefaultGenderSet
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.source.LocalRepository
import io.reactivex.Single
import io.reactivex.SingleEmitter
import language.LanguageLookup

class SignUpRepositoryImpl(
    private val api: RenleRiaService,
    context: Context) : UserRepository2 {
    private val localRepository = LocalRepository(context)

    fun getLanguageList() =
        api.getLanguage()

    fun getRegionList() =
        api.getRegion()

    override fun login(userName: String) =
        api.getUserNameExits(userName)

    override fun pushDeviceToken(token: String) =
        api.pushDeviceToken(token, localRepository.getUUID())

    override fun saveAccessToken(token: AccessToken): Single<Boolean> {
        localRepository.saveAnonymousUser(false)
        localRepository.saveAccessToken(token)
        return Single.create {emitter -> emitSuccessForAccess(emitter) };
    }

    private fun emitSuccessForAccess(emitter: SingleEmitter<Boolean>) {
        emitter.onSuccess(true)
    }

    override fun acceptTermsOfUse(loginTokenRequest: LoginTokenRequest): Single<*> {
        val savedLanguage = localRepository.getAppLanguageCode()
        // A saved app language code is normalized through LanguageLookup; otherwise the device
        // language code is used.
        val language = if (savedLanguage != null) {
            LanguageLookup.fromCode(savedLanguage).languageCode
        } else localRepository.getDeviceLanguageCode()

        val region = localRepository.getRegionOfApp()
        val uuid = localRepository.getUUID()

        loginTokenRequest.setLanguage(language)
        loginTokenRequest.setRegion(region)
        loginTokenRequest.setUuid(uuid)

        return api.acceptTermsOfUse(loginTokenRequest)
    }


    override fun updateNotificationSetting(allowNotification: Boolean): Single<*> {
        val savedLanguage = localRepository.getAppLanguageCode()
        // Unlike acceptTermsOfUse, this sends the locale's language rather than languageCode.
        val language = if (savedLanguage != null)
            LanguageLookup.fromCode(savedLanguage).locale.language
        else
            localRepository.getDeviceLanguageCode()

        val region = localRepository.getRegionOfApp()
        // When notifications are disallowed, the marketing field gets null rather than false.
        val marketingInfo = if (allowNotification) true else null
        // The !! throws if no app language is saved and the device language code is also null.
        val loginTermPolicy = LoginTermPolicy(language!!, region, marketingInfo)

        return api.putTermPolicy(loginTermPolicy)
    }

    override fun submitSettings(signUpSaveRequest: SignUpSaveRequest): Single<Boolean> {
        localRepository.setLanguageForApp(signUpSaveRequest.language)
        localRepository.setRegionForApp(signUpSaveRequest.region)
        localRepository.setUserId(signUpSaveRequest.userId)

        saveInitGenders(signUpSaveRequest)

        return Single.create {emitter -> emitSuccessForSignUp(emitter) };
    }

    private fun saveInitGenders(signUpSaveRequest: SignUpSaveRequest) {
        // A missing gender value counts as 0. A value of 9 stores the default gender set, and any
        // other value stores only that number as a string, so 2 stores {"2"}.
        val gender = signUpSaveRequest.genderValue ?: 0
        when(gender) {
            9 -> localRepository.saveSignUpInitGenders(signUpSaveRequest.userId, getDefaultGenderSet())
            else -> localRepository.saveSignUpInitGenders(signUpSaveRequest.userId, setOf(gender.toString()))
        }
    }

    private fun emitSuccessForSignUp(emitter: SingleEmitter<Boolean>) {
        emitter.onSuccess(true)
    }

}
