/*
 * Handles the block alert's confirm button: it logs a click named by the blocked flag, then, when
 * a user is loaded, updates that user's block status through the view model and hands the result,
 * on the UI thread, to BlockSuccessConsumer or BlockErrorConsumer.
 */
package com.dorritor.circle.ui.user.profile

import android.content.DialogInterface
import com.dorritor.circle.extension.observeOnUiThread
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent

class BlockAlertConfirmAction(
    internal val fragment: UserProfileFragment,
    internal val blocked: Boolean) {

  fun onConfirm(dialog: DialogInterface) {
    val buttonName = if (blocked) "BtnBlock" else "BtnUnblock"
    fragment.trackEvent(ButtonClickEvent(screenName = fragment.screenName,buttonName = buttonName))

    fragment.user?.let {
      val userId = it.id

      fragment.viewModel
          .updateBlockStatus(userId, blocked)
          .observeOnUiThread()
          .subscribe(BlockSuccessConsumer(userId, this), BlockErrorConsumer(this))
    }
  }

}
