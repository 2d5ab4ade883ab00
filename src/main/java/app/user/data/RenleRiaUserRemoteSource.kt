package app.user.data

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.request.ChangeUserDataImportRequest

/**
 * Serves user-name checks and import-setting pushes straight from the RenleRiaService API, with
 * no caching.
 */
class RenleRiaUserRemoteSource(private val api: RenleRiaService) :
    SearchHistoryRepository {
    override fun isUserNameExists(userName: String) = api.getUserNameExits(userName)
    /**
     * Sends the user name with a null second field.
     */
    override fun pushUserImportSetting(userName: String) =
        api.pushUserImportSetting(
            ChangeUserDataImportRequest(userName, null)
        )
}
