/*
 * Builds one cell of a two-column image grid: a fixed-size box sized from the screen width,
 * holding a center-cropped image and an overlay view drawn with a selection drawable. The computed
 * sizes and the views are stored in fields, so they are usable only after createView has run.
 */
package com.dorritor.circle.ui.upload.instagram

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.dorritor.circle.R
import com.dorritor.circle.extension.getWidthScreen
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.view

class InstagramOutfitItemUI : AnkoComponent<ViewGroup> {

    internal var imgWidth = 0.0
    internal var imgHeight = 0.0

    internal lateinit var rlMain: RelativeLayout
    internal lateinit var imgOutfit: ImageView
    internal lateinit var backgroundView: View

    override fun createView(ui: AnkoContext<ViewGroup>): View {

        // Width is half of what is left after taking off both side paddings and one gap between
        // items. For example, with a 1080 screen, padding 32 and gap 16: (1080 - 64 - 16) / 2 =
        // 500.
        imgWidth = ((getWidthScreen(ui.ctx) - ui.ctx.resources.getDimensionPixelSize(R.dimen.importFragmentLeftRightPadding) * 2 - ui.ctx.resources.getDimensionPixelSize(R.dimen.importFragmentRecycleViewItemPadding)) / 2).toDouble()
        // Dividing by 0.75 makes cells taller than wide: 500 gives about 666.7, which becomes 666
        // when converted to Int below.
        imgHeight = imgWidth / RATIO

        with(ui) {
            rlMain = relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(imgWidth.toInt(), imgHeight.toInt())
                backgroundResource = R.color.colorPrimary

                imgOutfit = imageView {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }.lparams(matchParent, matchParent)

                // Added after the image and matching its size, so the selection drawable covers
                // the whole picture.
                backgroundView = view {
                    val background = context.getDrawable(R.drawable.bg_selected_image_black_white)
                    setBackground(background)
                }.lparams(matchParent, matchParent)

            }
        }
        // The root relativeLayout held in rlMain.
        return ui.view

    }

    companion object {
        private const val RATIO = 0.75
    }
}
