/*
 * Carries an announcement's type key and uuid as a Parcelable, written and read field by field
 * through a hand-written parcel format.
 */
package com.dorritor.circle.architecture.ui.notification.announcement.detail

import android.os.Parcel
import android.os.Parcelable

data class NotificationAnnouncementKeyInfo(
    val announcementType: Int,
    val uuid: Int
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The write order must match the read order in createFromParcel, announcementType
            // first and then uuid, or the two ints swap on restore.
            writeInt(announcementType)
            writeInt(uuid)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationAnnouncementKeyInfo> {
        override fun createFromParcel(parcel: Parcel): NotificationAnnouncementKeyInfo {
            return NotificationAnnouncementKeyInfo(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NotificationAnnouncementKeyInfo?> {
            // Every slot starts null, as the Parcelable.Creator contract expects.
            return arrayOfNulls(size)
        }
    }
}
