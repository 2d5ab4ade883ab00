/*
 * Holds the shared state for the outfit-of-the-day screens. A request passed to requestOotdData is
 * switch-mapped into the use case's result stream. Outfit clicks from list rows are published as
 * events that the screen observes.
 */
package com.dorritor.circle.architecture.ui.ootd.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.domain.usecases.ootd.GetOotdDetailRequest
import com.dorritor.circle.architecture.domain.usecases.ootd.GetOotdDetailUseCase
import com.dorritor.circle.data.source.remote.response.OotdDetailOutfitResponse
import com.dorritor.circle.data.source.remote.response.OotdDetailResponse

abstract class BaseOotdViewModel(
    private val getOotdDetailUseCase: GetOotdDetailUseCase
) : ViewModel() {
    private val _clickItemEvent = MutableLiveData<Event<OotdDetailOutfitResponse>>()
    val clickItemEvent = _clickItemEvent

    private val _requestOotdData = MutableLiveData<GetOotdDetailRequest>()
    /**
     * Each new request switches to the LiveData the use case returns for it and drops the previous
     * one, so only the latest request's result reaches observers. Nothing is fetched until a
     * request is set and the result is observed.
     */
    val requestOotdData: LiveData<Resource<OotdDetailResponse>> = _requestOotdData.switchMap {
        getOotdDetailUseCase.invoke(it)
    }

    fun clickItemEvent(outfitData: OotdDetailOutfitResponse) {
        // LiveData's value setter must run on the main thread, and every click is wrapped in a new
        // Event.
        _clickItemEvent.value = Event(outfitData)
    }

    fun requestOotdData(getOotdDetailRequest: GetOotdDetailRequest) {
        _requestOotdData.value = getOotdDetailRequest
    }
}
