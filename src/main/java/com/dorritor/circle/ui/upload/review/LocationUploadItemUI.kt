/*
 * Builds one location row in code with Anko: a fixed-height relative layout holding a single
 * vertically centred text view on a dark background, exposed through tvLocation for the adapter to
 * fill.
 */
package com.dorritor.circle.ui.upload.review

import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorritor.circle.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class LocationUploadItemUI : AnkoComponent<ViewGroup> {

    /**
     * Assigned only inside createView, so createView must run before the adapter reads it.
     */
    internal lateinit var tvLocation: TextView

    override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
        relativeLayout {
            // The row's width wraps its text while its height comes from the margin_extra_large
            // dimension; the text view matches that height.
            layoutParams = RelativeLayout.LayoutParams(wrapContent, dimen(R.dimen.margin_extra_large))

            tvLocation = textView {
                setBackgroundColor(ContextCompat.getColor(ui.ctx, R.color.color_background_dark))
                dimen(R.dimen.post_upload_location_padding).let { padding ->
                    setPadding(padding, padding, padding, padding)
                }
                gravity = Gravity.CENTER_VERTICAL
            }.lparams(width = wrapContent, height = matchParent)
            // The length filter also applies to text set in code, so a description longer than 255
            // characters is shown cut to 255.
            tvLocation.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH_ITEM_LOCATION))
        }
    }

    companion object {
        private const val MAX_LENGTH_ITEM_LOCATION = 255
    }
}
