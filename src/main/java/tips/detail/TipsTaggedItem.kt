/*
 * Binds one tagged product row in a tips detail list built with Groupie: a thumbnail, a one-shot
 * highlight flash and a colour chip drawn at the start of the price text. bind passes the item and
 * view model to data binding, then starts Glide loads whose callbacks write back into the same
 * binding. The chip is set twice: a grey placeholder circle right away, then the loaded chip, both
 * through setColorCodeSpan. The TaggedItem is shared and changed here, since its highlight flag is
 * cleared after the flash plays.
 */
package tips.detail

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import app.databinding.ItemTipsTaggedListBinding
import app.deeplink.BitmapScaler
import app.extensions.ObjectBoxCropper
import com.dorritor.circle.extension.getScreenWidth
import app.image.CircleTransformation
import app.ui.widget.CenteredImageSpan
import app.util.DimensionUtils
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel
import com.dorritor.circle.extension.animateBackgroundFlash
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem
import com.xwray.groupie.Item
import androidx.core.content.ContextCompat as ColorCompat
import com.dorritor.circle.ui.GlideApp
import com.xwray.groupie.databinding.BindableItem
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class TipsTaggedItem(
        val data: TaggedItem,
        private val vm: TipsDetailViewModel
) : BindableItem<ItemTipsTaggedListBinding>() {

    override fun getLayout(): Int = R.layout.item_tips_tagged_list

    /**
     * isSameAs matches on type alone, so a list diff treats any two of these rows as the same slot
     * and leaves rebinding to hasSameContentAs, which uses TaggedItem equality.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is TipsTaggedItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is TipsTaggedItem && other.data == data
    }

    /**
     * Puts the drawable in place of the first character of colorCodeNameAndSize, so that text
     * needs at least one character for the 0 to 1 span range. The drawable must already have
     * bounds, which the callers set to 12dp. Each call builds a new SpannableStringBuilder, so a
     * later call replaces the earlier chip.
     */
    private fun setColorCodeSpan(drawable: Drawable, viewBinding: ItemTipsTaggedListBinding) {
        val text = data.colorCodeNameAndSize
        val ssb = SpannableStringBuilder(text)
        // The chip image is drawn over the first character
        val dpValue = 4f
        val d = DimensionUtils.dpToPx(dpValue)
        val span = CenteredImageSpan(marginEnd = d, drawable = drawable)
        ssb.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding.priceText.text = ssb
    }

    override fun bind(viewBinding: ItemTipsTaggedListBinding, position: Int) {
        viewBinding.taggedItem = data
        viewBinding.viewModel = vm
        val context = viewBinding.root.context
        // With no thumbnail URL, the original image is fetched as a bitmap and cut to the object
        // boxes. If objectBoxes is null the callback sets nothing, and if cropping returns null
        // the view is given a null bitmap.
        if (data.imageUrl.isNullOrEmpty()) {
            GlideApp.with(context).asBitmap()
                    .placeholder(R.drawable.bg_image_placeholder)
                    .load(data.originalImageUrl)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                        ) {
                            data.objectBoxes?.let {
                                val bitmap = ObjectBoxCropper.crop(resource, it.toList())
                                viewBinding.thumbImage.setImageBitmap(bitmap?.let {
                                    // Scales the crop against a third of the screen width, for
                                    // example 360 on a screen 1080 pixels wide.
                                    BitmapScaler.scale(
                                            it,
                                            getScreenWidth(context) / 3
                                    )
                                })
                            }
                        }
                    })
        } else {
            GlideApp.with(context)
                    .load(data.imageUrl)
                    .placeholder(R.drawable.bg_image_placeholder)
                    .into(viewBinding.thumbImage)
        }

        // Flashes once, then clears the flag on the shared TaggedItem so later rebinds of the same
        // data do not replay the animation.
        if (data.isHighLight) {
            val drawable = viewBinding.taggedItemContainer
            drawable.animateBackgroundFlash()
            data.isHighLight = false
        }


        if (!data.colorChip.isNullOrEmpty()) {
            // The placeholder chip is a light grey circle with a 1 pixel gray stroke, shown at
            // once while the real chip loads. The safe casts skip the tint if the resource is not
            // a GradientDrawable.
            val drawable = ColorCompat.getDrawable(context, R.drawable.ic_circle)
            drawable?.let {
                (it as? GradientDrawable)?.setColor(ColorStateList.valueOf(Color.parseColor("#f4f4f4")))
                (it as? GradientDrawable)?.setStroke(
                        1,
                        context.resources.getColor(R.color.colorGray, null)
                )
                it.setBounds(0, 0, DimensionUtils.dpToPx(12f), DimensionUtils.dpToPx(12f))
                setColorCodeSpan(it, viewBinding)
            }
            // A value starting with # is read as a colour code: a 32dp square is filled with it
            // and cut to a circle. Color.parseColor throws on a string it cannot parse.
            if (data.colorChip?.startsWith("#") == true) {
                val bgBitmap = Bitmap.createBitmap(
                        DimensionUtils.dpToPx(32f),
                        DimensionUtils.dpToPx(32f),
                        Bitmap.Config.ARGB_8888
                )
                bgBitmap.eraseColor(Color.parseColor(data.colorChip))
                GlideApp.with(context)
                        .asBitmap()
                        .load(bgBitmap)
                        .transform(
                                CircleTransformation(
                                        context,
                                        true
                                )
                        )
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                            ) {
                                val drawable = BitmapDrawable(context.resources, resource)
                                // Uses the same 12dp bounds as the placeholder, so the loaded chip
                                // takes the same space in the text.
                                drawable.setBounds(0, 0, DimensionUtils.dpToPx(12f), DimensionUtils.dpToPx(12f))
                                setColorCodeSpan(drawable, viewBinding)
                            }
                        })
            } else {
                // Any other value is loaded as an image source, and names ending in gif, in any
                // letter case, are decoded at a fixed 32dp size.
                GlideApp.with(context)
                        .asBitmap()
                        .load(data.colorChip)
                        .apply {
                            if (data.colorChip?.endsWith("gif", true) == true) {
                                override(DimensionUtils.dpToPx(32f), DimensionUtils.dpToPx(32f))
                            }
                        }
                        .transform(
                                CircleTransformation(
                                        context,
                                        true
                                )
                        )
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                            ) {
                                val drawable = BitmapDrawable(context.resources, resource)
                                drawable.setBounds(0, 0, DimensionUtils.dpToPx(12f), DimensionUtils.dpToPx(12f))
                                setColorCodeSpan(drawable, viewBinding)
                            }
                        })
            }

        }
    }

    companion object

}
