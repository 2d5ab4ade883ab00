/*
 * Parcelable tutorial entry of two ints and a sign-up flag; the Parcel constructor must read
 * fields in writeToParcel's order.
 */
package com.dorritor.circle.data.model

import android.os.Parcel
import android.os.Parcelable

data class TutorialContent(var imgId: Int, var content: Int, var isSignUp: Boolean) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imgId)
        parcel.writeInt(content)
        // The flag travels as one byte: 1 for true, 0 for false.
        parcel.writeByte(if (isSignUp) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TutorialContent> {
        override fun createFromParcel(parcel: Parcel): TutorialContent {
            return TutorialContent(parcel)
        }

        override fun newArray(size: Int): Array<TutorialContent?> {
            return arrayOfNulls(size)
        }
    }
}
