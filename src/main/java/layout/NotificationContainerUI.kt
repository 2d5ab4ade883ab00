/*
 * Builds with Anko a single frame that fills its parent and carries the notification container id.
 */
package layout

import android.view.View
import android.widget.FrameLayout
import com.fastretailing.renleria.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent

/**
 * The notification tab's root: the frame its screens are stacked in.
 */
class NotificationContainerUI : AnkoComponent<Any> {
    override fun createView(ui: AnkoContext<Any>): View = with(ui) {
        frameLayout {
            id = R.id.notificationMainContainer
            // The layout params are set explicitly so the frame matches its parent in both
            // directions.
            layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
        }
    }
}
