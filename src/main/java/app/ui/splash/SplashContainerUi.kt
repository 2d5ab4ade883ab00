/*
 * Builds the splash activity's root view with Anko: a full-size relative layout holding one
 * full-size frame layout.
 */
package app.ui.splash

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.fastretailing.renleria.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout

class SplashContainerUi() : AnkoComponent<Any> {
    override fun createView(ui: AnkoContext<Any>): View = with(ui) {
            relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)

                // The frame has no children of its own and gets a fixed resource id so that it can
                // be found by that id.
                frameLayout {
                    id = R.id.splashActivityContainer
                    layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
                }
            }
        }
    }
