/*
 * Mirrors location search results: every Resource set on locationsSource is copied unchanged into
 * the locations mediator, while errors exposes the error events as read-only LiveData.
 */
package com.dorritor.circle.architecture.ui.post.upload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.location.EditLocationUseCase
import com.dorritor.circle.architecture.data.entities.Location as Location2
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource

class PostSearchLocationViewModel(
    private val editLocationUseCase: EditLocationUseCase
) : ViewModel() {

    private val locationsSource = MutableLiveData<Resource<Location2>>()
    /**
     * Declared without an initializer, so the init block must assign it before addSource is called
     * on it.
     */
    private val locations: MediatorLiveData<Resource<Location2>>

    private val errorSource = MutableLiveData<Event<Throwable>>()
    private val errors: LiveData<Event<Throwable>> = errorSource

    init {
        locations = MediatorLiveData()
        locations.addSource(locationsSource) {
            locations.value = it
        }
    }

    companion object {

    }
}
