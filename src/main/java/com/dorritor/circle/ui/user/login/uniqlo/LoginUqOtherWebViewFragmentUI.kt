/*
 * Builds the web login screen's layout with Anko: a white vertical container with a back-button
 * toolbar over a web view that fills the rest. createView assigns webView, toolbar and
 * lnContainer. The fragment later uses them for the JS bridge, keyboard dismissal and hiding the
 * soft keyboard. All three are lateinit and valid only after createView has run.
 */
package com.dorritor.circle.ui.user.login.uniqlo

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.onThrottledClick
import com.dorritor.circle.extension.resetView
import com.dorritor.circle.ui.base.BaseWebView
import com.dorritor.circle.ui.base.widget.CustomToolbarZeplin
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout

class LoginUqOtherWebViewFragmentUI : AnkoComponent<LoginUqOtherHybridFragment> {

    /**
     * Typed as BaseWebView because the fragment calls addHandlerLocal on it to register the bridge
     * handler.
     */
    internal lateinit var webView: BaseWebView
    internal lateinit var toolbar: Toolbar
    internal lateinit var lnContainer: LinearLayout

    override fun createView(ui: AnkoContext<LoginUqOtherHybridFragment>): View {
        with(ui) {
            verticalLayout {
                backgroundColor = Color.WHITE
                lparams(matchParent, matchParent)

                ankoView({ CustomToolbarZeplin(it, R.string.emptyString, true, false) }, 0) {
                    backgroundColor = Color.WHITE
                    // The title is left visible here. resetView runs on the back button before its
                    // click handler is attached.
                    btnLeft.visibility = View.VISIBLE
                    with(btnLeft) {
                        imageResource = R.drawable.ic_toolbar_back
                        resetView()
                        // Taps go to the fragment's eventOnBackClicked, with 500 passed as the
                        // throttle value.
                        onThrottledClick(500) {
                            ui.owner.eventOnBackClicked()
                        }
                    }
                }.also {
                    toolbar = it
                }

                webView = ankoView({ BaseWebView(it) }, 0) {
                    id = R.id.loginEmailWebView

                    isVerticalScrollBarEnabled = false
                    isHorizontalScrollBarEnabled = false
                    with(settings) {
                        javaScriptEnabled = true
                        displayZoomControls = false
                        builtInZoomControls = false
                        // DOM storage is enabled here in addition to JavaScript.
                        domStorageEnabled = true
                    }
                }.lparams(matchParent, matchParent)
            }.also {
                lnContainer = it
            }
        }
        return ui.view
    }

}
