/*
 * Declares what a Uniqlo-login deletion web view needs from its view model: region, UUID, a code
 * read from a URL, deletion with that code, logout and clearing the stored login type.
 */
package com.dorritor.circle.ui.setting.delete.uniqlo

import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import com.dorritor.circle.ui.setting.region.RegionType

import io.reactivex.Single

interface DeleteConfirmUniqloWebViewVMContract {
  fun getRegionType(): RegionType
  fun getUUID(): String?
  fun getCodeFromUrl(url: String): String?
  fun deleteAccount(reason: Int, code: String): Single<DeleteAccountConfirmResponse>
  fun logout(): Single<Boolean>
  fun clearLoginType()
}
