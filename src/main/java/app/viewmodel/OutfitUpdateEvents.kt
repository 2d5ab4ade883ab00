/*
 * Implements TipsController as three LiveData channels: outfit comment info, outfit star info and
 * a Boolean visibility flag. Each setter writes its MutableLiveData, and each getter returns the
 * read-only view, so setters and observers connect only through this object.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class OutfitUpdateEvents : TipsController {

    private val outfitCommentMutable = MutableLiveData<OutfitCommentInfo>()
    private val outfitCommentEvent: LiveData<OutfitCommentInfo> = outfitCommentMutable

    private val outfitStarMutable = MutableLiveData<OutfitStarInfo>()
    private val outfitStarEvent: LiveData<OutfitStarInfo> = outfitStarMutable

    private val loadingMutable = MutableLiveData<Boolean>()
    private val loadingEvent: LiveData<Boolean> = loadingMutable

    override fun addTipsListener(outfitCommentInfo: OutfitCommentInfo) {
        outfitCommentMutable.value = outfitCommentInfo
    }

    override fun setTipsVisible(isVisible: Boolean) {
        loadingMutable.value = isVisible
    }

    override fun getTipsEvent(): LiveData<OutfitCommentInfo> {
        return outfitCommentEvent
    }

    override fun getTipsUpdateEvent(): LiveData<Boolean> {
        return loadingEvent
    }

    /**
     * updateTips writes the star holder, and observers reach it through getTipsErrorEvent.
     */
    override fun updateTips(outfitStarInfo: OutfitStarInfo) {
        outfitStarMutable.value = outfitStarInfo
    }

    override fun getTipsErrorEvent(): LiveData<OutfitStarInfo> {
        return outfitStarEvent
    }
}
