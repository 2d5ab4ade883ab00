/*
 * Feeds item edit requests to EditItemUseCase. submitEditItem stores each request in a LiveData,
 * and editItemResult is built from that LiveData by Transformations.f, with a lambda that runs the
 * use case. PinController calls are delegated to the instance passed to the constructor.
 */
package app.itemedit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.di.factory.EditItemUseCase
import app.viewmodel.PinController

class EditItemViewModel(
    private val editItemUseCase: EditItemUseCase,
    itemDataSyncDelegate: PinController
) : ViewModel(), PinController by itemDataSyncDelegate {

    private val editItemRequestSource = MutableLiveData<EditItemPostData>()

    val editItemResult = Transformations.f(editItemRequestSource) { editItemRequest ->
        loadEditItem(editItemRequest)
    }

    private fun loadEditItem(editItemRequest: EditItemPostData) = editItemUseCase.execute(editItemRequest)

    fun submitEditItem(editItemRequest: EditItemPostData) = editItemRequestSource.setValue(editItemRequest)
}
