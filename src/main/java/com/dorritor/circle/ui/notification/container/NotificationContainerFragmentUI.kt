/*
 * Builds the notification container's view in code with Anko: one empty RelativeLayout that fills
 * its parent.
 */
package com.dorritor.circle.ui.notification.container

import android.widget.RelativeLayout
import com.dorritor.circle.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout

class NotificationContainerFragmentUI : AnkoComponent<NotificationContainerFragment> {
  override fun createView(ui: AnkoContext<NotificationContainerFragment>): RelativeLayout = with(ui) {
    relativeLayout {
      // The fixed resource id is what lets code outside this builder look this container up.
      id = R.id.notificationMainContainer
      layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
    }
  }
}
