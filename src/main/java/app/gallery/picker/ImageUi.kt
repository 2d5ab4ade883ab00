/*
 * Builds one grid cell in code: a padded RelativeLayout holding an image and a ShimmerView, both
 * sized to the width and height GalleryImageAdapter passes in. The shimmer is added after the
 * image and starts invisible, so once shown it draws on top of the image. childImage and
 * shimmerView are set only when createView runs.
 */
package app.gallery.picker

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.fastretailing.renleria.R
import com.dorritor.circle.ui.base.widget.ShimmerView
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.imageView
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout

class ImageUi(
    private val itemWidth: Int,
    private val itemHeight: Int
) : AnkoComponent<ViewGroup> {
    lateinit var childImage: ImageView
    lateinit var shimmerView: ShimmerView
    override fun createView(ui: AnkoContext<ViewGroup>): View {
        with(ui) {
            relativeLayout {
                padding = dimen(R.dimen.albumDialogItemDecoration) / 2

                childImage = imageView {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }.lparams(itemWidth, itemHeight)

                shimmerView = ankoView({ ShimmerView(it) }, theme = 0) {
                    visibility = View.INVISIBLE
                    // The inset is taken from a stroke-width dimension.
                    setInset(dimen(R.dimen.albumDialogItemShimmerViewStrokeWidth))
                }.lparams(itemWidth, itemHeight)
            }
        }
        return ui.view
    }
}
