/*
 * Carries tips star updates to observers: updateTipsStar publishes to getTipsStarEvent and
 * setStarFlag publishes to getStarCountEvent, both through setValue on the main thread.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class TipsStarInfoHolder:TipsStarController {
    private val tipsStarInfo = MutableLiveData<TipsStarInfo>()
    private val starFlag = MutableLiveData<Boolean>()

    override fun getTipsStarEvent(): LiveData<TipsStarInfo>
        = tipsStarInfo

    override fun getStarCountEvent(): LiveData<Boolean>
        = starFlag

    override fun updateTipsStar(tipsStarInfo: TipsStarInfo) {
        return this.tipsStarInfo.setValue(tipsStarInfo)
    }

    override fun setStarFlag(flag: Boolean) {
        return this.starFlag.setValue(flag)
    }

}
