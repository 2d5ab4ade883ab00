/*
 * Builds a toolbar's contents in code with Anko: a full-width horizontal row split into a left, a
 * middle and a right section, holding a left image button, a centered single-line title and a
 * right image button. The constructor stores the title resource and the two font and ellipsis
 * flags first, then calls configComponents, which reads them while building the title view. The
 * lateinit view fields are assigned only inside configComponents, so they are usable once
 * construction returns.
 */
package com.dorritor.circle.ui.base.widget

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.fastretailing.renleria.R
import androidx.core.content.ContextCompat as ColorCompat
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.wrapContent
import app.extensions.clearTypeface
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textView

class CustomToolbarZeplin : Toolbar {

    /**
     * Left and right section containers, assigned while the row is built; the middle container
     * gets no field.
     */
    lateinit var rlLeft: RelativeLayout
    lateinit var rlRight: RelativeLayout

    lateinit var btnLeft: ImageView
    lateinit var btnRight: ImageView
    lateinit var tvTitle: TextView

    private val title: Int
    private var hasEllipsize: Boolean
    private var usingSystemFont: Boolean

    constructor(ctx: Context, title: Int, hasEllipsize: Boolean, isUsingSystemFont: Boolean) : super(ctx) {
        this.title = title
        this.hasEllipsize = hasEllipsize
        this.usingSystemFont = isUsingSystemFont

        configComponents(ctx)
    }

    private fun configComponents(ctx: Context) {
        val ui = AnkoContext.createDelegate(this)

        // Drops the Toolbar's default start and end content insets so the row can span the
        // toolbar's full width.
        setContentInsetsAbsolute(0, 0)

        ui.linearLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, dimen(R.dimen.toolBarHeight))
            // With weightSum 100 and zero-width children, the 13/74/13 weights split the width by
            // percent: on a 360 px toolbar each side gets 46.8 px and the title section 266.4 px.
            weightSum = 100F

            relativeLayout {

                imageView {
                    id = R.id.customToolbarZeplinLeftButton
                    leftPadding = dimen(R.dimen.toolBarPadding)
                }.lparams(wrapContent, wrapContent){
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }.also {
                    btnLeft = it
                }

            }.lparams(
                width = dip(0),
                height = matchParent) {
                weight = 13.0F
            }.also {
                rlLeft = it
            }

            relativeLayout {
                textView {
                    id = R.id.customToolbarZeplinTitle
                    textSizeDimen = R.dimen.toolBarMiddleTitleTextSize
                    textColor = ColorCompat.getColor(ctx, R.color.colorBlack)
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END

                    // The extension is applied only when the system font is not wanted; otherwise
                    // the default typeface stays.
                    if (!usingSystemFont) {
                        clearTypeface()
                    }

                    if (hasEllipsize) {
                        ellipsize = TextUtils.TruncateAt.END
                    }

                    // Uses the Int overload of setText, so title is looked up as a string resource
                    // rather than shown as a number.
                    setText(title)

                }.lparams(wrapContent, wrapContent){
                    // Centering inside the middle section keeps the title centered on the whole
                    // toolbar, because both side sections have equal weight.
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }.also {
                    tvTitle = it
                }

            }.lparams(
                width = dip(0),
                height = matchParent){
                weight = 74.0F
            }

            relativeLayout {

                imageView {
                    id = R.id.customToolbarZeplinRightButton
                    rightPadding = dimen(R.dimen.toolBarPadding)
                }.lparams(wrapContent, wrapContent){
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }.also {
                    btnRight = it
                }
            }.lparams(
                width = dip(0),
                height = matchParent) {
                weight = 13.0F
            }.also {
                rlRight = it
            }

        }

    }

    companion object
}
