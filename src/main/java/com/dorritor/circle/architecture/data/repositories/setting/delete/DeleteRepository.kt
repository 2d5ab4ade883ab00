/*
 * Sends an account deletion confirmation to the remote service and returns its response as a
 * Single. This class implements no interface, so callers depend on it directly.
 */
package com.dorritor.circle.architecture.data.repositories.setting.delete

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.domain.usecases.setting.delete.DeleteTwAccountModel
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import io.reactivex.Single
import javax.inject.Inject

class DeleteRepository @Inject constructor(
    private val api: RenleRiaService
){
    fun deleteTwAccountConfirm(deleteTwAccountModel: DeleteTwAccountModel): Single<DeleteAccountConfirmResponse>{
         // The model's fields are passed by position, so this order must match the service
         // method's parameters: reason, code, access token, the two OAuth values, language and
         // region code.
         return api.deleteAccountConfirm(
            deleteTwAccountModel.reason,
            deleteTwAccountModel.code,
            deleteTwAccountModel.accessToken,
            deleteTwAccountModel.oauthToken,
            deleteTwAccountModel.oauthTokenSecret,
             deleteTwAccountModel.lang,
             deleteTwAccountModel.regionCode
        )
    }
}
