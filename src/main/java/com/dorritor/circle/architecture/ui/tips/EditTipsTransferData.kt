/*
 * Carries the editable fields of an existing tip, including its tagged images, between Android
 * components as a Parcelable. equals, hashCode and toString are written by hand over all eight
 * constructor properties. writeToParcel and CREATOR.createFromParcel must visit the fields in
 * exactly the same order, because a Parcel holds values by position with no field names.
 */
package com.dorritor.circle.architecture.ui.tips

import android.os.Parcel
import android.os.Parcelable
import com.dorritor.circle.architecture.data.entities.Location

class EditTipsTransferData(
        val tipsId: Int,
        var tipsTitle: String? = null,
        var tipsCaption: String? = null,
        var genderValue: Int = -1,
        var heightValue: Int = 0,
        var location: Location = Location("", "", false),
        var imageSelectIndex: Int = -1,
        val taggedImagesData: List<TipsTaggedItemsTransferData> = mutableListOf()
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditTipsTransferData) return false

        if (tipsId != other.tipsId) return false
        if (tipsTitle != other.tipsTitle) return false
        if (tipsCaption != other.tipsCaption) return false
        if (genderValue != other.genderValue) return false
        if (heightValue != other.heightValue) return false
        if (location != other.location) return false
        if (imageSelectIndex != other.imageSelectIndex) return false
        // List equality compares the sizes and then each element in order with
        // TipsTaggedItemsTransferData.equals.
        if (taggedImagesData != other.taggedImagesData) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, using the usual multiply-by-31 step and 0 for
     * a null title or caption. For example, tipsId 2 with a null title gives 2 and then 31 * 2 + 0
     * = 62 before the caption is folded in.
     */
    override fun hashCode(): Int {
        var result = tipsId.hashCode()
        result = 31 * result + (tipsTitle?.hashCode() ?: 0)
        result = 31 * result + (tipsCaption?.hashCode() ?: 0)
        result = 31 * result + genderValue.hashCode()
        result = 31 * result + heightValue.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + imageSelectIndex.hashCode()
        result = 31 * result + taggedImagesData.hashCode()
        return result
    }

    override fun toString(): String {
        return "EditTipsTransferData(" +
                "tipsId=$tipsId, " +
                "tipsTitle=$tipsTitle, " +
                "tipsCaption=$tipsCaption, " +
                "genderValue=$genderValue, " +
                "heightValue=$heightValue, " +
                "location=$location, " +
                "imageSelectIndex=$imageSelectIndex, " +
                "taggedImagesData=$taggedImagesData)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(tipsId)
        writeString(tipsTitle)
        writeString(tipsCaption)
        writeInt(genderValue)
        writeInt(heightValue)
        // writeParcelable stores the class name ahead of the Location's own fields, which is why
        // the reader passes a class loader to readParcelable.
        writeParcelable(location, flags)
        writeInt(imageSelectIndex)
        // The list is written as a count followed by each item's fields inline, with no marker per
        // item. The reader depends on this count to know how many items to rebuild.
        writeInt(taggedImagesData.size)
        taggedImagesData.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditTipsTransferData> =
                object : Parcelable.Creator<EditTipsTransferData> {
                    override fun createFromParcel(source: Parcel): EditTipsTransferData {
                        return source.run {
                            val id = readInt()
                            val title = readString()
                            val caption = readString()
                            val gender = readInt()
                            val height = readInt()
                            // The location is asserted non-null when the result is built, matching
                            // the non-null property it was written from.
                            val location = readParcelable<Location>(
                                EditTipsTransferData::class.java.classLoader
                            )
                            val imageSelectIndex = readInt()
                            val taggedImagesDataSize = readInt()
                            // Preallocates the list at the written size and rebuilds each item
                            // with its own CREATOR, consuming each item's values in the order
                            // writeToParcel produced them.
                            val taggedImagesData = ArrayList<TipsTaggedItemsTransferData>(taggedImagesDataSize)
                            for (i in 0 until taggedImagesDataSize) {
                                taggedImagesData.add(
                                    TipsTaggedItemsTransferData.CREATOR.createFromParcel(
                                        source
                                    )
                                )
                            }
                            EditTipsTransferData(
                                id, title, caption, gender, height,
                                location!!, imageSelectIndex, taggedImagesData
                            )
                        }
                    }

                    override fun newArray(size: Int): Array<EditTipsTransferData?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
