/*
 * Adds a one-shot success flag to the shared profile-home view model that the post screen can
 * observe to show a tip.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.outfits

import androidx.lifecycle.MutableLiveData

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit.BaseProfileHomeViewModel

import javax.inject.Inject

class ProfilePostHomeViewModel @Inject constructor() : BaseProfileHomeViewModel() {

    private val _updateTips = MutableLiveData<Event<Boolean>>()
    val updateTips: MutableLiveData<Event<Boolean>>
        get() = _updateTips

    /**
     * Assigning value requires the main thread, and wrapping the flag in Event gives each call a
     * new instance.
     */
    fun updateTips(isSuccess: Boolean) {
        _updateTips.value = Event(isSuccess)
    }
}
