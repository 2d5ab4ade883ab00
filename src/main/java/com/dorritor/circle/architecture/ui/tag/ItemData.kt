/*
 * Holds one cropped region of a photo (its rectangle, centre, detection result, crop image and
 * selection state) and carries it between screens as a Parcelable. Writing and reading follow one
 * fixed field order, skipping the bitmap and tag view, which come back null.
 */
package com.dorritor.circle.architecture.ui.tag

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData
import com.dorritor.circle.data.model.DetectObject
import java.util.UUID

data class ItemData(
    var rect: Rect? = null,
    var center: Point? = null,
    var originImagePoint: Point? = null,
    @Transient
    var cropBitmap: Bitmap? = null,
    @Transient
    var brandTagView: BrandTagView? = null,
    var isUpdated: Boolean = false,
    var isManualCrop: Boolean = false,
    var isSelected: Boolean = false,
    var detectObject: DetectObject? = null,
    var tagOutfitItemData: TagOutfitItemData? = null,
    var cropImageUrl: String? = null,
    var solmeRixImageUrl: String? = null
) : Parcelable {
    /**
     * Random for each instance and not written to the parcel, so a restored copy gets a new value;
     * because it is declared outside the constructor, it is also left out of equals and hashCode.
     */
    var uuid: String

    init {
        uuid = UUID.randomUUID().toString()
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the bitmap and tag view are
     * passed as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Rect::class.java.classLoader),
        parcel.readParcelable(Point::class.java.classLoader),
        parcel.readParcelable(Point::class.java.classLoader),
        null,
        null,
        parcel.readBoolean(),
        parcel.readBoolean(),
        parcel.readBoolean(),
        parcel.readParcelable(DetectObject::class.java.classLoader),
        parcel.readParcelable(TagOutfitItemData::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(rect, flags)
        parcel.writeParcelable(center, flags)
        parcel.writeParcelable(originImagePoint, flags)
        parcel.writeByte(if (isUpdated) 1 else 0)
        parcel.writeByte(if (isManualCrop) 1 else 0)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeParcelable(detectObject, flags)
        parcel.writeParcelable(tagOutfitItemData, flags)
        parcel.writeString(cropImageUrl)
        parcel.writeString(solmeRixImageUrl)
    }

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemData> {
        override fun createFromParcel(parcel: Parcel): ItemData {
            return ItemData(parcel)
        }

        override fun newArray(size: Int): Array<ItemData?> {
            return arrayOfNulls(size)
        }
    }

}
