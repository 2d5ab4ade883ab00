/*
 * Loads login availability and turns it into per-key boolean flags for the login screen.
 * getLoginAvailability collects the use-case flow and sends successes to an internal LiveData and
 * errors to loginAvailabilityError as one-shot Events. The mediator set up in init converts each
 * success into a LoginRegionResponse made of a key-to-flag map and a message. It also offers cache
 * clearing and two preference reads.
 */
package com.dorritor.circle.ui.user.login

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import app.preference.usecase.GetLoggedInState
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.storage.LocalStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorritor.circle.architecture.data.entities.response.LoginAvailabilityResponse
import com.dorritor.circle.architecture.domain.usecases.user.login.GetLoginAvailabilityCase
import java.util.HashMap
import kotlinx.coroutines.launch

class LoginNewViewModel(private val isUserLoginUseCase: GetLoggedInState, private val getLoginAvailabilityCase: GetLoginAvailabilityCase, private val videoService: LocalStore, private val preferenceStorage: PreferenceStorage) : ViewModel() {
    /**
     * Receives only success resources, one per availability success; errors reach the screen
     * through loginAvailabilityError.
     */
    private val _getLoginRegionResponse = MediatorLiveData<Resource<LoginRegionResponse>>()
    private val _loginAvailabilityLiveData = MutableLiveData<Resource<LoginAvailabilityResponse>>()
    private val _loginAvailabilityError = MutableLiveData<Event<Throwable?>>()

    /**
     * Exposed as MutableLiveData, so code outside the view model can also post to it.
     */
    val loginAvailabilityError: MutableLiveData<Event<Throwable?>> = this._loginAvailabilityError

    init {
        // Converts each successful availability response into the per-region login flags
        _getLoginRegionResponse.addSource(_loginAvailabilityLiveData) { resource ->
            val loginAvailabilityResponse = (resource as? Success<*>)?.data as? LoginAvailabilityResponse ?: return@addSource
            // The status object is serialised back to JSON and parsed as Map<String, Boolean>,
            // using the boxed Boolean type. For example, a status that serialises to
            // {"guest":true,"instagram":false} becomes a two-entry map.
            val status = Gson().toJson(loginAvailabilityResponse.status)
            val map: Map<String, Boolean> = if (status.isNotEmpty()) {
                Gson().fromJson<Map<String, Boolean>>(
                        status,
                        TypeToken.getParameterized(HashMap::class.java, String::class.java, Boolean::class.javaObjectType).type
                )!!
            } else {
                emptyMap()
            }
            val message = loginAvailabilityResponse.message
            // The map and message together become the screen's regionMap and regionMessage.
            _getLoginRegionResponse.value = Resource.success(LoginRegionResponse(map, message))
        }
    }

    /**
     * [getLoginAvailability] Get login available request.
     */
    fun getLoginAvailability() {
        // Each call launches a new collection in viewModelScope, so retries start fresh
        // collections, and all are cancelled when the view model is cleared.
        viewModelScope.launch {
            getLoginAvailabilityCase(Unit).collect { resource ->
                if (resource is Success<*>) {
                    // Resources that are neither success nor error are ignored.
                    _loginAvailabilityLiveData.value = resource
                }
                if (resource is Error) {
                    // Wrapped in an Event so that an EventObserver handles each error once; the
                    // throwable may be null.
                    _loginAvailabilityError.value = Event(resource.throwable)
                }
            }
        }
    }

    fun getLoginRegionResponse(): LiveData<Resource<LoginRegionResponse>> {
        return _getLoginRegionResponse
    }

    fun clearVideoDataCache() {
        // Clears the LocalStore passed in as videoService; the login screen calls this on every
        // view creation.
        videoService.clear()
    }

    fun getAppLanguageCode(): String {
        return preferenceStorage.getAppLanguageCode
    }

    fun currentAppRegion(): String {
        return preferenceStorage.currentAppRegion
    }
}
