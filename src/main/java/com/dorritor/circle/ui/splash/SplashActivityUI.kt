/*
 * Builds the splash activity's view tree in code with Anko. It is a full-screen RelativeLayout
 * that fits system windows and holds one full-screen FrameLayout whose id,
 * splashActivityContainer, lets other code find it.
 */
package com.dorritor.circle.ui.splash

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.dorritor.circle.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout

class SplashActivityUI : AnkoComponent<Any> {
    override fun createView(ui: AnkoContext<Any>): View = with(ui) {
        relativeLayout {
            // Pads the layout by the system window insets so its content stays clear of the status
            // and navigation bars.
            fitsSystemWindows = true
            layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
            frameLayout {
                id = R.id.splashActivityContainer
                layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
            }
        }
    }
}
