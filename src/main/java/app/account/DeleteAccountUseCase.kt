/*
 * Runs account deletion as a single-result use case. execute hands the parameters unchanged to
 * deleteAccount, which returns the Single produced by DeleteAccountApi.
 */
package app.account

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import delete.account.DeleteAccountApi
import io.reactivex.Single

class DeleteAccountUseCase(private val deleteRepository: DeleteAccountApi) :
    SingleUseCase<DeleteAccountModel, DeleteAccountConfirmResponse>() {

    override fun execute(parameter: DeleteAccountModel): Single<DeleteAccountConfirmResponse> =
        deleteAccount(parameter)

    fun deleteAccount(parameter: DeleteAccountModel): Single<DeleteAccountConfirmResponse> {
        return deleteRepository.deleteAccount(parameter)
    }
}
