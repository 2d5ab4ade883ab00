/*
 * Declares the Instagram deletion screen's operations; the code lookup here returns a non-null
 * String.
 */
package com.dorritor.circle.ui.setting.delete.instagram

import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import io.reactivex.Single

interface DeleteConfirmLoginInstagramWebViewVMContract {
  fun deleteAccount(reason: Int, code: String): Single<DeleteAccountConfirmResponse>
  fun getCodeFromUri(url: String): String
  fun logout(): Single<Boolean>
  fun clearLoginType()
}
