/*
 * Dispatches a Resource to one of three callbacks by its kind and hands back the same Resource, so
 * calls can be chained. ResultHandler.handle forwards its arguments unchanged to handleResult.
 */
package app.support

import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success

/**
 * リザルトを3つのシナリオベースで処理する
 */
fun <T : Any> handleResult(
    result: Resource<T>,
    loading: () -> Unit = {},
    success: (T) -> Unit = {},
    error: (Throwable) -> Unit = {}
): Resource<T> =
    result.apply {
        // A Success whose data is null calls nothing, and each callback defaults to a no-op.
        when (this) {
            is Loading -> loading()
            is Success -> data?.let(success)
            is Error -> error(throwable)
        }
    }

/**
 * [handleResult] under the names the screens call it with.
 */
object ResultHandler {
    fun <T : Any> handle(
        state: Resource<T>,
        onLoading: () -> Unit = {},
        onSuccess: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ): Resource<T> = handleResult(state, onLoading, onSuccess, onError)
}
