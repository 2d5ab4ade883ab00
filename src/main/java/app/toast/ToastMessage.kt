/*
 * Holds a toast's string resource id, which by default is shown short and auto-dismissed.
 */
package app.toast

import androidx.annotation.StringRes

internal data class ToastMessage(
    @StringRes val messageId: Int,
    val longDuration: Boolean = false,
    val autoDismiss: Boolean = true,
)
