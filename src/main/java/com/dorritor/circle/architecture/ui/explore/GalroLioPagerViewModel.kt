package com.dorritor.circle.architecture.ui.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.dorritor.circle.architecture.ui.explore.SwipeData
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.common.Event

/**
 * Logic for showing tutorial
 *
 * Also exposes the swipe data posted by the host fragment.
 */
class GalroLioPagerViewModel(private val preferenceStorage: RenleriaPreferences) : ViewModel() {
    private val tutorialSource = MutableLiveData<Event<Boolean>>()
    val tutorialState: LiveData<Event<Boolean>> = tutorialSource

    init {
        // The stored flag is read once, when the ViewModel is created. Because it is delivered
        // through postValue, observers receive it on the main thread later.
        viewModelScope.launch {
            postTutorialValue(preferenceStorage.isShowOutfitTutorial)
        }
    }

    /**
     * Post tutorial event
     *
     * @param value displays the tutorial view when true
     */
    private fun postTutorialValue(value: Boolean) {
        tutorialSource.postValue(Event(value))
    }

    /**
     * Dismisses tutorial view
     *
     * Sets preference flag value to false
     */
    fun dismissTutorial() {
        // Once this flag is false, every later ViewModel posts false, and the tutorial is not
        // shown again.
        preferenceStorage.isShowOutfitTutorial = false
    }

    /**
     * Handles changing page
     */
    private val swipeDataSource = MutableLiveData<SwipeData>()
    val swipeData: LiveData<SwipeData> = swipeDataSource

    fun postSwipeData(swipeData: SwipeData) {
        // postValue is used so that a call from any thread is safe. Rapid swipes before delivery
        // can merge, so only the latest value is kept.
        swipeDataSource.postValue(swipeData)
    }
}
