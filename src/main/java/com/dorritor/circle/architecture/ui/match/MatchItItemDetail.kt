/*
 * Holds one item's image, brand, product, colour, size and category details and turns the colour
 * and size fields into short display labels. It implements Parcelable by hand so it can be passed
 * between Android components. writeToParcel and createFromParcel must list the fields in the same
 * order, since a parcel is read back by position.
 */
package com.dorritor.circle.architecture.ui.match

import android.os.Parcel
import android.os.Parcelable

/**
 * Item detail for match it
 */
data class MatchItItemDetail(
    val idPfItem: Int,
    val sourceImage: String,
    val brandName: String,
    val productName: String,
    var size: String? = "",
    var colorName: String? = "",
    var colorChip: String? = "",
    var colorCode: String? = "",
    var sizeList: List<String>? = listOf(),
    var imName: String? = null,
    var closetType: Int = 1,
    var itemName: String = "",
    var manualColorCode: String? = null,
    var gender: String = "",
    var categories: List<String>? = listOf()
) : Parcelable {
    /**
     * Joins colorCode and colorName with a space and leaves out any that are null or empty, so
     * "01" and "Navy" give "01 Navy", and a name alone gives "Navy".
     */
    val colorLabel: String
        get() = listOfNotNull(colorCode.takeIfNotEmpty(), colorName.takeIfNotEmpty()).joinToString(
            " "
        )

    /**
     * Joins colorLabel and size with ";" and drops size when it is null, empty or the text "null",
     * so "01 Navy" and "M" give "01 Navy;M", and both missing give "".
     */
    val summary: String
        get() = listOfNotNull(
            colorLabel.takeIfNotEmpty(), size.takeIfNotEmpty { it != "null" }
        ).joinToString(";")

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order; adding or moving a field means changing
     * createFromParcel to match.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(idPfItem)
        dest.writeString(sourceImage)
        dest.writeString(brandName)
        dest.writeString(productName)
        dest.writeString(size)
        dest.writeString(colorName)
        dest.writeString(colorChip)
        dest.writeString(colorCode)
        dest.writeStringList(sizeList)
        dest.writeString(imName)
        dest.writeInt(closetType)
        dest.writeString(itemName)
        dest.writeString(manualColorCode)
        dest.writeString(gender)
        dest.writeStringList(categories)
    }

    /**
     * Android looks up a Parcelable's creator through a static field named CREATOR, which naming
     * the companion object this way provides.
     */
    companion object CREATOR : Parcelable.Creator<MatchItItemDetail> {
        override fun createFromParcel(parcel: Parcel): MatchItItemDetail {
            // The non-null String parameters are read with !!, which fits because writeToParcel
            // writes them from non-null properties.
            return MatchItItemDetail(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<MatchItItemDetail?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Returns this string when it is non-empty and accepted by [predicate], otherwise null.
 */
private fun String?.takeIfNotEmpty(predicate: (String) -> Boolean = { true }): String? =
    if (this != null && this.isNotEmpty() && predicate(this)) this else null
