package app.deeplink

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.extensions.customAlert
import com.fastretailing.renleria.R
import com.dorritor.circle.data.source.remote.network.ApiException

/**
 * The camera permissions and the error dialog with a retry button that screens share.
 */
object ErrorDialogHelper {
    val permissions: Array<String> get() = getCameraPermissions()

    /**
     * Shows [throwable] like [showErrorDialog] (nothing for 401, 426 or an empty message), with OK
     * running [dismissAction] and, unless [hideRetryButton], a retry button running [retryAction].
     */
    fun showError(
        context: Context,
        throwable: Throwable,
        retryAction: () -> Unit,
        dismissAction: () -> Unit,
        hideRetryButton: Boolean = false
    ) {
        if ((context as? Activity)?.isFinishing == true) return
        if (throwable is ApiException && (throwable.statusCode == 401 || throwable.statusCode == 426 ||
                    TextUtils.isEmpty(throwable.message) && TextUtils.isEmpty(throwable.messageError))
        ) return
        context.customAlert {
            setTitle(context.getString(R.string.shared_dialog_titleError))
            setCancelable(false)
            setMessage(
                when {
                    throwable !is ApiException -> throwable.message ?: ""
                    throwable.statusCode == 408 -> context.getString(R.string.shared_apiError_timeout)
                    throwable.statusCode == 700 -> context.getString(R.string.shared_apiError_network)
                    else -> throwable.messageError
                }
            )
            setNegativeButton(R.string.shared_dialog_buttonOK) { dismissAction() }
            if (!hideRetryButton) {
                setPositiveButton(context.getString(R.string.shared_dialog_buttonRetry)) { retryAction() }
            }
        }.show()
    }
}
