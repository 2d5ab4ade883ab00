/*
 * Declares the OOTD red-dot visibility and tooltip-hiding signals; visibility is typed
 * MutableLiveData, so holders may set it directly.
 */
package com.dorritor.circle.architecture.data.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorritor.circle.architecture.common.Event
import kotlin.Unit

interface OOTDSyncDelegate {
    val ootdRedDotVisibility: MutableLiveData<Event<Int>>
    fun setOOTDRedDotVisibility(visibility: Int)

    val hideOOTDTooltips: LiveData<Event<Unit>>
    fun hideOOTDTooltips()
}
