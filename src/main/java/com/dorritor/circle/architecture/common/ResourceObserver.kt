/*
 * Observer that sends each Resource to onSuccess, onError or onLoading according to its concrete
 * type.
 */
package com.dorritor.circle.architecture.common

import androidx.lifecycle.Observer

/**
 * Subscribe to LiveData event.
 */
abstract class ResourceObserver<T> : Observer<Resource<T>> {

    override fun onChanged(resource: Resource<T>) {
        when (resource) {
            is SuccessResource<T> -> {
                // SuccessResource stores T?, so a success without data reaches onSuccess as null.
                @Suppress("UNCHECKED_CAST")
                onSuccess(resource.data as T)
            }
            is ErrorResource -> {
                onError(resource.throwable)
            }
            is LoadingResource -> {
                onLoading()
            }
        }
    }

    abstract fun onSuccess(data: T)
    /**
     * These are no-op defaults: subclasses must handle success but may ignore errors and loading.
     */
    open fun onError(throwable: Throwable) {}
    open fun onLoading() {}
}
