/*
 * Fills the vendor details purpose list in a RecyclerView. The list has two leading rows for the
 * summary description and title, one row per string in the JSON array, and one trailing row. All
 * rows share one inflated layout, and onBindViewHolder chooses a role from the position, hiding
 * the views that role doesn't use. Holders are kept out of recycling so those visibility choices
 * stay with their row. Purpose rows first get the base color on their text and compound drawables
 * through TintHelper, then vendor styling through applyFontProperties. The summary rows use the
 * summary text properties and the shared applyTextSize.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.CommonUtils
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.Helper.TypefaceHelper
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FontProperty
import com.lansano.otpublishers.headless.UI.UIProperty.DetailsUIProperty

import org.json.JSONArray

/**
 * Adapter for rendering purpose items in vendor details screen.
 *
 * @param context the context used to set formatted text
 * @param jsonArray the purpose list to be displayed
 * @param textColor the text color value
 * @param vendorDetailsUIProperty Nullable property for the vendor ui
 */
internal class VendorPurposeAdapter(
    val context: Context,
    val jsonArray: JSONArray,
    val textColor : String,
    val vendorDetailsUIProperty: DetailsUIProperty?,
    val otConfiguration: OTConfiguration?,
    val summaryTitle: String?,
    val uiProperty: DetailsUIProperty,
    val summaryDescription: String?
) :
    RecyclerView.Adapter<VendorPurposeAdapter.VendorPurposeViewHolder>() {

    /**
     * All four views must exist in ot_general_vendor_details_purpose_item. Each property has a
     * non-null declared type, so a missing id fails when the holder is created.
     */
    internal class VendorPurposeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val purposeItem: TextView = itemView.findViewById(R.id.vd_purpose_item)
        val description : TextView = itemView.findViewById(R.id.general_vendor_description)
        val sdkListTitle: TextView = itemView.findViewById(R.id.general_vendor_sdk_list_title)
        val poweredByLogo: TextView = itemView.findViewById(R.id.view_powered_by_logo)
    }

    /**
     * Returns the total count, with the description, title and last rows added.
     * */
    override fun getItemCount(): Int = jsonArray.length() + 3

    /**
     * Creates the layout and returns the viewHolder for each item
     *
     * @param parent The group where all the items are placed.
     * @param viewType The view type of the new item.
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VendorPurposeViewHolder {
        // Every row uses this layout whatever its viewType, and RecyclerView attaches the view
        // itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ot_general_vendor_details_purpose_item, parent, false)
        return VendorPurposeViewHolder(view)
    }

    /**
     * Sets the purpose in the item text view.
     *
     * @param holder The holder for the item.
     * @param position The position of the item.
     * */
    override fun onBindViewHolder(holder: VendorPurposeViewHolder, position: Int) {
        // Branches set only the visibilities their own role needs. Reusing a holder at another
        // position would carry views hidden or shown for an earlier role into this one.
        holder.setIsRecyclable(false)
        // Errors such as a bad color string or a JSONException from getString are logged, and they
        // leave the row partly bound.
        try {
            // The last-row case is listed first because that position also meets position > 1.
            // There, getString(length) would be out of range. For two purposes the count is 5:
            // positions 2 and 3 read indices 0 and 1, and position 4 is the last row.
            when {
                (position == jsonArray.length() + 2) -> {
                    // The last row hides only these three views and leaves poweredByLogo as the
                    // layout inflated it.
                    holder.purposeItem.visibility = View.GONE
                    holder.sdkListTitle.visibility = View.GONE //Hide Title
                    holder.description.visibility = View.GONE //Hide Description
                }
                position > 1 -> {
                    // Purpose rows rely on the layout's own visibility for purposeItem, since
                    // nothing here sets it visible.
                    holder.poweredByLogo.visibility = View.GONE
                    holder.sdkListTitle.visibility = View.GONE //Hide Title
                    holder.description.visibility = View.GONE //Hide Description
                    // Subtracts the two summary rows, so position 2 reads index 0. The text is set
                    // plainly, without formatting.
                    holder.purposeItem.text = jsonArray.getString(position - 2)
                    holder.purposeItem.setTextColor(Color.parseColor(textColor));
                    // Tints every compound drawable present with the same color as the text.
                    TintHelper.tintCompoundDrawables(holder.purposeItem, textColor)

                    // Vendor styling runs after the base color and tint, so its size, color and
                    // typeface are applied last.
                    vendorDetailsUIProperty?.apply { applyFontProperties(holder) }
                }
                position == 0 -> {
                    holder.poweredByLogo.visibility = View.GONE
                    holder.sdkListTitle.visibility = View.GONE //Hide Title
                    holder.purposeItem.visibility = View.GONE //Hide Purposes

                    // An empty or null description hides the description view. The other three
                    // views are already hidden, so the row shows no text.
                    if(!CommonUtils.isNullOrEmpty(summaryDescription)) {
                        holder.description.visibility = View.VISIBLE
                        //Setting description
                        UIHelper.setFormattedText(context, holder.description, summaryDescription); //Sets formatted text
                        // Sets the base color first; the summary font, text color and size calls
                        // that follow run after it.
                        holder.description.setTextColor(Color.parseColor(textColor))
                        UIHelper.applyFont(holder.description, uiProperty.detailsSummaryDescriptionTextProperty.fontProperty, otConfiguration)
                        UIHelper.applyTextColor(holder.description, uiProperty.detailsSummaryDescriptionTextProperty.textColor)
                        applyTextSize(holder.description, uiProperty.detailsSummaryDescriptionTextProperty)
                    } else {
                        holder.description.visibility = View.GONE
                    }
                }
                position == 1 -> {
                    holder.poweredByLogo.visibility = View.GONE
                    holder.description.visibility = View.GONE
                    holder.purposeItem.visibility = View.GONE //Hide Purposes

                    if(!CommonUtils.isNullOrEmpty(summaryTitle)) {
                        holder.sdkListTitle.visibility = View.VISIBLE //Show title
                        holder.sdkListTitle.text = summaryTitle //Sets Title
                        // textColor is a non-null String, so this check only skips an empty value,
                        // which parseColor would reject.
                        if (!textColor.isNullOrEmpty()) {
                            holder.sdkListTitle.setTextColor(
                                Color.parseColor(textColor)
                            )
                        }
                        // Marks the title as a heading for accessibility services such as screen
                        // readers.
                        ViewCompat.setAccessibilityHeading(holder.sdkListTitle, true)
                        UIHelper.applyFont(holder.sdkListTitle, uiProperty.detailsSummaryTitleTextProperty.fontProperty, otConfiguration)
                        UIHelper.applyTextColor(holder.sdkListTitle, uiProperty.detailsSummaryTitleTextProperty.textColor)
                        applyTextSize(holder.sdkListTitle, uiProperty.detailsSummaryTitleTextProperty)
                    } else {
                        holder.sdkListTitle.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
            OTLogger.error("OneTrust", "error while rendering purpose items in Vendor detail screen " + e.message)
        }
    }

    /**
     * Does nothing when either the vendor property or its purpose text property is null. Otherwise
     * it sets size, then color, then typeface, in that order.
     */
    private fun applyFontProperties(holder: VendorPurposeViewHolder) {
        vendorDetailsUIProperty?.purposeTextProperty?.also {
            applyTextSize(holder.purposeItem, it)
            UIHelper.applyTextColor(holder.purposeItem, it.textColor)
            // Prefers the configured typeface for the font name, else the font family with the resolved style
            val view = holder.purposeItem
            val fontProperty = it.fontProperty
            // Looks up a configured typeface only when a font name is given and otConfiguration
            // exists. A null result falls back to the font family with the resolved style, or to
            // the style alone when no family is set.
            val typeface = if (!CommonUtils.isNullOrEmpty(fontProperty.fontName) && otConfiguration != null)
                otConfiguration.getOtTypeFaceMap(fontProperty.fontName) else null
            if (typeface != null) {
                view.typeface = typeface
            } else {
                val style = FontProperty.resolveTypefaceStyle(view, fontProperty.textStyle)
                if (!CommonUtils.isNullOrEmpty(fontProperty.fontFamily)) {
                    view.typeface = Typeface.create(fontProperty.fontFamily, style)
                } else {
                    TypefaceHelper.setTextStyle(view, style)
                }
            }
        }
    }

    /**
     * compoundDrawablesRelative returns start, top, end and bottom, with null for empty slots,
     * which the safe call skips. SRC_IN keeps each drawable's shape from its alpha and fills it
     * with the parsed color. An invalid color string throws IllegalArgumentException.
     */
    object TintHelper {
        @JvmStatic
        fun tintCompoundDrawables(view: TextView, color: String) {
            for (drawable in view.compoundDrawablesRelative) {
                drawable?.colorFilter =
                    PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    companion object {
        /**
         * A null, empty or non-numeric size leaves the view's current size unchanged instead of
         * throwing. A value such as "14" sets 14 scaled pixels.
         */
        @JvmStatic
        fun applyTextSize(view : TextView, textProperty: TextProperty) {
            textProperty.fontProperty.fontSize
                ?.takeIf { it.isNotEmpty() }
                ?.toFloatOrNull()
                ?.let { view.textSize = it }
        }
    }
}
