/*
 * Holds one tagged outfit item for the tag detail screen and passes it between Android components
 * as a Parcelable. The second constructor rebuilds an instance from a Parcel by reading values in
 * the same order writeToParcel writes them, then sets the three body properties. colorCodeAndName
 * is worked out again on every read from detectItem and the palette name. The CREATOR companion
 * lets the framework recreate single instances and arrays.
 */
package com.dorritor.circle.architecture.ui.tag.detail

import android.os.Parcel
import android.os.Parcelable
import app.galrolio.ColorPickerModel
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.entities.S2SCategory
import com.dorritor.circle.data.model.Brand
import com.dorritor.circle.data.model.DetectItem
import com.dorritor.circle.data.model.Gender

data class TagOutfitItemData(
    var imageUrl: String? = null,
    var brandName: String,

    var brandId: Int? = null,
    var productName: String? = null,
    var isSelected: Boolean = false,
    var detectItem: DetectItem? = null,
    var isSolmeRix: Boolean = false,

    var brand : Brand? = null,
    var gender : OutfitGender? = null,
    var isPurchased: Boolean = false,
    var idPfItem: Int = 0,
    var colorName: String? = null,
    var colorCode: String? = null,
    var myClosetId: Int = 0,

    var isInMyCloset: Boolean = false,
    var category: S2SCategory? = null,

    var colorPaletteApiColorRgb: String? = null,
    var colorPaletteApiColorName: String? = null,
    var idMyCloset: String? = null,
    var imName: String? = null

    ) : Parcelable{
    /**
     * This is never written to or read from the parcel, so it is null after a parcel round trip.
     */
    var colorPickerModel : ColorPickerModel ?= null
    var size: String ? = null
    var hasLogged: Boolean = false
     /**
      * The custom getter never reads the backing field, so a value assigned here, including the
      * one restored from a parcel, is not what reads return.
      */
     var colorCodeAndName: String = ""
        get() {
            // The detected code and name come first; for example colorCode "#fff" and colorName
            // "White" give "#fff White".
            detectItem?.valueMap?.let {
                val joinM = listOf(it.colorCode, it.colorName).joinToString(" ")
                // Blank detected values, such as two empty strings joined into " ", fall back to
                // the manual color code plus the palette name, e.g. "#123" and "Navy" give "#123
                // Navy".
                return if (joinM.trim().isEmpty()) {
                    listOf(detectItem?.manualColorCode ?: detectItem?.valueMap?.manualColorCode, colorPaletteApiColorName).joinToString(" ")
                }else {
                    joinM
                }
            } ?: run {
                // When there is no valueMap, the same manual-code-plus-palette-name fallback
                // applies.
                return listOf(detectItem?.manualColorCode ?: detectItem?.valueMap?.manualColorCode, colorPaletteApiColorName).joinToString(" ")
            }
        }

    /**
     * Each read must match the type and position of its write in writeToParcel, because changing
     * one side alone shifts every later field. A null brandId is written as 0 and comes back as 0,
     * not null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString(),
        parcel.readBoolean(),
        parcel.readParcelable<DetectItem>(DetectItem::class.java.classLoader),
        parcel.readBoolean(),
        parcel.readParcelable<Brand>(Brand::class.java.classLoader),
        parcel.readParcelable<OutfitGender>(Gender::class.java.classLoader),
        parcel.readBoolean(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readBoolean(),
        parcel.readParcelable<S2SCategory>(S2SCategory::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
        // These three are read after the constructor arguments because writeToParcel writes them
        // last.
        size = parcel.readString()
        hasLogged = parcel.readByte() != 0.toByte()
        colorCodeAndName = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(brandName)
        // The reader always expects an int here
        parcel.writeInt(brandId ?: 0)
        parcel.writeString(productName)
        parcel.writeBoolean(isSelected)
        parcel.writeParcelable(detectItem, flags)
        parcel.writeBoolean(isSolmeRix)
        parcel.writeParcelable(brand, flags)
        parcel.writeParcelable(gender, flags)
        parcel.writeBoolean(isPurchased)
        parcel.writeInt(idPfItem)
        parcel.writeString(colorName)
        parcel.writeString(colorCode)
        parcel.writeInt(myClosetId)
        parcel.writeBoolean(isInMyCloset)
        parcel.writeParcelable(category, flags)
        parcel.writeString(colorPaletteApiColorRgb)
        parcel.writeString(colorPaletteApiColorName)
        parcel.writeString(idMyCloset)
        parcel.writeString(imName)
        parcel.writeString(size)
        parcel.writeBoolean(hasLogged)
        parcel.writeString(colorCodeAndName)
    }

    /**
     * A return of 0 flags no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * It must be named CREATOR, because the Parcelable contract uses that name to find it.
     */
    companion object CREATOR : Parcelable.Creator<TagOutfitItemData> {
        override fun createFromParcel(parcel: Parcel): TagOutfitItemData {
            return TagOutfitItemData(parcel)
        }

        /**
         * Every slot starts as null and is filled by the caller.
         */
        override fun newArray(size: Int): Array<TagOutfitItemData?> {
            return arrayOfNulls(size)
        }
    }
}
