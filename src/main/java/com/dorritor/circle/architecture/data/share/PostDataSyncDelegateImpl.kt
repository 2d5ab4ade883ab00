/*
 * Implements both result streams with private MutableLiveData fields, wrapping each success flag
 * in a new Event before setting it.
 */
package com.dorritor.circle.architecture.data.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorritor.circle.architecture.common.Event

class PostDataSyncDelegateImpl : PostDataSyncDelegate {
    /*
     * Result of posting TIPS data
     * */
    private val _postTips = MutableLiveData<Event<Boolean>>()
    override fun postUpdateTips(success: Boolean) {
        // Setting value requires the main thread; each call makes a fresh Event, even when the
        // flag repeats.
        _postTips.value = Event(success)
    }
    override val postTips: LiveData<Event<Boolean>> = _postTips

    /*
     * Result of posting Outfit data
     * */
    private val _postOutfit = MutableLiveData<Event<Boolean>>()
    override fun updateOutfit(success: Boolean) {
        _postOutfit.value = Event(success)
    }

    override val postOutfit: LiveData<Event<Boolean>>
        get() = _postOutfit
}
