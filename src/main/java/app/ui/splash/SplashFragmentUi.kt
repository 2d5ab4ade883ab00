/*
 * Builds the splash screen view with Anko: a full-size relative layout filled with the splash
 * background color, with the logo image centered inside it.
 */
package app.ui.splash

import android.view.View
import android.widget.RelativeLayout
import com.fastretailing.renleria.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout

class SplashFragmentUi : AnkoComponent<Any> {
    override fun createView(ui: AnkoContext<Any>): View = with(ui) {
        relativeLayout {
            layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)

            backgroundResource = R.color.colorSplashBackground

            imageView {
                id = R.id.splashFragmentTitle
                setImageResource(R.drawable.ic_logo_splash)
            }.lparams{
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
        }
        // The with block returns its last expression, so createView returns the root view that
        // AnkoContext holds, which is the relative layout built above.
        view
    }
}
