/*
 * Builds the login screen in code with Anko: a full-size white vertical container holding a
 * toolbar with a back button, and under it a WebView that fills the rest of the space. createView
 * assigns the two lateinit views, so the fragment must call it before it reads lnContainer or
 * webView. The back button calls the owner fragment's eventOnBackClicked.
 */
package com.dorritor.circle.ui.user.login.instagram.webview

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

class LoginInstagramWebViewFragmentUI : AnkoComponent<LoginInstagramHybridFragment> {

    lateinit var lnContainer: LinearLayout

    lateinit var webView: WebView

    override fun createView(ui: AnkoContext<LoginInstagramHybridFragment>): View {
        // lnContainer gets the vertical layout returned by the with block, and the fragment
        // attaches its keyboard listener to it.
        lnContainer = with(ui) {
            verticalLayout {
                backgroundColor = Color.WHITE
                layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)

                ankoView({
                    // The toolbar is created with the empty title string resource.
                    CustomToolbarZeplin(
                        it,
                        R.string.emptyString,
                        true,
                        false)
                }, 0) {
                    backgroundColor = Color.WHITE
                    btnLeft.visibility = View.VISIBLE
                    btnLeft.apply {
                        imageResource = R.drawable.ic_toolbar_back
                        // The click goes through onThrottledClick with 500, and the handler calls
                        // the owning fragment passed to AnkoContext.create.
                        onThrottledClick(500) {
                            ui.owner.eventOnBackClicked()
                        }
                    }
                }

                // The WebView turns on JavaScript and DOM storage, turns off zoom controls and
                // scroll bars, and fills the width and the remaining height.
                webView = ankoView({ BaseWebView(it) }, 0) {
                    isVerticalScrollBarEnabled = false
                    isHorizontalScrollBarEnabled = false
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.displayZoomControls = false
                    settings.builtInZoomControls = false
                }.lparams(matchParent, matchParent)
            }
        }
        // ui.view is the root built above and becomes the fragment's view.
        return ui.view
    }
}
