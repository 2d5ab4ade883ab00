package app.deeplink

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success

/**
 * Loading and error states are forwarded to this mediator; only success data reaches the observer.
 * The source may carry another data type than the mediator, which the observer then maps.
 */
fun <T : Any, S : Any> MediatorLiveData<Resource<T>>.observeResource(source: LiveData<Resource<S>>, observer: (S) -> Unit) {
    addSource(source) { resource: Resource<S> ->
        when (resource) {
            is Loading -> setValue(Resource.loading())
            is Error -> setValue(Resource.error(resource.throwable))
            is Success -> resource.data?.let(observer)
        }
    }
}

/**
 * Each source's resources go straight to the observer, with no filtering by state.
 */
internal fun <T : Any> MediatorLiveData<Resource<T>>.observeAllResources(sources: Array<LiveData<Resource<T>>>, observer: (Resource<T>) -> Unit) {
    sources.forEach { source ->
        addSource(source) { observer(it) }
    }
}

/**
 * Observing keeps the source active for the owner's lifecycle even though its values are dropped.
 */
internal fun LiveData<Any?>.observeIgnoringValue(owner: LifecycleOwner) =
    observe(owner) {
        // the value is ignored
    }

internal fun MutableLiveData<Any?>.setValueIfChanged(newValue: Any?) {
    // Skips equal values so observers are not notified twice for the same value.
    if (value != newValue) {
        setValue(newValue)
    }
}
