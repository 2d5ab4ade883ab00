package app.ui.webview

import Ne.c_2
import Ne.d_2
import Ne.i_2
import Ne.n_2
import Oe.a_2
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
class WebViewComponent : c_2 {
  /**
   * Both fields are assigned only in createView. Reading either one earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var lnContainer: LinearLayout
  lateinit var webView: WebView

  /**
   * Viewの生成
   *
   * @param ui Anko Contextオブジェクト
   * @return Anko Contextより取得したView
   */
  @SuppressLint("SetJavaScriptEnabled")
  override fun createView(ui: d_2): View {
    val layout = `$$Anko$Factories$CustomViews`.a().invoke(a_2.h(a_2.e(ui), 0)) as _LinearLayout
    n_2.a(layout, Color.WHITE)
    layout.layoutParams = LinearLayout.LayoutParams(i_2.a(), i_2.a())

    val baseWebView = BaseWebViewWithoutBridge(a_2.h(a_2.e(layout), 0))
    baseWebView.isVerticalScrollBarEnabled = false
    baseWebView.isHorizontalScrollBarEnabled = false
    // JavaScript and DOM storage are switched on, which is why the method suppresses the
    // SetJavaScriptEnabled lint check.
    baseWebView.settings.javaScriptEnabled = true
    baseWebView.settings.domStorageEnabled = true
    baseWebView.settings.displayZoomControls = false
    // With built-in zoom off, pinch zoom is disabled. displayZoomControls only takes effect when
    // built-in zoom is on.
    baseWebView.settings.builtInZoomControls = false
    a_2.a(layout, baseWebView)
    baseWebView.layoutParams = LinearLayout.LayoutParams(i_2.a(), i_2.a())
    webView = baseWebView

    a_2.a(ui, layout)
    lnContainer = layout
    return ui.a()
  }
}
