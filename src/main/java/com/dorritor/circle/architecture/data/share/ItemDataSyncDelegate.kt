/*
 * Declares item signals for pin changes, closet update status, pin success and tutorial hiding,
 * each readable as LiveData and set through its paired method.
 */
package com.dorritor.circle.architecture.data.share

import androidx.lifecycle.LiveData
import com.dorritor.circle.architecture.ui.match.edit.UpdateStatus

interface ItemDataSyncDelegate {
    val updatePinEvent: LiveData<ItemPinInfo>
    fun updatePin(idPfItem: ItemPinInfo)

    val updateMyCloset: LiveData<UpdateStatus>
    fun updateMyCloset(updateStatus: UpdateStatus)

    fun updatePinSuccess(isSuccess: Boolean)
    val pinSuccessEvent: LiveData<Boolean>

    val updateHideTutorial: LiveData<Boolean>
    fun updateHideTutorial(isHide: Boolean)
}
