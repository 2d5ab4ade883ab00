/*
 * Declares the view-model operations the terms screen relies on. Plain setters and getters hold
 * the user id, the app language, region and gender, and the email-login flag. Two subjects stream
 * the loaded user data and the progress-dialog state. Network-style actions return Rx Single
 * values that emit exactly one result or one error.
 */
package com.dorritor.circle.ui.user.terms

import com.dorritor.circle.architecture.data.entities.LoginTermPolicy
import com.dorritor.circle.architecture.data.entities.TermPolicyResponse
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.model.UserDataApp
import com.dorritor.circle.data.source.remote.response.EmptyResponse

import io.reactivex.Notification
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.io.File

interface TermsVMContract {
    fun setUserId(userId: String)
    fun setDataForApp(language: String, region: String, genderValue: Int?)
    fun saveAccessToken(token: AccessToken)
    fun isLoginEmail(): Boolean
    fun setIsLoginEmail(isLoginEmail: Boolean)
    /**
     * Wrapping each value in a Notification lets an error travel as an ordinary item, so the
     * subject is not terminated by it.
     */
    val languageAndUserProfileSubject: PublishSubject<Notification<UserDataApp>>
    /**
     * A BehaviorSubject replays its latest value, so a late subscriber still learns whether the
     * dialog should be showing.
     */
    fun updateProgressDialogStatus(): BehaviorSubject<Boolean>
    /**
     * The profile image and the place fields are optional and default to null. The gender,
     * username and nickname are required.
     */
    fun acceptTermsOfUse(gender: Int,
                         username: String,
                         nickname: String,
                         profileImage: File? = null,
                         placeId: String? = null,
                         placeText: String? = null): Single<AccessToken>

    fun downLoadImage(url: String): Single<String>
    fun pushDeviceToken(token: String): Single<EmptyResponse>
    fun putTermPolicy(loginTermPolicy: LoginTermPolicy): Single<TermPolicyResponse>
    fun logout(): Single<Boolean>
}
