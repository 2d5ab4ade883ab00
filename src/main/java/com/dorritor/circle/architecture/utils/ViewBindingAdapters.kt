/*
 * Data binding adapters that let layout XML drive how views look: images loaded with Glide,
 * visibility, selection, text formatting, compound drawables, margins and sizes. Each adapter runs
 * when data binding sees a new value for its attributes, and builds its result only from those
 * values and the view it receives. The image adapters share one pattern: a null or empty source
 * falls back to loading the placeholder itself, and otherwise a GlideApp request is sized, cached
 * and transformed as that attribute needs. The adapters share no state, but several of them write
 * the same view properties (visibility, layout params, image), so binding two of them on one view
 * means the later call wins.
 */
package com.dorritor.circle.architecture.utils

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.dorritor.circle.R
import com.dorritor.circle.architecture.image.AvatarTransformation
import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.AvatarSize
import com.dorritor.circle.extension.load
import com.dorritor.circle.extension.roundNumber
import com.dorritor.circle.extension.toCalculatePastTimePost
import com.dorritor.circle.extension.getScreenWidth
import com.dorritor.circle.ui.GlideApp

import org.jetbrains.anko.imageResource

import timber.log.Timber

/**
 * With requireAll = false, binding calls this even when only one of the two attributes is set, and
 * the missing one arrives as null.
 */
@BindingAdapter(value = ["imageUri", "placeholder"], requireAll = false)
fun imageUri(imageView: ImageView, imageUri: Uri?, placeholder: Drawable?) {
    GlideApp.with(imageView)
        .load(imageUri)
        .placeholder(placeholder)
        .into(imageView)
}

@BindingAdapter(value = ["imageUrl", "placeholder"], requireAll = false)
fun imageUrl(imageView: ImageView, imageUrl: String?, placeholder: Drawable?) {
    // Only a null string is turned into a null Uri; an empty string still goes through Uri.parse.
    imageUri(imageView, if (imageUrl != null) Uri.parse(imageUrl) else null, placeholder)
}

@BindingAdapter(
    value = ["avatarUrl", "placeholder", "hasBorder", "includeUserAgent"],
    requireAll = false
)
/**
 * For adapter attributes left unset, data binding passes the Java default (false) rather than the
 * Kotlin defaults, so hasBorder is true by default only when Kotlin code calls this directly.
 */
fun avatarUrl(
    imageView: ImageView,
    avatarUrl: String?,
    placeholder: Drawable?,
    hasBorder: Boolean = true,
    includeUserAgent: Boolean = false
) {
    // Null and empty are both treated as unset, and the placeholder is loaded as the model so the
    // same AvatarTransformation (with or without border) also shapes the fallback image.
    if (avatarUrl == null || avatarUrl == "") {
        Timber.d("avatar url not set ")
        GlideApp
            .with(imageView)
            .load(placeholder)
            .placeholder(placeholder)
            .transform(AvatarTransformation(context = imageView.context, hasBorder = hasBorder))
            .into(imageView)
    } else {
        // includeUserAgent is handed to the project's load extension; the transformation is the
        // same as in the fallback branch.
        GlideApp
            .with(imageView)
            .load(avatarUrl, includeUserAgent)
            .placeholder(placeholder)
            .transform(AvatarTransformation(context = imageView.context, hasBorder = hasBorder))
            .into(imageView)
    }
}

@BindingAdapter(
    value = ["loadImageToImageView", "placeholder"],
    requireAll = false
)
fun loadImageToImageView(imageView: ImageView, avatarUrl: String?, placeholder: Drawable?) {
    if (avatarUrl == null || avatarUrl == "") {
        Timber.d("avatar url not set ")
        if (placeholder != null) {
            GlideApp.with(imageView)
                .load(placeholder)
                .into(imageView)
        } else {
            GlideApp.with(imageView)
                .load("")
                .into(imageView)
        }
    } else if (placeholder != null) {
        // The decode size is read from layoutParams at bind time, so the view must already have
        // layout params or the width access throws. RESOURCE caches only the decoded and
        // transformed result on disk, not the original download.
        GlideApp
            .with(imageView)
            .load(avatarUrl)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(placeholder)
            .override(imageView.layoutParams.width, imageView.layoutParams.height)
            .centerCrop()
            .into(imageView)
    } else {
        GlideApp
            .with(imageView)
            .load(avatarUrl)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .override(imageView.layoutParams.width, imageView.layoutParams.height)
            .centerCrop()
            .into(imageView)
    }

}

