/*
 * Runs the callback that matches the Resource's state and returns the same Resource unchanged, so
 * a call can be chained; each callback defaults to doing nothing.
 */
package com.dorritor.circle.architecture.utils

import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceError
import com.dorritor.circle.architecture.common.ResourceLoading
import com.dorritor.circle.architecture.common.ResourceSuccess

fun <T> switchResult(
    result: Resource<T>,
    loading: () -> Unit = { },
    success: (T) -> Unit = { },
    error: (Throwable) -> Unit = { }
): Resource<T> {
    // The when is used as a statement, so any other Resource subtype runs no callback.
    when (result) {
        is ResourceLoading -> {
            loading()
        }

        is ResourceSuccess -> {
            success(result.data as T)
        }

        is ResourceError -> {
            error(result.throwable)
        }
    }
    return result
}
