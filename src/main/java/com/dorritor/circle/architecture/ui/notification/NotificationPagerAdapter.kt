/*
 * Feeds the notification pager one page per NotificationTab, in list order, and takes each page's
 * fragment from its tab.
 */
package com.dorritor.circle.architecture.ui.notification

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class NotificationPagerAdapter(
    val fragment: Fragment,
    private val notificationTabs: List<NotificationTab>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return notificationTabs.size
    }

    override fun createFragment(position: Int): Fragment {
        // The !! throws a NullPointerException if a tab holds no fragment.
        return notificationTabs[position].item!!
    }
}