@BindingAdapter(
    value = ["outfitWithCrossFade", "placeholder"],
    requireAll = false
)
fun outfitWithCrossFade(imageView: ImageView, outfitWithCrossFade: String?, placeholder: Drawable?) {
    if (outfitWithCrossFade == null || outfitWithCrossFade == "") {
        Timber.d("avatar url not set ")
        GlideApp
            .with(imageView)
            .load(placeholder)
            .override(imageView.layoutParams.width, imageView.layoutParams.height)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(placeholder) // This is the resource displayed while it is loading
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)

    } else {
        // Unlike imageUrlIncludeUserAgent, this always passes true as the second argument to the
        // load extension.
        GlideApp
            .with(imageView)
            .load(outfitWithCrossFade, true)
            .override(imageView.layoutParams.width, imageView.layoutParams.height)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(placeholder) // This is the resource displayed while it is loading
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }
}

@BindingAdapter(
    value = ["crossFadeUrl", "placeholder"],
    requireAll = false
)
fun avatarUrlWithCrossFade(imageView: ImageView, crossFadeUrl: String?, placeholder: Drawable?) {
    // Square target side is half of the screen width left after the spacing dimension, e.g. (1080
    // - 24) / 2.0 = 528.0, so both branches override to 528 x 528 regardless of the view's own
    // layout params.
    val d = imageView.context.getScreenWidth().minus(
        imageView.context.resources.getDimensionPixelOffset(R.dimen.itemItemsFragmentSpacingBetweenImages)
    ) / 2.0
    if (crossFadeUrl == null || crossFadeUrl == "") {
        Timber.d("avatar url not set ")
        GlideApp
            .with(imageView)
            .load(placeholder)
            .centerCrop()
            .override(d.toInt(), d.toInt())
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(placeholder) // This is the resource displayed while it is loading
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)

    } else {
        GlideApp
            .with(imageView)
            .load(crossFadeUrl, true)
            .centerCrop()
            .override(d.toInt(), d.toInt())
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(placeholder) // This is the resource displayed while it is loading
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }
}

@BindingAdapter("setCurrentTime")
fun setCurrentTime(view: TextView, time: Long) {
    // The Long is handed unchanged to the extension, with an empty string as its last argument.
    view.text = time.toCalculatePastTimePost(view.context, "")
}


@BindingAdapter(
    value = ["setImageResourceByBoolean", "isTextSearchItem"],
    requireAll = false
)
fun setImageResourceByBoolean(
    view: ImageView,
    result: Boolean,
    isTextSearchItem: Boolean = false,
) {
    // isTextSearchItem picks the icon family and result picks the filled or plain variant; e.g.
    // (result = true, isTextSearchItem = false) shows ic_star_16_selected.
    when (isTextSearchItem) {
        false -> when (result) {
            true -> view.imageResource = R.drawable.ic_star_16_selected
            false -> view.imageResource = R.drawable.ic_star_16
        }

        true -> when (result) {
            true -> view.imageResource = R.drawable.ic_text_search_item_saved_small_black
            false -> view.imageResource = R.drawable.ic_text_search_item_saved_small
        }
    }
}

