/*
 * LiveData helpers: relaying a Resource source into a mediator, attaching several sources to one
 * observer, observing with no handler, and setting a value only when it differs.
 */
package com.dorritor.circle.architecture.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceError
import com.dorritor.circle.architecture.common.ResourceLoading
import com.dorritor.circle.architecture.common.ResourceSuccess

/**
 * Loading and error states are written to the mediator, with the error keeping its throwable.
 * Success data goes to observer instead, so observer decides the mediator's value, and a success
 * with null data does nothing.
 */
fun <T, S> MediatorLiveData<Resource<T>>.addResource(source: LiveData<Resource<S>>, observer: (S) -> Unit) {
    this.addSource(source) { inputResource ->
        if (inputResource is ResourceLoading) {
            this.value = Resource.ResourceFactory.loading()
        } else if (inputResource is ResourceError) {
            this.value = Resource.ResourceFactory.error(inputResource.throwable)
        } else if (inputResource is ResourceSuccess) {
            inputResource.data?.let(observer)
        }
    }
}

fun <T, S> MediatorLiveData<T>.addSources(sources: Array<LiveData<Resource<S>>>, observer: (Resource<S>) -> Unit) {
    sources.iterator().forEach {
        // Each source gets a new lambda, so a source listed twice makes MediatorLiveData throw.
        this.addSource(it) { resource ->
            observer(resource)
        }
    }
}

fun <T> LiveData<T>.observe(owner: LifecycleOwner) {
    // An empty observer keeps the LiveData active for the owner's lifecycle, so a mediator or lazy
    // source still runs its work.
    this.observe(owner) {
        // Do nothing, ignore.
    }
}

fun <T> MutableLiveData<T>.setIfChanged(value: T) {
    // Uses equals, so setting 3 when the value is already 3 sends no notification. This setter
    // must run on the main thread.
    if (this.value != value) {
        this.value = value
    }
}
