/*
 * Confirms a region change requested as a ChangeRegionRequest, whose region is resolved to a
 * region type before the remote change starts. Only successes reach ageLimitMediator, after the
 * request's regionCode is stored locally. Failures go to regionResult as Event-wrapped throwables,
 * and other states are dropped. requestAgeLimit publishes age-limit successes on loadingState and
 * failures on ageLimit. The remote change only runs while ageLimitMediator is observed.
 */
package com.dorritor.circle.architecture.ui.setting.region.dialogKrConfirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.domain.usecases.start.PutAppRegionUseCase
import app.storage.LocalStore
import com.dorritor.circle.architecture.domain.usecases.setting.region.ChangeRegionRemoteSourceUseCase
import app.style.repo.ChangeRegionRequest
import com.dorritor.circle.architecture.domain.usecases.remoteconfig.GetAgeLimitUseCase
import com.dorritor.circle.ui.setting.region.findRegionTypeByRegionCode
import kotlinx.coroutines.launch

class ChangeCountryKrConfirmViewModel(
    private val changeRegionRemoteSourceUseCase: ChangeRegionRemoteSourceUseCase,
    private val putAppRegionUseCase: PutAppRegionUseCase,
    private val getAgeLimitUseCase: GetAgeLimitUseCase,
    private val videoService: LocalStore,
) : ViewModel() {
    private val mutableLoadingState = MutableLiveData<Resource<Map<String, Int>>>()
    val loadingState: LiveData<Resource<Map<String, Int>>> = mutableLoadingState


    private val mutableAgeLimit = MutableLiveData<Event<Throwable>>()
    /**
     * Renames the JVM getter so it does not clash with the explicit getAgeLimit() function, which
     * returns this same LiveData.
     */
    @get:JvmName("ageLimitEvents")
    val ageLimit: LiveData<Event<Throwable>> = mutableAgeLimit

    private val mutableRegionType = MutableLiveData<ChangeRegionRequest>()
    /**
     * The request's region, not its regionCode, picks the region type sent remotely, and each new
     * request replaces the previous source.
     */
    val regionTypeResult: LiveData<Resource<Boolean>> = mutableRegionType.switchMap {
        changeRegionRemoteSourceUseCase(findRegionTypeByRegionCode(it.region))
    }

    private val mutableRegionResult = MutableLiveData<Event<Throwable>>()
    val regionResult: LiveData<Event<Throwable>> = mutableRegionResult

    /**
     * Typed Any and fed only successes, so its observers never see loading or error states.
     */
    val ageLimitMediator = MediatorLiveData<Any>()


    init {
        ageLimitMediator.addSource(regionTypeResult) {
            when (it) {
                is Success<*> -> {
                    // check required code.
                    if (mutableRegionType.value?.regionCode == null) {
                        throw IllegalArgumentException("region code cannot be null.")
                    }
                    // Storing runs in viewModelScope and is cancelled if the ViewModel is cleared
                    // first.
                    viewModelScope.launch {
                        putAppRegionUseCase(mutableRegionType.value?.regionCode!!)
                    }
                    ageLimitMediator.value = it
                }
                is Error -> mutableRegionResult.value = Event(it.throwable)
                else -> {}
            }
        }
    }

    fun releaseVideo() {
        videoService.clear()
    }

    fun getAgeLimit(): LiveData<Event<Throwable>> {
        return ageLimit
    }

    fun requestAgeLimit() {
        viewModelScope.launch {
            // Success values go to loadingState and errors become a new Event on ageLimit; other
            // states are ignored.
            getAgeLimitUseCase(Unit).collect {
                if (it is Success<*>) mutableLoadingState.value = it
                if (it is Error) mutableAgeLimit.value = Event(it.throwable)
            }
        }
    }

    fun setRegionType(regionType: ChangeRegionRequest) {
        mutableRegionType.value = regionType
    }
}
