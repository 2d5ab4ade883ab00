/*
 * Runs a region-change confirmation. setRegionType starts the remote change through a switchMap.
 * The init observer stores the region code locally on success and forwards each result on
 * ageLimitMediator. requestAgeLimit separately reports the age-limit flow on loadingState and
 * ageLimit. The remote change only runs while ageLimitMediator is observed, because its source is
 * attached there.
 */
package com.dorritor.circle.architecture.ui.setting.region.dialogConfirm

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
import com.dorritor.circle.ui.setting.region.RegionType
import kotlinx.coroutines.launch

class ChangeCountryConfirmViewModel(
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

    private val mutableRegionType = MutableLiveData<RegionType>()

    /**
     * Each new RegionType swaps in a fresh LiveData from the use case, so setting a second type
     * stops updates from the first request.
     */
    val ageLimitResult = mutableRegionType.switchMap {
        changeRegionRemoteSourceUseCase(it)
    }

    val ageLimitMediator = MediatorLiveData<Resource<Boolean>>()


    init {
        ageLimitMediator.addSource(ageLimitResult) {
            // A success requires the selected region code; if it is null, the observer throws and
            // the result is not forwarded.
            if (it is Success<*>) {
                // check required code.
                if (mutableRegionType.value?.regionCode() == null) {
                    throw IllegalArgumentException("region code cannot be null.")
                }
                // Storing runs in viewModelScope, so it is cancelled if the ViewModel is cleared
                // first.
                viewModelScope.launch {
                    putAppRegionUseCase(mutableRegionType.value?.regionCode()!!)
                }
            }
            // Every result is forwarded: the view shows loading, the restart and a refused change.
            ageLimitMediator.value = it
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
            // Success values go to loadingState and errors become a new Event on ageLimit; any
            // other state is ignored.
            getAgeLimitUseCase(Unit).collect {
                if (it is Success<*>) mutableLoadingState.value = it
                if (it is Error) mutableAgeLimit.value = Event(it.throwable)
            }
        }
    }

    fun setRegionType(regionType: RegionType) {
        mutableRegionType.value = regionType
    }
}
