package notification

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorritor.circle.architecture.ui.notification.NotificationTab

/**
 * A [FragmentStateAdapter] that returns the fragment of the notification tab at each position.
 */
class NotificationTabsAdapter(fragment: Fragment, notificationTabs: List<NotificationTab>) :
    FragmentStateAdapter(fragment) {

    private val hostFragment = fragment
    private val tabs: List<NotificationTab> = notificationTabs

    /**
     * Every tab must already hold a fragment; a null fragment throws here.
     */
    override fun createFragment(position: Int): Fragment =
        tabs[position].fragment!!

    /**
     * The count must match the tabs list so positions passed to createFragment stay within range.
     */
    override fun getItemCount(): Int {
        return tabs.count()
    }
}
