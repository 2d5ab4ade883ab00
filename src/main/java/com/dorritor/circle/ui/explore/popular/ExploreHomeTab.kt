/*
 * Pairs one explore home tab kind with the fragment it shows and its title string resource. Each
 * instance builds both the for-you and the following fragment when it is created, but getFragment
 * returns only the one matching its type.
 */
package com.dorritor.circle.ui.explore.popular

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouFragment
import com.dorritor.circle.architecture.ui.following.HomeFollowingFragment

class ExploreHomeTab(typeItem: TabItemType) {
    /**
     * index gives each kind a fixed position: for-you is 0 and following is 1.
     */
    enum class TabItemType(@StringRes val titleResourceId: Int, val index: Int) {
        ITEM_FOR_YOU(R.string.explore_title_forYou, 0),
        ITEM_FOLLOWING(R.string.explore_title_following, 1)
    }

    private val type: TabItemType = typeItem
    /**
     * Created eagerly along with followingFragment, whatever the tab type.
     */
    private val forYouFragment = ForYouFragment.createInstance()
    private val followingFragment = HomeFollowingFragment()

    fun getFragment(): Fragment? {
        return when (type) {
            TabItemType.ITEM_FOR_YOU -> forYouFragment
            TabItemType.ITEM_FOLLOWING -> {
                followingFragment
            }
        }
    }

    /**
     * Each branch returns the matching entry's own titleResourceId, so the result equals
     * type.titleResourceId.
     */
    fun getTitleResourceId(): Int {
        return when (type) {
            TabItemType.ITEM_FOR_YOU -> TabItemType.ITEM_FOR_YOU.titleResourceId
            TabItemType.ITEM_FOLLOWING -> TabItemType.ITEM_FOLLOWING.titleResourceId

        }
    }
}
