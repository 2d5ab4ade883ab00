package terms

import app.feed.model.LoginTermPolicy
import app.feed.model.TermPolicyResponse
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.source.remote.response.EmptyResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.File

/**
 * The terms screens' calls: accept the terms (new user) or put the policy (existing user), then
 * save the token and register the device. loadingState tells whether a call is running.
 */
interface TermPolicyViewModel {
    val loadingState: BehaviorSubject<Boolean>

    val events: Observable<Boolean>
        get() = loadingState

    fun progressObservable(): Observable<Boolean> = loadingState

    fun acceptTermsOfUse(
        userId: Int,
        username: String,
        nickname: String,
        avatar: File?,
        socialId: String?,
        socialType: String?
    ): Single<AccessToken>

    fun downloadProfileImage(url: String): Single<String>

    fun pushDeviceToken(token: String): Single<EmptyResponse>

    fun putTermPolicy(loginTermPolicy: LoginTermPolicy): Single<TermPolicyResponse>

    fun saveAccessToken(token: AccessToken)

    fun setIsLoginEmail(isLoginEmail: Boolean)
}
