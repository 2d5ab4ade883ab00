/*
 * Builds the Twitter login screen in code with Anko: a white vertical container holding a toolbar
 * with a back button and a full-size WebView below it. createView assigns the webView, toolbar and
 * lnContainer fields as it goes, so the owning fragment can reach them only after createView has
 * run. The back button calls the fragment's eventOnBackClicked.
 */
package app.hybrid.twitter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.internals.AnkoInternals
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.onThrottledClick
import com.dorritor.circle.ui.base.BaseWebView
import com.dorritor.circle.ui.base.widget.CustomToolbarZeplin
import com.dorritor.circle.ui.setting.delete.twitter.DeleteConfirmLoginTwitterHybridFragment

class TwitterLoginUi : AnkoComponent<DeleteConfirmLoginTwitterHybridFragment> {
    /**
     * These are lateinit, so reading any of them before createView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView
    lateinit var toolbar: Toolbar
    lateinit var lnContainer: LinearLayout

    /**
     * Silences lint about the JavaScript setting applied to the WebView below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun createView(ui: AnkoContext<DeleteConfirmLoginTwitterHybridFragment>): View {
        lnContainer = ui.verticalLayout {
            backgroundColor = Color.WHITE
            lparams(matchParent, matchParent)
            val toolbarView = CustomToolbarZeplin(
                AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0),
                R.string.emptyString,
                true,
                false
            ).apply {
                backgroundColor = Color.WHITE
                btnLeft.visibility = View.VISIBLE
                btnLeft.imageResource = R.drawable.ic_toolbar_back
                // Clicks go through onThrottledClick with 500 before reaching the fragment's
                // handler.
                btnLeft.onThrottledClick(500) {
                    ui.owner.eventOnBackClicked()
                }
            }
            AnkoInternals.addView(this, toolbarView)
            toolbar = toolbarView
            val loginWebView = BaseWebView(
                AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
            ).apply {
                id = R.id.loginTwitterWebView
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                settings.javaScriptEnabled = true
                settings.displayZoomControls = false
                settings.builtInZoomControls = false
            }
            AnkoInternals.addView(this, loginWebView)
            // lparams returns the WebView itself, so the field holds the same instance, now
            // filling the space left under the toolbar.
            webView = loginWebView.lparams(matchParent, matchParent)
        }
        // ui.view is the root built above, the same view stored in lnContainer.
        return ui.view
    }
}
