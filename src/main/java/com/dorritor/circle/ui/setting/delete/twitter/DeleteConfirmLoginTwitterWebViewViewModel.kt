/*
 * Implements the Twitter delete-confirmation contract by passing each call to a repository,
 * keeping no state of its own apart from the three repositories. The request-token call reduces
 * the response to a single token string. The verifier is read from a web page URL, and the
 * access-token and delete-confirm calls pass their arguments through unchanged.
 */
package com.dorritor.circle.ui.setting.delete.twitter

import android.net.Uri

import com.dorritor.circle.data.source.LoginRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.datasource.LocalDataSource
import com.dorritor.circle.data.source.remote.response.AccessTokenTwitterResponse
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import com.dorritor.circle.data.source.remote.response.RequestTokenTwitterResponse

import contract.DeleteConfirmLoginTwitterWebViewContract

import io.reactivex.schedulers.Schedulers

import io.reactivex.Single

class DeleteConfirmLoginTwitterWebViewViewModel(
        private val localRepository: LocalDataSource,
        private val loginRepository: LoginRepository,
        private val userRepository: UserRepository
) : DeleteConfirmLoginTwitterWebViewContract {

    /**
     * The Single still succeeds when the checks fail. For example, if oauthCallbackConfirmed is
     * false, or the secret is "  ", it emits an empty string, so callers must check the value.
     */
    override fun getTwitterRequestToken(): Single<String> =
            loginRepository.requestToken().map { parseOauthToken(it) }

    override fun getTwitterAccessToken(oauthVerifier: String): Single<AccessTokenTwitterResponse> =
            loginRepository.getTwitterAccessToken(oauthVerifier)

    /**
     * Local logout only; the result is delivered through the scheduler from Schedulers.io().
     */
    override fun logout(): Single<Boolean> =
            localRepository.logout().subscribeOn(Schedulers.io())

    /**
     * Returns null when the query has no oauth_verifier parameter;
     * "cb?oauth_token=a&oauth_verifier=v" yields "v".
     */
    override fun getOauthVerifierFromUrl(url: String): String? =
            Uri.parse(url).getQueryParameter("oauth_verifier")

    /**
     * The token pair is passed by name, so the two strings cannot be swapped by position.
     */
    override fun deleteAccountConfirm(
            userId: Int,
            oauthToken: String,
            oauthTokenSecret: String
    ): Single<DeleteAccountConfirmResponse> =
            userRepository.deleteAccountConfirm(
                    userId,
                    oauthToken = oauthToken,
                    oauthTokenSecret = oauthTokenSecret)

    // Empty unless the callback was confirmed and both token parts are present.
    private fun parseOauthToken(it: RequestTokenTwitterResponse) =
            if (it.oauthCallbackConfirmed
                    && it.oauthToken.isNotBlank()
                    && it.oauthTokenSecret.isNotBlank()
            ) it.oauthToken else ""
}
