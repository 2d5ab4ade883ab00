/*
 * Backs the sign-up flow by combining server calls with device-local storage held in a
 * LocalRepository built from the injected Context. Local writes (access token, anonymous flag,
 * language, region, user id, initial genders) are done as soon as the method is called, and the
 * method then returns a Single that only reports true. The terms and device-token calls read the
 * stored language, region and UUID, so the values written by saveData are the ones
 * acceptTermsOfUse and putTermPolicy later send.
 */
package com.dorritor.circle.architecture.data.repositories.user.signup

import android.content.Context

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.LoginTermPolicy
import com.dorritor.circle.architecture.data.entities.LoginTokenRequest
import com.dorritor.circle.architecture.data.entities.SignUpLanguageResponse
import com.dorritor.circle.architecture.data.entities.SignUpRegionResponse
import com.dorritor.circle.architecture.data.entities.SignUpSaveRequest
import com.dorritor.circle.architecture.data.entities.SignUpUserNameResponse
import com.dorritor.circle.architecture.data.entities.TermPolicyResponse
import com.dorritor.circle.architecture.data.entities.getDefaultForYouOutfitGender
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.remote.response.EmptyResponse
import com.dorritor.circle.ui.setting.language.findLanguageTypeByLanguageCode

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class DefaultSignUpRepository @Inject constructor(
    private val api: RenleRiaService,
    context: Context
) : SignUpRepository {

    /**
     * The single local store for this class, created once per repository instance from the
     * Context; every local read and write below goes through it.
     */
    private val localRepository = LocalRepository(context)

    /**
     * Both writes run before the Single is built, so they take effect even if nobody subscribes;
     * the anonymous-user flag is set to false along with storing the token.
     */
    override fun saveAccessToken(token: AccessToken): Single<Boolean> {
        localRepository.saveAnonymousUser(false)
        localRepository.saveAccessToken(token)
        return Single.create { it.onSuccess(true) }
    }

    override fun getRegion(): Single<SignUpRegionResponse> {
        return api.getRegion()
    }

    /**
     * Sends the push token together with the device UUID from local storage.
     */
    override fun pushDeviceToken(token: String): Single<EmptyResponse> {
        return api.pushDeviceToken(token, localRepository.getUUID())
    }

    /**
     * Like saveAccessToken, these writes happen at call time; language, region and user id are
     * stored first, and the genders are then saved under that same userId.
     */
    override fun saveData(signUpSaveRequest: SignUpSaveRequest): Single<Boolean> {
        localRepository.setLanguageForApp(signUpSaveRequest.language)
        localRepository.setRegionForApp(signUpSaveRequest.region)
        localRepository.setUserId(signUpSaveRequest.userId)
        handleSignUpInitGender(signUpSaveRequest)
        return Single.create { it.onSuccess(true) }
    }

    private fun handleSignUpInitGender(signUpSaveRequest: SignUpSaveRequest) {
        // A null genderValue counts as 0, so null stores the set {"0"} for the user, and 2 stores
        // {"2"}.
        val genderValue = signUpSaveRequest.genderValue ?: 0
        // Gender value 9 means the default "For You" genders are used
        if (genderValue != 9) {
            localRepository.saveSignUpInitGenders(
                signUpSaveRequest.userId,
                setOf(genderValue.toString())
            )
        } else {
            localRepository.saveSignUpInitGenders(
                signUpSaveRequest.userId,
                getDefaultForYouOutfitGender()
            )
        }
    }

    override fun getLanguage(): Single<SignUpLanguageResponse> {
        return api.getLanguage()
    }

    /**
     * The language comes from the stored app language code, mapped through
     * findLanguageTypeByLanguageCode to its languageCode; if no app code is stored or no type
     * matches, the device language code is used.
     */
    override fun acceptTermsOfUse(loginTokenRequest: LoginTokenRequest): Single<AccessToken> {
        val isoLanguageCode =
            localRepository.appLanguageCode?.let { findLanguageTypeByLanguageCode(it) }?.languageCode
                ?: localRepository.deviceLanguageCode
        val isoCode = localRepository.regionOfApp
        val uuid = localRepository.getUUID()
        return api.acceptTermsOfUse(
            loginTokenRequest.apply {
                this.language = isoLanguageCode
                this.region = isoCode
                this.uuid = uuid
            }
        )
    }

    /**
     * Unlike acceptTermsOfUse, the language here is the matched type's locale language rather than
     * its languageCode, with the same fallback to the device language.
     */
    override fun putTermPolicy(): Single<TermPolicyResponse> {
        val languageCode =
            localRepository.appLanguageCode?.let { findLanguageTypeByLanguageCode(it) }?.locale?.language
                ?: localRepository.deviceLanguageCode
        val regionCode = localRepository.regionOfApp
        val loginTermPolicy = LoginTermPolicy(languageCode, regionCode)
        return api.putTermPolicy(loginTermPolicy)
    }

    override fun getSignUpUserName(userName: String): Single<SignUpUserNameResponse> {
        return api.getUserNameExits(userName)
    }

    /**
     * Wraps a string as a request body with the multipart/form-data media type; toMediaTypeOrNull
     * gives null instead of throwing if the type text cannot be parsed.
     */
    private fun createPartFromString(partString: String): RequestBody {
        return partString.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    }
}
