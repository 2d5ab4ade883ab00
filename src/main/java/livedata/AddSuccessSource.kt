package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource

/**
 * Hands each successful, non-null value of [source] to [onSuccess]; loading and error values are
 * ignored.
 */
fun <T, S> MediatorLiveData<T>.addSuccessSource(source: LiveData<Resource<S>>, onSuccess: (S) -> Unit) {
    addSource(source) { resource ->
        if (resource is SuccessResource<S>) resource.data?.let(onSuccess)
    }
}
