/*
 * Builds the activity's screen in code: a full-screen container frame, found by its id, with a
 * full-screen overlay holding a centered indeterminate progress bar on top of it. The overlay
 * starts hidden and is kept in rlProgressBar so the activity can show it while work runs. When
 * visible it is clickable, so it takes touches meant for the views beneath it.
 */
package com.dorritor.circle.ui.upload.instagram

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

class InstagramOutfitActivityUI : AnkoComponent<InstagramOutfitActivity> {
    /**
     * Null until createView has run. Callers switch its visibility to show or hide the spinner.
     */
    internal var rlProgressBar: RelativeLayout? = null

    override fun createView(ui: AnkoContext<InstagramOutfitActivity>) = with(ui) {
        relativeLayout {
            frameLayout {
                id = R.id.instagramOutfitActivityContainer
                // On API 22 and below the container is padded by the status bar height so its
                // content starts below the bar.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1){
                    fitsSystemWindows = true
                    topPadding = ctx.getStatusBarHeight()
                }
                lparams(matchParent, matchParent)
            }
            // Added after the frame so it draws above it in the RelativeLayout. Its transparent
            // background leaves the content visible.
            rlProgressBar = relativeLayout {
                lparams(matchParent, matchParent)
                backgroundColor = Color.TRANSPARENT
                isClickable = true
                visibility = View.GONE

                ankoView({ MaterialProgressBar(it) }, 0) {
                    isIndeterminate = true
                    // Tints the spinner with the undo-button colour rather than the theme default.
                    indeterminateTintList = resources.getColorStateList(R.color.colorUndoButton)
                }.lparams(dimen(R.dimen.progressbarSize), wrapContent) {
                    centerInParent()
                }
            }
        }
    }
}
