/*
 * Binds a banner page: applies the banner's background color string to the image view and loads
 * its background image with Glide, using that color as the error and fallback drawable.
 */
package com.dorritor.circle.architecture.ui.explore

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView

import com.dorritor.circle.R
import com.dorritor.circle.architecture.data.entities.Banner
import com.dorritor.circle.ui.GlideApp
import com.zhpan.bannerview.holder.ViewHolder

import timber.log.Timber

class BannerViewHolder : ViewHolder<Banner> {
    /**
     * Not cleared between binds, so a blank or unparsable color keeps any drawable from this
     * instance's earlier bind.
     */
    var colorDrawable: ColorDrawable? = null
    override fun getLayoutId(): Int = R.layout.item_banner

    override fun onBind(itemView: View, data: Banner, position: Int, size: Int) {
        val image = itemView.findViewById<ImageView>(R.id.banner_image)
        data.backgroundColor.let {
            if (data.backgroundColor.isNotEmpty()) {
                try {
                    image.setBackgroundColor(Color.parseColor(data.backgroundColor.trim()))
                    colorDrawable =
                        ColorDrawable(Color.parseColor(data.backgroundColor.trim()))
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
        data.backgroundImage?.let {
            GlideApp.with(image.context)
                .load(it)
                .placeholder(R.drawable.bg_image_placeholder)
                .error(colorDrawable)
                .fallback(colorDrawable)
                .into(image)
        }
    }
}
