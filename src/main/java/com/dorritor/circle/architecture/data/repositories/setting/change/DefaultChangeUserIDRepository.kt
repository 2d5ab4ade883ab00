/*
 * Implements user ID changes over the remote service. One method queries the user name lookup
 * endpoint, and the other reuses the import setting request to send the new name.
 */
package com.dorritor.circle.architecture.data.repositories.setting.change

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.SignUpUserNameResponse
import com.dorritor.circle.architecture.data.entities.request.ChangeUserDataImportRequest
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class DefaultChangeUserIDRepository @Inject constructor(
    private val api: RenleRiaService
):ChangeUserIDRepository {
    override fun getChangeUserID(userName:String): Single<SignUpUserNameResponse> {
        return api.getUserNameExits(userName)
    }

    override fun patchChangUserId(userName:String): Completable {
        // The name fills the request's first argument, and the second is passed as null.
        return api.pushUserImportSetting(ChangeUserDataImportRequest(userName, null))
    }
}
