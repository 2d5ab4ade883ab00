/*
 * Builds the fragment's screen in code: a white, full-size vertical layout holding a toolbar with
 * a back button, and a script-enabled web view beneath it. Here the web view field is typed as
 * BaseWebView and uses the loginEmailWebView id. The fields are set only in createView, and back
 * taps go to the fragment's eventOnBackClicked.
 */
package com.dorritor.circle.ui.setting.delete.uniqlo

import android.graphics.Color
import android.view.View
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

class DeleteConfirmLoginUniqloWebViewFragmentUI : AnkoComponent<DeleteConfirmLoginUqHybridFragment> {

    /**
     * Reading these before createView has assigned them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lnContainer: LinearLayout
    lateinit var toolbar: Toolbar
    lateinit var webView: BaseWebView


    override fun createView(ui: AnkoContext<DeleteConfirmLoginUqHybridFragment>): View {
        with(ui) {
            lnContainer = verticalLayout {
                backgroundColor = Color.WHITE
                layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)

                // The toolbar is created with the empty string resource as its title and a white
                // background.
                toolbar = ankoView({ CustomToolbarZeplin(it, R.string.emptyString, true, false) }, theme = 0) {
                    backgroundColor = Color.WHITE
                    btnLeft.visibility = View.VISIBLE
                    btnLeft.apply {
                        imageResource = R.drawable.ic_toolbar_back
                        onSingleClick(500) { ui.owner.eventOnBackClicked() }
                    }
                    btnLeft
                }

                // The id lets the fragment find this view. The match-parent size lets the web view
                // fill the space below the toolbar.
                webView = ankoView({ BaseWebView(it) }, theme = 0) {
                    id = R.id.loginEmailWebView
                    isVerticalScrollBarEnabled = false
                    isHorizontalScrollBarEnabled = false
                    settings.javaScriptEnabled = true
                    settings.displayZoomControls = false
                    settings.builtInZoomControls = false
                }.lparams(matchParent, matchParent)
            }
        }
        // Returns the root built inside with(ui), which is the same layout as lnContainer.
        return ui.view
    }
}
