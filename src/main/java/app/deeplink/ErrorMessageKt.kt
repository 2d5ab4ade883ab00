package app.deeplink

import android.content.Context
import android.view.View

/**
 * The API error of a failed call, shown as SnackbarHelper.kt shows it.
 */
fun Context.showErrorMessage(throwable: Throwable, rootView: View? = null) =
    showApiErrorMessage(throwable, rootView)

/**
 * The error with a try-again action in the given layout; the action runs onRetriable.
 */
fun Context.showErrorWithRetry(throwable: Throwable, coordinatorLayout: View, onRetriable: () -> Unit) =
    showReloadableError(throwable, coordinatorLayout, onRetriable)
