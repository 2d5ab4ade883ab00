/*
 * Fills an Anko alert for blocking or unblocking the profile's user with a caller-supplied title,
 * message and confirm text. The cancel button does nothing, the alert cannot be cancelled
 * otherwise, and confirming passes the blocked flag to BlockAlertConfirmAction.
 */
package com.dorritor.circle.ui.user.profile

import android.content.DialogInterface
import com.fastretailing.renleria.R
import org.jetbrains.anko.AlertBuilder

class BlockAlertBuilder(
    private val fragment: UserProfileFragment,
    private val title: String,
    private val message: String,
    private val confirmText: String,
    private val blocked: Boolean) {

  fun configureAlert(builder: AlertBuilder<out DialogInterface>) {
    builder.title = title
    builder.message = message
    builder.isCancelable = false

    val cancelText = fragment.getString(R.string.userProfileFragmentCancelAlert)
    builder.negativeButton(cancelText, BlockAlertDismissAction.Companion::onDismissed)
    builder.positiveButton(confirmText, BlockAlertConfirmAction(fragment, blocked)::onConfirm)
  }

}
