/*
 * Binds one tagged item of an outfit into a Groupie list row through data binding. A full bind
 * sets the item and view model on the binding, may play a one-time highlight flash, decides
 * whether the match-it tutorial bubble shows, loads the product image, and builds a colour chip
 * drawn as an inline image at the start of the colour-and-size text. When the item has no image of
 * its own, the row shows the original outfit image cropped by the item's object boxes. A bind with
 * payloads skips the image work and only refreshes the container and tutorial. Some Glide
 * callbacks can arrive after the row is recycled, so those callbacks first check that the row
 * still shows this item.
 */
package com.dorritor.circle.ui.explore.detail.items

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableStringBuilder

import androidx.core.content.ContextCompat

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dorritor.circle.R
import com.dorritor.circle.architecture.image.CircleTransformation
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel
import com.dorritor.circle.architecture.utils.UiUtils.dp2px
import app.support.getObservableValue as getValue
import com.dorritor.circle.architecture.utils.setVisibleForBinding
import com.dorritor.circle.architecture.widget.ColorImageSpan
import com.dorritor.circle.databinding.OutfitTaggedItemBinding
import com.dorritor.circle.extension.crop
import com.dorritor.circle.extension.animateBackgroundFlash as playHighlightAnimation
import com.dorritor.circle.ui.GlideApp
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * originalImageUrl is the whole outfit picture, used only when data.imageUrl is null or empty. vm
 * receives match-it clicks and gates the tutorial bubble.
 */
