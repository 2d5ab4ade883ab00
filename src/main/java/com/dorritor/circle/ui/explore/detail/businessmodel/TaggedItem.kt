/*
 * Holds one tagged product for an outfit, with its ids, brand, price, image and color data, and
 * carries it between Android components as a Parcelable. The secondary constructor reads fields in
 * exactly the order writeToParcel writes them, and a 0/1 int flag precedes the nullable price and
 * box list. Body properties are never written, so an unparceled copy starts them at their
 * defaults. getColorCodeNameAndSize builds the display text from the color and size fields.
 */
package com.dorritor.circle.ui.explore.detail.businessmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean

data class TaggedItem(
    val tipsImageId: Int = 0,
    val idPfItem: Int,
    val itemId: Int,
    val brandName: String = "",
    var imageName: String?,
    val productName: String?,
    val imageUrl: String? = null,
    val brandPageUrl: String? = null,
    val price: Float?,
    val objectBoxes: List<Int>? = null,
    val gender: String? = null,
    var size: String? = "",
    var manualColorCode: String = "",
    var colorName: String? = "",
    var colorChip: String? = "",
    var colorCode: String? = "",
    var originalImageUrl: String? = null,
) : OutfitData, Parcelable {
    /**
     * Observable so a bound layout can react when the tutorial view is toggled. Like the other
     * body properties, it is left out of equals, hashCode and the parcel.
     */
    var showTutorialView = ObservableBoolean(false)

    var showMatchItButton = true

    var isBalloon: Boolean = false

    var isHighLight: Boolean = false

    var showColorChip: Boolean = false

    var hasLogged = false

    var outfitId = -1

    constructor(parcel: Parcel) : this(
        tipsImageId = parcel.readInt(),
        idPfItem = parcel.readInt(),
        itemId = parcel.readInt(),
        brandName = parcel.readString()!!,
        imageName = parcel.readString(),
        productName = parcel.readString(),
        imageUrl = parcel.readString(),
        brandPageUrl = parcel.readString(),
        price = if (parcel.readInt() == 0) null else parcel.readFloat(),
        objectBoxes = if (parcel.readInt() == 0) null else mutableListOf<Int>().apply {
            // Reads the element count that writeToParcel wrote, then that many ints. A preceding
            // flag of 0 means the list was null and nothing follows.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcel.readInt())
            }
        },
        gender = parcel.readString(),
        size = parcel.readString(),
        manualColorCode = parcel.readString()!!,
        colorName = parcel.readString(),
        colorChip = parcel.readString(),
        colorCode = parcel.readString(),
        originalImageUrl = parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tipsImageId)
        parcel.writeInt(idPfItem)
        parcel.writeInt(itemId)
        parcel.writeString(brandName)
        parcel.writeString(imageName)
        parcel.writeString(productName)
        parcel.writeString(imageUrl)
        parcel.writeString(brandPageUrl)
        // The presence flag lets the reader tell a null price from a stored value, since
        // writeFloat alone cannot carry null.
        if (price == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(price)
        }
        if (objectBoxes == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(objectBoxes.size)
            objectBoxes.forEach { parcel.writeInt(it) }
        }
        parcel.writeString(gender)
        parcel.writeString(size)
        parcel.writeString(manualColorCode)
        parcel.writeString(colorName)
        parcel.writeString(colorChip)
        parcel.writeString(colorCode)
        parcel.writeString(originalImageUrl)
    }

    /**
     * Joins the non-empty colorCode and colorName with a space. For example, "01" and "Black" give
     * "01 Black", and both empty give "".
     */
    private fun getColorCodeAndName() = listOfNotNull(
        if (colorCode.isNullOrEmpty()) null else colorCode,
        if (colorName.isNullOrEmpty()) null else colorName,
    ).joinToString(" ")

    fun getColorCodeNameAndSize(): String {
        val colorCodeString = getColorCodeAndName()
        var colorCodeSize = listOfNotNull(
            if (colorCodeString.isEmpty()) null else colorCodeString,
            if (size.isNullOrEmpty()) null else size,
        ).joinToString("; ")

        // Leave room for the color chip in front of the text
        if (!colorChip.isNullOrEmpty()) {
            // When colorChip is set, "01 Black" with size "M" becomes " 01 Black; M". With no
            // color or size text, the result is a lone space.
            colorCodeSize = " $colorCodeSize"
        }

        return colorCodeSize
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaggedItem> {
        override fun createFromParcel(parcel: Parcel): TaggedItem {
            return TaggedItem(parcel)
        }

        override fun newArray(size: Int): Array<TaggedItem?> {
            return arrayOfNulls(size)
        }
    }
}
