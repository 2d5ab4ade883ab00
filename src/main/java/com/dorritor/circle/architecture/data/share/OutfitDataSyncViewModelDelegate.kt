/*
 * Declares three pairs, each a read-only LiveData for observers plus a method that supplies its
 * next value: comment counts, star state and star success.
 */
package com.dorritor.circle.architecture.data.share

import androidx.lifecycle.LiveData

/**
 * Interface update Outfit, star, comment event via LiveData.
 */
interface OutfitDataSyncViewModelDelegate {
    val updateOutfitOutfitCommentEvent: LiveData<OutfitCommentInfo>
    fun updateOutfitComment(outfitCommentInfo: OutfitCommentInfo)

    val updateOutfitStarEvent: LiveData<OutfitStarInfo>
    fun updateOutfitStar(outfitStarInfo: OutfitStarInfo)

    val starSuccessEvent: LiveData<Boolean>
    fun updateStarSuccess(isSuccess: Boolean)
}