@BindingAdapter("goneUnless")
fun goneUnless(view: View, visible: Boolean) {
    // GONE also removes the view from layout, unlike INVISIBLE in setInvisibleForBinding.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("setSelect")
fun setSelect(view: View, select: Boolean) {
    // isSelected drives state_selected, so selector drawables and color lists react to it.
    view.isSelected = select
}

@BindingAdapter(
    value = ["remoteImageUrl", "placeholder", "includeUserAgent", "reSizeByImageView"],
    requireAll = false
)
/**
 * reSizeByImageView chooses between the view's layout params as the decode size and Glide's own
 * sizing; when the source is empty the placeholder is loaded as the model instead.
 */
fun imageUrlIncludeUserAgent(
    imageView: ImageView,
    imageUri: String?,
    placeholder: Drawable?,
    includeUserAgent: Boolean = false,
    reSizeByImageView: Boolean = true
) {
    if (imageUri == null || imageUri == "") {
        if (reSizeByImageView) {
            GlideApp.with(imageView)
                .load(placeholder)
                .override(imageView.layoutParams.width, imageView.layoutParams.height)
                .into(imageView)
        } else {
            GlideApp.with(imageView)
                .load(placeholder)
                .into(imageView)
        }
    } else {
        if (reSizeByImageView) {
            GlideApp.with(imageView)
                .load(imageUri, includeUserAgent)
                .override(imageView.layoutParams.width, imageView.layoutParams.height)
                .placeholder(placeholder)
                .into(imageView)
        } else {
            GlideApp.with(imageView)
                .load(imageUri, includeUserAgent)
                .placeholder(placeholder)
                .into(imageView)
        }

    }

}

@BindingAdapter("startCounts")
fun formatStarCounts(textView: TextView, startCounts: Int) {
    // The Int is widened to Long because roundNumber is called on a Long; formatCommentCounts does
    // the same.
    textView.text = startCounts.toLong().roundNumber()
}

@BindingAdapter("commentCounts")
fun formatCommentCounts(textView: TextView, commentCounts: Int) {
    textView.text = commentCounts.toLong().roundNumber()
}

/**
 * @param visible [View] visibility
 * @param fadeDuration for [View] fade effect (leave blank to disable)
 * @param fadeInDelay [View] delay before fading in (leave blank for no delay)
 */
@BindingAdapter(
    value = ["visible", "fadeDuration", "fadeInDelay"],
    requireAll = false
)
/**
 * Without fadeDuration this is a plain VISIBLE/GONE switch; with it, alpha is animated from its
 * current value, so a fade-in only shows if an earlier fade-out left alpha below 1.
 */
fun View.setVisibleForBinding(
    visible: Boolean,
    fadeDuration: Int? = null,
    fadeInDelay: Int? = null
) {
    // Any running view Animation is cancelled first so it cannot keep changing the view while the
    // property animator runs.
    animation?.cancel()
    when (fadeDuration) {
        null -> visibility = if (visible) View.VISIBLE else View.GONE //no fade
        else -> {
            if (visible) {
                // The view must be VISIBLE before fading in, or the alpha change would not be
                // seen.
                visibility = View.VISIBLE
                animate().also { animator ->
                    fadeInDelay?.let { delay -> animator.startDelay = delay.toLong() }
                    animator.alpha(1f).setDuration(fadeDuration.toLong()).start()
                }
            } else {
                animate()
                    .alpha(0f)
                    .setDuration(fadeDuration.toLong())
                    .withEndAction {
                        // Visibility turns GONE only after the fade ends, so the view keeps its
                        // space until it has faded out.
                        visibility = View.GONE
                    }.start()
            }
        }
    }
}

/**
 * Extension method for binding
 */
@BindingAdapter("invisible")
fun View.setInvisibleForBinding(
    invisible: Boolean
) {
    // INVISIBLE hides the view but keeps its place in layout.
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/**
 * Extension method for binding
 */
@BindingAdapter("gone")
fun View.setGoneForBinding(
    gone: Boolean
) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

/**
 * Sets a drawableStart.
 */
@BindingAdapter("drawableStart")
fun TextView.setDrawableStart(resourceId: Int) {
    // Zero means "no drawable" for the other sides, so any top, end or bottom drawables are
    // cleared.
    setCompoundDrawablesWithIntrinsicBounds(resourceId, 0, 0, 0)
}

/**
 * Sets a conditionalDrawableEnd.
 */
@BindingAdapter("conditionalDrawableEnd", "condition", requireAll = true)
fun TextView.setConditionalDrawableEnd(conditionalDrawableEnd: Drawable, condition: Boolean) {
    // requireAll = true means this runs only when both attributes are bound; a false condition
    // clears all four compound drawables, not just the end one.
    if (condition) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, conditionalDrawableEnd, null)
    } else {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }
}

