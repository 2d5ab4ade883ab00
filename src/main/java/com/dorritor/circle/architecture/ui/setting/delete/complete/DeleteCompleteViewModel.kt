/*
 * Carries a single signal, a request to open the splash screen, as Event values on LiveData.
 */
package com.dorritor.circle.architecture.ui.setting.delete.complete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.common.Event

import javax.inject.Inject

class DeleteCompleteViewModel @Inject constructor() : ViewModel() {

    private val _openSplashScreen = MutableLiveData<Event<Unit>>()
    val openSplashScreen = _openSplashScreen

    fun openSplashScreen() {
        // Each call posts a new Event instance, so repeated calls emit distinct values.
        _openSplashScreen.value = Event(Unit)
    }

}
