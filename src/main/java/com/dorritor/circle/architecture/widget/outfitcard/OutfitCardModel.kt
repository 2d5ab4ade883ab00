/*
 * Holds the data for one outfit card and makes it Parcelable by hand. writeToParcel writes the
 * fourteen constructor fields in a fixed order, with booleans as 1 or 0. OutfitCardModelCreator
 * reads them back in the same order and rebuilds the model through named constructor arguments.
 * position and pinned are not written, so a model rebuilt from a parcel has them back at -1 and
 * false.
 */
package com.dorritor.circle.architecture.widget.outfitcard

import android.os.Parcel
import android.os.Parcelable
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchResultBusinessModel as SearchResultContent
import com.dorritor.circle.ui.explore.detail.businessmodel.OutfitData

/**
 * As a data class, its equals, hashCode and copy cover only the constructor parameters.
 */
data class OutfitCardModel(
        val rankingNumber: Int = -1,
        val outfitId: Int,
        var imageUrl: String?,
        val nickname: String? = "",
        val caption: String?,
        var commentCount: Int = 0,
        val starCount: Int = 0,
        val isStared: Boolean = false,
        val showUserName: Boolean = true,
        val source: String? = "",
        val searchId: String? = "",
        val badgeUrl: String? = "",
        val hideComment: Boolean = false,
        val hideStar: Boolean = false
) : SearchResultContent(), OutfitData, Parcelable {

    /**
     * Mutable state kept outside the constructor; equality ignores it.
     */
    var position: Int = -1
    var pinned = false

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OutfitCardModel> = OutfitCardModelCreator()
    }

    class OutfitCardModelCreator : Parcelable.Creator<OutfitCardModel> {
        override fun createFromParcel(parcel: Parcel): OutfitCardModel {
            // Reads must mirror writeToParcel exactly. Swapping two reads of the same type
            // silently exchanges their values, and a type mismatch misaligns every field after it.
            val rankingNumber = parcel.readInt()
            val outfitId = parcel.readInt()
            val imageUrl = parcel.readString()
            val nickname = parcel.readString()
            val caption = parcel.readString()
            val commentCount = parcel.readInt()
            val starCount = parcel.readInt()
            // Any nonzero int reads as true, which matches the 1 or 0 written for each boolean.
            val isStared = parcel.readInt() != 0
            val showUserName = parcel.readInt() != 0
            val source = parcel.readString()
            val searchId = parcel.readString()
            val badgeUrl = parcel.readString()
            val hideComment = parcel.readInt() != 0
            val hideStar = parcel.readInt() != 0

            return OutfitCardModel(
                    rankingNumber = rankingNumber,
                    outfitId = outfitId,
                    imageUrl = imageUrl,
                    nickname = nickname,
                    caption = caption,
                    commentCount = commentCount,
                    starCount = starCount,
                    isStared = isStared,
                    showUserName = showUserName,
                    source = source,
                    searchId = searchId,
                    badgeUrl = badgeUrl,
                    hideComment = hideComment,
                    hideStar = hideStar
            )
        }

        /**
         * Part of the Creator contract: it returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<OutfitCardModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rankingNumber)
        dest.writeInt(outfitId)
        // Nullable strings such as imageUrl are written as null and read back as null by
        // readString.
        dest.writeString(imageUrl)
        dest.writeString(nickname)
        dest.writeString(caption)
        dest.writeInt(commentCount)
        dest.writeInt(starCount)
        // Booleans go in as ints because each one is read back with readInt.
        dest.writeInt(if (isStared) 1 else 0)
        dest.writeInt(if (showUserName) 1 else 0)
        dest.writeString(source)
        dest.writeString(searchId)
        dest.writeString(badgeUrl)
        dest.writeInt(if (hideComment) 1 else 0)
        dest.writeInt(if (hideStar) 1 else 0)
    }


}
