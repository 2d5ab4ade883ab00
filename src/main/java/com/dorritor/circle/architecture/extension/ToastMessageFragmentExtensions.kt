/*
 * Connects a fragment to two sources of toast messages: a LiveData of one-off events and the
 * message queue behind the ToastMessageManager. Both show their messages through the same
 * CommonToast, and both observers use the fragment as lifecycle owner. A tap on the action runs
 * the caller's listener and then dismisses the toast. Only the queue path passes a trailing
 * lambda, which asks the manager to load its next message.
 */
package com.dorritor.circle.architecture.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.utils.toast.CommonToast
import com.dorritor.circle.architecture.utils.toast.ToastMessage
import com.dorritor.circle.architecture.utils.toast.ToastMessageManager

fun Fragment.setUpToast(
  toastMessage: LiveData<Event<ToastMessage>>,
  toast: CommonToast,
  toastMessageManager: ToastMessageManager,
  actionClickListener: () -> Unit = {}
) {
  toastMessage.observe(
    this,
    EventObserver {
      toast.show(it.messageId, it.messageText, it.actionId, it.longDuration, {
        actionClickListener()
        toast.dismiss()
      })
    }
  )
  toastMessageManager.observeNextMessage()
    .observe(this, EventObserver {
      toast.show(
        it.messageId,
        messageText = it.messageText,
        actionId = it.actionId,
        longDuration = it.longDuration,
        actionClickListener = {
          actionClickListener()
          toast.dismiss()
        }
      ) {
        toastMessageManager.loadNextMessage()
      }
    })
}
