/*
 * Carries the notification tab to open through a Parcel, written as the tab's index alone.
 */
package com.dorritor.circle.architecture.ui.notification

import android.os.Parcel
import android.os.Parcelable

/** Which notification tab a push or a deep link opens. */
data class NotificationKeyInfo(
    val tab: NotificationTab.TabItemType
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tab.index)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationKeyInfo> {
        override fun createFromParcel(parcel: Parcel): NotificationKeyInfo {
            val index = parcel.readInt()
            // Reading maps the index back through TabItemType.values(); an index that no tab has
            // makes first throw NoSuchElementException.
            return NotificationKeyInfo(NotificationTab.TabItemType.values().first { it.index == index })
        }

        override fun newArray(size: Int): Array<NotificationKeyInfo?> {
            return arrayOfNulls(size)
        }
    }
}
