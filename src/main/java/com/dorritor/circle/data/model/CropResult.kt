/*
 * Carries top, left and value as a Parcelable, so a crop result can be passed between Android
 * components in a Bundle or Intent.
 */
package com.dorritor.circle.data.model

import android.os.Parcel
import android.os.Parcelable

data class CropResult(var top: Int, var left: Int, var value: Int) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readInt())

    /**
     * The write order must match the read order in the Parcel constructor: top, then left, then
     * value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(top)
        parcel.writeInt(left)
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because the Parcelable framework looks it up by that name.
     */
    companion object CREATOR : Parcelable.Creator<CropResult> {
        override fun createFromParcel(parcel: Parcel): CropResult {
            return CropResult(parcel)
        }

        override fun newArray(size: Int): Array<CropResult?> {
            return arrayOfNulls(size)
        }
    }
}
