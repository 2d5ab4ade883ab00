/*
 * Holds the change-location screen's state as LiveData streams. Search and suggest calls push
 * parameter objects into trigger LiveData, and switchMap runs the matching use case for each new
 * value. Row taps, refresh taps and current-location results are emitted wrapped in Event. The
 * stored search keyword is kept separately and is not read by searchLocation.
 */
package changelocation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.feed.model.LocationSearchQuery
import app.location.EditLocationUseCase
import app.outfit.GetCurrentLocationUseCase
import app.outfit.SuggestLocationParams
import app.outfit.SuggestLocationUseCase
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import java.net.URLEncoder

class ChangeLocationViewModel(val editLocationUseCase: EditLocationUseCase,
                              val getCurrentLocationUseCase: GetCurrentLocationUseCase,
                              val getSuggestLocationListUseCase: SuggestLocationUseCase) : ViewModel() {

    var searchKeyWord: String = ""
        private set

    companion object

    private val searchLocationTrigger = MediatorLiveData<LocationSearchQuery>()
    /**
     * switchMap drops the previous use-case LiveData when a new query arrives, so an earlier
     * search cannot overwrite the result of a later one.
     */
    val searchLocationResult = searchLocationTrigger.switchMap {
        editLocationUseCase.execute(it)
    }

    private val suggestLocationTrigger = MediatorLiveData<SuggestLocationParams>()
    val suggestLocationResult = suggestLocationTrigger.switchMap {
        getSuggestLocationListUseCase.execute(it)
    }

    private val locationTrigger = MutableLiveData<Event<ChangeLocationModel>>()
    val location: LiveData<Event<ChangeLocationModel>>
        get() = locationTrigger

    private val currentLocationTrigger = MutableLiveData<Event<Unit>>()
    val currentLocationEvent: LiveData<Event<Unit>>
        get() = currentLocationTrigger

    private val currentLocationRequest = MutableLiveData<Event<Unit>>()
    /**
     * Each request reruns the current-location use case and wraps its Resource in an Event through
     * Mapper.
     */
    val currentLocation = currentLocationRequest
            .switchMap { getCurrentLocationUseCase.execute(Unit) }
            .map(Mapper())

    class Mapper<T> : (Resource<T>) -> Event<Resource<T>> {
        override fun invoke(data: Resource<T>) =
                Event(data)
    }

    /**
     * Starts a suggestion lookup for the given coordinates, which are passed on as the same
     * strings.
     */
    fun suggestLocation(latitude: String, longitude: String) {
        suggestLocationTrigger.value = SuggestLocationParams(
                null,
                latitude,
                longitude,
                10,
                true)
    }

    /**
     * This only signals observers of currentLocationEvent; the location fetch itself starts only
     * when requestCurrentLocation is called.
     */
    fun refreshLocation() {
        currentLocationTrigger.value = Event(Unit)
    }

    fun selectLocation(location: ChangeLocationModel) {
        locationTrigger.value = Event(location)
    }

    fun requestCurrentLocation() {
        currentLocationRequest.value = Event(Unit)
    }

    /**
     * Empty keywords are ignored, and the last result stays in place. Other keywords are
     * URL-encoded as UTF-8 before querying, so "New York" is sent as "New+York".
     */
    fun searchLocation(locationKeyWord: String) {
        if (locationKeyWord.isNotEmpty()) {
            val locationKeyword = URLEncoder.encode(locationKeyWord, "UTF-8")
            searchLocationTrigger.value = LocationSearchQuery(locationKeyword, 10, true)
        }
    }

    /**
     * Calling this with no argument clears the stored keyword.
     */
    fun updateSearchKeyWord(query: String = "") {
        searchKeyWord = query
    }
}
