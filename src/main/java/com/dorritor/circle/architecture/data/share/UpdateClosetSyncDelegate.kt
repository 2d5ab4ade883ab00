/*
 * Declares a shared MediatorLiveData of UpdateStatus that implementers provide for observing
 * closet updates.
 */
package com.dorritor.circle.architecture.data.share

import androidx.lifecycle.MediatorLiveData
import com.dorritor.circle.architecture.ui.match.edit.UpdateStatus

interface UpdateClosetSyncDelegate {

    val updateCloset: MediatorLiveData<UpdateStatus>
}
