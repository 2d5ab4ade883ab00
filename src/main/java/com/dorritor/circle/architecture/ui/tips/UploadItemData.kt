/*
 * Carries one gallery image through the upload flow, with its source file name, an optional list
 * of Parcelable item data, the detected objects tagged on it, and an upload state and index (0 and
 * -1 by default). It implements Parcelable by hand so it can be passed in Bundles. writeToParcel
 * and the Parcel constructor must handle fields in the same order, because the stream holds no
 * field names.
 */
package com.dorritor.circle.architecture.ui.tips

import android.os.Parcel
import android.os.Parcelable
import com.dorritor.circle.data.model.DetectObject
import com.dorritor.circle.data.model.GalleryImage

data class UploadItemData(
    var sourceImageFileName: String? = null,
    val galleryImage: GalleryImage,
    val itemDatas: List<Parcelable?>?,
    var taggedItems: MutableList<DetectObject> = mutableListOf(),
    var uploadState: Int = 0,
    var uploadIndex: Int = -1
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        GalleryImage.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            null
        } else {
            // A flag of 1 was read, so the next int is the list size; for example, a size of 3
            // leads to three readParcelable calls.
            MutableList(parcel.readInt()) {
                // This class's class loader is passed so the items' concrete types can be
                // resolved, and any item may come back null.
                parcel.readParcelable(UploadItemData::class.java.classLoader)
            }
        },
        MutableList(parcel.readInt()) {
            DetectObject.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourceImageFileName)
        galleryImage.writeToParcel(parcel, flags)
        // A leading 0 marks a null list, 1 a list followed by its size and items
        itemDatas.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { itemData ->
                    parcel.writeParcelable(itemData, flags)
                }
            }
        }
        // Tagged items have only a size prefix and no null flag, because the list is never null; a
        // size of 0 reads back as an empty list.
        parcel.writeInt(taggedItems.size)
        taggedItems.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(uploadState)
        parcel.writeInt(uploadIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadItemData> {
        override fun createFromParcel(parcel: Parcel): UploadItemData {
            return UploadItemData(parcel)
        }

        override fun newArray(size: Int): Array<UploadItemData?> {
            return arrayOfNulls(size)
        }
    }

}
