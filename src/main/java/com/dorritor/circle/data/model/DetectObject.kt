/*
 * Models one detection result that Gson fills from the API and that moves between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel share one field order:
 * type, box size then entries, flag then score, flag then total, next-page flag, then results
 * count then items. A change to one side needs the same change on the other.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField
import android.os.Parcel
import android.os.Parcelable

data class DetectObject(
    @ApiField("type") var type: String?,
    @ApiField("box") var box: List<Int>,
    @ApiField("score") var score: Double?,
    @ApiField("total") var total: Int?,
    @ApiField("next_page_flg") var nextPageFlg: Boolean,
    @ApiField("result") var results: List<DetectItem>
) : Parcelable {

    @Transient
    var imageDetect: ImageDetect? = null

    @Transient
    var indexAtStarted: Int = 0

    @Transient
    var isAddTagManualType: Boolean = false

    @Transient
    var timeSave: Long = System.currentTimeMillis()

    @Transient
    var isBrandMstId:Int? = null

    companion object {

        /**
         * Indices into box for its four values: the first point's x and y, then the second
         * point's.
         */
        const val FIRST_POINT_X = 0
        const val FIRST_POINT_Y = 1
        const val SECOND_POINT_X = 2
        const val SECOND_POINT_Y = 3

        @JvmField
        val CREATOR: Parcelable.Creator<DetectObject> = Creator()
    }

    class Creator : Parcelable.Creator<DetectObject> {
        override fun createFromParcel(source: Parcel): DetectObject {
            val type = source.readString()

            val boxSize = source.readInt()
            val box = arrayListOf<Int>()

            for (i in 0 until boxSize) {
                box.add(source.readInt())
            }

            // A 0 flag means null and no value follows; otherwise the value follows, as
            // writeToParcel writes it, so a score of 0.5 is written as 1 then 0.5.
            val score = if (source.readInt() == 0) null else source.readDouble()
            val total = if (source.readInt() == 0) null else source.readInt()
            val nextPageFlg = source.readInt() != 0

            val resultSize = source.readInt()
            val results = arrayListOf<DetectItem>()
            for (i in 0 until resultSize) {
                // Each item reads its own fields from the shared parcel, so it must consume
                // exactly what DetectItem.writeToParcel wrote.
                results.add(DetectItem.CREATOR.createFromParcel(source))
            }

            return DetectObject(type, box, score, total, nextPageFlg, results)
        }

        override fun newArray(size: Int): Array<DetectObject?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)

        dest.writeInt(box.size)
        box.forEach {
            dest.writeInt(it)
        }

        if (score == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(score!!)
        }

        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(total!!)
        }

        dest.writeInt(if (nextPageFlg) 1 else 0)

        dest.writeInt(results.size)
        results.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
