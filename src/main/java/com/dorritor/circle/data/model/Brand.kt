/*
 * Models a brand from the API and implements Parcelable by hand. writeToParcel writes id,
 * brandName, brandNameLocalized and itemCount in that order, and the Creator exposed as CREATOR
 * reads them back in the same order, so both lists must change together.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

import android.os.Parcel
import android.os.Parcelable

data class Brand(@field:ApiField("id_mst_brand") var id: Int,
                 @field:ApiField("brand_name") var brandName: String = "", @field:ApiField("brand_name_localized") var brandNameLocalized: String = "", @field:ApiField("item_count") var itemCount: Int = -1) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.brandName)
        dest.writeString(this.brandNameLocalized)
        dest.writeInt(this.itemCount)
    }

    class Creator : Parcelable.Creator<Brand> {
        /**
         * Each !! throws if the string slot read here holds null.
         */
        override fun createFromParcel(source: Parcel): Brand = Brand(source.readInt(), source.readString()!!, source.readString()!!, source.readInt())
        override fun newArray(size: Int): Array<Brand?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Brand> = Creator()
    }
}
