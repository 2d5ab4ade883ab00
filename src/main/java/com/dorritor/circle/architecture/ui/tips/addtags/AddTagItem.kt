/*
 * Identifies a tag target by its page position and a UUID string, and is Parcelable so it can
 * travel as a navigation argument.
 */
package com.dorritor.circle.architecture.ui.tips.addtags

import android.os.Parcel
import android.os.Parcelable

data class AddTagItem(
    val pagePosition: Int,
    val uuid: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pagePosition)
        parcel.writeString(uuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddTagItem> {
        override fun createFromParcel(parcel: Parcel): AddTagItem {
            return AddTagItem(parcel)
        }

        override fun newArray(size: Int): Array<AddTagItem?> {
            return arrayOfNulls(size)
        }
    }
}
