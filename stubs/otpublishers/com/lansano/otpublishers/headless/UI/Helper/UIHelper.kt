// Stand-ins for the consent SDK's UIHelper and ButtonEventHelper (the SDK is an outside library no
// registry serves): styling of the consent UI's views and the sending of its events.
package com.lansano.otpublishers.headless.UI.Helper

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.Internal.Event.EventData
import com.lansano.otpublishers.headless.Internal.Event.EventHandler
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FontProperty
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils

class UIHelper {
    fun sendEvent(data: EventData, handler: EventHandler?) = Companion.sendEvent(data, handler)

    fun setupBottomSheet(activity: Activity?, dialog: BottomSheetDialog?) = Companion.setupBottomSheet(activity, dialog)

    fun inflateView(context: Context, inflater: LayoutInflater, container: ViewGroup?, layout: Int): View? =
        inflateLayout(context, inflater, container, layout)

    fun setHtmlText(context: Context, view: TextView, text: String?) = setText(context, view, text)

    /** The switch's thumb in [thumb] and its track in [track] (the on or off colour). */
    fun setToggleColor(context: Context, toggle: SwitchCompat, thumb: String?, track: String?) {
        toggle.thumbTintList = ColorStateList.valueOf(ColorUtils.parseColor(Color.WHITE, thumb))
        toggle.trackTintList = ColorStateList.valueOf(ColorUtils.parseColor(Color.GRAY, track))
    }

    companion object {
        fun sendEvent(data: EventData, handler: EventHandler?) {
            handler?.dispatch(data)
        }

        @JvmStatic
        fun inflateLayout(context: Context, inflater: LayoutInflater, container: ViewGroup?, layout: Int): View? =
            inflater.inflate(layout, container, false)

        /** Opens the sheet fully, with no half-open step. */
        fun setupBottomSheet(activity: Activity?, dialog: BottomSheetDialog?) {
            dialog ?: return
            dialog.behavior.skipCollapsed = true
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        @JvmStatic
        fun setBottomSheetLayout(activity: Activity?, dialog: BottomSheetDialog?) = setupBottomSheet(activity, dialog)

        /** The SDK has one theme and one layout version. */
        @JvmStatic
        fun getThemeMode(context: Context, configuration: OTConfiguration?): Int = 0

        @JvmStatic
        fun getLayoutVersion(context: Context, configuration: OTConfiguration?): Int = 0

        @JvmStatic
        fun setTextAlignment(view: TextView, alignment: Int) = applyTextAlignment(view, alignment)

        @JvmStatic
        fun setFormattedText(context: Context, view: TextView, text: String?) = setText(context, view, text)

        @JvmStatic
        fun applyTextColor(view: TextView, color: String?) {
            if (!color.isNullOrEmpty()) view.setTextColor(ColorUtils.parseColor(view.currentTextColor, color))
        }

        @JvmStatic
        fun setFontStyle(view: TextView, fontFamily: String?) {
            if (!fontFamily.isNullOrEmpty()) view.typeface = Typeface.create(fontFamily, view.typeface?.style ?: Typeface.NORMAL)
        }

        @JvmStatic
        fun setFontProperties(view: TextView, font: FontProperty, configuration: OTConfiguration?) = applyFont(view, font, configuration)

        @JvmStatic
        fun getScreenDimension(activity: Activity, height: Boolean): Int {
            val metrics = activity.resources.displayMetrics
            return if (height) metrics.heightPixels else metrics.widthPixels
        }

        /** The screen width in dp. */
        @JvmStatic
        fun getScreenSize(context: Context, configuration: OTConfiguration?): Int {
            val metrics = context.resources.displayMetrics
            return (metrics.widthPixels / metrics.density).toInt()
        }

        @JvmStatic
        fun setText(context: Context, view: TextView, text: String?) {
            view.text = Html.fromHtml(text.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
        }

        @JvmStatic
        fun applyTextAlignment(view: TextView, alignment: Int) {
            view.textAlignment = alignment
        }

        /** The app's typeface for the key when it gave one, else the family and style named. */
        @JvmStatic
        fun applyFont(view: TextView, font: FontProperty, configuration: OTConfiguration?) {
            val own = font.otTypeFaceKey?.let { configuration?.getOtTypeFaceMap(it) }
            if (own != null) {
                view.typeface = own
                return
            }
            val style = when (font.fontStyle?.lowercase()) {
                "bold" -> Typeface.BOLD
                "italic" -> Typeface.ITALIC
                else -> Typeface.NORMAL
            }
            if (!font.fontFamily.isNullOrEmpty() || style != Typeface.NORMAL) {
                view.typeface = Typeface.create(font.fontFamily, style)
            }
        }

        @JvmStatic
        fun applyIconColor(view: ImageView, color: String) {
            view.setColorFilter(ColorUtils.parseColor(Color.GRAY, color))
        }

        /** A rounded background in the button's colour with a border in its border colour. */
        @JvmStatic
        fun applyButtonStyle(context: Context, button: TextView, property: ButtonProperty, background: String?, border: String?) {
            val density = context.resources.displayMetrics.density
            button.background = GradientDrawable().apply {
                cornerRadius = 4 * density
                setColor(ColorUtils.parseColor(Color.TRANSPARENT, background))
                setStroke(density.toInt().coerceAtLeast(1), ColorUtils.parseColor(Color.TRANSPARENT, border))
            }
            // the theme's button tint would otherwise recolour (or hide) the data's colours
            button.backgroundTintList = null
        }

        @JvmStatic
        fun styleDivider(view: View) {
            view.setBackgroundColor(Color.LTGRAY)
        }

        @JvmStatic
        fun copyToClipboard(context: Context, view: TextView, confirmation: String?) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("", view.text))
            if (!confirmation.isNullOrEmpty()) Toast.makeText(context, confirmation, Toast.LENGTH_SHORT).show()
        }

        /** Lifts the footer above the list it overlaps. */
        @JvmStatic
        fun adjustFooterLayout(footer: LinearLayout, context: Context) {
            footer.elevation = 4 * context.resources.displayMetrics.density
        }
    }
}

object ButtonEventHelper {
    @JvmStatic
    fun applyLinkColor(view: TextView, color: String) {
        view.setTextColor(ColorUtils.parseColor(view.currentTextColor, color))
    }
}
