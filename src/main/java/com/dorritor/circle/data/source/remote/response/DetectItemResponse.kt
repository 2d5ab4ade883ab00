/*
 * Carries an object-detection result, an image name, object count, page, detected objects and
 * imId, and can be passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, so a change on one side has
 * to be matched on the other.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.dorritor.circle.data.model.DetectObject

data class DetectItemResponse(
    @SerializedName("source_image_file_name") var sourceImageFileName: String?,
    @SerializedName("object_count") var objectCount: Int?,
    @SerializedName("page") var page: Int?,
    @SerializedName("objects") var resultObjects: List<DetectObject> = ArrayList(),
    @SerializedName("im_id") var imId: String?,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sourceImageFileName)
        // Nullable ints are written as a presence flag followed by the value
        val objectCount = objectCount
        if (objectCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: objectCount 3 is written as 1 then 3, while null is written as a single 0.
            dest.writeInt(objectCount)
        }
        val page = page
        if (page == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(page)
        }
        val resultObjects = resultObjects
        // The size goes first so the reader knows how many objects to rebuild with
        // DetectObject.CREATOR.
        dest.writeInt(resultObjects.size)
        for (detectObject in resultObjects) {
            detectObject.writeToParcel(dest, flags)
        }
        dest.writeString(imId)
    }

    class Creator : Parcelable.Creator<DetectItemResponse> {
        override fun createFromParcel(parcel: Parcel) = DetectItemResponse(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            ArrayList<DetectObject>().apply {
                val size = parcel.readInt()
                var i = 0
                // A list written with size 0 makes this loop read no objects.
                while (i != size) {
                    add(DetectObject.CREATOR.createFromParcel(parcel))
                    i++
                }
            },
            parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<DetectItemResponse?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetectItemResponse> = Creator()
    }
}
