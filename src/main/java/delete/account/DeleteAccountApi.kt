package delete.account

import app.account.DeleteAccountModel
import com.dorritor.circle.architecture.data.api.RenleRiaService

import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import io.reactivex.Single

class DeleteAccountApi(
        private val api: RenleRiaService
) {

    /**
     * Every field of the model is forwarded unchanged to deleteAccountConfirm; the argument order
     * must match that call's parameter order (ecAccessToken goes last), since several adjacent arguments are all tokens.
     */
    fun deleteAccount(deleteAccountModel: DeleteAccountModel): Single<DeleteAccountConfirmResponse> {
        return api.run {
            deleteAccountConfirm(
                    deleteAccountModel.reason,
                    deleteAccountModel.code,
                    deleteAccountModel.accessToken,
                    deleteAccountModel.oauthToken,
                    deleteAccountModel.oauthTokenSecret,
                    deleteAccountModel.lang,
                    deleteAccountModel.regionCode,
                    deleteAccountModel.ecAccessToken
            )
        }
    }

}
