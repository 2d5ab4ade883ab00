/*
 * Exposes the term-policy screen's actions by delegating to the login, user and local data
 * sources, and publishes one shared loading flag. Remote calls raise the flag when they are
 * subscribed to, and putTermPolicy lowers it however the call ends. Token and login-mode writes go
 * straight to local storage.
 */
package account3

import app.feed.model.LoginTermPolicy
import app.feed.model.TermPolicyResponse
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.source.datasource.LocalDataSource
import com.dorritor.circle.data.source.datasource.LoginDataSource
import com.dorritor.circle.data.source.datasource.UserDataSource
import com.dorritor.circle.data.source.remote.response.EmptyResponse
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.File
import terms.TermPolicyViewModel

class DefaultTermPolicyViewModel(
    private val loginDataSource: LoginDataSource,
    private val localDataSource: LocalDataSource,
    private val userDataSource: UserDataSource
) : TermPolicyViewModel {

    /**
     * A BehaviorSubject replays its latest value, so a view that subscribes late still gets the
     * current loading state; loadingState returns this same subject, so callers can also push
     * values into it.
     */
    private val loadingSubject = BehaviorSubject.create<Boolean>()
    private val eventSubject = PublishSubject.create<Any>()

    override val loadingState: BehaviorSubject<Boolean>
        get() = loadingSubject

    override fun acceptTermsOfUse(
        userId: Int,
        username: String,
        nickname: String,
        avatar: File?,
        socialId: String?,
        socialType: String?
    ): Single<AccessToken> {
        // The flag is raised when the returned Single is subscribed to, not when this method is
        // called, so nothing changes until a caller subscribes.
        return loginDataSource.acceptTermsOfUse(userId, username, nickname, avatar, socialId, socialType)
            .doOnSubscribe { loadingSubject.onNext(true) }
            .doOnError { loadingSubject.onNext(false) }
    }

    override fun downloadProfileImage(url: String): Single<String> {
        return localDataSource.downloadImage(url)
            .doOnSubscribe { loadingSubject.onNext(true) }
    }

    override fun pushDeviceToken(token: String): Single<EmptyResponse> {
        return userDataSource.pushDeviceToken(token, deviceUuid)
    }

    override fun putTermPolicy(loginTermPolicy: LoginTermPolicy): Single<TermPolicyResponse> {
        // doFinally runs after success, after error or on disposal, so the flag is lowered in each
        // of these cases.
        return userDataSource.putTermPolicy(loginTermPolicy)
            .doOnSubscribe { loadingSubject.onNext(true) }
            .doFinally { loadingSubject.onNext(false) }
    }

    /**
     * Storing a token also marks the user as not anonymous; both values go to local storage, token
     * first.
     */
    override fun saveAccessToken(token: AccessToken) {
        localDataSource.saveAccessToken(token)
        localDataSource.saveAnonymousUser(false)
    }

    override fun setIsLoginEmail(isLoginEmail: Boolean) {
        localDataSource.isLoginEmail = isLoginEmail
    }

    /**
     * The UUID is read from local storage on each access and is not cached here.
     */
    private val deviceUuid: String
        get() = localDataSource.getUUID()

}
