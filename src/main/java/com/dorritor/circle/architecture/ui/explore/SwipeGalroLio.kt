/*
 * Holds one pager entry, an outfit id and an optional URL, and makes it Parcelable so it can be
 * written into a Parcel and read back.
 */
package com.dorritor.circle.architecture.ui.explore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SwipeGalroLio constructor(
    val outfitId: Int,
    val outfitUrl: String?
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them, int then string; changing one
     * order without the other corrupts the values read back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(outfitId)
        parcel.writeString(outfitUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Parcelable unmarshalling can find it.
     */
    companion object CREATOR : Parcelable.Creator<SwipeGalroLio> {
        override fun createFromParcel(parcel: Parcel): SwipeGalroLio {
            return SwipeGalroLio(parcel)
        }

        override fun newArray(size: Int): Array<SwipeGalroLio?> {
            return arrayOfNulls(size)
        }
    }
}
