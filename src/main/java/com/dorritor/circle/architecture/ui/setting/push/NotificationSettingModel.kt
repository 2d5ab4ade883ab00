/*
 * Holds one notification switch row: its type plus selected and disabled flags. It parcels them as
 * the type's name followed by two ints, 1 for true and 0 for false.
 */
package com.dorritor.circle.architecture.ui.setting.push

import android.os.Parcel
import android.os.Parcelable

data class NotificationSettingModel(
    val type: NotificationSettingType,
    var isSelected: Boolean = true,
    var isDisable: Boolean = false
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them, so changing one order
     * without the other misreads the flags.
     */
    private constructor(parcel: Parcel) : this(
        type = NotificationSettingType.CREATOR.createFromParcel(parcel),
        isSelected = parcel.readInt() != 0,
        isDisable = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        type.writeToParcel(parcel, flags)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isDisable) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NotificationSettingModel> {
        override fun createFromParcel(parcel: Parcel) = NotificationSettingModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<NotificationSettingModel>(size)
    }
}
