/*
 * Builds one album tab item with Anko: a fixed-size RelativeLayout holding a center-cropped image
 * with a one-line name below it. createView assigns the lateinit fields imgAlbum and tvAlbumName
 * so the caller can bind data to them later. It must therefore run before either field is read.
 */
package com.dorritor.circle.ui.user.profile.photo.gallery

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorritor.circle.R
import com.dorritor.circle.extension.fontKarlaRegular

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView

class AlbumItemUI : AnkoComponent<ViewGroup> {
    internal lateinit var imgAlbum: ImageView
    internal lateinit var tvAlbumName: TextView

    override fun createView(ui: AnkoContext<ViewGroup>) = with(ui) {
        relativeLayout {
            layoutParams = RelativeLayout.LayoutParams(
                    dimen(R.dimen.editProfileBottomTabLayoutItemWidth),
                    dimen(R.dimen.editProfileBottomTabLayoutHeight)
            )

            // Half the decoration size goes on each side, so two neighbouring items together leave
            // one full albumDialogItemDecoration gap.
            horizontalPadding = dimen(R.dimen.albumDialogItemDecoration) / 2

            imgAlbum = imageView {
                // The text view's BELOW rule points at this id, so it must stay set on the image.
                id = R.id.editProfileGalleryBottomTabLayoutItem
                scaleType = ImageView.ScaleType.CENTER_CROP
            }.lparams(matchParent, dimen(R.dimen.editProfileBottomTabLayoutItemHeight))

            tvAlbumName = textView {
                textSizeDimen = R.dimen.editProfileBottomItemTextSize
                fontKarlaRegular()

                // A color state list lets the text color change with the view's state, as the
                // selector defines.
                setTextColor(resources.getColorStateList(R.color.selector_color_text_tab))
                ellipsize = TextUtils.TruncateAt.END
                singleLine = true

                // The text height is the tab height minus the image height, so the image and the
                // text together fill the item. For example, a 100px tab with an 80px image leaves
                // 20px for the text.
                layoutParams = RelativeLayout.LayoutParams(
                        matchParent,
                        dimen(R.dimen.editProfileBottomTabLayoutHeight) -
                                dimen(R.dimen.editProfileBottomTabLayoutItemHeight)).apply {
                    addRule(RelativeLayout.BELOW, R.id.editProfileGalleryBottomTabLayoutItem)
                    topMargin = dimen(R.dimen.editProfileBottomTopMargin)
                }
            }

        }
    }
}
