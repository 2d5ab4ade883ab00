package com.dorritor.circle.ui.user.terms

import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.source.datasource.LocalDataSource
import com.dorritor.circle.data.source.datasource.LoginDataSource
import com.dorritor.circle.data.source.datasource.UserDataSource
import com.dorritor.circle.data.source.remote.response.EmptyResponse
import contract.TermsViewModelContract
import io.a_2
import io.reactivex.subjects.PublishSubject
import java.io.File
import ln.u_2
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

    private val loadingSubject: a_2<Boolean> = a_2.T()
    private val notificationSubject: PublishSubject<Any> = PublishSubject.T()

    override fun loadingStatus(): a_2<Boolean> {
        return this.loadingSubject
    }

    override fun acceptTermsOfUse(
            type: Int,
            username: String,
            nickname: String,
            imgProfile: File?,
            firebaseToken: String?,
            accessToken: String?): u_2<AccessToken> {
        return loginDataSource
                .acceptTermsOfUse(type, username, nickname, imgProfile, firebaseToken, accessToken)
                .l { loadingSubject.d(true) }
                .k { loadingSubject.d(false) }
    }

    /**
     * Loading is set to true on subscribe and this chain never sets it back to false.
     */
    override fun downLoadImage(url: String): u_2<String> {
        return localDataSource
                .downloadImage(url)
                .l { loadingSubject.d(true) }
    }

    /**
     * The token is sent together with the stored device UUID, read at the moment this is called.
     */
    override fun pushDeviceToken(token: String): u_2<EmptyResponse> =
        userDataSource
                .pushDeviceToken(token, getDeviceUuid())


    private fun getDeviceUuid(): String = localDataSource.getUUID()

    /**
     * The loading flag is set on subscribe and cleared through j rather than k.
     */
    override fun putTermPolicy(loginTermPolicy: LoginTermPolicy): u_2<TermPolicyResult> =
            userDataSource
                    .putTermPolicy(loginTermPolicy)
                    .l { loadingSubject.d(true) }
                    .j { loadingSubject.d(false) }

    /**
     * Storing an access token also marks the user as not anonymous, so both values change
     * together.
     */
    override fun saveAccessToken(token: AccessToken) {
        localDataSource.saveAccessToken(token)
        localDataSource.saveAnonymousUser(false)
    }

    override fun setIsLoginEmail(isLoginEmail: Boolean) = localDataSource.setLoginEmail(isLoginEmail)
}
