/*
 * Feeds ViewPager2 one fragment per userProfileTabs entry, in list order. Each page comes from
 * that tab's getFragment, which receives the same showSelfTab flag.
 */
package app.profile.model

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileTab

class UserProfilePagerAdapter(
    private val fragment: Fragment,
    private val userProfileTabs: List<UserProfileTab>,
    private val showSelfTab: Boolean
) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        return userProfileTabs[position].getFragment(showSelfTab)
    }

    override fun getItemCount(): Int {
        return userProfileTabs.size
    }

}
