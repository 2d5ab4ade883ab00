/*
 * Every public function is @JvmStatic, so generated Java binding code can call it as a static
 * method. Many are aliases that forward to one shared implementation. Flags go through isOn and
 * numeric sizes through px. Visibility changes meet in show, which picks VISIBLE, INVISIBLE or
 * GONE, except where a fade or an extended FAB takes over.
 */
package app.support

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.AvatarSize

/**
 * The binding adapters the generated bindings call by name: visibility, enabled and selected
 * states, margins and paddings, texts and Glide image loads. A flag may come boxed or null (null
 * counts as false); optional trailing arguments the bindings leave null keep the plain behaviour.
 */
object BindingAdapters {

    /**
     * Compares with ==, so a boxed Boolean TRUE counts as on. null, false, or any non-Boolean
     * value count as off.
     */
    private fun isOn(value: Any?): Boolean = value == true

    /**
     * Non-numbers and null become 0. Fractions are cut toward zero, so 12.7 gives 12 and -3.9
     * gives -3.
     */
    private fun px(value: Any?): Int = ((value as? Number)?.toFloat() ?: 0f).toInt()

    /**
     * Visible wins first. When hidden, only invisibleWhenHidden == true picks INVISIBLE; null or
     * false gives GONE.
     */
    private fun show(view: View, visible: Any?, invisibleWhenHidden: Boolean?) {
        view.visibility = when {
            isOn(visible) -> View.VISIBLE
            invisibleWhenHidden == true -> View.INVISIBLE
            else -> View.GONE
        }
    }

    // ---- visibility ----

    @JvmStatic
    fun setVisible(view: View, visible: Any?) = show(view, visible, null)

    /** [invisible] hides without giving up the space; [animate] fades the change in or out. */
    @JvmStatic
    fun setVisible(view: View, visible: Any?, invisible: Boolean?, animate: Boolean?) {
        // The animated path uses a fixed 200 ms fade and always hides with GONE, whatever
        // invisible says.
        if (animate == true) animateVisibility(view, isOn(visible), 200) else show(view, visible, invisible)
    }

    /**
     * The functions from here to bindImageFlag forward their arguments unchanged. The
     * four-argument ones go to setVisible, the two-argument ones to show with no invisible flag.
     */
    @JvmStatic
    fun setVisibility(view: View, visible: Any?, invisible: Boolean?, animate: Boolean?) =
        setVisible(view, visible, invisible, animate)

    @JvmStatic
    fun bindVisibility(view: View, visible: Any?, invisible: Boolean?, animate: Boolean?) =
        setVisible(view, visible, invisible, animate)

    @JvmStatic
    fun bindVisible(view: View, visible: Any?) = show(view, visible, null)

    @JvmStatic
    fun bindVisible(view: View, visible: Any?, invisible: Boolean?, animate: Boolean?) =
        setVisible(view, visible, invisible, animate)

    @JvmStatic
    fun setVisibleWith(view: View, visible: Any?, invisible: Boolean?, animate: Boolean?) =
        setVisible(view, visible, invisible, animate)

    @JvmStatic
    fun setMentionSearchIcon(view: View, visible: Any?, invisible: Boolean?, animate: Boolean?) =
        setVisible(view, visible, invisible, animate)

    @JvmStatic
    fun bindTextFlag(view: View, visible: Any?, invisible: Boolean?, animate: Boolean?) =
        setVisible(view, visible, invisible, animate)

    @JvmStatic
    fun setVisibleIf(view: View, visible: Any?) = show(view, visible, null)

    @JvmStatic
    fun setShown(view: View, visible: Any?) = show(view, visible, null)

    @JvmStatic
    fun setIconVisible(view: View, visible: Any?) = show(view, visible, null)

    @JvmStatic
    fun bindFlag(view: View, visible: Any?) = show(view, visible, null)

    @JvmStatic
    fun bindImageFlag(view: View, visible: Any?) = show(view, visible, null)

    /** Hidden views keep their space. */
    @JvmStatic
    fun setVisibleOrInvisible(view: View, visible: Any?) = show(view, visible, true)

    /**
     * The flag is inverted: a null gone value counts as off, so the view is shown. Only true hides
     * it, with GONE.
     */
    @JvmStatic
    fun setGone(view: View, gone: Any?) = show(view, !isOn(gone), null)

    @JvmStatic
    fun setHidden(view: View, hidden: Any?) = show(view, !isOn(hidden), null)

    /** An extended FAB shrinks away and back with its own animation; other views just show or hide. */
    @JvmStatic
    fun setFabVisible(view: View, visible: Any?, invisible: Boolean?) {
        // show and hide here run the button's own shrink animation, and the invisible flag plays
        // no part.
        if (view is ExtendedFloatingActionButton) {
            if (isOn(visible)) view.show() else view.hide()
        } else {
            show(view, visible, invisible)
        }
    }

