/*
 * Shows an error dialog for a failed block update, and does nothing when the fragment has no
 * context.
 */
package com.dorritor.circle.ui.user.profile

import app.deeplink.showErrorDialog
import io.reactivex.functions.Consumer

class BlockErrorConsumer(private val action: BlockAlertConfirmAction) : Consumer<Throwable> {
  override fun accept(t:Throwable) {
    action.fragment.context?.let {
      it.showErrorDialog(t)
    }
  }
}
