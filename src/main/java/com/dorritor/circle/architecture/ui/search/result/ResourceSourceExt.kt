package com.dorritor.circle.architecture.ui.search.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dorritor.circle.architecture.common.ErrorResource
import com.dorritor.circle.architecture.common.LoadingResource
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource

/**
 * Like app.deeplink.observeResource, but the source may carry another type than the mediator:
 * loading and errors are passed on, a success goes to [observer], which sets the mediator itself.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T, R> MediatorLiveData<Resource<R>>.observeResource(source: LiveData<Resource<T>>, observer: (T) -> Unit) {
    addSource(source) { resource ->
        when (resource) {
            is LoadingResource -> setValue(Resource.loading())
            is ErrorResource -> setValue(Resource.error(resource.throwable))
            is SuccessResource -> observer(resource.data as T)
        }
    }
}
