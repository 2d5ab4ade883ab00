/*
 * Builds the Twitter login screen in code with Anko: a white vertical container holding a
 * back-button toolbar above a web view. The owning fragment calls createView and afterwards reads
 * webView and lnContainer. Both are lateinit and assigned only during that call, so reading them
 * earlier throws. The back button routes to the fragment's eventOnBackClicked.
 */
package com.dorritor.circle.ui.user.login.twitter.webview

import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.onThrottledClick
import com.dorritor.circle.ui.base.BaseWebView
import com.dorritor.circle.ui.base.widget.CustomToolbarZeplin
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout

class LoginTwitterWebViewFragmentUI : AnkoComponent<LoginTwitterHybridFragment> {

    internal lateinit var webView: WebView
    internal lateinit var lnContainer: LinearLayout

    override fun createView(ui: AnkoContext<LoginTwitterHybridFragment>): View {
        with(ui) {
            verticalLayout {
                backgroundColor = Color.WHITE
                lparams(matchParent, matchParent)

                // The title is hidden and only the left button is shown. The toolbar keeps its own
                // height, and the web view below is given matchParent so it takes the remaining
                // space.
                ankoView({ CustomToolbarZeplin(it, R.string.emptyString, true, false) }, 0) {
                    backgroundColor = Color.WHITE
                    tvTitle.visibility = View.GONE
                    btnLeft.visibility = View.VISIBLE
                    with(btnLeft) {
                        imageResource = R.drawable.ic_toolbar_back
                        // Taps call the owner fragment's eventOnBackClicked, with 500 passed as
                        // the throttle value.
                        onThrottledClick(500) {
                            ui.owner.eventOnBackClicked()
                        }
                    }
                }

                webView = ankoView({ BaseWebView(it) }, 0) {
                    id = R.id.loginTwitterWebView

                    isVerticalScrollBarEnabled = false
                    isHorizontalScrollBarEnabled = false
                    with(settings) {
                        // JavaScript is on, and both zoom controls are off. Scroll bars were
                        // disabled just above.
                        javaScriptEnabled = true
                        displayZoomControls = false
                        builtInZoomControls = false
                    }
                }.lparams(matchParent, matchParent)
            }.also {
                lnContainer = it
            }
        }
        // ui.view is the root verticalLayout created above, the same object stored in lnContainer.
        return ui.view
    }
}
