/*
 * Declares the view-model steps for deleting an account after a Twitter login in a web view: get a
 * request token, read the verifier from a URL, exchange it for an access token, delete with token
 * and secret, then log out.
 */
package com.dorritor.circle.ui.setting.delete.twitter

import com.dorritor.circle.data.source.remote.response.AccessTokenTwitterResponse
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse

import io.reactivex.Single

interface DeleteConfirmLoginTwitterWebViewVMContract {
  fun getTwitterRequestToken(): Single<String>
  fun getOauthVerifierFromUrl(url: String): String?
  fun getTwitterAccessToken(oauthVerifier: String): Single<AccessTokenTwitterResponse>
  fun deleteAccount(
    reason: Int,
    oauthToken: String,
    oauthTokenSecret: String
  ): Single<DeleteAccountConfirmResponse>

  fun logout(): Single<Boolean>
}
