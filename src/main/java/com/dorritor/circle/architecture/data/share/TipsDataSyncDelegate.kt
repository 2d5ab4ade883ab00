package com.dorritor.circle.architecture.data.share

import androidx.lifecycle.LiveData

/**
 * Interface update tips, star event via LiveData.
 */
interface TipsDataSyncDelegate {
    /**
     * Observers receive the latest star change, including one sent before they subscribed.
     */
    val updateTipsStarEvent: LiveData<TipsStarInfo>
    fun updateTipsStar(tipsStarInfo: TipsStarInfo)

    val tipsStarSuccessEvent: LiveData<Boolean>
    fun tipsUpdateStarSuccess(isSuccess: Boolean)
}
