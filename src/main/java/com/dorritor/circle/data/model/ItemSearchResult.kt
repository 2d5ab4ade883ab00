/*
 * Holds one search hit that Gson fills from JSON and that Android can pass through a Parcel.
 * writeToParcel writes eight fields in a fixed order, the Parcel constructor reads them back in
 * that order, and CREATOR rebuilds instances.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ItemSearchResult(
    @SerializedName("im_name")
    var imageName: String?,
    @SerializedName("id_pf_item")
    var idPfItem: Int,
    @SerializedName("brand_name")
    var branchName: String?,
    @SerializedName("brand_page_url")
    var brandPageUrl: String?,
    @SerializedName("score")
    var score: Double,
    @SerializedName("star_flag")
    var starFlag: Boolean,
    @SerializedName("star_count")
    var starCounts: Long,
    @SerializedName("value_map")
    var valueMap: ItemSearchValueMap?
) : Parcelable {
    /**
     * Reads fields in write order; starFlag is true for any nonzero byte, and valueMap loads with
     * ItemSearchValueMap's class loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readParcelable(ItemSearchValueMap::class.java.classLoader)
    )

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Write order must match the Parcel constructor's read order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageName)
        parcel.writeInt(idPfItem)
        parcel.writeString(branchName)
        parcel.writeString(brandPageUrl)
        parcel.writeDouble(score)
        // Booleans are sent as one byte, 1 for true and 0 for false.
        parcel.writeByte(if (starFlag) 1 else 0)
        parcel.writeLong(starCounts)
        parcel.writeParcelable(valueMap, flags)
    }

    companion object CREATOR : Parcelable.Creator<ItemSearchResult> {
        override fun createFromParcel(parcel: Parcel): ItemSearchResult {
            return ItemSearchResult(parcel)
        }

        /**
         * Every slot of the returned array starts as null.
         */
        override fun newArray(size: Int): Array<ItemSearchResult?> {
            return arrayOfNulls(size)
        }
    }


}
