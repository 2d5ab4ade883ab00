/*
 * Builds a white, full-size vertical layout with a single WebView filling it, for the Instagram
 * connect screen. Both views are kept in lateinit fields that are set during createView, so
 * reading them before that throws.
 */
package com.dorritor.circle.ui.user.connect.instagram

import android.graphics.Color
import android.webkit.WebView
import android.widget.LinearLayout
import com.dorritor.circle.ui.base.BaseWebView
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout

class ConnectInstagramWebViewFragmentUI : AnkoComponent<Any> {
    internal lateinit var webView: WebView
    internal lateinit var lnContainer: LinearLayout

    override fun createView(ui: AnkoContext<Any>) = with(ui) {
        verticalLayout {
            lnContainer = this
            backgroundColor = Color.WHITE
            lparams {
                width = matchParent
                height = matchParent
            }
            webView = ankoView({ BaseWebView(it) }, theme = 0) {
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                // Pages run with JavaScript and DOM storage on, and both kinds of zoom control are
                // off, so no zoom buttons appear.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.displayZoomControls = false
                settings.builtInZoomControls = false
            }.lparams {
                width = matchParent
                height = matchParent
            }
        }
        // Returns the context's root view, which is the vertical layout built above.
        view
    }
}
