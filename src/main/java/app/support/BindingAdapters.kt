/*
 * Helpers that push state onto Android views: Glide image loading with placeholders and an avatar
 * transformation, text and text appearance, compound drawables, visibility with optional fades,
 * and size or margin changes. Each function acts only on the view passed in and keeps no state, so
 * calls can come in any order. The layout-param helpers write the changed params back so the view
 * is laid out again.
 */
package app.support

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.extensions.DisplayFormatter
import app.extensions.loadImageRequest
import app.image.AvatarTransformation
import logging.Logger
import app.widget.setAnimatedImageDrawable
import com.fastretailing.renleria.R
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.AvatarSize
import com.dorritor.circle.ui.GlideApp

/**
 * Applies AvatarTransformation with hasBorder to every load. When imagePath is null or empty the
 * placeholder drawable itself is loaded as the image, so a missing avatar still gets the same
 * shape and border.
 */
fun loadAvatar(
    imageView: ImageView,
    imagePath: String?,
    placeholder: Drawable?,
    hasBorder: Boolean,
    useCache: Boolean
) {
    if (!imagePath.isNullOrEmpty()) {
        GlideApp.with(imageView)
            .loadImageRequest(imagePath, useCache)
            .placeholder(placeholder)
            .transform(AvatarTransformation(imageView.context, hasBorder))
            .into(imageView)
    } else {
        Logger.log("avatar url not set ")
        GlideApp.with(imageView)
            .load(placeholder)
            .placeholder(placeholder)
            .transform(AvatarTransformation(imageView.context, hasBorder))
            .into(imageView)
    }
}

/**
 * ImageViewにサイズプロパティに応じたサイズを適用
 */
fun ImageView.setAvatarSize(avatarSize: Int) {
    // Width and height both take the same size from AvatarSize, so the view ends up square. Params
    // that are not MarginLayoutParams are left as they were, and assigning them back makes the
    // view request a new layout.
    layoutParams.apply {
        (this as? MarginLayoutParams)?.height = AvatarSize.getPixelSize(avatarSize, context)
        (this as? MarginLayoutParams)?.width = AvatarSize.getPixelSize(avatarSize, context)

        this@setAvatarSize.layoutParams = this
    }
}

/**
 * IDを指定することで文字列のセットを可能にする。
 */
fun setTextFromId(textView: TextView, @StringRes id: Int) {
    textView.text = textView.context.getString(id)
}

fun setTextFromResId(textView: TextView, @StringRes resId: Int) {
    textView.text = textView.context.getString(resId)
}

/**
 * true shows the view and false removes it from layout; setGone is the same switch with the flag
 * inverted.
 */
fun setVisibleOrGone(view: View, isShowing: Boolean) {
    view.visibility = if (isShowing) View.VISIBLE else View.GONE
}

fun loadImage(imageView: ImageView, imageUri: Uri?, placeHolder: Drawable?) {
    GlideApp.with(imageView)
        .load(imageUri)
        .placeholder(placeHolder)
        .into(imageView)
}

fun loadImageUrl(imageView: ImageView, url: String?, placeHolder: Drawable?) {
    // A null url is passed on as a null Uri rather than parsed.
    loadImage(imageView, url?.let { Uri.parse(it) }, placeHolder)
}

fun loadImageResized(
    imageView: ImageView,
    imagePath: String?,
    placeholder: Drawable?,
    useCache: Boolean,
    resize: Boolean
) {
    // override sizes the result from the view's layout-param width and height, not from its
    // measured size. In both branches an empty path loads the placeholder itself as the image.
    if (resize) {
        if (imagePath.isNullOrEmpty()) {
            GlideApp.with(imageView)
                .load(placeholder)
                .override(imageView.layoutParams.width, imageView.layoutParams.height)
                .into(imageView)
        } else {
            GlideApp.with(imageView)
                .loadImageRequest(imagePath, useCache)
                .override(imageView.layoutParams.width, imageView.layoutParams.height)
                .placeholder(placeholder)
                .into(imageView)
        }
    } else {
        if (imagePath.isNullOrEmpty()) {
            GlideApp.with(imageView)
                .load(placeholder)
                .into(imageView)
        } else {
            GlideApp.with(imageView)
                .loadImageRequest(imagePath, useCache)
                .placeholder(placeholder)
                .into(imageView)
        }
    }
}

/**
 * setTextAppearance applies every attribute the chosen style defines, not only its weight.
 */
