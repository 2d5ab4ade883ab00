/*
 * Describes one page of the saves pager: its TabItemType chooses which fragment getFragment
 * returns and which title string getTitleResourceId gives. Each SaveTab creates both a
 * PinnedFragment and an EcWishListFragment when constructed and returns the same instance on every
 * call.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.saves

import androidx.fragment.app.Fragment
import com.fastretailing.renleria.R

class SaveTab(private val typeItem: TabItemType) {

    private val pinnedFragment = PinnedFragment.create()
    private val ecWishListFragment = EcWishListFragment.create()

    fun getFragment(): Fragment {
        return when (typeItem) {
            TabItemType.ITEM_PINNED -> {
                pinnedFragment
            }
            TabItemType.ITEM_EC_WISHLIST -> {
                ecWishListFragment
            }
        }
    }

    fun getTitleResourceId(): Int {
        return when (typeItem) {
            TabItemType.ITEM_PINNED -> {
                TabItemType.ITEM_PINNED.titleResourceId
            }
            TabItemType.ITEM_EC_WISHLIST -> {
                TabItemType.ITEM_EC_WISHLIST.titleResourceId
            }
        }
    }

    /**
     * index is the tab's position in SaveHomeFragment's pager and TabLayout, so entries must match
     * the order in which tabs are added there.
     */
    enum class TabItemType(val titleResourceId: Int, val index: Int) {
        ITEM_PINNED(R.string.profile_tab_pinned, 0),
        ITEM_EC_WISHLIST(R.string.profile_tab_wishlist, 1);

        companion object {
            private const val UBT_BUTTON_PINNED = "BtnPinned"
            private const val UBT_BUTTON_EC_WISHLIST = "BtnECWishlist"
            /**
             * Any index other than 0, including -1, maps to the wishlist button name.
             */
            fun actionName(index: Int): String {
                return if (index == ITEM_PINNED.index) {
                    UBT_BUTTON_PINNED
                } else {
                    UBT_BUTTON_EC_WISHLIST
                }
            }
        }
    }
}
