package com.dorritor.circle.data.model

import F5.c_2
import android.os.Parcel
import android.os.Parcelable

/**
 * Fields carrying a c_2 name map to those keys; category and sourceImageFileName have none and
 * travel only in memory.
 */
data class ItemSearchValueMap(
    @c_2("gender")
    var gender: String?,
    @c_2("title")
    var title: String?,
    @c_2("im_url")
    var imageUrl: String?,
    @c_2("color_name")
    var colorName: String?,
    @c_2("color_chip")
    var colorChip: String?,
    @c_2("color_code")
    var colorCode: String?,
    @c_2("sizes")
    var sizes: String?,
    @c_2("manual_color_code")
    var manualColorCode: String?,
    @c_2("size_name")
    var sizeName: String?,
    @c_2("current_price")
    var currentPrice: Float? = null,
    @c_2("category2_id")
    var category2Id: String? = null,
    var category: String? = null,

    var sourceImageFileName: String? = null
) : Parcelable {

    /**
     * Fills imageUrl with an empty string and leaves every other mapped field null.
     */
    constructor(gender: String?, title: String?, category: String?, sourceImageFileName: String?) : this(gender, title, "", null, null, null, null, null, null, null, null, category, sourceImageFileName)

    // category and sourceImageFileName are not part of the parcel
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readString()
    ) {
    }

    /**
     * Write order must match the Parcel constructor read order exactly; adding a field means
     * adding it to both in the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gender)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(colorName)
        parcel.writeString(colorChip)
        parcel.writeString(colorCode)
        parcel.writeString(sizes)
        parcel.writeString(manualColorCode)
        parcel.writeString(sizeName)
        // A null price is written as 0.0, so after unparceling currentPrice is 0.0 rather than
        // null.
        parcel.writeFloat(currentPrice ?: 0.0f)
        parcel.writeString(category2Id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires this static CREATOR; renaming the companion object breaks unparceling.
     */
    companion object CREATOR : Parcelable.Creator<ItemSearchValueMap> {
        override fun createFromParcel(parcel: Parcel): ItemSearchValueMap {
            return ItemSearchValueMap(parcel)
        }

        override fun newArray(size: Int): Array<ItemSearchValueMap?> {
            return arrayOfNulls(size)
        }
    }

}
