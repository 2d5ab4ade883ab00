package com.dorritor.circle.ui.main

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.fastretailing.renleria.R

/**
 * One bottom tab of the main screen: its kind and the container fragment shown as its pager page.
 */
class MainTab(val itemType: TabItemType, val item: Fragment?) {

    /** Red dot over the icon, made only for the notification tab and hidden until there is news. */
    var notificationDotView: ImageView? = null

    fun iconRes(): TabItemType = itemType

    fun setImgRedDot(view: ImageView) {
        notificationDotView = view
    }

    enum class TabItemType(val icon: Int, val id: Int, val tabName: Int) {
        ITEM_FOR_YOU(R.drawable.ic_main_tab_for_you, R.id.mainTabForYouIcon, R.string.main_tab_forYou),
        ITEM_DISCOVER(R.drawable.ic_main_tab_discover, R.id.mainTabDiscoverIcon, R.string.main_tab_discover),
        ITEM_POST(R.drawable.ic_main_tab_post, R.id.mainTabPostIcon, R.string.main_tab_post),
        ITEM_NOTIFICATION(R.drawable.ic_main_tab_notification, R.id.mainTabNotificationIcon, R.string.main_tab_notification),
        ITEM_USER(R.drawable.ic_main_tab_user, R.id.mainTabUserIcon, R.string.main_tab_user)
    }
}
