/*
 * Builds one gallery grid cell with Anko: a RelativeLayout that stacks a ShimmerView over an
 * image, both sized to the itemWidth and itemHeight the caller passes in. createView assigns
 * imgChild and shimmerView, so it must run before either field is read.
 */
package com.dorritor.circle.ui.user.profile.photo.gallery

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.dorritor.circle.R
import com.dorritor.circle.ui.base.widget.ShimmerView

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout

class ChildItemUI(private val itemWidth: Int, private val itemHeight: Int) : AnkoComponent<ViewGroup> {
    internal lateinit var imgChild: ImageView
    internal lateinit var shimmerView: ShimmerView

    override fun createView(ui: AnkoContext<ViewGroup>) = with(ui) {
        relativeLayout {
            horizontalPadding = dimen(R.dimen.albumDialogItemDecoration) / 2

            imgChild = imageView {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }.lparams(itemWidth, itemHeight)

            // The shimmer view is added after the image, so the RelativeLayout draws it on top. It
            // starts INVISIBLE, which still keeps its layout space.
            shimmerView = ankoView({ ShimmerView(it) }, 0) {

                visibility = View.INVISIBLE
                strokeWidth(this, dimen(R.dimen.albumDialogItemShimmerViewStrokeWidth))
            }.lparams(itemWidth, itemHeight)
        }
    }
}