class OutfitTaggedItem(
    var originalImageUrl: String,
    var data: TaggedItem,
    var vm: ExploreGalroLioViewModel
) :
    BindableItem<OutfitTaggedItemBinding>() {
    companion object {
        const val IMAGE_NAME_EXTENSION_GIF = "gif"
        const val UPDATE_TUTORIAL_VIEW = "UPDATE_TUTORIAL_VIEW"
    }

    /**
     * Groupie passes an empty payload list for a full bind, and super routes that to
     * bind(viewBinding, position). Any payload at all takes the light path, which leaves the image
     * and colour chip as they are. The click listener is set on both paths, so the button keeps
     * calling vm with the current data.
     */
    override fun bind(viewBinding: OutfitTaggedItemBinding, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty())
            super.bind(viewBinding, position, payloads)
        else {
            updateContainerAndTutorialView(viewBinding)
            viewBinding.executePendingBindings()
        }
        viewBinding.btnMixMatch.setOnClickListener {
            vm.matchItClicked(data)
            // Once the user has tapped match-it, the bubble is hidden at once in this row.
            viewBinding.matchItTutorial.setVisibleForBinding(false)
        }
    }

    /**
     * Called by both bind paths, so it must not depend on images having loaded.
     */
    fun updateContainerAndTutorialView(viewBinding: OutfitTaggedItemBinding) {
        viewBinding.item = data
        viewBinding.vm = vm
        if (data.isHighLight) {
            viewBinding.taggedItemContainer.playHighlightAnimation()
            // Clearing the flag makes the flash play once: a later rebind of the same data skips
            // it.
            data.isHighLight = false
        }

        // All three must hold; if any one is false the bubble is hidden, so a recycled row never
        // keeps a bubble from an earlier item.
        if (data.showTutorialView.getValue() && data.showMatchItButton && vm.shouldShowTutorialForTaggedItem.getValue()) {
            viewBinding.matchItTutorial.setVisibleForBinding(true)
            viewBinding.matchItTutorial.apply {
                setMaxLines(3)
                setBackground(R.drawable.bg_bubble_down)
                setTip(R.string.galroLio_toastTutorial_textTryNewFeature, false)
            }
        } else
            viewBinding.matchItTutorial.setVisibleForBinding(false)
    }

    /**
     * The colour-chip code is the same in both image branches, apart from how a colour chip
     * without a leading "#" is loaded.
     */
    override fun bind(viewBinding: OutfitTaggedItemBinding, position: Int) {
        val context = viewBinding.root.context
        updateContainerAndTutorialView(viewBinding)
        if (data.imageUrl.isNullOrEmpty()) {
            // Clearing first cancels any Glide request still aimed at this view from an earlier
            // item, so it cannot overwrite the crop set below.
            GlideApp.with(context).clear(viewBinding.imgSuggestion)
            viewBinding.imgSuggestion.setImageResource(R.drawable.bg_image_placeholder)
            // The target is not the view, so Glide cannot cancel this load when the row is reused;
            // the identity check in the callback covers that.
            GlideApp.with(context).asBitmap().placeholder(R.drawable.bg_image_placeholder)
                .load(originalImageUrl).into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        if (viewBinding.item !== data) return
                        // With null objectBoxes nothing is set and the placeholder stays.
                        data.objectBoxes?.toMutableList()?.let {
                            viewBinding.imgSuggestion.setImageBitmap(resource.crop(it))
                        }
                    }
                })
            // A grey-filled ring goes into the text at once, then each async branch calls
            // setImageSpan again with the real colour. setImageSpan rebuilds the whole text on
            // each call, so the last call to finish decides what is shown.
            if (!data.colorChip.isNullOrEmpty()) {
                val imgDrawable = ContextCompat.getDrawable(context, R.drawable.ic_circle)
                if (imgDrawable != null) {
                    (imgDrawable as? GradientDrawable)?.setColor(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                "#f4f4f4"
                            )
                        )
                    )
                    (imgDrawable as? GradientDrawable)?.setStroke(
                        1,
                        context.resources.getColor(
                            R.color.colorGray,
                            null
                        )
                    )
                    imgDrawable.setBounds(0, 0, dp2px(12f), dp2px(12f))
                    setImageSpan(imgDrawable, viewBinding)
                }
                if (data.colorChip?.startsWith("#") == true) {
                    // For colorChip "#FF0000" the bitmap is filled solid red, cut into a circle by
                    // CircleTransformation, then drawn inside the same 12 dp bounds as the ring.
                    val bitmap = Bitmap.createBitmap(dp2px(32f), dp2px(32f), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.parseColor(data.colorChip));
                    GlideApp.with(context).asBitmap().load(bitmap).transform(CircleTransformation(context, true))
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                val drawable = BitmapDrawable(context.resources, resource)
                                drawable.setBounds(0, 0, dp2px(12f), dp2px(12f))
                                setImageSpan(drawable, viewBinding)
                            }
                        })
                } else {
                    // Here colorChip is passed to Color.parseColor as it stands. It is used as the
                    // fill of a small circle drawable; a value it cannot parse keeps the grey ring.
                    GlideApp.with(context).load(R.drawable.bg_color_circle_small)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                // For example "red" parses to a named colour, while "abc" throws
                                // and the method returns before anything is drawn.
                                val chipColor = try {
                                    Color.parseColor(data.colorChip)
                                } catch (e: IllegalArgumentException) {
                                    return
                                }
                                (resource as? GradientDrawable)?.setColor(
                                    ColorStateList.valueOf(chipColor)
                                )
                                (resource as? GradientDrawable)?.setStroke(
                                    1,
                                    context.resources.getColor(
                                        R.color.colorGray,
                                        null
                                    )
                                )
                                resource.setBounds(0, 0, dp2px(12f), dp2px(12f))
                                setImageSpan(resource, viewBinding)
                            }
                        })
                }
            }
        } else {
            // Glide loads straight into the view here, so reuse of the row cancels or replaces
            // this request.
            GlideApp.with(context).load(data.imageUrl).placeholder(R.drawable.bg_image_placeholder)
                .into(viewBinding.imgSuggestion)
            if (!data.colorChip.isNullOrEmpty()) {
                val imgDrawable = ContextCompat.getDrawable(context, R.drawable.ic_circle)
                if (imgDrawable != null) {
                    (imgDrawable as? GradientDrawable)?.setColor(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                "#f4f4f4"
                            )
                        )
                    )
                    (imgDrawable as? GradientDrawable)?.setStroke(
                        1,
                        context.resources.getColor(
                            R.color.colorGray,
                            null
                        )
                    )
                    imgDrawable.setBounds(0, 0, dp2px(12f), dp2px(12f))
                    setImageSpan(imgDrawable, viewBinding)
                }

                // Same solid-circle path as in the branch above; only the non-"#" case differs.
                if (data.colorChip?.startsWith("#") == true) {
                    val bitmap = Bitmap.createBitmap(dp2px(32f), dp2px(32f), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.parseColor(data.colorChip));
                    GlideApp.with(context).asBitmap().load(bitmap).transform(CircleTransformation(context, true))
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                val drawable = BitmapDrawable(context.resources, resource)
                                drawable.setBounds(0, 0, dp2px(12f), dp2px(12f))
                                setImageSpan(drawable, viewBinding)
                            }
                        })
                } else {
                    // Color chip is an image URL here, loaded as a small circle
                    GlideApp.with(context).asBitmap().load(data.colorChip)
                        .override(dp2px(32f), dp2px(32f))
                        .transform(CircleTransformation(context, true))
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                val drawable = BitmapDrawable(context.resources, resource)
                                drawable.setBounds(0, 0, dp2px(12f), dp2px(12f))
                                setImageSpan(drawable, viewBinding)
                            }
                        })
                }
            }
        }
        // Pushes the item and vm set in updateContainerAndTutorialView into the views now rather
        // than on the next frame.
        viewBinding.executePendingBindings()
    }

    private fun setImageSpan(drawable: Drawable, viewBinding: OutfitTaggedItemBinding) {
        // An async load may finish after the row has been rebound to another item; the identity
        // check then drops the result.
        if (viewBinding.item !== data) return
        val colorCodeNameAndSize = data.getColorCodeNameAndSize()
        val sb = SpannableStringBuilder(colorCodeNameAndSize)
        // The span covers only index 0 to 1, so the first character of the text is drawn as the
        // chip; the text needs at least one character for that range.
        sb.setSpan(ColorImageSpan(0, dp2px(4.0f), drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding.tvColorNameAndSize.setText(sb)
    }

    /**
     * Any two OutfitTaggedItem instances count as the same row, so the differ never treats them as
     * a move or as a remove-and-insert; hasSameContentAs alone decides whether to rebind.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is OutfitTaggedItem

    /**
     * Rebinding depends on TaggedItem's equals; when it reports a change, Groupie rebinds the row.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is OutfitTaggedItem && other.data == data

    override fun getLayout(): Int = R.layout.outfit_tagged_item
}