    /** Fades the view in or out over [duration] ms; 0 changes it at once. */
    @JvmStatic
    fun animateVisibility(view: View, isVisible: Boolean, duration: Long) {
        // Cancelling first stops a running fade, so its end action cannot set GONE after a later
        // show.
        view.animate().cancel()
        if (duration <= 0) {
            // Alpha is reset so a view caught mid-fade is not left partly transparent.
            view.alpha = 1f
            view.visibility = if (isVisible) View.VISIBLE else View.GONE
            return
        }
        if (isVisible) {
            // Starting from alpha 0 makes the fade begin fully transparent, even if the view was
            // already visible.
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(duration).start()
        } else {
            // The view stays VISIBLE while fading and becomes GONE only at the end. Alpha then
            // returns to 1, so a later plain show is opaque.
            view.animate().alpha(0f).setDuration(duration).withEndAction {
                view.visibility = View.GONE
                view.alpha = 1f
            }.start()
        }
    }

    // ---- states ----

    @JvmStatic
    fun setEnabled(view: View, enabled: Any?) {
        view.isEnabled = isOn(enabled)
    }

    @JvmStatic
    fun setEnabledState(view: View, enabled: Any?) = setEnabled(view, enabled)

    @JvmStatic
    fun bindEnabled(view: View, enabled: Any?, unused1: Boolean?, unused2: Boolean?) = setEnabled(view, enabled)

    @JvmStatic
    fun setSelected(view: View, selected: Any?) {
        view.isSelected = isOn(selected)
    }

    @JvmStatic
    fun setSelectedState(view: View, selected: Any?) = setSelected(view, selected)

    @JvmStatic
    fun bindSelected(view: View, selected: Any?) = setSelected(view, selected)

    /**
     * setFollowState, setFollowing and setTipsStared map their flag straight to the selected
     * state.
     */
    @JvmStatic
    fun setFollowState(view: View, following: Any?) = setSelected(view, following)

    @JvmStatic
    fun setFollowing(view: View, following: Any?) = setSelected(view, following)

    @JvmStatic
    fun setTipsStared(view: View, stared: Any?) = setSelected(view, stared)

    /** [saved] items show the same selected state as starred ones. */
    @JvmStatic
    fun setStarred(view: View, starred: Any?, saved: Boolean) = setSelected(view, isOn(starred) || saved)

    @JvmStatic
    fun setActivated(view: View, activated: Any?) {
        view.isActivated = isOn(activated)
    }

    @JvmStatic
    fun setClickable(view: View, clickable: Any?) {
        view.isClickable = isOn(clickable)
    }

    /** The page's number picks the indicator's drawable level. */
    @JvmStatic
    fun bindPageIndex(view: ImageView, pageIndex: Int) {
        // The index becomes the drawable's level. A level-list drawable then shows the entry whose
        // range covers it, so page 2 gives level 2.
        view.setImageLevel(pageIndex)
    }

    // ---- sizes and margins (pixels) ----

    private fun margins(view: View, block: ViewGroup.MarginLayoutParams.() -> Unit) {
        // Views whose params carry no margins are left untouched. Reassigning the params makes the
        // view request a new layout.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.block()
        view.layoutParams = params
    }

    @JvmStatic
    fun setMarginStart(view: View, margin: Any?) = margins(view) { marginStart = px(margin) }

    @JvmStatic
    fun setStartMargin(view: View, margin: Any?) = setMarginStart(view, margin)

    @JvmStatic
    fun setDimension(view: View, margin: Any?) = setMarginStart(view, margin)

    @JvmStatic
    fun setMargin(view: View, margin: Any?) = margins(view) {
        val size = px(margin)
        // The same pixel value goes on all four sides, as left, top, right and bottom rather than
        // start and end.
        setMargins(size, size, size, size)
    }

    /** Each level indents the view by its own width. */
    @JvmStatic
    fun setIndent(view: View, level: Int) = margins(view) {
        // The indent uses the view's fixed layout width. With a width of 40 px, level 3 gives a
        // 120 px start margin. MATCH_PARENT or WRAP_CONTENT are negative, so they count as 0 and
        // give no indent.
        marginStart = level * (if (view.layoutParams.width > 0) view.layoutParams.width else 0)
    }

    /** Space above the view's content. */
    @JvmStatic
    fun setSpacing(view: View, spacing: Any?) {
        // Only the top padding changes; the other three sides are read back and kept.
        view.setPadding(view.paddingLeft, px(spacing), view.paddingRight, view.paddingBottom)
    }

    @JvmStatic
    fun setAvatarSize(view: View, avatarSize: Int) {
        // The value from AvatarSize.getPixelSize is used for both width and height, so the view
        // becomes square.
        val size = AvatarSize.getPixelSize(avatarSize, view.context)
        view.layoutParams = view.layoutParams.apply {
            width = size
            height = size
        }
    }

    // ---- texts ----

    @JvmStatic
    fun setTextSize(view: TextView, size: Any?) {
        // A non-number or null returns early and keeps the current size. A number is applied as
        // raw pixels, not sp, so 42 means 42 px.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (size as? Number)?.toFloat() ?: return)
    }

