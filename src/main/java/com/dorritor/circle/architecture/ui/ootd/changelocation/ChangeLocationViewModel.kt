/*
 * Drives the change-location screen. Each public action writes a request value into a private
 * LiveData trigger, and switchMap turns that value into the matching use-case call. Keyword
 * searches and coordinate lookups each produce a resource-wrapped location response, and
 * current-location results are wrapped again in Event. Row taps and keyboard-close requests are
 * Events for the screen to observe. Use-case work starts only while the derived LiveData is
 * observed, and a newer request replaces the source of the older one.
 */
package com.dorritor.circle.architecture.ui.ootd.changelocation

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.entities.LocationResponse
import com.dorritor.circle.architecture.data.entities.LocationSearchParameter
import com.dorritor.circle.architecture.domain.usecases.post.GetCurrentLocationUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetSuggestLocationListUseCase
import com.dorritor.circle.architecture.domain.usecases.post.UploadOutfitSuggestLocationParams
import com.dorritor.circle.architecture.domain.usecases.user.profile.location.EditLocationUsecase
import java.net.URLEncoder
import javax.inject.Inject

class ChangeLocationViewModel @Inject constructor(
    val editLocationUseCase: EditLocationUsecase,
    val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    val getSuggestLocationListUseCase: GetSuggestLocationListUseCase
) : ViewModel() {

    companion object {
        /**
         * This result cap is sent with both keyword searches and coordinate lookups.
         */
        const val DEFAULT_RESULT_LIMIT = 10
        private const val URL_ENCODE_UTF_8 = "UTF-8"
    }

    /**
     * This stores the last query given by the screen, and only updateSearchKeyWord changes it. The
     * search calls here do not read it.
     */
    var searchKeyWord = ""
        private set

    private val _locationResponse = MediatorLiveData<LocationSearchParameter>()
    val locationResponse: LiveData<Resource<LocationResponse>> = _locationResponse.switchMap {
        editLocationUseCase(it)
    }

    private val _autoLocationResponse = MediatorLiveData<UploadOutfitSuggestLocationParams>()
    val autoLocationResponse: LiveData<Resource<LocationResponse>> = _autoLocationResponse.switchMap {
        getSuggestLocationListUseCase(it)
    }

    private val _itemClick = MutableLiveData<Event<ChangeLocationModel>>()
    val itemClick: LiveData<Event<ChangeLocationModel>>
        get() = _itemClick

    private val _closeKeyBoardAction = MutableLiveData<Event<Unit>>()
    val closeKeyBoardAction: LiveData<Event<Unit>>
        get() = _closeKeyBoardAction

    fun updateSearchKeyWord(query: String = "") {
        searchKeyWord = query
    }

    fun itemClick(location: ChangeLocationModel) {
        _itemClick.value = Event(location)
    }

    fun closeKeyBoard() {
        _closeKeyBoardAction.value = Event(Unit)
    }

    fun searchLocation(locationKeyWord: String) {
        // An empty keyword is ignored, so the previous response stays in place. The keyword is
        // URL-encoded as UTF-8, so "New York" is sent as "New+York", with at most ten results.
        if (locationKeyWord.isNotEmpty()) {
            _locationResponse.value =
                LocationSearchParameter(URLEncoder.encode(locationKeyWord, URL_ENCODE_UTF_8), DEFAULT_RESULT_LIMIT, true)
        }
    }

    fun autoLocation(latitude: String, longitude: String) {
        // The coordinates are passed on as strings, with a null first parameter and the same limit
        // of ten.
        _autoLocationResponse.value =
            UploadOutfitSuggestLocationParams(null, latitude, longitude, DEFAULT_RESULT_LIMIT, true)
    }

    private val _getCurrentLocationAction = MutableLiveData<Event<Unit>>()

    /**
     * Each request asks the use case for a current-location source, and every resource that source
     * emits is wrapped in its own Event.
     */
    val currentLocation: LiveData<Event<Resource<Location>>>
            = _getCurrentLocationAction.switchMap {
        getCurrentLocationUseCase(Unit)
    }.map {
        Event(it)
    }

    fun requestCurrentLocation() {
        // The trigger is set even though its payload is always Unit, because a new value is what
        // makes the switchMap run the use case again.
        _getCurrentLocationAction.value = Event(Unit)
    }
}
