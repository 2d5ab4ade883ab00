/*
 * Serves the Twitter delete-account confirmation flow by delegating each step to the login, user
 * or local repository. The request token comes from getTwitterRequestToken, the verifier read by
 * getOauthVerifierFromUrl feeds getTwitterAccessToken, and deleteAccount sends a reason code with
 * the token and secret to confirm deletion; logout runs on the IO scheduler.
 */
package app.hybrid.twitter

import android.net.Uri
import com.dorritor.circle.data.source.LoginRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.datasource.LocalDataSource
import com.dorritor.circle.data.source.remote.response.AccessTokenTwitterResponse
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import com.dorritor.circle.data.source.remote.response.RequestTokenTwitterResponse
import com.dorritor.circle.ui.setting.delete.twitter.DeleteConfirmLoginTwitterWebViewVMContract
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class TwitterAuthRepository(
    private val localDataSource: LocalDataSource,
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository
) : DeleteConfirmLoginTwitterWebViewVMContract {

    override fun getTwitterRequestToken(): Single<String> =
        loginRepository.requestToken().map { extractOauthToken(it) }

    /**
     * Yields the token only when the callback was confirmed and both token and secret are
     * non-blank; any other response maps to an empty string instead of an error, so the Single
     * still succeeds.
     */
    private fun extractOauthToken(response: RequestTokenTwitterResponse): String =
        if (response.oauthCallbackConfirmed && response.oauthToken.isNotBlank() && response.oauthTokenSecret.isNotBlank()) {
            response.oauthToken
        } else {
            ""
        }

    /**
     * Returns null when the URL carries no oauth_verifier query parameter.
     */
    override fun getOauthVerifierFromUrl(url: String): String? =
        Uri.parse(url).getQueryParameter("oauth_verifier")

    override fun getTwitterAccessToken(oauthVerifier: String): Single<AccessTokenTwitterResponse> =
        loginRepository.getTwitterAccessToken(oauthVerifier)

    override fun deleteAccount(reason: Int, oauthToken: String, oauthTokenSecret: String): Single<DeleteAccountConfirmResponse> =
        userRepository.deleteAccountConfirm(
            reason = reason,
            oauthToken = oauthToken,
            oauthTokenSecret = oauthTokenSecret
        )

    override fun logout(): Single<Boolean> = localDataSource.logout().subscribeOn(Schedulers.io())
}
