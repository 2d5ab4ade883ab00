/*
 * Backs account deletion: logout and clearing the remembered login type go to the local store, and
 * the delete confirmation goes to the user repository with a region chosen from the stored login
 * type.
 */
package deleteaccount

import app.region4.RegionUtils
import com.dorritor.circle.data.model.getAccountTypeByLocalValue
import com.dorritor.circle.data.model.getUqRegionCodeByAccountType
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import io.reactivex.Single

class DeleteAccountRepository(
    private val localRepository: LocalRepository,
    private val userRepository: UserRepository
) : DeleteAccountViewModel {

    companion object {
        private const val FR_ACCOUNT_PARENT_TYPE = "fr_acpf"
    }

    override fun logout(): Single<Boolean> {
        return localRepository.logout()
    }

    override fun clearLastLoginAccountType() {
        localRepository.setLastLoginAccountType(-1)
    }

    /**
     * For JAPAN the call carries no region code; for any other region the region's regionCode() is
     * added, so the request depends on getCurrentRegion(), which is evaluated twice here.
     */
    override fun deleteAccountConfirm(type: Int, code: String): Single<DeleteAccountConfirmResponse> {
        return if (getCurrentRegion() == RegionType.JAPAN)
            userRepository.deleteAccountConfirm(type, code)
        else
            userRepository.deleteAccountConfirm(type, code = code, regionCode = getCurrentRegion().regionCode())
    }

    /**
     * Accounts whose parent type differs from FR_ACCOUNT_PARENT_TYPE use the app's stored region
     * code; both branches resolve the code through RegionUtils.findRegionByCode.
     */
    override fun getCurrentRegion(): RegionType {
        val accountType = getAccountTypeByLocalValue(localRepository.accountLoginType)
        // FR platform accounts take their region from the account type itself
        return if (accountType.accountParentType() == FR_ACCOUNT_PARENT_TYPE) {
            RegionUtils.findRegionByCode(getUqRegionCodeByAccountType(accountType.type))
        } else {
            RegionUtils.findRegionByCode(localRepository.regionOfApp)
        }
    }

}
