package deleteaccount

import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import io.reactivex.Single

/**
 * What the delete-account web screens ask of the account: the region it belongs to, the delete
 * confirmation with the page's code, and the log-out that follows.
 */
interface DeleteAccountViewModel {
    fun logout(): Single<Boolean>

    fun clearLastLoginAccountType()

    fun deleteAccountConfirm(type: Int, code: String): Single<DeleteAccountConfirmResponse>

    fun getCurrentRegion(): RegionType

    /**
     * After the log-out no account type is remembered for the next log-in.
     */
    fun resetState() = clearLastLoginAccountType()
}
