/*
 * Wraps a KrNotificationSettingResponse so it can travel in a fragment's argument bundle. Writing
 * and reading both hand off entirely to the response's own parcel code, so the parcel holds
 * exactly the response's fields with nothing added around them.
 */
package com.dorritor.circle.architecture.ui.setting.krPush

import android.os.Parcel
import android.os.Parcelable
import com.dorritor.circle.architecture.domain.usecases.setting.push.KrNotificationSettingResponse

data class PushNotificationKrBottomSheetBusinessModel(
    val data: KrNotificationSettingResponse
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PushNotificationKrBottomSheetBusinessModel> {
        /**
         * Reading goes through the same response type that wrote the data, so the field order
         * always matches writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): PushNotificationKrBottomSheetBusinessModel {
            return PushNotificationKrBottomSheetBusinessModel(
                data = KrNotificationSettingResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PushNotificationKrBottomSheetBusinessModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
    }
}
