/*
 * Event hub for closet changes with four channels: closet status, tutorial hiding, the pinned item
 * and pin success. Each update method writes its own MutableLiveData, and each getter returns that
 * holder as LiveData. Producers and observers share state only through this object.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.itemedit.UpdateStatus

class ClosetUpdateEvents : PinController {

    private val pinMutable = MutableLiveData<ItemPinInfo>()
    private val pinEvent: LiveData<ItemPinInfo> = pinMutable

    private val myClosetMutable = MutableLiveData<UpdateStatus>()

    // Pin event
    private val pinSuccessMutable = MutableLiveData<Boolean>()
    private val pinSuccessEvent: LiveData<Boolean> = pinSuccessMutable

    private val hideTutorialMutable = MutableLiveData<Boolean>()

    /**
     * Assigning value must happen on the main thread. LiveData keeps only the latest value, so an
     * observer that attaches later still receives the last status.
     */
    override fun updateMyCloset(updateStatus: UpdateStatus) {
        myClosetMutable.value = updateStatus
    }

    override fun updateHideTutorial(status: Boolean) {
        hideTutorialMutable.value = status
    }

    override fun updatePin(idPfItem: ItemPinInfo) {
        pinMutable.value = idPfItem
    }

    override fun updatePinSuccess(isSuccess: Boolean) {
        pinSuccessMutable.value = isSuccess
    }

    override fun getUpdateMyCloset(): LiveData<UpdateStatus> {
        return myClosetMutable
    }

    override fun getUpdateHideTutorial(): LiveData<Boolean> {
        return hideTutorialMutable
    }

    override fun getUpdatePinEvent(): LiveData<ItemPinInfo> {
        return pinEvent
    }

    override fun getPinSuccessEvent(): LiveData<Boolean> {
        return pinSuccessEvent
    }

}
