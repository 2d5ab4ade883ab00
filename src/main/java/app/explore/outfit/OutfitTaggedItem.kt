/*
 * Shows one tagged product of an outfit as a Groupie data-binding list row: its picture, a small
 * color chip drawn inline before the color/size text, a one-time highlight flash and an optional
 * tutorial overlay. The full bind picks the picture source. With no item image it crops the item
 * out of the outfit photo using its object boxes; otherwise it loads the item image directly. In
 * both paths a grey placeholder circle goes into the price text first and is replaced when Glide
 * delivers the real round chip. The payload bind refreshes only the bound data, highlight and
 * tutorial, and the item reports title and tag-list taps to the view model.
 */
package app.explore.outfit

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.ImageView
import com.xwray.groupie.databinding.BindableItem
import app.databinding.ExploreOutfitItemBaseBinding
import app.deeplink.ImageScaler
import app.extensions.cropToObjectBoxes
import com.dorritor.circle.extension.getScreenWidth
import app.image.CircleTransformation
import app.support.ApiErrorMapper
import app.support.animateVisibility
import app.support.getObservableValue
import app.ui.widget.CenteredImageSpan
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel
import com.dorritor.circle.extension.animateBackgroundFlash
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem
import com.xwray.groupie.Item
import androidx.core.content.ContextCompat
import com.dorritor.circle.ui.GlideApp

/**
 * Holds the outfit photo URL used as the crop source, the tagged item (whose isHighLight flag this
 * row clears) and the view model that receives taps.
 */
