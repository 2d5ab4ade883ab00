/*
 * Pairs a notification tab type with its title resource, its parcel index and the fragment shown
 * for it.
 */
package com.dorritor.circle.architecture.ui.notification

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityFragment
import com.dorritor.circle.architecture.ui.notification.announcement.NotificationAnnouncementFragment
import com.fastretailing.renleria.R

/** One tab of the notification screen: the user's activity or the announcements. */
class NotificationTab(val type: TabItemType) {
    enum class TabItemType(@StringRes val titleResourceId: Int, val index: Int) {
        /**
         * These indexes are what NotificationKeyInfo writes to and reads from a Parcel.
         */
        ITEM_ACTIVITY(R.string.notification_title_activity, 0),
        ITEM_ANNOUNCEMENT(R.string.notification_title_announcement, 1)
    }

    /**
     * Made once when the tab is made, so each NotificationTab holds its own fragment.
     */
    val item: Fragment? = when (type) {
        TabItemType.ITEM_ACTIVITY -> NotificationActivityFragment.newInstance()
        TabItemType.ITEM_ANNOUNCEMENT -> NotificationAnnouncementFragment.newInstance()
    }
}
