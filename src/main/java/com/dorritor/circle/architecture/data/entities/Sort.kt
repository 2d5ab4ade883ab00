/*
 * Sort orders with a display string, tracking key and API value; parcelled by constant name for
 * Bundles and Intents.
 */
package com.dorritor.circle.architecture.data.entities

import android.os.Parcel
import android.os.Parcelable
import com.fastretailing.renleria.R

enum class Sort(
    val value: Int,
    val stringResId: Int,
    val traceKey: String,
    val apiRequestValue: String
) : Parcelable {
    Popularity(1, R.string.shared_sorting_popularity, "Popularity", "popularity"),
    Latest(2, R.string.shared_sorting_create_time, "Recency", "recency");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class SortCreator : Parcelable.Creator<Sort> {
        /**
         * A null string throws through !!, and a name with no matching constant makes valueOf
         * throw.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<Sort>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Sort> = SortCreator()
    }
}
