/*
 * Implements the Instagram deletion contract by forwarding deletion, logout and login-type reset
 * to the repositories, and parses the confirmation code from a URL itself.
 */
package com.dorritor.circle.ui.setting.delete.instagram

import android.net.Uri
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import io.reactivex.Single

class DeleteConfirmLoginInstagramWebViewViewModel(
  private val localRepository: LocalRepository,
  private val userRepository: UserRepository,
) : DeleteConfirmLoginInstagramWebViewVMContract {
  override fun deleteAccount(
    reason: Int,
    code: String,
  ): Single<DeleteAccountConfirmResponse> = userRepository.deleteAccountConfirm(
    reason,
    code,
  )

  /**
   * A missing code parameter yields an empty string instead of null: "...?code=abc" gives "abc",
   * while "...?x=1" gives "".
   */
  override fun getCodeFromUri(url: String): String = Uri.parse(url).getQueryParameter(QUERY_CODE) ?: ""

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
