/*
 * Builds the splash fragment's view in code with Anko: a full-screen RelativeLayout in the splash
 * background colour, with the splash logo centred inside it.
 */
package com.dorritor.circle.ui.splash

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import com.dorritor.circle.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout

class SplashFragmentUI : AnkoComponent<Any> {
    override fun createView(ui: AnkoContext<Any>): View = with(ui) {
        relativeLayout {
            // backgroundResource takes any resource id, so a color resource works here as well as
            // a drawable.
            backgroundResource = R.color.colorSplashBackground
            layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)

            imageView {
                id = R.id.splashFragmentTitle
                setImageResource(R.drawable.ic_logo_splash)
                layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }
            }
        }
        // view is the root this AnkoContext built, here the relativeLayout, and it becomes the
        // result of createView.
        view
    }
}
