/*
 * Carries the input for one preview page: a mode flag plus at most one photo, taken from either a
 * new upload or an edit, written to and rebuilt from a Parcel by hand. writeToParcel writes the
 * flag as an int. For each optional item it then writes 0 when the item is absent, or 1 followed
 * by the item's own fields. The creator reads the same sequence back in the same order.
 */
package com.dorritor.circle.architecture.ui.tips.review.preview

import android.os.Parcel
import android.os.Parcelable
import com.dorritor.circle.architecture.ui.tips.TipsTaggedItemsTransferData
import com.dorritor.circle.architecture.ui.tips.UploadItemData

data class PostTipsUploadReviewPreviewData(
    val isFromPostTips: Boolean = true,
    val uploadItemData: UploadItemData? = null,
    val editTipsTransferData: TipsTaggedItemsTransferData? = null
) : Parcelable {

    /**
     * The write order is part of the format, because the creator reads three ints with payloads
     * between them, so moving a write breaks reading. Example: edit mode with only edit data
     * writes 0, 0, 1, then the edit data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(if (isFromPostTips) 1 else 0)
            if (uploadItemData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                uploadItemData.writeToParcel(dest, flags)
            }
            if (editTipsTransferData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                editTipsTransferData.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostTipsUploadReviewPreviewData> = PostTipsUploadReviewPreviewCreator()

    }

    class PostTipsUploadReviewPreviewCreator : Parcelable.Creator<PostTipsUploadReviewPreviewData> {
        override fun createFromParcel(parcel: Parcel): PostTipsUploadReviewPreviewData {
            return PostTipsUploadReviewPreviewData(
                isFromPostTips = parcel.readInt() != 0,
                uploadItemData = if (parcel.readInt() == 0) null else UploadItemData.CREATOR.createFromParcel(
                    parcel
                ),
                editTipsTransferData = if (parcel.readInt() == 0) null else TipsTaggedItemsTransferData.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<PostTipsUploadReviewPreviewData?> {
            return arrayOfNulls(size)
        }
    }

}
