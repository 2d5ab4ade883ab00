/*
 * Wraps a list of TaggedItem with a separate count and parcels both: the count first, then the
 * list size, then each item through TaggedItem's own writeToParcel, read back in that same order.
 */
package com.dorritor.circle.ui.explore.detail.businessmodel

import android.os.Parcel
import android.os.Parcelable

data class TaggedItems(
    val taggedItemCount: Int,
    val taggedItems: MutableList<TaggedItem>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        taggedItemCount = parcel.readInt(),
        taggedItems = mutableListOf<TaggedItem>().apply {
            // The loop runs on the list size written after the count, not on taggedItemCount, so
            // the two values may differ.
            val itemCount = parcel.readInt()
            for (i in 0 until itemCount) {
                add(TaggedItem.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(taggedItemCount)
        parcel.writeInt(taggedItems.size)
        taggedItems.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaggedItems> {
        override fun createFromParcel(parcel: Parcel): TaggedItems {
            return TaggedItems(parcel)
        }

        override fun newArray(size: Int): Array<TaggedItems?> {
            return arrayOfNulls(size)
        }
    }
}
