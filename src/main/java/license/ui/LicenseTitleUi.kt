/*
 * Builds the header shown above the license list, with fixed text and no fields. It places the
 * screen title as black text, with the typeface cleared and a top margin. Below the title sits a
 * dotted divider that draws bg_dot as its background, and its width and height come from dimension
 * resources.
 */
package license.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.extensions.clearTypeface
import com.fastretailing.renleria.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class LicenseTitleUi : AnkoComponent<Context> {

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            textView {
                textColor = ContextCompat.getColor(ui.ctx, R.color.colorBlack)
                clearTypeface()
                textSizeDimen = R.dimen.licensesFragmentTextSizeTittle
                setText(R.string.licenses_screen_title)
            }.lparams {
                topMargin = dimen(R.dimen.licensesFragmentTittleTopMargin)
            }

            view {
                background = ContextCompat.getDrawable(ui.ctx, R.drawable.bg_dot)
            }.lparams(
                dimen(R.dimen.licensesFragmentDashViewWidth),
                dimen(R.dimen.announcementDetailDashViewHeight)
            ) {
                topMargin = dimen(R.dimen.licensesFragmentDashViewTopMargin)
            }
        }

        // Returns the root vertical layout built above.
        ui.view
    }
}
