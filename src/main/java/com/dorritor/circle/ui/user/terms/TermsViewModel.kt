/*
 * Wraps the login, user and local data sources behind the terms contract, mostly passing each call
 * straight through to one source. The network calls return cold Singles, so nothing runs until the
 * caller subscribes. At that point three of them push true into the shared loading subject that
 * loadingStatus exposes, and two of them push false again when they finish or fail. Because it is
 * a BehaviorSubject, a late observer gets the latest loading value at once.
 */
package com.dorritor.circle.ui.user.terms

import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.source.datasource.LocalDataSource
import com.dorritor.circle.data.source.datasource.LoginDataSource
import com.dorritor.circle.data.source.datasource.UserDataSource
import com.dorritor.circle.data.source.remote.response.EmptyResponse
import contract.TermsViewModelContract
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.File
import io.reactivex.Single
import app.feed.model.LoginTermPolicy
import models.TermPolicyResult

class TermsViewModel(
        loginRepository: LoginDataSource,
        localRepository: LocalDataSource,
        userRepository: UserDataSource
) : TermsViewModelContract {
    
    private val loginDataSource = loginRepository
    private val userDataSource = userRepository
    private val localDataSource = localRepository

    /**
     * Loading flag shared by the calls below. It is created with no initial value, so an observer
     * receives nothing until the first call is subscribed.
     */
    private val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val notificationSubject: PublishSubject<Any> = PublishSubject.create()

    override fun loadingStatus(): BehaviorSubject<Boolean> {
        return this.loadingSubject
    }

    override fun acceptTermsOfUse(
            type: Int,
            username: String,
            nickname: String,
            imgProfile: File?,
            firebaseToken: String?,
            accessToken: String?): Single<AccessToken> {
        // Loading goes on at subscription and goes off here only if the call fails.
        return loginDataSource
                .acceptTermsOfUse(type, username, nickname, imgProfile, firebaseToken, accessToken)
                .doOnSubscribe { loadingSubject.onNext(true) }
                .doOnError { loadingSubject.onNext(false) }
    }

    override fun downLoadImage(url: String): Single<String> {
        return localDataSource
                .downloadImage(url)
                .doOnSubscribe { loadingSubject.onNext(true) }
    }

    /**
     * Sends the token together with this device's UUID read from local storage, and leaves the
     * loading flag untouched.
     */
    override fun pushDeviceToken(token: String): Single<EmptyResponse> =
        userDataSource
                .pushDeviceToken(token, getDeviceUuid())


    private fun getDeviceUuid(): String = localDataSource.getUUID()

    /**
     * doFinally runs after success, error or disposal, so each subscription that turned loading on
     * also turns it off.
     */
    override fun putTermPolicy(loginTermPolicy: LoginTermPolicy): Single<TermPolicyResult> =
            userDataSource
                    .putTermPolicy(loginTermPolicy)
                    .doOnSubscribe { loadingSubject.onNext(true) }
                    .doFinally { loadingSubject.onNext(false) }

    /**
     * Each saved token also marks the user as not anonymous, always in this order.
     */
    override fun saveAccessToken(token: AccessToken) {
        localDataSource.saveAccessToken(token)
        localDataSource.saveAnonymousUser(false)
    }

    override fun setIsLoginEmail(isLoginEmail: Boolean) = localDataSource.setLoginEmail(isLoginEmail)
}
