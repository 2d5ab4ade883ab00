/*
 * Builds the fragment's screen in code: a white, full-size vertical layout with a toolbar holding
 * a back button, and a web view below it. createView assigns the three lateinit fields, so the
 * fragment can read them only after createView has run. Back taps go to the fragment's
 * eventOnBackClicked.
 */
package com.dorritor.circle.ui.setting.delete.twitter

import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar

import com.fastretailing.renleria.R
import com.dorritor.circle.extension.onSingleClick
import com.dorritor.circle.ui.base.BaseWebView
import com.dorritor.circle.ui.base.widget.CustomToolbarZeplin

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout

class DeleteConfirmLoginTwitterWebViewUI : AnkoComponent<DeleteConfirmLoginTwitterHybridFragment> {

    /**
     * Assigned only in createView; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lnContainer: LinearLayout
    lateinit var toolbar: Toolbar
    lateinit var webView: WebView

    override fun createView(ui: AnkoContext<DeleteConfirmLoginTwitterHybridFragment>): View {
        with(ui) {
            lnContainer = verticalLayout {
                backgroundColor = Color.WHITE
                layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)

                toolbar = ankoView({ CustomToolbarZeplin(it, R.string.emptyString, true, false) }, theme = 0) {
                    backgroundColor = Color.WHITE
                    btnLeft.visibility = View.VISIBLE
                    btnLeft.apply {
                        imageResource = R.drawable.ic_toolbar_back
                        // The tap is forwarded to the owning fragment, so back navigation is
                        // decided there.
                        onSingleClick(500) { ui.owner.eventOnBackClicked() }
                    }
                    btnLeft
                }

                // With the script setting on, the page's JavaScript can run; scrollbars and zoom
                // controls stay hidden, and the match-parent size lets it fill the height left
                // below the toolbar.
                webView = ankoView({ BaseWebView(it) }, theme = 0) {
                    id = R.id.loginTwitterWebView
                    isVerticalScrollBarEnabled = false
                    isHorizontalScrollBarEnabled = false
                    settings.javaScriptEnabled = true
                    settings.displayZoomControls = false
                    settings.builtInZoomControls = false
                }.lparams(matchParent, matchParent)
            }
        }
        // ui.view is the root built inside with(ui), the same layout stored in lnContainer.
        return ui.view
    }
}
