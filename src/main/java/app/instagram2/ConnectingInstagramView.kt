/*
 * Builds a white full-screen loading screen with Anko: a square loading animation centered in the
 * parent and a gray "connecting" label placed just below it.
 */
package app.instagram2

import android.graphics.Color
import android.widget.RelativeLayout
import org.jetbrains.anko.AnkoContext
import app.dialog2.ViewFactory
import app.extensions.applyKarlaRegularTypeface
import com.fastretailing.renleria.R
import com.dorritor.circle.ui.base.widget.CustomLoadingView
import androidx.core.content.ContextCompat as ColorCompat
import org.jetbrains.anko.*
import org.jetbrains.anko.custom.ankoView

class ConnectingInstagramView : ViewFactory {
    override fun createView(ui: AnkoContext<*>) = with(ui) {
        relativeLayout {
            backgroundColor = Color.WHITE
            layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
            ankoView({ CustomLoadingView(it) }, theme = 0) {
                // The label is anchored to this id, so changing or removing it leaves the label
                // without its anchor.
                id = R.id.connectingInstagramFragmentAnimation
            }.lparams(dimen(R.dimen.connectInstagramFragmentLoadingViewWidth), dimen(R.dimen.connectInstagramFragmentLoadingViewWidth)) {
                // Width and height both use the same width dimension, so the animation stays
                // square at the exact center.
                centerInParent()
            }

            textView {
                textSizeDimen = R.dimen.connectInstagramFragmentConnectingTextSize
                textColor = ColorCompat.getColor(ui.ctx, R.color.colorWarmGray)
                applyKarlaRegularTypeface()
                setText(R.string.instagramLibrary_connecting_text)
            }.lparams(wrapContent, wrapContent) {
                // Placing the label by the animation's id keeps the text directly under it, even
                // if the animation's size changes.
                below(R.id.connectingInstagramFragmentAnimation)
                centerHorizontally()
                topMargin = dimen(R.dimen.connectInstagramFragmentTextTopMargin)
            }
        }
    }
}
