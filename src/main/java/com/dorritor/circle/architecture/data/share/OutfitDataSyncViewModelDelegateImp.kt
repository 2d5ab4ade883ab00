/*
 * Backs each of the three streams with a private MutableLiveData that its update method sets and
 * its public property exposes read-only, so observers get the latest value.
 */
package com.dorritor.circle.architecture.data.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Interface implement for update Outfit, star, comment event via LiveData.
 */
class OutfitDataSyncViewModelDelegateImp : OutfitDataSyncViewModelDelegate {

    private val updateOutfitCommentAction = MutableLiveData<OutfitCommentInfo>()
    override val updateOutfitOutfitCommentEvent: LiveData<OutfitCommentInfo> =
        updateOutfitCommentAction

    override fun updateOutfitComment(outfitCommentInfo: OutfitCommentInfo) {
        // Setting value directly requires the main thread, and a newly added observer receives the
        // last value set.
        updateOutfitCommentAction.value = outfitCommentInfo
    }

    private val updateOutfitStarAction = MutableLiveData<OutfitStarInfo>()
    override val updateOutfitStarEvent: LiveData<OutfitStarInfo> = updateOutfitStarAction

    override fun updateOutfitStar(outfitStarInfo: OutfitStarInfo) {
        updateOutfitStarAction.value = outfitStarInfo
    }

    private val starSuccessAction = MutableLiveData<Boolean>()
    override val starSuccessEvent: LiveData<Boolean> = starSuccessAction

    override fun updateStarSuccess(isSuccess: Boolean) {
        // Each call overwrites the earlier result, so inactive observers see only the latest flag
        // once they become active.
        starSuccessAction.value = isSuccess
    }
}
