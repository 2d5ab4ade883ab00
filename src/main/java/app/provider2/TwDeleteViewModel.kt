/*
 * Each posted account-deletion request is turned into a result stream: submitDeleteAccount posts
 * the model, and switchMap runs the use case on it for observers of getDeleteAccountResult.
 */
package app.provider2

import app.account.DeleteAccountModel
import app.account.DeleteAccountUseCase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import deletion.BaseDeleteViewModel

class TwDeleteViewModel(deleteTwUseCase: DeleteAccountUseCase) : BaseDeleteViewModel() {
    private val deleteAccountUseCase = deleteTwUseCase

    private val deleteAccountRequests = MutableLiveData<DeleteAccountModel>()
    /**
     * switchMap calls deleteAccount only while the result has an active observer, and drops the
     * previous request's source when a new one arrives.
     */
    private val deleteAccountResult = deleteAccountRequests.switchMap(::deleteAccount)

    private fun deleteAccount(deleteTwAccountModel: DeleteAccountModel) =
        deleteAccountUseCase(
            deleteTwAccountModel
        )

    fun submitDeleteAccount(deleteTwAccountModel: DeleteAccountModel) {
        // The page's JavaScript bridge calls this off the main thread, hence postValue.
        deleteAccountRequests.postValue(deleteTwAccountModel)
    }

    fun getDeleteAccountResult() = deleteAccountResult

}
