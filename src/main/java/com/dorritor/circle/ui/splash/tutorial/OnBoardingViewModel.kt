/*
 * Turns onboarding button taps into Event values posted through LiveData, so the pages and their
 * parent can observe one shared stream. It also exposes the stored isGetStart flag from
 * PreferenceStorage. Each tap sets the value directly, so the handlers must be called on the main
 * thread.
 */
package com.dorritor.circle.ui.splash.tutorial

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.common.Event

class OnBoardingViewModel(private val preferenceStorage: PreferenceStorage) : ViewModel() {

    private val _onNextClicked = MutableLiveData<Event<Int>>()
    val onNextClicked: MutableLiveData<Event<Int>> = _onNextClicked

    private val _onSkipClicked = MutableLiveData<Event<Unit>>()
    val onSkipClick: MutableLiveData<Event<Unit>> = _onSkipClicked

    private val _onGetStart = MutableLiveData<Event<Unit>>()
    val onGetStart: MutableLiveData<Event<Unit>> = _onGetStart

    fun getIsGetStart(): Boolean {
        return preferenceStorage.isGetStart
    }

    fun onGetStartClicked() {
        _onGetStart.value = Event(Unit)
    }

    /**
     * Passes the caller's current page index through unchanged for observers to move on from.
     */
    fun onNextClicked(currentItemIndex: Int) {
        _onNextClicked.value = Event(currentItemIndex)
    }

    fun onSkipClicked() {
        _onSkipClicked.value = Event(Unit)
    }

}
