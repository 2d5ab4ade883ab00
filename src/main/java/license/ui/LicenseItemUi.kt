/*
 * Builds one license row as a vertical stack of three black text views: the library name in bold,
 * then the holder and the license text in the regular typeface. References to the text views are
 * kept in public fields so the caller can fill in the text after createView returns.
 */
package license.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.extensions.applyKarlaBoldTypeface
import app.extensions.applyKarlaRegularTypeface
import com.dorritor.circle.extension.getScreenWidth
import com.fastretailing.renleria.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class LicenseItemUi : AnkoComponent<Context> {

    /**
     * These are assigned only inside createView, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvNameLibrary: TextView
    lateinit var tvLicenseHolder: TextView
    lateinit var tvLicenseContent: TextView

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                topMargin = dimen(R.dimen.licensesFragmentNameLibraryTopMargin)
            }
            textView {
                textColor = ContextCompat.getColor(ui.ctx, R.color.colorBlack)
                textSizeDimen = R.dimen.licensesFragmentTextSizeNameLibrary
                applyKarlaBoldTypeface()
            }.apply { tvNameLibrary = this }

            textView {
                textColor = ContextCompat.getColor(ui.ctx, R.color.colorBlack)
                textSizeDimen = R.dimen.licensesFragmentTextSizeNameLibrary
                applyKarlaRegularTypeface()
            }.lparams {
                topMargin = dimen(R.dimen.licensesFragmentHolderTopMargin)
            }.apply { tvLicenseHolder = this }

            textView {
                textColor = ContextCompat.getColor(ui.ctx, R.color.colorBlack)
                applyKarlaRegularTypeface()
                // This adds 3 pixels of extra space between lines and keeps the line-height
                // multiplier at 1.
                setLineSpacing(3f, 1f)
                textSizeDimen = R.dimen.licensesFragmentTextSizeNameLibrary
            }.lparams(
                ui.ctx.getScreenWidth() - dimen(R.dimen.licensesFragmentLeftRightMargin) * 2,
                wrapContent
            ) {
                topMargin = dimen(R.dimen.licensesFragmentContentTopMargin)
            }.apply { tvLicenseContent = this }
        }

        // ui.view is the vertical layout built above, which is returned as the row's root view.
        ui.view
    }
}
