/*
 * Backs each delete channel with a private MutableLiveData exposed as LiveData, so outside code
 * changes it only through the setters.
 */
package com.dorritor.circle.architecture.data.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class DeleteOutfitDataSyncDelegateImpl : DeleteOutfitDataSyncDelegate {

    private val _deleteOutfit = MutableLiveData<DeleteOutfitData>()
    private val _unDeleteOutfit = MutableLiveData<DeleteOutfitData>()
    private val _deleteTips = MutableLiveData<DeleteTipsData>()

    override val deleteOutfit: LiveData<DeleteOutfitData>
        get() = _deleteOutfit

    override fun deleteOutfitId(deleteOutfitData: DeleteOutfitData) {
        // setValue must run on the main thread; a plain value with no Event wrapper is replayed to
        // any observer attached later.
        _deleteOutfit.value = deleteOutfitData
    }

    override fun deleteTipsId(deleteTipsData: DeleteTipsData) {
        _deleteTips.value = deleteTipsData
    }

    override val unDeleteOutfit: LiveData<DeleteOutfitData>
        get() = _unDeleteOutfit

    override fun unDeleteUpdateOutfit(deleteOutfitData: DeleteOutfitData) {
        _unDeleteOutfit.value = deleteOutfitData
    }

    override val deleteTips: LiveData<DeleteTipsData>
        get() = _deleteTips
}
