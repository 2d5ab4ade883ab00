/*
 * Keeps a private MutableLiveData behind each item signal. Two are exposed through getters and two
 * through properties initialised to the same object; either way observers receive the backing
 * instance typed as LiveData.
 */
package com.dorritor.circle.architecture.data.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorritor.circle.architecture.ui.match.edit.UpdateStatus

class ItemDataSyncDelegateImpl : ItemDataSyncDelegate {

    private val updatePinAction = MutableLiveData<ItemPinInfo>()
    override val updatePinEvent: LiveData<ItemPinInfo> = updatePinAction

    private val _updateMyCloset = MutableLiveData<UpdateStatus>()

    private val _pinSuccessEvent = MutableLiveData<Boolean>()
    override val pinSuccessEvent: LiveData<Boolean> = _pinSuccessEvent

    private val _updateHideTutorial = MutableLiveData<Boolean>()

    /**
     * The parameter idPfItem carries the whole ItemPinInfo, not only the id.
     */
    override fun updatePin(idPfItem: ItemPinInfo) {
        updatePinAction.value = idPfItem
    }

    override val updateMyCloset: LiveData<UpdateStatus>
        get() = _updateMyCloset

    override fun updateMyCloset(updateStatus: UpdateStatus) {
        _updateMyCloset.value = updateStatus
    }

    /**
     * Plain Booleans: setting the same value again still notifies observers each time.
     */
    override fun updatePinSuccess(isSuccess: Boolean) {
        _pinSuccessEvent.value = isSuccess
    }

    override val updateHideTutorial: LiveData<Boolean>
        get() = _updateHideTutorial

    override fun updateHideTutorial(isHide: Boolean) {
        _updateHideTutorial.value = isHide
    }
}
