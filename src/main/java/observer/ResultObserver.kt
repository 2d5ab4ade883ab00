package observer

import androidx.lifecycle.Observer
import com.dorritor.circle.architecture.common.ErrorResource
import com.dorritor.circle.architecture.common.LoadingResource
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource

/**
 * Observes a [Resource] and hands each state to its own callback; success data is never null.
 */
abstract class ResultObserver<T> : Observer<Resource<T>> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Resource<T>) {
        when (value) {
            is SuccessResource<T> -> onSuccess(value.data as T)
            is ErrorResource -> onError(value.throwable)
            is LoadingResource -> onLoading()
        }
    }

    abstract fun onSuccess(data: T)
    open fun onError(throwable: Throwable) {}
    open fun onLoading() {}
}
