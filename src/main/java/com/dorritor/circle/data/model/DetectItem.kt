/*
 * Holds one detected item as Gson reads it from API JSON, with each constructor property bound to
 * a snake_case key, and lets it be passed between Android components as a Parcelable.
 * writeToParcel writes the nineteen constructor properties in declaration order, and
 * Creator.createFromParcel reads them back in that same order into the constructor, so the two
 * lists must change together. Properties declared in the body are transient, so neither Gson nor
 * the parcel carries them: they hold client-side state that is reset or recomputed whenever an
 * instance is rebuilt.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField
import app.extensions.DisplayFormatter
import android.os.Parcel
import android.os.Parcelable

data class DetectItem(
    @field:ApiField("size") var size: String? = null,
    @field:ApiField("manual_color_code") var manualColorCode: String? = null,
    @field:ApiField("brand_name") var brandName: String?,
    @field:ApiField("id_pf_item") var idPfItem: Int,
    @field:ApiField("id_my_closet") var idMyCloset: Int,
    @field:ApiField("is_in_my_closet") var isInMyCloset: Boolean = false,
    @field:ApiField("im_name") var imageName: String?,
    @field:ApiField("score") var score: Double = 0.0,
    @field:ApiField("value_map") var valueMap: ItemSearchValueMap?,
    @field:ApiField("color_name") var colorName: String? = null,
    @field:ApiField("color_code") var colorCode: String? = null,
    @field:ApiField("color_chip") var colorChip: String? = null,
    @field:ApiField("is_purchased") var isPurchased: Boolean = false,
    @field:ApiField("size_name") var sizeName: String? = null,
    @field:ApiField("brand_page_url") var brandPageUrl: String? = null,
    @field:ApiField("star_count") var starCount: Double = 0.0,
    @field:ApiField("star_flag") var starFlag: Boolean = false,
    @field:ApiField("categories") var categories: Array<String>? = null,
    @field:ApiField("sizes") var sizes: Array<String>? = null
) : Parcelable {

    /**
     * Body properties below are not written to the parcel, so an unparcelled copy gets their
     * initial values back, for example isSelected false and selectTab 0.
     */
    @Transient var idMstBrand: Int? = null
    /**
     * Computed once at construction from a non-null sizeName, else from valueMap; e.g. sizeName
     * null and valueMap.sizeName "M" gives "M".
     */
    @Transient var initialSizeName: String? = if (sizeName == null) valueMap?.sizeName else sizeName
    @Transient var isTagged: Boolean = false
    @Transient var isRemoteDataType: Boolean = false
    @Transient var isManual: Boolean = false
    @Transient var isSelected: Boolean = false
    @Transient var selectTab: Int = 0
    @Transient var colorPaletteApiColorName: String? = null
    @Transient var colorPaletteApiRgb: String? = null
    @Transient var isLikeShow: Boolean = false

    /**
     * Zero means no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(size)
        dest.writeString(manualColorCode)
        dest.writeString(brandName)
        dest.writeInt(idPfItem)
        dest.writeInt(idMyCloset)
        // Booleans travel as ints, 1 for true and 0 for false, and are read back with != 0.
        dest.writeInt(if (isInMyCloset) 1 else 0)
        dest.writeString(imageName)
        dest.writeDouble(score)
        // Written with the same flags and read back with this class's loader, so valueMap may be
        // null on both sides.
        dest.writeParcelable(valueMap, flags)
        dest.writeString(colorName)
        dest.writeString(colorCode)
        dest.writeString(colorChip)
        dest.writeInt(if (isPurchased) 1 else 0)
        dest.writeString(sizeName)
        dest.writeString(brandPageUrl)
        dest.writeDouble(starCount)
        dest.writeInt(if (starFlag) 1 else 0)
        // A null array is written as a marker and comes back as null from createStringArray.
        dest.writeStringArray(categories)
        dest.writeStringArray(sizes)
    }

    /**
     * A val computed once from the starting starCount: 12.7 truncates to 12 before formatting, and
     * later changes to starCount leave it stale.
     */
    @Transient
    val startCountString: String = DisplayFormatter.formatCount(starCount.toLong())
    @Transient
    var region: String = ""

    class Creator : Parcelable.Creator<DetectItem> {
        override fun createFromParcel(parcel: Parcel): DetectItem {
            return with(parcel) {
                // Arguments follow the constructor's positional order, which must match the write
                // order above exactly, or values shift into the wrong fields.
                DetectItem(
                    readString(),
                    readString(),
                    readString(),
                    readInt(),
                    readInt(),
                    readInt() != 0,
                    readString(),
                    readDouble(),
                    readParcelable(DetectItem::class.java.classLoader),
                    readString(),
                    readString(),
                    readString(),
                    readInt() != 0,
                    readString(),
                    readString(),
                    readDouble(),
                    readInt() != 0,
                    createStringArray(),
                    createStringArray()
                )
            }
        }
        override fun newArray(size: Int): Array<DetectItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetectItem> = Creator()
    }
}
