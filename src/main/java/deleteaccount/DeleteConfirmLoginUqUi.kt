/*
 * Builds the delete-confirmation login screen in code: a white full-screen vertical layout with a
 * toolbar carrying a back button above a web view that fills the rest. createView is the only
 * place the lateinit fields are assigned, so it must run before they are read.
 */
package deleteaccount

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import org.jetbrains.anko.AnkoContext
import app.dialog2.ViewFactory
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.matchParent
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.onThrottledClick
import com.dorritor.circle.ui.base.BaseWebView
import com.dorritor.circle.ui.base.widget.CustomToolbarZeplin
import org.jetbrains.anko.custom.ankoView
import com.dorritor.circle.ui.setting.delete.uniqlo.DeleteConfirmLoginUqHybridFragment
import org.jetbrains.anko.verticalLayout

class DeleteConfirmLoginUqUi : ViewFactory {
    lateinit var layout: LinearLayout
    lateinit var toolbar: Toolbar
    lateinit var webView: BaseWebView

    override fun createView(ui: AnkoContext<*>): View = with(ui) {
        verticalLayout {
            backgroundColor = Color.WHITE
            layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)

            toolbar = ankoView({ CustomToolbarZeplin(it, R.string.emptyString, true, false) }, 0) {
                backgroundColor = Color.WHITE
                btnLeft.visibility = View.VISIBLE
                btnLeft.imageResource = R.drawable.ic_toolbar_back
                // The back tap is throttled to 500 ms and casts the AnkoContext owner to
                // DeleteConfirmLoginUqHybridFragment, so this UI must be created with that
                // fragment as owner or the cast throws.
                btnLeft.onThrottledClick(500) { (owner as DeleteConfirmLoginUqHybridFragment).eventOnBackClicked() }
            }
            webView = ankoView({ BaseWebView(it) }, 0) {
                id = R.id.loginEmailWebView
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                // JavaScript is enabled for the loaded page, while zoom controls and both scroll
                // bars are turned off.
                settings.javaScriptEnabled = true
                settings.setDisplayZoomControls(false)
                settings.builtInZoomControls = false
            }.lparams(width = matchParent, height = matchParent)
        }.apply {
            layout = this
        }
        view
    }
}
