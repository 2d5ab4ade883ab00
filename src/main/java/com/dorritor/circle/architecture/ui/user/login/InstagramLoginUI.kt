/*
 * Builds the Instagram login screen as a white, full-size vertical layout with a toolbar above a
 * web view that fills the rest of the screen. The toolbar's back button sends taps to the owning
 * fragment's eventOnBackClicked. The web view has JavaScript and DOM storage on and its scrollbars
 * and zoom controls off. Both views are handed to the fragment through lateinit fields that exist
 * only after createView has run.
 */
package com.dorritor.circle.architecture.ui.user.login

import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout

import com.fastretailing.renleria.R
import com.dorritor.circle.extension.onDebouncedClick as setOnSingleDebounceClick
import com.dorritor.circle.ui.base.BaseWebViewWithoutBridge
import com.dorritor.circle.ui.base.widget.CustomToolbarZeplin

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout

class InstagramLoginUI : AnkoComponent<InstagramLoginFragment> {

    /**
     * Assigned inside createView, so reading it earlier throws
     * UninitializedPropertyAccessException; the same holds for lnContainer.
     */
    lateinit var webView: WebView

    lateinit var lnContainer: LinearLayout

    override fun createView(ui: AnkoContext<InstagramLoginFragment>): View = with(ui) {
        lnContainer = verticalLayout {
            backgroundColor = Color.WHITE
            layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
            ankoView({ CustomToolbarZeplin(it, R.string.emptyString, true, false) }, theme = 0) {
                backgroundColor = Color.WHITE
                btnLeft.visibility = View.VISIBLE
                btnLeft.apply {
                    imageResource = R.drawable.ic_toolbar_back
                    // Back taps go through the debounced click helper with 500 as its interval,
                    // and handling is left to the owning fragment.
                    setOnSingleDebounceClick(500) {
                        ui.owner.eventOnBackClicked()
                    }
                }
            }
            webView = ankoView({ BaseWebViewWithoutBridge(it) }, theme = 0) {
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                // Without these two settings the WebView runs no page scripts and gives pages no
                // localStorage or sessionStorage.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // With built-in zoom controls off, pinch zoom is disabled too, and
                // displayZoomControls only matters when built-in zoom is on.
                settings.displayZoomControls = false
                settings.builtInZoomControls = false
            }.lparams(matchParent, matchParent)
        }
        // Returns the root built in this context, which is the same layout stored in lnContainer.
        ui.view
    }
}
