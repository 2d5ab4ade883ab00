/*
 * Holds an item's search attributes, which Gson maps to JSON and Android passes between components
 * as a Parcelable. writeToParcel and the Parcel constructor must carry the same eleven fields in
 * the same order, and CREATOR calls that constructor to rebuild instances.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Fields carrying a SerializedName name map to those keys; category and sourceImageFileName have none and
 * travel only in memory.
 */
data class ItemSearchValueMap(
    @SerializedName("gender")
    var gender: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("im_url")
    var imageUrl: String?,
    @SerializedName("color_name")
    var colorName: String?,
    @SerializedName("color_chip")
    var colorChip: String?,
    @SerializedName("color_code")
    var colorCode: String?,
    @SerializedName("sizes")
    var sizes: String?,
    @SerializedName("manual_color_code")
    var manualColorCode: String?,
    @SerializedName("size_name")
    var sizeName: String?,
    @SerializedName("current_price")
    var currentPrice: Float? = null,
    @SerializedName("category2_id")
    var category2Id: String? = null,
    var category: String? = null,

    var sourceImageFileName: String? = null
) : Parcelable {

    /**
     * Sets imageUrl to an empty string and the eight fields from colorName to category2Id to null,
     * so ItemSearchValueMap(g, t, "top", "a.jpg") keeps just those four values.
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
     * Writes in the order the Parcel constructor reads; changing one side alone shifts every later
     * read.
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
        // A null price is written as 0.0f, so it comes back as 0.0f, not null.
        parcel.writeFloat(currentPrice ?: 0.0f)
        parcel.writeString(category2Id)
    }

    /**
     * Returns 0 because the parcel holds only strings and a float, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field, which this named companion object provides.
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
