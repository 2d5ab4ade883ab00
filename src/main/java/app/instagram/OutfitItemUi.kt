/*
 * Builds one grid cell: a relative layout sized to half the usable screen width, with a
 * centre-cropped image and a selection overlay on top of it. createView stores the views and the
 * computed size, which the adapter's view holder reads afterwards.
 */
package app.instagram

import org.jetbrains.anko.AnkoContext
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.dialog2.ViewFactory
import com.dorritor.circle.extension.getScreenWidth
import com.fastretailing.renleria.R
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.view

class OutfitItemUi : ViewFactory {
    lateinit var rootLayout: RelativeLayout
    lateinit var imgOutfit: ImageView
    lateinit var backgroundView: View

    /**
     * Zero until createView runs; callers must build the view first.
     */
    var imageWidth: Double = 0.0
        private set
    var imageHeight: Double = 0.0
        private set

    override fun createView(ui: AnkoContext<*>): View {
        // Integer division happens before the conversion. Screen 1080 with side padding 32 and
        // item padding 16 gives (1080 − 64 − 16) / 2 = 500.
        imageWidth =
                ((ui.ctx.getScreenWidth() - 2 * ui.ctx.resources.getDimensionPixelSize(R.dimen.importFragmentLeftRightPadding) - ui.ctx.resources.getDimensionPixelSize(
                    R.dimen.importFragmentRecycleViewItemPadding
                )) / 2).toDouble()
        // The height is 4/3 of the width, so 500 gives 666.67, which becomes 666 when turned into
        // an int.
        imageHeight = imageWidth / 0.75
        ui.relativeLayout {
            val lp = RelativeLayout.LayoutParams(imageWidth.toInt(), imageHeight.toInt())
            layoutParams = lp
            backgroundResource = R.color.colorPrimary
            imageView {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }.lparams(matchParent, matchParent)
                    .also {
                        imgOutfit = it
                    }

            // Added after the image, so it is drawn over it; the adapter toggles it to show
            // selection.
            view {
                background = context.getDrawable(R.drawable.bg_selected_image_black_white)
            }.lparams(width = matchParent, height = matchParent).also {
                backgroundView = it
            }
        }.also {
            rootLayout = it
        }
        return ui.view
    }

    companion object
}
