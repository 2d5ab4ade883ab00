/*
 * Wraps an explore tab index so it can be written to an Android Parcel and restored from one.
 */
package com.dorritor.circle.ui.explore.popular

import android.os.Parcel
import android.os.Parcelable

data class ExploreTabKeyInfo(val tabIndex: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tabIndex)
    }

    /**
     * Named CREATOR so the Parcelable framework can find it; it reads back the single int that
     * writeToParcel wrote.
     */
    companion object CREATOR : Parcelable.Creator<ExploreTabKeyInfo> {
        override fun createFromParcel(parcel: Parcel): ExploreTabKeyInfo {
            return ExploreTabKeyInfo(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ExploreTabKeyInfo?> {
            return arrayOfNulls(size)
        }
    }

}
