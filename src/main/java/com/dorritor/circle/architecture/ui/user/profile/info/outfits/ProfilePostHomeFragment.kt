/*
 * Shows a two-tab pager of a user's outfits and tips inside a profile, set up from the user id and
 * owner flag that newInstance puts into the fragment arguments. The overrides supply the base
 * class with the view model, the tab list, tab styling and the tab position. createViewModel puts
 * the shared view model in this fragment's store, where child tabs can reach it. Item counts come
 * back through onItemCountUpdated and are shown in the tab titles. Tab selections are logged under
 * names chosen by position and owner flag.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.outfits

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.ui.user.profile.info.outfits.ProfilePostHomeViewModel as PostHomeViewModel
import com.dorritor.circle.architecture.common.EventObserver
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileTab
import com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit.BaseProfileHomeFragment
import com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit.BaseProfileHomeViewModel as HomeViewModel

class ProfilePostHomeFragment : BaseProfileHomeFragment() {

    private lateinit var postHomeViewModel: PostHomeViewModel

    private fun getUserId(): String {
        return arguments?.getString("key_id_user", "") ?: ""
    }

    private fun isOwner(): Boolean {
        return arguments?.getBoolean("key_owner", false) == true
    }

    override fun createViewModel(): HomeViewModel {
        // Scoped to this fragment's store, so a child that asks its parent fragment's store for
        // the same class gets this same instance.
        postHomeViewModel = ViewModelProvider(viewModelStore, vpm).get(PostHomeViewModel::class.java)
        return postHomeViewModel
    }

    override fun loadData() {
        // A true event switches to the tips page (index 1) without animation and is passed on
        // through updateTips, which TipsFragment observes to clear and reload its list; false
        // events are ignored.
        userProfileViewModel.postTips.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                binding.viewPage.setCurrentItem(1, false)
                postHomeViewModel.updateTips(it)
            }
        })
    }

    override fun createPagerAdapterFragment(): Fragment {
        // The fragment itself hosts the pager.
        return this
    }

    override fun getTargetTabPosition(): Int {
        return UserProfileTab.TabItemType.ITEM_OUTFITS.index
    }

    override fun isStandardTheme(): Boolean {
        // The owner's view uses the standard theme and visitors get the other one.
        return isOwner()
    }

    override fun onTabPositionSelected(position: Int) {
        analyticsHelper.logEvent(
            UserInteraction(
                source = UserProfileFragment.SCREEN_NAME,
                actionOn = ProfilePostSubTab.OutfitTabItemType.getAnalyticsName(
                    position,
                    isOwner()
                )
            )
        )
    }

    override fun onItemCountUpdated(position: Int, count: Int) {
        // Position 0 updates the outfits title and any other position updates the tips title. For
        // example, count 5 at position 1 gives the tips title followed by "(5)". If the tab or its
        // custom view is missing, the safe-call chain skips the update.
        if (position == ProfilePostSubTab.OutfitTabItemType.CHILD_OUTFIT.index) {
            val target = ProfilePostSubTab.OutfitTabItemType.CHILD_OUTFIT
            binding.tabLayout
                .getTabAt(target.index)
                ?.customView
                ?.findViewById<TextView>(R.id.tabItem)
                ?.text = getString(target.titleResourceId) + "(" + count + ")"
        } else {
            val target = ProfilePostSubTab.OutfitTabItemType.CHILD_TIPS
            binding.tabLayout
                .getTabAt(target.index)
                ?.customView
                ?.findViewById<TextView>(R.id.tabItem)
                ?.text = getString(target.titleResourceId) + "(" + count + ")"
        }
    }

    override fun bindUi() {
        // Add order must match the enum indexes 0 and 1, because onItemCountUpdated and
        // setCurrentItem(1) look tabs up by those indexes.
        tabItems.add(ProfilePostSubTab(ProfilePostSubTab.OutfitTabItemType.CHILD_OUTFIT, getUserId(), isOwner()))
        tabItems.add(ProfilePostSubTab(ProfilePostSubTab.OutfitTabItemType.CHILD_TIPS, getUserId(), isOwner()))

        // Visitors get a 48dp tab bar root, while owners keep the height but have the selection
        // indicator hidden by setting its height to zero.
        if (!isOwner()) {
            binding.tabLayoutRoot.run {
                layoutParams.height = resources.getDimensionPixelOffset(R.dimen.dp_48)
            }
        } else {
            binding.tabLayout.run {
                this.setSelectedTabIndicatorHeight(resources.getDimensionPixelOffset(R.dimen.dp_0))
            }
        }
    }

    companion object Factory {
        /**
         * The argument keys must match the ones read by getUserId and isOwner.
         */
        fun newInstance(userid: String, owner: Boolean): ProfilePostHomeFragment {
            val fragment = ProfilePostHomeFragment()
            val bundle = Bundle()
            bundle.putString("key_id_user", userid)
            bundle.putBoolean("key_owner", owner)
            fragment.arguments = bundle
            return fragment
        }
    }
}
