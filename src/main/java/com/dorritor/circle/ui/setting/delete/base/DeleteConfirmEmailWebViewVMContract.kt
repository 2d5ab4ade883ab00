/*
 * Declares the operations behind an email-confirmed account deletion screen: deletion, reading a
 * code from a URL, logout, login-type reset and UUID lookup.
 */
package com.dorritor.circle.ui.setting.delete.base

import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import io.reactivex.Single

interface DeleteConfirmEmailWebViewVMContract {
  fun deleteAccount(reason: Int, code: String): Single<DeleteAccountConfirmResponse>
  fun getCodeFromUrl(url: String): String?
  fun logout(): Single<Boolean>
  fun clearLoginType()
  fun getUUID(): String
}
