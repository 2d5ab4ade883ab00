/*
 * Builds a full-screen white vertical layout that holds a single web view, and keeps references to
 * both so the owning screen can load pages into it. The web view has JavaScript and DOM storage
 * turned on, with its scroll bars and zoom controls turned off.
 */
package com.dorritor.circle.ui.setting.delete.instagram

import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import com.dorritor.circle.ui.base.BaseWebViewWithoutBridge
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout

class DeleteConfirmLoginInstagramWebViewFragmentUI : AnkoComponent<Any> {
  /**
   * Both properties are lateinit, so reading them before createView runs throws.
   */
  internal lateinit var webView: WebView
  internal lateinit var lnContainer: LinearLayout

  override fun createView(ui: AnkoContext<Any>): View = with(ui) {
    lnContainer = verticalLayout {
      backgroundColor = Color.WHITE
      layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
      // Passing theme 0 means no extra theme wrapper is applied to the view's context.
      webView = ankoView({ BaseWebViewWithoutBridge(it) }, theme = 0) {
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        settings.apply {
          javaScriptEnabled = true
          domStorageEnabled = true
          displayZoomControls = false
          builtInZoomControls = false
        }
      }.lparams(matchParent, matchParent)
    }
    // Returns the Anko context's root view, which is the vertical layout built above.
    view
  }
}
