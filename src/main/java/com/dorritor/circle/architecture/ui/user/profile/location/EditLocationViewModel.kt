/*
 * Runs a location keyword search and splits its outcome into two observable streams.
 * searchLocation encodes the keyword and hands it to the use case, which delivers Resource states
 * into searchResults; the source registered in init forwards successes to locations and failures
 * to errors. That source runs only while locations has an active observer, so errors arrive only
 * if getLocations is observed too.
 */
package com.dorritor.circle.architecture.ui.user.profile.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.net.URLEncoder

import com.dorritor.circle.architecture.common.ErrorResource as ResourceError
import com.dorritor.circle.architecture.common.LoadingResource as ResourceLoading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as ResourceSuccess

import com.dorritor.circle.architecture.domain.usecases.user.profile.location.EditLocationUsecase

import com.dorritor.circle.architecture.data.entities.LocationResponse
import com.dorritor.circle.architecture.data.entities.LocationSearchParameter

class EditLocationViewModel(private val editLocationUsecase: EditLocationUsecase) : ViewModel() {

    private val locations = MediatorLiveData<LocationResponse>()
    private val errors = MediatorLiveData<Throwable>()

    private val searchResults = MutableLiveData<Resource<LocationResponse>>()

    init {
        // Routes each search result to the location or the error stream
        locations.addSource(searchResults) {
            // Loading states emit nothing, so observers keep showing the last result or error.
            when (it) {
                is ResourceLoading -> {
                }
                is ResourceError -> {
                    errors.value = it.throwable
                }
                is ResourceSuccess -> {
                    locations.value = it.data
                }
            }
        }
    }

    fun getLocations(): LiveData<LocationResponse> = locations

    fun getErrors(): LiveData<Throwable> = errors

    fun searchLocation(locationKeyWord: String) {
        val params = LocationSearchParameter(
            locationKeyWord = URLEncoder.encode(locationKeyWord, URL_ENCODE_UTF_8),
            resultLimit = 100
        )
        editLocationUsecase.executeWithResult(params, searchResults)
    }

    companion object {
        private const val URL_ENCODE_UTF_8 = "UTF-8"
    }

}
