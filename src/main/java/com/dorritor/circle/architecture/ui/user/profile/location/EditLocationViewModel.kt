package com.dorritor.circle.architecture.ui.user.profile.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.net.URLEncoder

import com.dorritor.circle.architecture.common.ResourceError
import com.dorritor.circle.architecture.common.ResourceLoading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceSuccess

import app.location.EditLocationUseCase

import com.dorritor.circle.architecture.data.entities.Location
import model.LocationSearchParams

class EditLocationViewModel(private val editLocationUsecase: EditLocationUseCase) : ViewModel() {

    private val locations = MediatorLiveData<Location>()
    private val errors = MediatorLiveData<Throwable>()

    private val searchResults = MutableLiveData<Resource<Location>>()

    init {
        // Routes each search result to the location or the error stream
        locations.addSource(searchResults) {
            // Loading states are dropped, so neither stream emits until a search succeeds or
            // fails.
            when (it) {
                is ResourceLoading -> {
                }
                is ResourceError -> {
                    errors.n(it.error)
                }
                is ResourceSuccess -> {
                    locations.n(it.data)
                }
            }
        }
    }

    fun getLocations(): LiveData<Location> = locations

    fun getErrors(): LiveData<Throwable> = errors

    fun searchLocation(locationKeyWord: String) {
        // The keyword is URL-encoded here, so callers pass raw text; a space arrives as "+" and an
        // ampersand as "%26".
        val params = LocationSearchParams(
            locationKeyWord = URLEncoder.encode(locationKeyWord, URL_ENCODE_UTF_8),
            pageSize = 100
        )
        // Results arrive on searchResults; the init block routes them, so a new search replaces
        // the last one without adding a new source.
        editLocationUsecase.executeWithResult(params, searchResults)
    }

    companion object {
        private const val URL_ENCODE_UTF_8 = "UTF-8"
    }

}