internal class OutfitTaggedItem(
    private val originalImageUrl: String,
    val data: TaggedItem,
    private val vm: ExploreGalroLioViewModel
) : BindableItem<ExploreOutfitItemBaseBinding>() {

    override fun bind(viewBinding: ExploreOutfitItemBaseBinding, position: Int) {
        val context = viewBinding.root.context

        // Data-binding variables, highlight and tutorial are set before the image and chip work
        // starts, so they do not wait on any Glide load.
        bindContent(viewBinding)
        // No image of its own, so the item's picture is taken from the whole outfit photo.
        if (data.imageUrl.isNullOrEmpty()) {
            viewBinding.image.scaleType = ImageView.ScaleType.CENTER_CROP
            // Loaded into a SimpleTarget rather than the ImageView because the bitmap has to be
            // cropped before it is shown.
            GlideApp.with(context)
                .asBitmap()
                .placeholder(R.drawable.bg_image_placeholder)
                .load(originalImageUrl)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // With null objectBoxes the ImageView is not touched. A null crop result
                        // clears the image. Otherwise the crop is scaled against one third of the
                        // screen width, for example 360 px on a 1080 px wide screen.
                        data.objectBoxes?.toMutableList()?.let {
                            val bitmap = resource.cropToObjectBoxes(it)
                            viewBinding.image.setImageBitmap(
                                bitmap?.let { bitmap ->
                                    ImageScaler.scale(bitmap, context.getScreenWidth() / 3)
                                }
                            )
                        }
                    }
                })

            // The chip is built in two steps: a grey circle outlined in colorGray is shown at
            // once, and the asynchronous chip replaces it only when its load succeeds.
            if (!data.colorChip.isNullOrEmpty()) {
                ContextCompat.getDrawable(context, R.drawable.ic_circle)?.let { background ->
                    (background as? GradientDrawable)?.setColor(
                        ColorStateList.valueOf(Color.parseColor("#f4f4f4"))
                    )
                    (background as? GradientDrawable)?.setStroke(
                        1,
                        context.resources.getColor(R.color.colorGray, null)
                    )
                    // Every chip drawable gets the same 12dp square bounds, so the placeholder and
                    // the later chip take the same space in the text.
                    background.setBounds(
                        0,
                        0,
                        ApiErrorMapper.dpToPx(12f),
                        ApiErrorMapper.dpToPx(12f)
                    )
                    applyColorSpan(background, viewBinding)
                }
                // A hex value such as "#ff0000" becomes a 32dp bitmap filled with that color,
                // which Glide then crops to a circle.
                if (data.colorChip?.startsWith("#") == true) {
                    Bitmap.createBitmap(
                        ApiErrorMapper.dpToPx(32f),
                        ApiErrorMapper.dpToPx(32f),
                        Bitmap.Config.ARGB_8888
                    ).apply {
                        eraseColor(Color.parseColor(data.colorChip))
                    }.let {
                        GlideApp.with(context)
                            .asBitmap()
                            .load(it)
                            .transform(CircleTransformation.getCircleTransformation(context))
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // The 32dp circle is drawn inside 12dp bounds, so it is shown
                                    // scaled down.
                                    val drawable: Drawable =
                                        BitmapDrawable(
                                            context.resources,
                                            resource
                                        )
                                    drawable.setBounds(
                                        0,
                                        0,
                                        ApiErrorMapper.dpToPx(12f),
                                        ApiErrorMapper.dpToPx(12f)
                                    )
                                    applyColorSpan(drawable, viewBinding)
                                }
                            })
                    }
                } else if (data.colorChip?.startsWith("https://", ignoreCase = true) == true) {
                    GlideApp.with(context)
                        .asBitmap()
                        .load(data.colorChip)
                        .override(ApiErrorMapper.dpToPx(32f), ApiErrorMapper.dpToPx(32f))
                        .transform(CircleTransformation.getCircleTransformation(context))
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val drawable: Drawable =
                                    BitmapDrawable(context.resources, resource)
                                drawable.setBounds(
                                    0,
                                    0,
                                    ApiErrorMapper.dpToPx(12f),
                                    ApiErrorMapper.dpToPx(12f)
                                )
                                applyColorSpan(drawable, viewBinding)
                            }
                        })
                } else {
                    // Neither a hex code nor a URL: tint a plain circle with the color name
                    GlideApp.with(context).load(
                        R.drawable.bg_color_circle_small
                    ).into(
                        object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                // Names that Color.parseColor knows, such as "red" or "gray", are
                                // accepted. For any other text the callback returns early, and the
                                // grey placeholder circle stays in the text.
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
                                    context.resources.getColor(R.color.colorGray, null)
                                )
                                resource.setBounds(
                                    0,
                                    0,
                                    ApiErrorMapper.dpToPx(12f),
                                    ApiErrorMapper.dpToPx(12f)
                                )
                                applyColorSpan(resource, viewBinding)
                            }
                        }
                    )
                }
            }
        } else {
            // A named item image is shown whole with FIT_CENTER. Without a name, the image fills
            // the view with CENTER_CROP.
            if (data.imageName.isNullOrEmpty()) {
                viewBinding.image.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                viewBinding.image.scaleType = ImageView.ScaleType.FIT_CENTER
            }
            GlideApp.with(context)
                .load(data.imageUrl)
                .placeholder(R.drawable.bg_image_placeholder)
                .into(viewBinding.image)

            // Same chip flow as above but with two cases only. Any value not starting with "#"
            // goes to Glide as a load source. If that load fails, onResourceReady never runs and
            // the placeholder stays.
            if (!data.colorChip.isNullOrEmpty()) {
                ContextCompat.getDrawable(context, R.drawable.ic_circle)
                    ?.let { background ->
                        (background as? GradientDrawable)?.setColor(
                            ColorStateList.valueOf(Color.parseColor("#f4f4f4"))
                        )
                        (background as? GradientDrawable)?.setStroke(
                            1,
                            context.resources.getColor(R.color.colorGray, null)
                        )
                        background.setBounds(
                            0,
                            0,
                            ApiErrorMapper.dpToPx(12f),
                            ApiErrorMapper.dpToPx(12f)
                        )
                        applyColorSpan(background, viewBinding)
                    }
                if (data.colorChip?.startsWith("#") == true) {
                    Bitmap.createBitmap(
                        ApiErrorMapper.dpToPx(32f),
                        ApiErrorMapper.dpToPx(32f),
                        Bitmap.Config.ARGB_8888
                    ).apply {
                        eraseColor(Color.parseColor(data.colorChip))
                    }.let {
                        GlideApp.with(context)
                            .asBitmap()
                            .load(it)
                            .transform(CircleTransformation.getCircleTransformation(context))
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    val drawable: Drawable =
                                        BitmapDrawable(
                                            context.resources,
                                            resource
                                        )
                                    drawable.setBounds(
                                        0,
                                        0,
                                        ApiErrorMapper.dpToPx(12f),
                                        ApiErrorMapper.dpToPx(12f)
                                    )
                                    applyColorSpan(drawable, viewBinding)
                                }
                            })
                    }
                } else {
                    GlideApp.with(context)
                        .asBitmap()
                        .load(data.colorChip)
                        .override(ApiErrorMapper.dpToPx(32f), ApiErrorMapper.dpToPx(32f))
                        .transform(CircleTransformation.getCircleTransformation(context))
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val drawable: Drawable =
                                    BitmapDrawable(context.resources, resource)
                                drawable.setBounds(
                                    0,
                                    0,
                                    ApiErrorMapper.dpToPx(12f),
                                    ApiErrorMapper.dpToPx(12f)
                                )
                                applyColorSpan(drawable, viewBinding)
                            }
                        })
                }
            }
        }
        // Applies the data-binding variables now instead of on the next frame, so a recycled row
        // does not briefly show the previous item's data.
        viewBinding.executePendingBindings()
    }

    override fun bind(
        viewBinding: ExploreOutfitItemBaseBinding,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A non-empty payload is a partial update, so the image and chip already on screen are
        // kept and only the bound content is refreshed. An empty payload list goes to super, which
        // in Groupie runs the full bind above.
        if (payloads.isNotEmpty()) {
            bindContent(viewBinding)
            viewBinding.executePendingBindings()
        } else {
            super.bind(viewBinding, position, payloads)
        }
        // The listener is set again on every bind. It tells the view model first and then hides
        // the tutorial over 350 ms.
        viewBinding.titleView.setOnClickListener {
            vm.onTitleClick(data)
            viewBinding.tutorialLayout.animateVisibility(false, 350)
        }
    }

    override fun getLayout(): Int = R.layout.outfit_tagged_item

    /**
     * Rows count as unchanged when their TaggedItem values are equal. This comparison depends on
     * how TaggedItem defines equals.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is OutfitTaggedItem && other.data == data

    /**
     * Any two OutfitTaggedItem rows count as the same row, so diffing decides whether to update
     * only through hasSameContentAs.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is OutfitTaggedItem

    /**
     * Rebuilds the text from colorCodeNameAndSize on every call and draws the chip over its first
     * character, with a 4dp margin. The text must therefore have at least one character. Each call
     * replaces the whole text, so whichever chip callback finishes last is the one shown.
     */
    private fun applyColorSpan(drawable: Drawable, binding: ExploreOutfitItemBaseBinding) {
        val span = SpannableStringBuilder(data.colorCodeNameAndSize).apply {
            val imgSpan = CenteredImageSpan(
                margin = ApiErrorMapper.dpToPx(4f), drawable = drawable
            )
            setSpan(imgSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.priceView.text = span
    }

    fun bindContent(
        viewBinding: ExploreOutfitItemBaseBinding
    ) {
        viewBinding.taggedItem = data
        viewBinding.viewModel = vm
        // The flash runs once. Clearing the flag on the shared data stops later rebinds of this
        // row from flashing again.
        if (data.isHighLight) {
            viewBinding.taggedItemContainer.animateBackgroundFlash()
            data.isHighLight = false
        }
        // Tapping the tag list hides the tutorial before notifying the view model. The title
        // listener does the same two steps in the opposite order.
        viewBinding.tagList.setOnClickListener {
            viewBinding.tutorialLayout.animateVisibility(false, 350)
            vm.onTagListClick(data)
        }
        // The tutorial shows only when all three conditions hold: the item's observable flag is
        // set, the match button is enabled, and the view model's observable flag allows it.
        if (data.showTutorialView.getObservableValue()
            && data.showMatchItButton
            && vm.shouldShowTutorial().getObservableValue()
        ) {
            // A duration of 0 shows the tutorial without animation; hiding uses a 350 ms
            // animation. While the tutorial is visible the brand text may use up to 3 lines.
            viewBinding.tutorialLayout.animateVisibility(true, 0)
            viewBinding.brandView.maxLines = 3
        } else {
            viewBinding.tutorialLayout.animateVisibility(false, 350)
        }
    }
}
