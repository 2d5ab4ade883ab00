/*
 * Binds one tagged item as a Groupie list row. It pushes the data and view model into the layout
 * and loads a thumbnail, either from the ready image URL or by cropping the original image to the
 * object boxes. It plays a one-time highlight flash and puts a color chip in front of the
 * color/name/size text. A grey placeholder chip is set at once, then a Glide load replaces it with
 * a circular bitmap made either from a "#" color code or from an image URL. Every chip goes
 * through setImageSpan, which rewrites the whole text, so the last span set wins.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dorritor.circle.R
import com.dorritor.circle.architecture.image.CircleTransformation
import com.dorritor.circle.architecture.utils.UiUtils
import com.dorritor.circle.architecture.widget.ColorImageSpan
import com.dorritor.circle.databinding.ItemTipsTaggedListBinding
import com.dorritor.circle.extension.crop
import com.dorritor.circle.extension.animateBackgroundFlash as playHighlightAnimation
import com.dorritor.circle.ui.GlideApp
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class TipsTagListItem(
    var data: TaggedItem,
    var vm: TipsDetailViewModel
) : BindableItem<ItemTipsTaggedListBinding>() {
    override fun bind(viewBinding: ItemTipsTaggedListBinding, position: Int) {
        viewBinding.item = data
        viewBinding.vm = vm
        viewBinding.apply {
            val context = root.context
            if (!data.imageUrl.isNullOrEmpty()) {
                GlideApp.with(context)
                    .load(data.imageUrl)
                    .placeholder(R.drawable.bg_image_placeholder)
                    .into(imgSuggestion)
            } else {
                // No cropped image: load the original and crop it to the object box
                GlideApp.with(context)
                    .asBitmap()
                    .placeholder(R.drawable.bg_image_placeholder)
                    .load(data.originalImageUrl)
                    .into(object : BitmapImageViewTarget(imgSuggestion) {
                        // The placeholder stays if the bitmap is null or if objectBoxes is null,
                        // because then no bitmap is ever set on the view.
                        override fun setResource(resource: Bitmap?) {
                            if (resource == null) return
                            data.objectBoxes?.toMutableList()?.let {
                                imgSuggestion.setImageBitmap(resource.crop(it))
                            }
                        }
                    })
            }
            // Clearing the flag on the shared data object means a later rebind, for example after
            // scrolling back, does not flash the row again.
            if (data.isHighLight) {
                taggedItemContainer.playHighlightAnimation()
                data.isHighLight = false
            }

            // The placeholder chip gives the text its leading chip right away, before any
            // asynchronous load finishes.
            if (!data.colorChip.isNullOrEmpty()) {
                val circleColorView = ContextCompat.getDrawable(context, R.drawable.ic_circle)
                circleColorView?.let { drawable ->
                    if (drawable is GradientDrawable) {
                        drawable.setColor(
                            ColorStateList.valueOf(
                                "#f4f4f4".toColorInt()
                            )
                        )
                        // The stroke width here is 1 raw pixel, not dp.
                        drawable.setStroke(1, context.resources.getColor(R.color.colorGray,null))
                    }
                    // These 12dp bounds match the bounds later given to the loaded chip, so the
                    // swap keeps the same chip size.
                    drawable.setBounds(0, 0, UiUtils.dp2px(12f), UiUtils.dp2px(12f))
                    setImageSpan(drawable, viewBinding)
                }
                // A value starting with "#" is treated as a color code. Anything else is handed to
                // Glide as an image source.
                if (data.colorChip?.startsWith("#") == true) {
                    // A solid 32dp square is filled and then circle-cropped by Glide, but it is
                    // shown at only 12dp.
                    val colorBitmap =
                        Bitmap.createBitmap(UiUtils.dp2px(32f), UiUtils.dp2px(32f), Bitmap.Config.ARGB_8888)
                    // Color.parseColor throws IllegalArgumentException for a malformed color
                    // string; such a value keeps the placeholder chip.
                    colorBitmap.eraseColor(
                        try { Color.parseColor(data.colorChip) } catch (e: IllegalArgumentException) { return@apply }
                    )
                    GlideApp.with(context)
                        .asBitmap()
                        .load(colorBitmap)
                        .transform(
                            CircleTransformation(context, true)
                        )
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val drawable: Drawable =
                                    BitmapDrawable(context.resources, resource).apply {
                                        setBounds(0, 0, UiUtils.dp2px(12f), UiUtils.dp2px(12f))
                                    }
                                setImageSpan(drawable, viewBinding)
                            }
                        })
                } else {
                    // This builder is shared by both branches below, so the GIF size override
                    // applies to the same request that is transformed and loaded.
                    val glideServer = GlideApp.with(context).asBitmap()
                        .load(data.colorChip)

                    if (data.colorChip?.endsWith(
                            IMAGE_NAME_EXTENSION_GIF,
                            ignoreCase = true
                        ) == true
                    ) {
                        // GIF chips are decoded at a fixed 32dp square, the same size as the
                        // bitmap made from a color code.
                        glideServer.override(UiUtils.dp2px(32f), UiUtils.dp2px(32f))
                    }
                    glideServer.transform(
                        CircleTransformation(context, true)
                    ).into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            val drawable: Drawable =
                                BitmapDrawable(context.resources, resource).apply {
                                    setBounds(0, 0, UiUtils.dp2px(12f), UiUtils.dp2px(12f))
                                }
                            setImageSpan(drawable, viewBinding)
                        }

                    })
                }

            }
        }
    }

    /**
     * Puts the drawable over the first character (range 0 to 1) of the generated text, so that
     * text needs at least one character. It is called once with the placeholder and again after
     * each successful load, and each call builds a fresh spannable, so the latest drawable
     * replaces the earlier one.
     */
    fun setImageSpan(drawable: Drawable, viewBinding: ItemTipsTaggedListBinding) {
        val str = data.getColorCodeNameAndSize()
        val spannable = SpannableStringBuilder(str)
        spannable.setSpan(
            ColorImageSpan(
                marginRight = UiUtils.dp2px(4f),
                drawable = drawable
            ), 0, 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinding.tvColorNameAndSize.text = spannable
    }

    /**
     * Any two rows of this type count as the same item, so hasSameContentAs alone decides whether
     * a row is rebound.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is TipsTagListItem
    }

    /**
     * Compares only the data through TaggedItem equality. The view model is not compared.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is TipsTagListItem && other.data == data
    }

    override fun getLayout(): Int = R.layout.item_tips_tagged_list

    companion object {
        /**
         * Checked as a case-insensitive suffix of colorChip, so "chip.GIF" also matches.
         */
        const val IMAGE_NAME_EXTENSION_GIF = "gif"
    }
}
