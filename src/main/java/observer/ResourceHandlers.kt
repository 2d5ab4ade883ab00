package observer

import com.dorritor.circle.architecture.common.ErrorResource
import com.dorritor.circle.architecture.common.LoadingResource
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource

/**
 * Hands a success's data to [success] and an error's throwable to [failure]; loading calls neither.
 */
@Suppress("UNCHECKED_CAST")
fun <T> handle(resource: Resource<T>, success: (T) -> Unit, failure: (Throwable) -> Unit) {
    when (resource) {
        is SuccessResource<T> -> success(resource.data as T)
        is ErrorResource -> failure(resource.throwable)
        is LoadingResource -> Unit
    }
}

/**
 * As [handle], and calls [onLoading] for the loading state.
 */
fun <T> handleWithLoading(resource: Resource<T>, onLoading: () -> Unit, success: (T) -> Unit, error: (Throwable) -> Unit) {
    if (resource is LoadingResource) onLoading() else handle(resource, success, error)
}
