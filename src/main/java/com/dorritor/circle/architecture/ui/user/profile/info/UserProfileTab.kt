/*
 * Maps each profile tab type to the fragment it shows and the title it displays, choosing
 * own-profile or other-user variants where both exist. TabItemType pairs each tab with a string
 * resource and a fixed index. Its companion turns an index into a UBT button name.
 */
package com.dorritor.circle.architecture.ui.user.profile.info

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.user.profile.info.closet.ClosetFragment
import com.dorritor.circle.architecture.ui.user.profile.info.favorites.FavoritesOutfitsFragment
import com.dorritor.circle.architecture.ui.user.profile.info.favorites.ProfileFavoritesHomeFragment
import com.dorritor.circle.architecture.ui.user.profile.info.outfits.OutfitsFragment
import com.dorritor.circle.architecture.ui.user.profile.info.outfits.ProfilePostHomeFragment
import com.dorritor.circle.architecture.ui.user.profile.info.saves.SaveHomeFragment

/**
 * Builds a tab fragment on demand; each getFragment call returns a new instance.
 */
class UserProfileTab(
    private val typeItem: TabItemType,
    private val userId: String = "",
    private val isSave: Boolean = false,
    private val isPublic: Boolean = false,
) {

    /**
     * userId and isPublic reach only the tabs that take them: the saves tab uses isSave alone, and
     * the closet tab ignores every constructor argument.
     */
    private val profilePostHomeFragment get() = ProfilePostHomeFragment.newInstance(userId, isPublic)
    private val outfitsFragment get() = OutfitsFragment.newInstance(userId, isPublic)
    private val profileFavoritesHomeFragment get() = ProfileFavoritesHomeFragment.newInstance(userId)
    private val favoritesOutfitsFragment get() = FavoritesOutfitsFragment.newInstance(userId)
    private val saveHomeFragment get() = SaveHomeFragment.newInstance(isSave)
    private val closetFragment get() = ClosetFragment.createInstance()

    /**
     * isMe matters only for outfits and favorites, where true picks the profile home fragment;
     * saves and closet return the same kind of fragment either way.
     */
    fun getFragment(isMe: Boolean): Fragment = when (typeItem) {
        TabItemType.ITEM_OUTFITS -> if (isMe) profilePostHomeFragment else outfitsFragment
        TabItemType.ITEM_FAVORITES -> if (isMe) profileFavoritesHomeFragment else favoritesOutfitsFragment
        TabItemType.ITEM_SAVES -> saveHomeFragment
        TabItemType.ITEM_CLOSET -> closetFragment
    }

    /**
     * Every branch returns the title of typeItem itself, so the result always equals
     * typeItem.titleResourceId.
     */
    fun getTitleResourceId() = when (typeItem) {
        TabItemType.ITEM_OUTFITS -> TabItemType.ITEM_OUTFITS.titleResourceId
        TabItemType.ITEM_FAVORITES -> TabItemType.ITEM_FAVORITES.titleResourceId
        TabItemType.ITEM_SAVES -> TabItemType.ITEM_SAVES.titleResourceId
        TabItemType.ITEM_CLOSET -> TabItemType.ITEM_CLOSET.titleResourceId
    }

    /**
     * index runs from 0 to 3 in declaration order, so it matches each constant's ordinal.
     */
    enum class TabItemType(@StringRes val titleResourceId: Int, val index: Int) {
        ITEM_OUTFITS(R.string.profile_tab_posts, 0),
        ITEM_FAVORITES(R.string.profile_tab_favorites, 1),
        ITEM_SAVES(R.string.profile_tab_savedItems, 2),
        ITEM_CLOSET(R.string.shared_tab_myCloset, 3);

        companion object {

            private const val UBT_BUTTON_POSTS = "BtnPosts"
            private const val UBT_BUTTON_OUTFITS = "BtnOutfits"
            private const val UBT_BUTTON_FAVORITES = "BtnFavorites"
            private const val UBT_BUTTON_SAVED_ITEMS = "BtnSavedItems"
            private const val UBT_BUTTON_CLOSET_ITEM = "BtnMyCloset"

            /**
             * Only indexes 0, 1 and 2 have their own names; any other value, such as 3, -1 or 7,
             * falls to the else branch and gets the closet button name.
             */
            fun getUbtButtonName(index: Int): String {
                return when (index) {
                    ITEM_OUTFITS.index -> {
                        UBT_BUTTON_POSTS
                    }
                    ITEM_FAVORITES.index -> {
                        UBT_BUTTON_FAVORITES
                    }
                    ITEM_SAVES.index -> {
                        UBT_BUTTON_SAVED_ITEMS
                    }
                    else -> {
                        UBT_BUTTON_CLOSET_ITEM
                    }
                }
            }
        }
    }
}
