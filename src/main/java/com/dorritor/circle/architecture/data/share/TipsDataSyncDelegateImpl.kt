/*
 * Keeps two private MutableLiveData holders and exposes them read-only, so update calls push tips
 * star data or a success flag to observers.
 */
package com.dorritor.circle.architecture.data.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class TipsDataSyncDelegateImpl : TipsDataSyncDelegate {

    private val updateTipsStarAction: MutableLiveData<TipsStarInfo> = MutableLiveData()
    private val tipsStarSuccessAction: MutableLiveData<Boolean> = MutableLiveData()

    override val tipsStarSuccessEvent: LiveData<Boolean> = tipsStarSuccessAction

    override val updateTipsStarEvent: LiveData<TipsStarInfo>
        get() = updateTipsStarAction

    override fun updateTipsStar(tipsStarInfo: TipsStarInfo) {
        // setValue must run on the main thread, and the latest value is replayed to new observers.
        updateTipsStarAction.value = tipsStarInfo
    }

    override fun tipsUpdateStarSuccess(isSuccess: Boolean) {
        tipsStarSuccessAction.value = isSuccess
    }
}
