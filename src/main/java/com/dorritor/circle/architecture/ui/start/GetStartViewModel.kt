/*
 * Holds state for the get-started screen. Button taps become Event values on startEvent and
 * termsEvent. The region list is collected from a flow into countryResource. The term version is
 * fetched through a trigger that switchMap turns into a fresh use-case call. Preferences are
 * written through use cases and read straight from PreferenceStorage.
 */
package com.dorritor.circle.architecture.ui.start

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.domain.usecases.start.GetTermVersionUseCase
import com.dorritor.circle.architecture.domain.usecases.start.PutAppIsFirstUseCase
import com.dorritor.circle.architecture.domain.usecases.start.PutAppRegionUseCase
import com.dorritor.circle.architecture.domain.usecases.start.PutIsGetStartUseCase
import com.dorritor.circle.architecture.domain.usecases.remoteconfig.GetAgeLimitUseCase
import kotlinx.coroutines.launch

class GetStartViewModel(
    val putAppRegionUseCase: PutAppRegionUseCase,
    private val putAppIsFirstUseCase: PutAppIsFirstUseCase,
    private val putIsGetStartUseCase: PutIsGetStartUseCase,
    private val getAgeLimitUseCase: GetAgeLimitUseCase,
    private val getTermVersionUseCase: GetTermVersionUseCase,
    private val preferenceStorage: PreferenceStorage
) : ViewModel() {
    private val mutableStartEvent = MutableLiveData<Event<Unit>>()
    val startEvent: LiveData<Event<Unit>> = mutableStartEvent

    private val mutableTermsEvent = MutableLiveData<Event<Unit>>()
    val termsEvent = mutableTermsEvent

    private val mutableCountry = MutableLiveData<Resource<Map<String, Int>>>()
    val countryResource = mutableCountry

    private val mutableTermVersionTrigger = MutableLiveData<Event<Unit>>()
    /**
     * Each requestTermVersion value makes switchMap drop the previous source and observe a new
     * getTermVersionUseCase result; nothing is fetched until there is an active observer and a
     * first trigger.
     */
    val termVersion = mutableTermVersionTrigger.switchMap {
        getTermVersionUseCase(Unit)
    }

    fun getCountry() {
        // Every call starts another collection in viewModelScope, so repeated calls run side by
        // side until the flow ends or the ViewModel is cleared; each emitted Resource replaces the
        // last value.
        viewModelScope.launch {
            getAgeLimitUseCase(Unit)
                .collect {
                    mutableCountry.value = it
                }
        }
    }

    fun requestTermVersion() {
        mutableTermVersionTrigger.value = Event(Unit)
    }

    fun triggerStartEvent() {
        mutableStartEvent.value = Event(Unit)
    }

    fun triggerTermsEvent() {
        mutableTermsEvent.value = Event(Unit)
    }

    fun markAppNotFirst() {
        putAppIsFirstUseCase(false)
    }

    fun markGetStartCompleted() {
        putIsGetStartUseCase(true)
    }

    fun setAppRegion(region: String) {
        // Runs in viewModelScope, so the write is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch {
            putAppRegionUseCase(region)
        }
    }

    fun currentAppRegion(): String? {
        return preferenceStorage.currentAppRegion
    }

    fun getAppLanguageCode(): String? {
        return preferenceStorage.getAppLanguageCode
    }
}
