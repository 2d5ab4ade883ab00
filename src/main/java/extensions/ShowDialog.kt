package extensions

import android.content.Context
import com.fastretailing.renleria.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Alert with a red (confirming) and a green (closing) button; either button can be hidden. With
 * both hidden, [redButtonAction] runs when the dialog is dismissed.
 */
fun Context.showDialog(
    title: String? = null,
    message: String? = null,
    stringIdRedButton: Int = R.string.shared_dialog_buttonYes,
    stringIdGreenButton: Int = R.string.shared_dialog_buttonCancel,
    buttonRedVisible: Boolean = true,
    buttonGreenVisible: Boolean = true,
    redButtonAction: () -> Unit = {}
) {
    val builder = MaterialAlertDialogBuilder(this)
    title?.let { builder.setTitle(it) }
    message?.let { builder.setMessage(it) }
    if (buttonRedVisible) builder.setPositiveButton(stringIdRedButton) { _, _ -> redButtonAction() }
    if (buttonGreenVisible) builder.setNegativeButton(stringIdGreenButton, null)
    if (!buttonRedVisible && !buttonGreenVisible) builder.setOnDismissListener { redButtonAction() }
    builder.show()
}
