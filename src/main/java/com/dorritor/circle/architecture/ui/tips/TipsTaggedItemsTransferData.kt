/*
 * Carries one tagged image of a tip as a Parcelable: its id, URL, size and optional TaggedItems.
 * It is written inline inside EditTipsTransferData's parcel. equals and hashCode cover all five
 * properties. writeToParcel and createFromParcel must agree on the field order and on the presence
 * flag that comes before the optional TaggedItems.
 */
package com.dorritor.circle.architecture.ui.tips

import android.os.Parcel
import android.os.Parcelable
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItems

class TipsTaggedItemsTransferData(
        val id: Int,
        val url: String,
        val width: Int,
        val height: Int,
        var taggedItemWrapper: TaggedItems?
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TipsTaggedItemsTransferData) return false

        if (id != other.id) return false
        if (url != other.url) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (taggedItemWrapper != other.taggedItemWrapper) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + (taggedItemWrapper?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TipsTaggedItemsTransferData(" +
                "id=$id, " +
                "url=$url, " +
                "width=$width, " +
                "height=$height, " +
                "taggedItemWrapper=$taggedItemWrapper)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(url)
        writeInt(width)
        writeInt(height)
        // A leading 0 or 1 records whether TaggedItems follows. For a null wrapper the parcel
        // holds just id, url, width, height and 0. Otherwise it holds 1 followed by the
        // TaggedItems fields, written inline without a class name.
        if (taggedItemWrapper == null) {
            writeInt(0)
        } else {
            writeInt(1)
            taggedItemWrapper!!.writeToParcel(this, flags)
        }

    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TipsTaggedItemsTransferData> =
                object : Parcelable.Creator<TipsTaggedItemsTransferData> {
                    override fun createFromParcel(source: Parcel): TipsTaggedItemsTransferData {
                        return source.run {
                            val id = readInt()
                            // The URL is asserted non-null, matching the non-null property that
                            // writeToParcel wrote.
                            val url = readString()!!
                            val width = readInt()
                            val height = readInt()
                            // Reads the presence flag first, and any nonzero value means
                            // TaggedItems fields follow. Those fields are rebuilt directly with
                            // TaggedItems.CREATOR, so the type is fixed here rather than read from
                            // the parcel.
                            val hotspots = if (readInt() == 0) {
                                null
                            } else {
                                TaggedItems.CREATOR.createFromParcel(source)
                            }
                            TipsTaggedItemsTransferData(
                                    id, url, width, height, hotspots
                            )
                        }
                    }

                    override fun newArray(size: Int): Array<TipsTaggedItemsTransferData?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
