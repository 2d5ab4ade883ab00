/*
 * Describes one gallery image by id, paths, caption, content URI, zoom flags and media metadata,
 * and lets it travel between Android components as a Parcelable. writeToParcel and the nested
 * Creator must stay in step, because the creator reads values in exactly the order and format they
 * were written. Identity rests on id alone, and the mutable state declared in the class body is
 * neither parcelled nor printed.
 */
package com.dorritor.circle.data.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class GalleryImage(
    val id: Int,
    var absoluteFilePath: String?,
    var caption: String? = null,
    var imageContentUri: String = "",
    var isStartZooming: Boolean = false,
    var isEndZooming: Boolean = false,
    var accessPath: String = "",
    var isTrash: Long? = null,
    var dateModified: Long? = null,
    var bucketDisplayName: String? = null,
    var bucketId: Long? = null
) : GalleryImageData(), Parcelable {

    /**
     * These body properties are not constructor parameters, so a parcel round trip resets them to
     * their defaults and copy drops them.
     */
    var isSelected: Boolean = false// default false
    var needCompress: Boolean = false// default false
    var selectPosition: Int = -1 // default -1
    var canSelect: Boolean = true// default true
    var bitmapFilePath: String? = ""
    var isChange: Boolean? = false
    var bitmap: Bitmap? = null

    override fun getImagePath() = accessPath

    /**
     * Two images with the same id are equal even if their paths or captions differ, so sets and
     * list lookups treat them as one item.
     */
    override fun equals(other: Any?): Boolean {

        return other is GalleryImage && id == other.id
    }

    override fun hashCode(): Int {
        return Integer.hashCode(id)
    }

    class Creator : Parcelable.Creator<GalleryImage> {
        override fun createFromParcel(parcel: Parcel): GalleryImage {
            // Reads fields in writeToParcel order. The two non-null strings use !! because they
            // are typed non-null when written. Each nullable Long is read as a 0/1 flag, followed
            // by the value only when the flag is 1.
            return GalleryImage(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }


        override fun newArray(size: Int): Array<GalleryImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalleryImage> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeInt(id)
        dest.writeString(absoluteFilePath)
        dest.writeString(caption)
        dest.writeString(imageContentUri)
        dest.writeInt(if (this.isStartZooming) 1 else 0)
        dest.writeInt(if (this.isEndZooming) 1 else 0)
        dest.writeString(accessPath)
        // For example, isTrash = 7 writes 1 and then 7, while null writes only 0, which the
        // creator turns back into null.
        if (isTrash != null) {
            dest.writeInt(1)
            dest.writeLong(isTrash!!)
        } else dest.writeInt(0)
        if (dateModified != null) {
            dest.writeInt(1)
            dest.writeLong(dateModified!!)
        } else dest.writeInt(0)
        dest.writeString(bucketDisplayName)
        if (bucketId != null) {
            dest.writeInt(1)
            dest.writeLong(bucketId!!)
        } else dest.writeInt(0)

    }

    override fun toString(): String {
        return "GalleryImage(id=$id," +
                " absoluteFilePath=$absoluteFilePath," +
                " caption=$caption," +
                " imageContentUri=$imageContentUri," +
                " isStartZooming=$isStartZooming," +
                " isEndZooming=$isEndZooming," +
                " accessPath=$accessPath," +
                " isTrash=$isTrash," +
                " dateModified=$dateModified," +
                " bucketDisplayName=$bucketDisplayName," +
                " bucketId=$bucketId)"
    }
}
