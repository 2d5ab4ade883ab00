/*
 * Declares two result streams, for TIPS posting and outfit posting, each a LiveData of
 * Event-wrapped success flags paired with its setter method.
 */
package com.dorritor.circle.architecture.data.share

import androidx.lifecycle.LiveData

import com.dorritor.circle.architecture.common.Event

interface PostDataSyncDelegate {
    /*
     * PostTIPS and result
     * */
    val postTips: LiveData<Event<Boolean>>
    fun postUpdateTips(success: Boolean)

    /*
     * Post coordinate and result
     * */
    val postOutfit: LiveData<Event<Boolean>>
    fun updateOutfit(success: Boolean)
}
