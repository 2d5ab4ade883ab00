/*
 * LiveData observer that sends each Resource to one of three callbacks. Only onSuccess must be
 * implemented; onError and onLoading do nothing by default.
 */
package app.resource

import androidx.lifecycle.Observer

abstract class ResourceObserver : Observer<Resource> {

    override fun onChanged(resource: Resource) {
        when (resource) {
            is Success -> onSuccess(resource.data)
            is Error -> onError(resource.throwable)
            is Loading -> onLoading()
        }
    }

    abstract fun onSuccess(data: Any?)

    open fun onError(throwable: Throwable) {
    }

    open fun onLoading() {
    }
}
