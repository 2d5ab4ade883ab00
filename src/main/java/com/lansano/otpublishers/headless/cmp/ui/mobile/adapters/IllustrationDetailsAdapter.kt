/*
 * Fills a RecyclerView on the illustrations screen from a JSON array of strings. The list has two
 * leading summary rows, one row per string, and one trailing powered-by row. Every row inflates
 * the same item layout. onBindViewHolder picks each row's role from its position and hides the
 * views that role doesn't use, so holders are kept out of recycling. Purpose rows take size, color
 * and typeface from the vendor details property through applyFontProperties. The summary rows use
 * the summary text properties and the shared applyTextSize.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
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
import com.lansano.otpublishers.headless.cmp.constants.check
import com.lansano.otpublishers.headless.cmp.ui.datamodels.ConsentPageData
import com.lansano.otpublishers.headless.cmp.ui.IabIllustrationsUI

import org.json.JSONArray

/**
 * textColor must be a string that Color.parseColor accepts, such as "#RRGGBB". Otherwise every
 * bind that parses it throws IllegalArgumentException, which ends in the catch block of
 * onBindViewHolder.
 */
internal class IllustrationDetailsAdapter(val context: Context, val jsonArray: JSONArray, val textColor : String, val vendorDetailsUIProperty: DetailsUIProperty?, val otConfiguration: OTConfiguration?, val uiProperty: DetailsUIProperty, val pcData: ConsentPageData):
    RecyclerView.Adapter<IllustrationDetailsAdapter.IllustrationViewHolder>() {

    /**
     * Looks up all views once, when the holder is created. The five properties with a declared
     * non-null type fail at construction if their id is missing from the inflated layout.
     */
    internal class IllustrationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val purposeText: TextView = itemView.findViewById(R.id.iab_illustration_purpose_item)
        val header = itemView.findViewById<RelativeLayout>(R.id.iab_illustration_item_header)
        val divider: View = itemView.findViewById(R.id.iab_illustration_purpose_item_divider)
        val description : TextView = itemView.findViewById(R.id.general_vendor_description)
        val sdkListTitle: TextView = itemView.findViewById(R.id.general_vendor_sdk_list_title)
        val poweredByLogo: TextView = itemView.findViewById(R.id.view_powered_by_logo)
    }

    /**
     * Rows 0 and 1 show text only when these values are non-empty. As empty strings, they send
     * both rows down their GONE branches.
     */
    val summaryTitle = ""
    val summaryDescription =""

    /**
     * Returns the total count, with the description, title and powered-by rows added.
     * */
    override fun getItemCount(): Int = jsonArray.length() + 3

    /**
     * Inflates the same layout for every row and ignores viewType. It passes false for attaching
     * because RecyclerView adds the view to parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IllustrationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.ot_iab_illustration_details_purpose_item, parent, false)
        return IllustrationViewHolder(view)
    }

    /**
     * Maps a position to a role. For a three-purpose array the count is 6: position 0 is the
     * summary description, 1 is the summary title, 2 to 4 show array indices 0 to 2, and 5 is the
     * powered-by row.
     */
    override fun onBindViewHolder(holder: IllustrationViewHolder, position: Int) {
        // Each branch changes only the visibility its own role needs. If a holder were reused at
        // another position, views shown or hidden for one role would carry over.
        holder.setIsRecyclable(false)
        // A failure such as an unparsable color or a JSONException from getString is logged. It
        // ends this bind with the row only partly set.
        try {
            when {
                // This test must come before position > 1, which the last position also meets. In
                // that branch, getString(length) would be out of range.
                position == jsonArray.length() + 2 -> {
                    holder.purposeText.visibility = View.GONE
                    holder.sdkListTitle.visibility = View.GONE //Hide Title
                    holder.description.visibility = View.GONE //Hide Description
                    IabIllustrationsUI.applyPoweredByText(holder.poweredByLogo, otConfiguration, pcData.poweredByText)
                }
                position > 1 -> { //Displays the purpose from list if position greater than 1
                    // Only the first purpose row drops its divider. Later purpose rows keep the
                    // divider from the layout.
                    if (position == 2)
                        holder.divider.visibility = View.GONE

                    holder.header.visibility = View.VISIBLE
                    // Subtracts the two summary rows, so position 2 reads index 0.
                    UIHelper.setFormattedText(context, holder.purposeText, jsonArray.getString(position - 2))
                    holder.purposeText.setTextColor(Color.parseColor(textColor))

                    // Purpose styling runs only when the vendor property is non-null. It runs
                    // after the base color, so its own text color can take effect afterwards.
                    vendorDetailsUIProperty?.apply { applyFontProperties(holder) }
                }
                position == 0 -> {
                    holder.purposeText.visibility = View.GONE
                    holder.sdkListTitle.visibility = View.GONE //Hide Title
                    holder.poweredByLogo.visibility = View.GONE

                    // An empty description hides the description view. The title, purpose and
                    // powered-by views are already hidden, so the row then shows no text.
                    if(!CommonUtils.isNullOrEmpty(summaryDescription)) {
                        holder.description.visibility = View.VISIBLE
                        //Setting description
                        UIHelper.setFormattedText(context, holder.description, summaryDescription); //Sets formatted text
                        // The base color is set first. The summary font, its text color and its
                        // size are applied after it.
                        holder.description.setTextColor(Color.parseColor(textColor))
                        UIHelper.applyFont(holder.description, uiProperty.detailsSummaryDescriptionTextProperty.fontProperty, otConfiguration)
                        UIHelper.applyTextColor(holder.description, uiProperty.detailsSummaryDescriptionTextProperty.textColor)
                        applyTextSize(holder.description, uiProperty.detailsSummaryDescriptionTextProperty)
                    } else {
                        holder.description.visibility = View.GONE
                    }
                }
                position == 1 -> {
                    holder.purposeText.visibility = View.GONE
                    holder.description.visibility = View.GONE //Hide Description
                    holder.poweredByLogo.visibility = View.GONE

                    if (!CommonUtils.isNullOrEmpty(summaryTitle)) {
                        holder.sdkListTitle.visibility = View.VISIBLE //Show title
                        holder.sdkListTitle.text = summaryTitle //Sets Title
                        holder.sdkListTitle.setTextColor(Color.TRANSPARENT)
                        // Marks the title as a heading for accessibility services such as screen
                        // readers.
                        ViewCompat.setAccessibilityHeading(holder.sdkListTitle, true)
                        UIHelper.applyFont(holder.sdkListTitle, uiProperty.detailsSummaryTitleTextProperty.fontProperty, otConfiguration)
                        UIHelper.applyTextColor(holder.sdkListTitle, uiProperty.detailsSummaryTitleTextProperty.textColor)
                        applyTextSize(holder.sdkListTitle, uiProperty.detailsSummaryTitleTextProperty)
                    } else holder.sdkListTitle.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            OTLogger.error("OneTrust", "error while rendering purpose items in Illustrations screen " + e.message)
        }
    }

    /**
     * Applies size, then color, then typeface to the purpose text. Each step reads
     * purposeTextProperty again, so a null property skips all three steps.
     */
    private fun applyFontProperties(holder: IllustrationViewHolder) {
        vendorDetailsUIProperty.check("vendorDetailsUIProperty")
        vendorDetailsUIProperty?.purposeTextProperty?.apply {
            applyTextSize(holder.purposeText, this)
        }
        // The color is applied only when the property's textColor is non-null; otherwise the color
        // set in onBindViewHolder stays.
        vendorDetailsUIProperty?.purposeTextProperty?.apply { textColor?.apply { UIHelper.applyTextColor(holder.purposeText, this) } }
        vendorDetailsUIProperty?.purposeTextProperty?.apply {
            // Prefers the configured typeface for the font name, else the font family with the resolved style
            val view = holder.purposeText
            // Looks up a configured typeface only when a font name is given and otConfiguration
            // exists. A null lookup falls through to the family-and-style path.
            val typeface = if (!CommonUtils.isNullOrEmpty(fontProperty.fontName) && otConfiguration != null)
                otConfiguration.getOtTypeFaceMap(fontProperty.fontName) else null
            if (typeface != null) {
                view.typeface = typeface
            } else {
                // With no family name, only the resolved style is handed to TypefaceHelper.
                val style = FontProperty.resolveTypefaceStyle(view, fontProperty.textStyle)
                if (!CommonUtils.isNullOrEmpty(fontProperty.fontFamily)) {
                    view.typeface = Typeface.create(fontProperty.fontFamily, style)
                } else {
                    TypefaceHelper.setTextStyle(view, style)
                }
            }
        }
    }

    companion object {
        /**
         * Sets the size only for a non-empty fontSize, and TextView reads the number as scaled
         * pixels, so "14" gives 14sp. A non-numeric value makes toFloat throw
         * NumberFormatException, which reaches the caller's catch block.
         */
        @JvmStatic
        fun applyTextSize(view : TextView, textProperty: TextProperty) {
            if(!CommonUtils.isNullOrEmpty(textProperty.fontProperty.fontSize)) {
                textProperty.fontProperty.fontSize.check("uiProperty.fontProperty.fontSize")
                textProperty.fontProperty.fontSize?.apply { view.textSize = this.toFloat() }
            }
        }
    }
}
