package com.dorritor.circle.ui.user.profile

import android.content.DialogInterface

/**
 * Negative-button handler for the block alert; dismissing only closes the dialog.
 */
class BlockAlertDismissAction {

  companion object {
    fun onDismissed(dialog: DialogInterface) {
      // Cancelling the alert needs no further action
    }
  }
}
