/*
 * Builds a white full-screen vertical container whose only child is a web view. The web view has
 * JavaScript and DOM storage turned on, and scroll bars and zoom controls turned off. Both views
 * are kept in properties for callers to use.
 */
package app.instagram2

import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import org.jetbrains.anko.AnkoContext
import app.dialog2.ViewFactory
import com.dorritor.circle.ui.base.BaseWebView
import org.jetbrains.anko.*
import org.jetbrains.anko.custom.ankoView

class InstagramWebUi : ViewFactory {

    /**
     * Assigned only inside createView, so reading it before that call throws.
     */
    lateinit var webView: WebView

    lateinit var lnContainer: LinearLayout

    override fun createView(ui: AnkoContext<*>): View = with(ui) {
      lnContainer = verticalLayout {
          backgroundColor = Color.WHITE
          layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
          webView = ankoView({ BaseWebView(it) }, theme = 0) {
              isVerticalScrollBarEnabled = false
              isHorizontalScrollBarEnabled = false
              settings.javaScriptEnabled = true
              settings.domStorageEnabled = true
              settings.displayZoomControls = false
              settings.builtInZoomControls = false
          }.lparams(matchParent, matchParent)
      }
      ui.view
    }
}