    /** Mode 0 shows the title in its normal weight, any other mode in bold. */
    @JvmStatic
    fun setTitleMode(view: TextView, mode: Int) {
        // Passing the current typeface keeps its font family while the style changes.
        view.setTypeface(view.typeface, if (mode == 0) android.graphics.Typeface.NORMAL else android.graphics.Typeface.BOLD)
    }

    @JvmStatic
    fun setCommentCount(view: TextView, count: Any?) {
        // null shows an empty text; any other value shows its toString, so 12 shows "12".
        view.text = count?.toString() ?: ""
    }

    @JvmStatic
    fun setStarCount(view: TextView, count: Any?) = setCommentCount(view, count)

    @JvmStatic
    fun setContentDescription(view: View, description: CharSequence?, fallback: CharSequence?) {
        // The fallback is used only when description is null; an empty description is kept as it
        // is.
        view.contentDescription = description ?: fallback
    }

    @JvmStatic
    fun setDrawableRes(view: TextView, drawableRes: Int) {
        // The drawable goes on the start side and the other three sides are cleared. A resource id
        // of 0 clears the start side as well.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
    }

    @JvmStatic
    fun setImageResourceId(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    // ---- images ----

    /** Loads [source] (a URL, Uri, file or resource id) with Glide, the placeholder showing meanwhile. */
    @JvmStatic
    fun loadImage(view: ImageView, source: Any?, placeholder: Drawable?) {
        // For an empty or null source, any pending Glide load for this view is cleared first, so a
        // recycled row cannot later receive an old image. The placeholder is then shown directly.
        if (source == null || source == "") {
            Glide.with(view).clear(view)
            view.setImageDrawable(placeholder)
            return
        }
        // The placeholder doubles as the error image, so a failed load looks the same as one still
        // loading.
        Glide.with(view).load(source).placeholder(placeholder).error(placeholder).into(view)
    }

    /**
     * loadImageUrl, setImage and setImageUrl forward to the three-argument loadImage unchanged.
     */
    @JvmStatic
    fun loadImageUrl(view: ImageView, source: Any?, placeholder: Drawable?) = loadImage(view, source, placeholder)

    @JvmStatic
    fun setImage(view: ImageView, source: Any?, placeholder: Drawable?) = loadImage(view, source, placeholder)

    @JvmStatic
    fun setImageUrl(view: ImageView, source: Any?, placeholder: Drawable?) = loadImage(view, source, placeholder)

    /**
     * Loads a round image (avatar). [hasBorder] rings it; [encodeUrl] escapes the URL's unsafe
     * characters first.
     */
    @JvmStatic
    fun loadImage(view: ImageView, source: Any?, placeholder: Drawable?, hasBorder: Boolean, encodeUrl: Boolean) {
        // Uri.encode leaves : / ? & = % # unescaped, so the URL's structure and its existing
        // escapes survive. "a b.jpg" becomes "a%20b.jpg". Sources that are not strings pass
        // through as they are.
        val url = if (encodeUrl && source is String) android.net.Uri.encode(source, ":/?&=%#") else source
        // An empty string becomes null, so Glide shows the fallback drawable instead of starting a
        // load.
        val request = Glide.with(view).load(if (url == "") null else url)
            .placeholder(placeholder).error(placeholder).fallback(placeholder)
            .apply(RequestOptions.circleCropTransform())
        if (hasBorder) {
            // The border is padding of one dp, rounded down: a density of 2.75 gives 2 px on each
            // side.
            val pad = (view.resources.displayMetrics.density).toInt()
            view.setPadding(pad, pad, pad, pad)
        }
        request.into(view)
    }

    /**
     * This and the four functions after it forward to the round loadImage unchanged.
     */
    @JvmStatic
    fun loadAvatar(view: ImageView, source: Any?, placeholder: Drawable?, hasBorder: Boolean, encodeUrl: Boolean) =
        loadImage(view, source, placeholder, hasBorder, encodeUrl)

    @JvmStatic
    fun loadProfileImage(view: ImageView, source: Any?, placeholder: Drawable?, hasBorder: Boolean, encodeUrl: Boolean) =
        loadImage(view, source, placeholder, hasBorder, encodeUrl)

    @JvmStatic
    fun loadImageWithFlags(view: ImageView, source: Any?, placeholder: Drawable?, hasBorder: Boolean, encodeUrl: Boolean) =
        loadImage(view, source, placeholder, hasBorder, encodeUrl)

    @JvmStatic
    fun setCircleImageUrl(view: ImageView, source: Any?, placeholder: Drawable?, hasBorder: Boolean, encodeUrl: Boolean) =
        loadImage(view, source, placeholder, hasBorder, encodeUrl)

    @JvmStatic
    fun loadCircleImage(view: ImageView, source: Any?, placeholder: Drawable?, hasBorder: Boolean, encodeUrl: Boolean) =
        loadImage(view, source, placeholder, hasBorder, encodeUrl)
}
