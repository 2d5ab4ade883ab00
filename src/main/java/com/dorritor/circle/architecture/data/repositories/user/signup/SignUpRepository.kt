/*
 * Defines the sign-up operations: fetching languages, regions and username availability, accepting
 * the terms and term policy, registering the push token, and storing sign-up choices and the
 * access token, all as Rx Singles.
 */
package com.dorritor.circle.architecture.data.repositories.user.signup

import com.dorritor.circle.architecture.data.entities.LoginTokenRequest
import com.dorritor.circle.architecture.data.entities.SignUpLanguageResponse
import com.dorritor.circle.architecture.data.entities.SignUpRegionResponse
import com.dorritor.circle.architecture.data.entities.SignUpSaveRequest
import com.dorritor.circle.architecture.data.entities.SignUpUserNameResponse
import com.dorritor.circle.architecture.data.entities.TermPolicyResponse
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.source.remote.response.EmptyResponse

import io.reactivex.Single

interface SignUpRepository {

    fun getLanguage(): Single<SignUpLanguageResponse>

    fun getRegion(): Single<SignUpRegionResponse>

    fun getSignUpUserName(userName: String): Single<SignUpUserNameResponse>

    fun acceptTermsOfUse(loginTokenRequest: LoginTokenRequest): Single<AccessToken>

    /**
     * In the shown implementation, this stores the choices locally at call time and then emits
     * true.
     */
    fun saveData(signUpSaveRequest: SignUpSaveRequest): Single<Boolean>

    fun putTermPolicy(): Single<TermPolicyResponse>

    /**
     * The implementation names this parameter token, so a named argument must use whichever name
     * matches the static type it is called through.
     */
    fun saveAccessToken(signUpAccessTokenResponse: AccessToken): Single<Boolean>

    fun pushDeviceToken(token: String): Single<EmptyResponse>
}
