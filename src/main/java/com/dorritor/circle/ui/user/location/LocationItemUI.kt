/*
 * Builds one location row in code with Anko: a RelativeLayout of fixed height holding a vertically
 * centered description text and a divider along its bottom edge.
 */
package com.dorritor.circle.ui.user.location

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorritor.circle.R
import com.dorritor.circle.extension.fontKarlaRegular
import org.jetbrains.anko.*

class LocationItemUI : AnkoComponent<ViewGroup> {
    // Assigned only inside createView; LocationAdapter writes the description into it on each
    // bind.
    internal lateinit var tvDescription: TextView

    override fun createView(ui: AnkoContext<ViewGroup>): RelativeLayout = with(ui) {
        relativeLayout {
            backgroundResource = R.drawable.bg_location_item
            layoutParams = RelativeLayout.LayoutParams(matchParent, context.dimen(R.dimen.locationUiItemHeight))

            tvDescription = textView {
                textSizeDimen = R.dimen.locationUiItemTextSize
                textColorResource = R.color.colorBlack
                singleLine = true
                // Together with singleLine, long descriptions are cut to one line ending in an
                // ellipsis.
                ellipsize = TextUtils.TruncateAt.END
                fontKarlaRegular()
            }.lparams {
                addRule(RelativeLayout.CENTER_VERTICAL)
                horizontalMargin = context.dimen(R.dimen.locationUiItemHorizontalPadding)
            }


            view {
                backgroundColorResource = R.color.colorGray
            }.lparams(matchParent, context.dip(1)) {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
        }
    }
}
