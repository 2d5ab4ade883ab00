package app.deeplink

import android.content.Context
import android.net.Uri
import android.view.View
import app.toast2.ToastData

/**
 * The error, snackbar and language helpers screens call as SnackbarHelper.x; they run the
 * Context functions of SnackbarHelper.kt.
 */
object SnackbarHelper {
    /** With a retry, a snackbar offers to try again; without, the API error is shown as it is. */
    fun showError(context: Context, throwable: Throwable, view: View, anchor: View? = null, retry: (() -> Unit)? = null) {
        if (retry == null) context.showApiErrorMessage(throwable, view, anchor) else context.showReloadableError(throwable, view, retry)
    }

    fun showErrorSnackbar(context: Context, throwable: Throwable, view: View) = showError(context, throwable, view)

    fun show(context: Context, view: View, anchor: View? = null, toastData: ToastData) = context.showSnackbar(view, anchor, toastData)

    fun showToast(context: Context, anchorView: View, data: ToastData, removeActionOnInteract: () -> Unit = {}) =
        context.showSnackbar(anchorView, null, data, removeActionOnInteract)

    fun languageFor(code: String): String = normalizeLocaleTag(code)

    fun normalizeLanguage(code: String): String = normalizeLocaleTag(code)

    fun getSettingsUri(context: Context): Uri = context.appSetting
}
