/*
 * Backs the Uniqlo deletion web view by reading login type, region and UUID from LocalRepository
 * and sending the deletion confirmation through UserRepository. getRegionType picks the region
 * that both the web view and deleteAccount use, and deleteAccount chooses between two repository
 * call shapes by that region.
 */
package com.dorritor.circle.ui.setting.delete.uniqlo

import android.net.Uri

import com.dorritor.circle.data.model.AccountType
import com.dorritor.circle.data.model.getAccountTypeByLocalValue
import com.dorritor.circle.data.model.getUqRegionCodeByAccountType
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.setting.region.findRegionTypeByRegionCode

import io.reactivex.Single

class DeleteConfirmUniqloWebViewViewModel(
  private val localRepository: LocalRepository,
  private val userRepository: UserRepository,
) : DeleteConfirmUniqloWebViewVMContract {
  companion object {
    private const val QUERY_CODE = "code"
    private const val GUEST_USER_TYPE = -1
  }


  override fun getRegionType(): RegionType {
    val accountType: AccountType = getAccountTypeByLocalValue(localRepository.getAccountLoginType())
    // Accounts of the "fr_acpf" family carry their own region
    return if (accountType.accountParentType() == "fr_acpf")
      findRegionTypeByRegionCode(getUqRegionCodeByAccountType(accountType.type))
    else
      findRegionTypeByRegionCode(localRepository.getRegionOfApp())
  }

  override fun getUUID(): String? = localRepository.getUUID()

  override fun getCodeFromUrl(url: String): String? {
    val uri = Uri.parse(url)
    // Null when the URL has no "code" query parameter.
    return uri.getQueryParameter(QUERY_CODE)
  }

  override fun deleteAccount(
    reason: Int,
    code: String
  ): Single<DeleteAccountConfirmResponse> {
    // Japan uses the two-argument call. Every other region passes the code in the third slot, the
    // region's code last and the other slots null. getRegionType is read again here, so the region
    // current at call time applies.
    return if (getRegionType() == RegionType.JAPAN)
      userRepository.deleteAccountConfirm(reason, code)
    else
      userRepository.deleteAccountConfirm(reason, null, code, null, null, null, getRegionType().regionCode())
  }

  override fun clearLoginType() {
    localRepository.setLastLoginAccountType(GUEST_USER_TYPE)
  }

  override fun logout(): Single<Boolean> = localRepository.logout()
}