fun TextView.applyTextStyle(isBold: Boolean) {
    if (isBold) {
        setTextAppearance(R.style.TextAppearance_RenleRia_H2_Emphasis_Primary)
    } else {
        setTextAppearance(R.style.TextAppearance_RenleRia_Body2_Midtones_Primary)
    }
}

/**
 * Hiding clears all four compound drawables, so a start drawable set earlier is removed too.
 */
fun TextView.setEndDrawableIf(conditionalDrawableEnd: Drawable, showOrHide: Boolean) {
    if (showOrHide) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, conditionalDrawableEnd, null)
    } else {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }
}

/**
 * A resource id of 0 means no drawable for that side, so the other three sides are cleared.
 */
fun TextView.setStartDrawable(@DrawableRes leftDrawable: Int) {
    setCompoundDrawablesWithIntrinsicBounds(leftDrawable, 0, 0, 0)
}

/**
 * 10000 and above show a fixed maximum string. 9999 selects the plural form for 9999 and is passed
 * as the string "9999" for formatting.
 */
fun setResultCountText(textView: TextView, resultAmount: Int) {
    if (resultAmount > 9999) {
        textView.setText(R.string.shared_numberOfResult_resultsMax)
    } else {
        textView.text = textView.context.resources.getQuantityString(
            R.plurals.shared_numberOfResult_results,
            resultAmount,
            resultAmount.toString()
        )
    }
}

fun View.setGone(shouldRemove: Boolean) {
    visibility = if (shouldRemove) View.GONE else View.VISIBLE
}

/**
 * isSavedLayout picks the icon family, star or saved-item, and isSelected picks its selected or
 * unselected variant.
 */
fun setStarIcon(view: ImageView, isSelected: Boolean, isSavedLayout: Boolean) {
    if (!isSavedLayout) {
        if (isSelected) {
            view.setAnimatedImageDrawable(R.drawable.ic_star_16_selected)
        } else {
            view.setAnimatedImageDrawable(R.drawable.ic_star_16)
        }
    } else {
        if (isSelected) {
            view.setAnimatedImageDrawable(R.drawable.ic_text_search_item_saved_small_black)
        } else {
            view.setAnimatedImageDrawable(R.drawable.ic_text_search_item_saved_small)
        }
    }
}

fun View.setInvisible(shouldRemove: Boolean) {
    visibility = if (shouldRemove) View.INVISIBLE else View.VISIBLE
}

/**
 * value is truncated, so 12.7f gives 12. Only MarginLayoutParams get the margin, and reassigning
 * the params triggers a new layout.
 */
fun View.setMarginEnd(value: Float) {
    layoutParams.apply {
        (this as? MarginLayoutParams)?.marginEnd = value.toInt()
        this@setMarginEnd.layoutParams = this
    }
}

fun View.setMarginTop(value: Float) {
    layoutParams.apply {
        (this as? MarginLayoutParams)?.topMargin = value.toInt()
        this@setMarginTop.layoutParams = this
    }
}

fun setSelectedState(view: View, isSelected: Boolean) {
    view.isSelected = isSelected
}

fun setImageResId(imageView: ImageView, imageResId: Int) {
    imageView.setImageResource(imageResId)
}

fun View.animateVisibility(
    isVisible: Boolean,
    duration: Int? = null,
    delay: Int? = null
) {
    // Cancels any Animation attached to the view before visibility changes.
    animation?.cancel()

    if (duration == null) {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    } else {
        if (isVisible) {
            // The view is made visible first so the fade to alpha 1 can be seen; delay applies
            // only to this fade-in.
            visibility = View.VISIBLE
            animate().apply {
                if (delay != null) {
                    startDelay = delay.toLong()
                }
                alpha(1f).duration = duration.toLong()
            }
                .start()
        } else {
            // The view keeps its space while fading out, and the end action then sets GONE.
            animate().alpha(0f)
                .setDuration(duration.toLong())
                .withEndAction { hideView(this@animateVisibility) }
                .start()
        }
    }
}

private fun hideView(view: View) {
    view.visibility = View.GONE
}

fun ExtendedFloatingActionButton.toggleExtendedFabDelayed(
    isExtendFab: Boolean,
    delayToggleFab: Long?
) {
    // Runs after delayToggleFab milliseconds, or 500 when null; isExtendFab picks extend() or shrink().
    postDelayed(
        {
            if (isExtendFab) {
                extend()
            } else {
                shrink()
            }
        },
        delayToggleFab ?: 500L
    )
}
