/*
 * Builds the user activity's root screen in code: a full-size frame container for content, with a
 * full-size overlay layered over it that holds a centered indeterminate progress bar. The overlay
 * starts hidden and is kept in rlProgressBar so the owning activity can show or hide it after
 * createView has run.
 */
package com.dorritor.circle.ui.user

import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import com.dorritor.circle.R
import com.dorritor.circle.extension.getStatusBarHeight
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.wrapContent

class UserActivityUI : AnkoComponent<Any> {
    /**
     * Stays null until createView assigns it.
     */
    internal var rlProgressBar: RelativeLayout? = null


    override fun createView(ui: AnkoContext<Any>) = with(ui) {
        relativeLayout {

            frameLayout {
                id = R.id.userActivityContainer
                // Older platforms need the content pushed below the status bar manually
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    fitsSystemWindows = true
                    topPadding = ctx.getStatusBarHeight()
                }

            }.lparams {
                width = matchParent
                height = matchParent
            }

            // Added after the container, so inside the RelativeLayout it draws on top and covers
            // the content when visible.
            rlProgressBar = relativeLayout {
                backgroundColor = Color.TRANSPARENT
                // Being clickable, the overlay takes touches itself, so taps don't reach the
                // content underneath while loading is shown.
                isClickable = true
                visibility = View.GONE
                ankoView({ MaterialProgressBar(it) }, theme = 0) {
                    isIndeterminate = true
                    indeterminateTintList = resources.getColorStateList(R.color.colorUndoButton)
                }.lparams {
                    width = dimen(R.dimen.progressbarSize)
                    height = wrapContent
                    centerInParent()
                }
            }.lparams {
                width = matchParent
                height = matchParent
            }
        }
    }
}
