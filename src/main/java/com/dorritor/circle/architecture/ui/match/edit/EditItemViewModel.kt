/*
 * Turns edit requests into a LiveData of the edit result. Posting an EditItemPostData to the
 * private trigger makes switchMap call editItemUseCase and expose that call's Resource. Sync
 * members are delegated to the injected ItemDataSyncDelegate.
 */
package com.dorritor.circle.architecture.ui.match.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.share.ItemDataSyncDelegate
import com.dorritor.circle.architecture.domain.usecases.item.EditItemUseCase

import javax.inject.Inject

class EditItemViewModel @Inject constructor(
    private val editItemUseCase: EditItemUseCase,
    itemDataSyncDelegate: ItemDataSyncDelegate
) : ViewModel(), ItemDataSyncDelegate by itemDataSyncDelegate {

    private val _editMyClosetItem = MutableLiveData<EditItemPostData>()
    /**
     * switchMap runs only while this LiveData has an active observer, and each new request drops
     * the previous use-case LiveData.
     */
    val editMyClosetItem: LiveData<Resource<Boolean>> =
        _editMyClosetItem.switchMap {
            editItemUseCase(it)
        }

    fun editMyClosetItem(editItemRequest: EditItemPostData) {
        _editMyClosetItem.value = editItemRequest
    }
}
