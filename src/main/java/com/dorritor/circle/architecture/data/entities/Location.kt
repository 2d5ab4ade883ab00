/*
 * Location entry read by Gson from place_id, description and is_ootd_supported_region, and passed
 * between Android components as a Parcelable; the parcel constructor and writeToParcel handle the
 * same three fields in the same order.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName as ApiField
import android.os.Parcel
import android.os.Parcelable

data class Location(
    @ApiField("place_id") val placeId: String?,
    @ApiField("description") val description: String?,
    @ApiField("is_ootd_supported_region") val isSupported: Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placeId)
        parcel.writeString(description)
        // The parcel constructor always reads this value
        if (isSupported != null) {
            parcel.writeInt(if (isSupported) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * No field holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(parcel)
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