/**
 * Sets an imageViews source resource.
 */
@BindingAdapter(value = ["src"], requireAll = false)
fun setSrc(imageView: ImageView, @DrawableRes srcId: Int) {
    // The id is applied as given; binding passes 0 when "src" is unset.
    imageView.setImageResource(srcId)
}

@BindingAdapter("results")
fun setFilterResults(textView: TextView, resultCount: Int) {
    // Counts above 9999 get one fixed string; e.g. 10000 shows the max text, while 12 picks the
    // plural form for 12 with "12" as its format argument.
    if (resultCount > 9999) {
        textView.setText(R.string.shared_numberOfResult_resultsMax)
    } else {
        val string = textView.context.resources.getQuantityString(
            R.plurals.shared_numberOfResult_results,
            resultCount,
            resultCount.toString()
        )
        textView.text = string
    }
}

/**
 * Overrides the framework attribute so margins can be bound; the Float is truncated, e.g. 12.7
 * becomes a 12 px margin.
 */
@BindingAdapter("android:layout_marginTop")
fun View.setMarginTop(margin: Float) {
    val layoutParams = layoutParams
    // If the parent's params carry no margins, nothing changes, but setLayoutParams is still
    // called below.
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    params?.topMargin = margin.toInt()
    // Writing the params back is what requests a new layout; changing the field alone would not.
    setLayoutParams(layoutParams)
}

@BindingAdapter("android:layout_marginBottom")
fun View.setMarginBottom(margin: Float) {
    val layoutParams = layoutParams
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    params?.bottomMargin = margin.toInt()
    setLayoutParams(layoutParams)
}

@BindingAdapter("android:layout_marginEnd")
fun View.setMarginEnd(margin: Float) {
    val layoutParams = layoutParams
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    params?.marginEnd = margin.toInt()
    setLayoutParams(layoutParams)
}

@BindingAdapter(value = ["showWithDelay", "delayMillis"], requireAll = false)
fun ExtendedFloatingActionButton.showWithDelay(show: Boolean, delayMillis: Long?) {
    // The show value is captured when posted and applied on the view's thread after the delay (500
    // ms if unset); rebinding posts another runnable, and the last one to run decides the final
    // state.
    postDelayed(
        {
            if (show) show() else hide()
        },
        delayMillis ?: 500L
    )
}

@BindingAdapter("badgeStyle")
fun TextView.setBadgeStyle(isToolbar: Boolean) {
    if (isToolbar)
        // Toolbar badges get the larger H2 emphasis style; other badges get the Body2 style.
        setTextAppearance(R.style.TextAppearance_RenleRia_H2_Emphasis_Primary)
    else
        setTextAppearance(R.style.TextAppearance_RenleRia_Body2_Midtones_Primary)
}

@BindingAdapter("avatarSize")
fun ImageView.avatarSize(avatarSize: Int) {
    // Width and height are both set to the same pixel size from AvatarSize, and only when the
    // params are MarginLayoutParams.
    val layoutParams = layoutParams
    (layoutParams as? ViewGroup.MarginLayoutParams)?.height =
        AvatarSize.getPixelSize(avatarSize, context)
    (layoutParams as? ViewGroup.MarginLayoutParams)?.width =
        AvatarSize.getPixelSize(avatarSize, context)
    // Setting the params back triggers the relayout that makes the new size take effect.
    setLayoutParams(layoutParams)
}
