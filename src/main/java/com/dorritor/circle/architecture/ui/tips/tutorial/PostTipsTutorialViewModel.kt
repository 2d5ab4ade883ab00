/*
 * Holds state for the tutorial screen: each get-start click posts a new Event to onGetStart for
 * observers, and savePostTipsOpen stores in shared preferences that the post-tips flow was opened.
 */
package com.dorritor.circle.architecture.ui.tips.tutorial

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage

import javax.inject.Inject

import kotlin.Unit

class PostTipsTutorialViewModel @Inject constructor(
  private val preferenceStorage: SharedPreferenceStorage
) : ViewModel() {
  private val _onGetStart = MutableLiveData<Event<Unit>>()
  val onGetStart : MutableLiveData<Event<Unit>> = _onGetStart

  fun onGetStartClicked() {
    _onGetStart.value = Event(Unit)
  }

  fun savePostTipsOpen() {
    preferenceStorage.isPostTipsOpen = true
  }
}
