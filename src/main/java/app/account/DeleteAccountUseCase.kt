package app.account

import com.dorritor.circle.architecture.domain.common.UseCase
import delete.account.DeleteAccountApi
import io.reactivex.Single

class DeleteAccountUseCase(private val deleteRepository: DeleteAccountApi) :
    UseCase() {

    /**
     * The parameter must be a DeleteAccountModel; anything else throws ClassCastException before a
     * Single exists.
     */
    override fun execute(parameter: Any?): Single<*> =
        deleteAccount(parameter as DeleteAccountModel)

    fun deleteAccount(parameter: DeleteAccountModel): Single<*> {
        return deleteRepository.deleteAccount(parameter)
    }
}
