/*
 * Implements the OOTD signals by wrapping each pushed value in a new Event before setting it on a
 * private MutableLiveData.
 */
package com.dorritor.circle.architecture.data.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorritor.circle.architecture.common.Event
import javax.inject.Inject
import kotlin.Unit

class OOTDSyncDelegateImp @Inject constructor(): OOTDSyncDelegate {
    private val _ootdNotificationVisibility = MutableLiveData<Event<Int>>()
    /**
     * Returns the backing MutableLiveData itself, so writers can bypass setOOTDRedDotVisibility
     * and set it directly.
     */
    override val ootdRedDotVisibility: MutableLiveData<Event<Int>>
        get() = _ootdNotificationVisibility

    override fun setOOTDRedDotVisibility(visibility: Int) {
        // visibility is passed into the Event unchecked.
        _ootdNotificationVisibility.value = Event(visibility)
    }

    private val _hideOOTDTooltips = MutableLiveData<Event<Unit>>()
    override val hideOOTDTooltips: LiveData<Event<Unit>>
        get() = _hideOOTDTooltips

    override fun hideOOTDTooltips() {
        _hideOOTDTooltips.value = Event(Unit)
    }

}
