/*
 * Builds the fixed heading shown above the license list: a vertical column with a black title in
 * the toolbar font, then a thin dotted divider beneath it. It keeps no view references, so nothing
 * in it can be changed once it is built.
 */
package com.dorritor.circle.ui.setting.license

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.dorritor.circle.R
import com.dorritor.circle.extension.customToolbarFont

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.ctx
import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class LicenseItemHeaderUI : AnkoComponent<ViewGroup> {
    override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
        verticalLayout {
            // The column fills its parent's width and is only as tall as the title and divider
            // need.
            lparams(matchParent, wrapContent)
            textView {
                textColor = ContextCompat.getColor(ui.ctx, R.color.colorBlack)
                customToolbarFont()
                textSizeDimen = R.dimen.licensesFragmentTextSizeTittle
                setText(R.string.licenses_screen_title)
            }.lparams {
                topMargin = dimen(R.dimen.licensesFragmentTittleTopMargin)
            }
            // A plain View with fixed dimensions serves as the divider; its dotted look comes
            // entirely from the bg_dot drawable set as its background.
            view {
                background = ContextCompat.getDrawable(ui.ctx, R.drawable.bg_dot)
            }.lparams(width = dimen(R.dimen.licensesFragmentDashViewWidth), height = dimen(R.dimen.announcementDetailDashViewHeight)) {
                topMargin = dimen(R.dimen.licensesFragmentDashViewTopMargin)
            }
        }
        // Returns the root view the builder attached to ui, which is the vertical layout created
        // above.
        ui.view
    }
}
