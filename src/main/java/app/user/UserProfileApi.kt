package app.user

import com.dorritor.circle.architecture.data.api.RenleRiaService

class UserProfileApi(private val api: RenleRiaService) {

    /**
     * Pure delegation to RenleRiaService; parameters are forwarded as given with no validation or
     * defaults.
     */
    fun getCurrentUserProfile() = api.getCurrentUserProfile()
    fun getReportSelection(type: Int) = api.getReportSelection(type)
    fun getMentions(q: String, limit: Int) = api.getMentions(q, limit)
    /**
     * userIds is one String, so several ids must be joined in the format the service expects.
     */
    fun getUserProfiles(userIds: String) = api.getUserProfiles(userIds)
    fun pushDeviceToken(token: String, uuid: String) = api.pushDeviceToken(token, uuid)
}
