/*
 * Turns delete requests into a stream of results. Each model posted through deleteTwAction is
 * passed to DeleteTwUseCase, and deleteTw emits the Resource values from the LiveData it returns.
 */
package com.dorritor.circle.ui.setting.delete.tw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.domain.usecases.setting.delete.DeleteTwAccountModel
import com.dorritor.circle.architecture.domain.usecases.setting.delete.DeleteTwUseCase
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import javax.inject.Inject

class DeleteTwViewModel @Inject constructor(private val deleteTwUseCase: DeleteTwUseCase) : ViewModel() {
    private val deleteTwAction = MutableLiveData<DeleteTwAccountModel>()
    /**
     * With switchMap, a new request stops observation of the previous use case result. The use
     * case runs only while deleteTw has an active observer.
     */
    val deleteTw: LiveData<Resource<DeleteAccountConfirmResponse>> = deleteTwAction.switchMap {
        deleteTwUseCase.invoke(it)
    }

    fun deleteTwAction(deleteTwAccountModel: DeleteTwAccountModel) {
        // postValue allows calls from the WebView bridge thread. If several values are posted
        // before dispatch on the main thread, only the last one is kept.
        deleteTwAction.postValue(deleteTwAccountModel)
    }
}
