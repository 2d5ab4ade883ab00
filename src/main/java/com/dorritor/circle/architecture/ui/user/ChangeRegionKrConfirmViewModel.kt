/*
 * Saves a new app region and announces it, fetches an age-limit map, and holds the app language
 * code. Each action runs in viewModelScope and reports through LiveData: errors and region changes
 * are wrapped in Event, while age-limit successes are posted as the whole resource.
 */
package com.dorritor.circle.architecture.ui.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorritor.circle.architecture.domain.usecases.remoteconfig.GetAgeLimitUseCase
import com.dorritor.circle.ui.setting.language.LanguageType
import com.dorritor.circle.ui.setting.region.RegionType
import kotlinx.coroutines.launch
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.common.dataOrDefault
import com.dorritor.circle.architecture.domain.usecases.start.GetAppLanguageUseCase
import com.dorritor.circle.architecture.domain.usecases.start.PutAppRegionUseCase

class ChangeRegionKrConfirmViewModel(
    private val putAppRegionUseCase: PutAppRegionUseCase,
    private val getAgeLimitUseCase: GetAgeLimitUseCase,
    private val getAppLanguageUseCase: GetAppLanguageUseCase
): ViewModel() {
    /**
     * Null until the init coroutine finishes; then the stored language code, with the English (US)
     * code as default.
     */
    var appLanguageCode: String? = null

    private val _successLiveData = MutableLiveData<Resource<Map<String, Int>>>()
    val successLiveData: LiveData<Resource<Map<String, Int>>> get() = _successLiveData

    private val _errorLiveData: MutableLiveData<Event<Throwable>> = MutableLiveData()
    val errorLiveData: LiveData<Event<Throwable>> get() = _errorLiveData

    private val _regionChangedLiveData: MutableLiveData<Event<RegionType>> = MutableLiveData()
    val regionChangedLiveData: LiveData<Event<RegionType>> get() = _regionChangedLiveData

    init {
        viewModelScope.launch {
            appLanguageCode = getAppLanguageUseCase(Unit)
                .dataOrDefault(LanguageType.ENGLISH_US.languageCode)
        }
    }

    fun changeAppRegion(region: RegionType) {
        viewModelScope.launch {
            // The region event is posted only after this call returns, so observers hear of the
            // change once the save step has run.
            putAppRegionUseCase(region.regionCode())
            postRegionChanged(region)
        }
    }

    fun requestAgeLimit() {
        viewModelScope.launch {
            // Every emitted resource is checked: successes go to successLiveData whole, errors
            // become an Event on errorLiveData, anything else is dropped.
            getAgeLimitUseCase(Unit).collect {
                if (it is Success<*>) {
                    _successLiveData.value = it
                }
                if (it is Error) {
                    _errorLiveData.value = Event(it.throwable)
                }
            }
        }
    }

    /**
     * Public, so a region can be announced without saving it through changeAppRegion.
     */
    fun postRegionChanged(region: RegionType) {
        _regionChangedLiveData.value = Event(region)
    }
}
