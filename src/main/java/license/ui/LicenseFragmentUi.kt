/*
 * Builds the license screen as a full-screen vertical layout with the primary background colour,
 * holding a toolbar and a list. The toolbar's left area is wired to the owning fragment's
 * onCloseClicked, and its left button shows a back icon. The list is a vertical recycler view that
 * uses the adapter passed to the constructor, so the fragment must build that adapter before
 * calling createView.
 */
package license.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.onDebouncedClick
import com.dorritor.circle.extension.resetView
import com.dorritor.circle.ui.base.widget.CustomToolbarZeplin
import com.dorritor.circle.ui.setting.license.LicenseAdapter
import com.dorritor.circle.ui.setting.license.LicenseFragment
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class LicenseFragmentUi(private val licenseAdapter: LicenseAdapter) : AnkoComponent<LicenseFragment> {

    override fun createView(ui: AnkoContext<LicenseFragment>) = with(ui) {
        verticalLayout {
            // A clickable root consumes the touch events it receives, so taps on empty space do
            // not fall through to views behind the fragment.
            isClickable = true
            layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
            backgroundColor = ContextCompat.getColor(ui.ctx, R.color.colorPrimary)
            // Toolbar
            ankoView({ CustomToolbarZeplin(it, R.string.emptyString, true, false) }, theme = 0) {
                rlLeft.visibility = View.VISIBLE
                rlLeft.apply {
                    resetView()
                    onDebouncedClick {
                        // ui.owner is the LicenseFragment this component was inflated for, so
                        // closing is left to the fragment.
                        ui.owner.onCloseClicked()
                    }
                }
                btnLeft.visibility = View.VISIBLE
                btnLeft.apply {
                    // The icon is made a square whose sides both equal l_spacing.
                    layoutParams.height = dimen(R.dimen.l_spacing)
                    layoutParams.width = dimen(R.dimen.l_spacing)
                    imageResource = R.drawable.ic_toolbar_back
                }
            }
            // Recycler view
            recyclerView {
                layoutManager = LinearLayoutManager(ui.ctx)
                adapter = licenseAdapter
            }.lparams(wrapContent, wrapContent) {
                // This side margin is the same one LicenseItemUi subtracts twice from the screen
                // width, so each row fits between the left and right margins.
                horizontalMargin = dimen(R.dimen.licensesFragmentLeftRightMargin)
                bottomMargin = dimen(R.dimen.licensesFragmentBodyBottomMargin)
            }
        }
    }
}
