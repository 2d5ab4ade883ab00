/*
 * Builds a white vertical layout filling its parent, holding one WebView with JavaScript and DOM
 * storage on and with scroll bars and zoom controls off. The layout and the web view are stored in
 * lateinit fields only inside createView, so reading them earlier throws.
 */
package app.ui.webview

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.internals.AnkoInternals
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import com.dorritor.circle.ui.base.BaseWebViewWithoutBridge
import org.jetbrains.anko.`$$Anko$Factories$CustomViews`
import org.jetbrains.anko._LinearLayout

/**
 * WebViewコンポーネント
 */
class WebViewComponent : AnkoComponent<Any> {
  lateinit var lnContainer: LinearLayout
  lateinit var webView: WebView

  /**
   * Viewの生成
   *
   * @param ui Anko Contextオブジェクト
   * @return Anko Contextより取得したView
   */
  @SuppressLint("SetJavaScriptEnabled")
  override fun createView(ui: AnkoContext<Any>): View {
    // The Anko vertical factory makes the _LinearLayout from the context of ui.
    val layout = `$$Anko$Factories$CustomViews`.VERTICAL_LAYOUT_FACTORY.invoke(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(ui), 0)) as _LinearLayout
    layout.backgroundColor = Color.WHITE
    layout.layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)

    // The web view takes its context from the layout it is added to.
    val baseWebView = BaseWebViewWithoutBridge(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(layout), 0))
    baseWebView.isVerticalScrollBarEnabled = false
    baseWebView.isHorizontalScrollBarEnabled = false
    baseWebView.settings.javaScriptEnabled = true
    baseWebView.settings.domStorageEnabled = true
    baseWebView.settings.displayZoomControls = false
    baseWebView.settings.builtInZoomControls = false
    AnkoInternals.addView(layout, baseWebView)
    baseWebView.layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
    webView = baseWebView

    // Attaching the layout to ui is what makes ui.view return it.
    AnkoInternals.addView(ui, layout)
    lnContainer = layout
    return ui.view
  }
}
