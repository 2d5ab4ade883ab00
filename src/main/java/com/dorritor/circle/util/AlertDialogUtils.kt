package com.dorritor.circle.util

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.fastretailing.renleria.R

/**
 * Shows an alert with an OK button (okMessageId) that runs okAction, and a Cancel button only
 * when showCancelButton is set.
 */
fun Context.showAlertDialog(
    title: String? = null,
    message: String? = null,
    cancelable: Boolean = true,
    showCancelButton: Boolean = false,
    okMessageId: Int = R.string.shared_dialog_buttonOK,
    okAction: (() -> Unit)? = null
): AlertDialog {
    val builder = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(okMessageId) { _, _ -> okAction?.invoke() }
    if (showCancelButton) builder.setNegativeButton(R.string.shared_dialog_buttonCancel, null)
    return builder.show()
}
