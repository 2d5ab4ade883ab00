/*
 * Builds one gallery tab cell for an album: the album cover, loaded asynchronously by Glide, sits
 * above a single-line album name. The relative layout is as tall as the whole tab. The image takes
 * the item-height part at the top. The text is anchored below the image by the image's id and gets
 * the remaining height.
 */
package com.dorritor.circle.ui.user.profile.photo.gallery

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.dorritor.circle.R
import com.dorritor.circle.architecture.gallery.Album
import com.dorritor.circle.extension.fontKarlaRegular
import com.dorritor.circle.ui.GlideApp

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView

class TabItemUI(
        private val album: Album
) : AnkoComponent<View> {
    override fun createView(ui: AnkoContext<View>): View = with(ui) {
        relativeLayout {
            // The width uses the item-height dimension, so the cell is as wide as the image is
            // tall, and the matchParent-wide cover comes out square.
            lparams(dimen(R.dimen.editProfileBottomTabLayoutItemHeight), dimen(R.dimen.editProfileBottomTabLayoutHeight))
            imageView {
                id = R.id.editProfileGalleryBottomTabLayoutItem
                scaleType = ImageView.ScaleType.CENTER_CROP
                // RESOURCE caches the decoded and transformed bitmap on disk rather than the
                // source file. The placeholder shows while the load is still running.
                val options = RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.drawable.bg_item_gallery_place_holder)
                        .centerCrop()
                // asBitmap is needed because the cross-fade comes from BitmapTransitionOptions,
                // which applies only to bitmap requests.
                GlideApp.with(this)
                        .asBitmap()
                        .load(album.coverPath)
                        .apply(options)
                        .transition(BitmapTransitionOptions.withCrossFade())
                        .into(this)
            }.lparams(matchParent, dimen(R.dimen.editProfileBottomTabLayoutItemHeight))
            textView(album.getDisplayName(context)) {
                textSizeDimen = R.dimen.editProfileBottomItemTextSize
                fontKarlaRegular()
                // A ColorStateList lets the text colour change with the view's state, such as when
                // the tab is selected, without extra code.
                setTextColor(resources.getColorStateList(R.color.selector_color_text_tab))
                ellipsize = TextUtils.TruncateAt.END
                singleLine = true
            }.lparams(matchParent, dimen(R.dimen.editProfileBottomTabLayoutHeight) - dimen(R.dimen.editProfileBottomTabLayoutItemHeight)) {
                // This rule depends on the id set on the image. Without that id, the text would
                // sit at the top of the cell, over the cover.
                addRule(RelativeLayout.BELOW, R.id.editProfileGalleryBottomTabLayoutItem)
                topMargin = dimen(R.dimen.editProfileBottomTopMargin)
            }
        }
        view
    }
}
