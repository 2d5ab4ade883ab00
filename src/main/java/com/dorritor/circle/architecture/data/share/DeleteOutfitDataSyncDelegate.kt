/*
 * Defines three observable channels, for outfit deletion, its reversal and tips deletion, each
 * paired with a setter that pushes a new value.
 */
package com.dorritor.circle.architecture.data.share

import androidx.lifecycle.LiveData

interface DeleteOutfitDataSyncDelegate {
    val deleteOutfit: LiveData<DeleteOutfitData>
    fun deleteOutfitId(deleteOutfitData: DeleteOutfitData)

    val unDeleteOutfit: LiveData<DeleteOutfitData>
    fun unDeleteUpdateOutfit(deleteOutfitData: DeleteOutfitData)

    val deleteTips: LiveData<DeleteTipsData>
    fun deleteTipsId(deleteTipsData: DeleteTipsData)
}
