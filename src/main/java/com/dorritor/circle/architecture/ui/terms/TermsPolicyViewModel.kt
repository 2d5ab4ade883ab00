/*
 * Fetches data through GetAgeLimitUseCase and splits what it emits into two LiveData streams.
 * Successful results go to countryLiveData, and failures are wrapped in an Event and posted to
 * event. Callers start the fetch with getCountry and observe both streams, while getRegion
 * separately resolves the region code stored in preferences.
 */
package com.dorritor.circle.architecture.ui.terms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorritor.circle.architecture.domain.usecases.remoteconfig.GetAgeLimitUseCase
import com.dorritor.circle.ui.setting.region.RegionType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import javax.inject.Inject
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import app.region4.RegionUtils
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success

class TermsPolicyViewModel @Inject constructor(
    private val getAgeLimitUseCase: GetAgeLimitUseCase,
    private val preferenceStorage: PreferenceStorage
) : ViewModel() {
    private val mutableCountry = MutableLiveData<Resource<Map<String, Int>>>()
    val countryLiveData: MutableLiveData<Resource<Map<String, Int>>> = mutableCountry

    private val mutableEvent = MutableLiveData<Event<Throwable>>()
    val event: MutableLiveData<Event<Throwable>> = mutableEvent

    /**
     * Each call launches a new collection in viewModelScope, which is cancelled when the ViewModel
     * is cleared. Emissions that are neither Success nor Error are ignored and leave both streams
     * unchanged.
     */
    fun getCountry() {
        viewModelScope.launch {
            getAgeLimitUseCase(Unit)
                .collect { event ->
                        if (event is Success<*>) {
                            mutableCountry.setValue(event)
                        }
                        if (event is Error) {
                            mutableEvent.setValue(Event(event.throwable))
                        }
                    }
        }
    }

    /**
     * Reads the stored region code again on every call instead of caching the result.
     */
    fun getRegion(): RegionType = RegionUtils.findRegionByCode(preferenceStorage.currentAppRegion)
}
