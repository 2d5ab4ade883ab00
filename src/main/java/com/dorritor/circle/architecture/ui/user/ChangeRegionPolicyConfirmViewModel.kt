/*
 * Backs a region-change confirmation screen: it reads the app language once at construction, saves
 * a chosen region and then publishes it as a one-shot event, and streams the remote age limit into
 * observable state. Age-limit successes replace ageLimitStatus, while failures arrive wrapped in
 * Event on ageLimitResult so observers can handle each error once. languageCode stays null until
 * the init coroutine finishes, then falls back to the English US code when the use case yields no
 * data.
 */
package com.dorritor.circle.architecture.ui.user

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

class ChangeRegionPolicyConfirmViewModel (private val putAppRegionUseCase: PutAppRegionUseCase,
                                          private val getAgeLimitUseCase: GetAgeLimitUseCase,
                                          private val getAppLanguageUseCase: GetAppLanguageUseCase
) : ViewModel() {

    private val ageLimitStatusMutable = MutableLiveData<Resource<Map<String, Int>>>()
    val ageLimitStatus: MutableLiveData<Resource<Map<String, Int>>> = ageLimitStatusMutable

    private val ageLimitResultMutable = MutableLiveData<Event<Throwable>>()
    val ageLimitResult: MutableLiveData<Event<Throwable>> = ageLimitResultMutable

    private val regionChangeEventMutable = MutableLiveData<Event<RegionType>>()
    val regionChangeEvent: MutableLiveData<Event<RegionType>> = regionChangeEventMutable

    var languageCode : String? = null

    init{
        viewModelScope.launch {
            languageCode =  getAppLanguageUseCase.invoke(Unit).dataOrDefault(LanguageType.ENGLISH_US.languageCode)
        }
    }

    fun changeAppRegion(region: RegionType){

        viewModelScope.launch {
            // The region event is sent only after this save call returns, so observers react to a
            // region that has already been stored.
            putAppRegionUseCase.invoke(region.regionCode())
            emitRegionChange(region)
        }

    }

    fun requestAgeLimit(){
        viewModelScope.launch {
            getAgeLimitUseCase(Unit).collect {
                // Resources that are neither Success nor Error are skipped, so the last published
                // age-limit map stays in place while loading.
                if(it is Success<*>) ageLimitStatusMutable.value = it
                if(it is Error) ageLimitResultMutable.value = Event(it.throwable)
            }
        }
    }

    fun emitRegionChange(region: RegionType){
        // Setting value directly requires the main thread; changeAppRegion meets this because
        // viewModelScope dispatches on the main thread.
        regionChangeEventMutable.value = Event(region)
    }


}
