/*
 * Exposes closet update status through updateCloset by mirroring updateMyCloset from the wrapped
 * ItemDataSyncDelegate, which also serves all other delegate members.
 */
package com.dorritor.circle.architecture.data.share

import androidx.lifecycle.MediatorLiveData
import com.dorritor.circle.architecture.data.share.UpdateClosetSyncDelegate
import com.dorritor.circle.architecture.ui.match.edit.UpdateStatus

class UpdateClosetSyncDelegateImpl constructor(private val itemDataSyncDelegate: ItemDataSyncDelegate) :
    UpdateClosetSyncDelegate,
    ItemDataSyncDelegate by itemDataSyncDelegate {

    /**
     * MediatorLiveData observes updateMyCloset only while updateCloset itself has active
     * observers.
     */
    override val updateCloset: MediatorLiveData<UpdateStatus> = MediatorLiveData()

    init {
        // Forward every closet update of the delegate into updateCloset
        updateCloset.addSource(updateMyCloset) { updateCloset.setValue(it) }
    }
}
