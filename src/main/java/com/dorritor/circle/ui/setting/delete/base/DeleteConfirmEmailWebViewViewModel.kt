/*
 * Implements the email deletion contract by forwarding to the local and user repositories, and
 * does only the URL parsing itself. A caller can read the code from a URL and pass it with a
 * reason to deleteAccount.
 */
package com.dorritor.circle.ui.setting.delete.base

import android.net.Uri
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import io.reactivex.Single

class DeleteConfirmEmailWebViewViewModel(
  private val localRepository: LocalRepository,
  private val userRepository: UserRepository,
) : DeleteConfirmEmailWebViewVMContract {
  override fun deleteAccount(
    reason: Int,
    code: String,
  ): Single<DeleteAccountConfirmResponse> = userRepository.deleteAccountConfirm(
    reason,
    code,
  )

  /**
   * Returns null when the URL has no code query parameter: "...?code=abc" yields "abc", while
   * "...?x=1" yields null.
   */
  override fun getCodeFromUrl(url: String) = Uri.parse(url).getQueryParameter(QUERY_CODE)

  override fun getUUID(): String = localRepository.getUUID()

  override fun logout(): Single<Boolean> = localRepository.logout()

  /**
   * Writes the guest value -1 as the last login account type.
   */
  override fun clearLoginType() = localRepository.setLastLoginAccountType(GUEST_USER_TYPE)

  companion object {
    private const val GUEST_USER_TYPE = -1
    private const val QUERY_CODE = "code"
  }
}
