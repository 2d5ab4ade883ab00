/*
 * Hosts a user's favorites as two sub-tabs, outfits then tips, which bindUi creates for the user
 * id in its arguments. Its home view model is scoped to this fragment's store;
 * FavoritesTipsFragment looks up the same view model class in its parent's store. Tab selections
 * are tracked by button name. Reported item counts are written into each tab's custom title view
 * as the title followed by the count in parentheses.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.favorites

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileTab
import com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit.BaseProfileHomeFragment
import com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit.BaseProfileHomeViewModel as HomeViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.favorites.ProfileFavoritesHomeViewModel as FavoritesHomeViewModel

class ProfileFavoritesHomeFragment : BaseProfileHomeFragment() {

    companion object Factory {
        /**
         * Uses key_id_user, which getUserId reads; a missing id becomes an empty string.
         */
        fun newInstance(userid: String): ProfileFavoritesHomeFragment {
            val fragment = ProfileFavoritesHomeFragment()
            val args = Bundle()
            args.putString("key_id_user", userid)
            fragment.arguments = args

            return fragment
        }
    }

    private lateinit var favoritesHomeViewModel: FavoritesHomeViewModel

    private fun getUserId(): String {
        return arguments?.getString("key_id_user", "")
            ?: ""
    }

    override fun createViewModel(): HomeViewModel {
        favoritesHomeViewModel = ViewModelProvider(viewModelStore, vpm).get(FavoritesHomeViewModel::class.java)

        return favoritesHomeViewModel
    }

    /**
     * Fetches nothing here; the sub-tab fragments load their own lists.
     */
    override fun loadData() {
    }

    override fun createPagerAdapterFragment(): Fragment {
        return this
    }

    override fun getTargetTabPosition(): Int {
        return UserProfileTab.TabItemType.ITEM_FAVORITES.index
    }

    override fun isStandardTheme(): Boolean {
        return true
    }

    /**
     * Positions other than 0 and 1 map to an empty button name, which is still tracked.
     */
    override fun onTabPositionSelected(position: Int) {
        analyticsHelper.track(
            UserInteraction(
                source = UserProfileFragment.SCREEN_NAME,
                actionOn = ProfileFavoritesSubTab.FavoritesTabItemType.getUbtButtonName(position)
            )
        )
    }

    /**
     * Every position other than the outfits index updates the tips tab; for example, position 1
     * with count 7 sets the tips title to its string plus (7). Nothing changes when the tab or its
     * custom view is missing.
     */
    override fun onItemCountUpdated(position: Int, count: Int) {
        if (position == ProfileFavoritesSubTab.FavoritesTabItemType.FAVORITES_CHILD_OUTFIT.index) {
            val tab =
                binding.tabLayout.getTabAt(ProfileFavoritesSubTab.FavoritesTabItemType.FAVORITES_CHILD_OUTFIT.index)
            tab?.customView?.let {
                val title = it.findViewById<TextView>(R.id.tabItem)
                title.text =
                    "${getString(ProfileFavoritesSubTab.FavoritesTabItemType.FAVORITES_CHILD_OUTFIT.titleResourceId)}($count)"
            }
        } else {
            val tab =
                binding.tabLayout.getTabAt(ProfileFavoritesSubTab.FavoritesTabItemType.FAVORITES_CHILD_TIPS.index)
            tab?.customView?.let {
                val title = it.findViewById<TextView>(R.id.tabItem)
                title.text =
                    "${getString(ProfileFavoritesSubTab.FavoritesTabItemType.FAVORITES_CHILD_TIPS.titleResourceId)}($count)"
            }
        }
    }

    override fun bindUi() {
        // Added outfits first, so the list order matches indexes 0 and 1 used by
        // onItemCountUpdated and getUbtButtonName; each ProfileFavoritesSubTab creates its
        // fragments when it is constructed.
        tabItems.apply {
            add(
                ProfileFavoritesSubTab(
                    ProfileFavoritesSubTab.FavoritesTabItemType.FAVORITES_CHILD_OUTFIT,
                    getUserId()
                )
            )
            add(
                ProfileFavoritesSubTab(
                    ProfileFavoritesSubTab.FavoritesTabItemType.FAVORITES_CHILD_TIPS,
                    getUserId()
                )
            )
        }

        binding.tabLayout.apply {
            this.setSelectedTabIndicatorHeight(this.resources.getDimensionPixelOffset(R.dimen.dp_0))
        }
    }
}
