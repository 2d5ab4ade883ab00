/*
 * Forwards all PinController calls to the delegate and mirrors its updateMyCloset values into
 * state, which MediatorLiveData copies only while state has active observers.
 */
package app.viewmodel

import androidx.lifecycle.MediatorLiveData
import app.itemedit.UpdateStatus

class ItemDataSyncWrapper(
    private val itemDataSyncDelegate: PinController,
) : PinController by itemDataSyncDelegate, StateHolder<UpdateStatus> {

    override val state = MediatorLiveData<UpdateStatus>()

    init {
        state.addSource(updateMyCloset) { u -> forwardUpdate(u) }
    }

    private fun forwardUpdate(u: UpdateStatus) {
        state.setValue(u)
    }
}
