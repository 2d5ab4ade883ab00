/*
 * Lays out one license entry as a vertical stack of three black text views: the library name in
 * bold, the license holder below it, then the license text. The three views are stored in fields
 * and left without text, so their content can be set after the layout is built. createView must
 * run before any field is read.
 */
package com.dorritor.circle.ui.setting.license

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dorritor.circle.R
import com.dorritor.circle.extension.fontKarlaBold
import com.dorritor.circle.extension.fontKarlaRegular
import com.dorritor.circle.extension.getWidthScreen

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.ctx
import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class LicenseItemUI : AnkoComponent<ViewGroup> {
    /**
     * These are assigned only inside createView; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var tvNameLibrary: TextView
    internal lateinit var tvLicenseHolder: TextView
    internal lateinit var tvLicenseContent: TextView

    override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
        verticalLayout {
            // The top margin spaces each built entry away from whatever sits above it.
            lparams(matchParent, wrapContent) {
                topMargin = dimen(R.dimen.licensesFragmentNameLibraryTopMargin)
            }
            tvNameLibrary = textView {
                textColor = ContextCompat.getColor(ui.ctx, R.color.colorBlack)
                textSizeDimen = R.dimen.licensesFragmentTextSizeNameLibrary
                fontKarlaBold()
            }
            tvLicenseHolder = textView {
                textColor = ContextCompat.getColor(ui.ctx, R.color.colorBlack)
                textSizeDimen = R.dimen.licensesFragmentTextSizeNameLibrary
                fontKarlaRegular()
            }.lparams {
                topMargin = dimen(R.dimen.licensesFragmentHolderTopMargin)
            }
            // The content view gets a fixed width of the screen width minus the horizontal margin
            // on both sides. For example, a 1080 px screen with a 48 px margin gives 984 px, so
            // long license text wraps inside those margins.
            tvLicenseContent = textView {
                textColor = ContextCompat.getColor(ui.ctx, R.color.colorBlack)
                fontKarlaRegular()
                // Adds 3 pixels of extra space between lines and keeps the normal line-height
                // multiplier of 1.
                setLineSpacing(3f, 1f)
                textSizeDimen = R.dimen.licensesFragmentTextSizeNameLibrary
            }.lparams(
                    width = getWidthScreen(ui.ctx) - dimen(R.dimen.licensesFragmentLeftRightMargin) * 2,
                    height = wrapContent) {
                topMargin = dimen(R.dimen.licensesFragmentContentTopMargin)
            }
        }
        ui.view
    }
}
