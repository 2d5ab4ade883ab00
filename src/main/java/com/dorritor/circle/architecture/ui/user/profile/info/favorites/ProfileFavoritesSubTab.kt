/*
 * Describes one favorites sub-tab, giving its title string and the child fragment for its type,
 * outfits or tips.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.favorites

import androidx.fragment.app.Fragment
import com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit.BaseProfileSubTab as BaseSubTab
import com.fastretailing.renleria.R

class ProfileFavoritesSubTab(typeItem: FavoritesTabItemType, userId: String) : BaseSubTab() {

    /**
     * index is the tab position that the home fragment's count and tracking code compare against.
     */
    enum class FavoritesTabItemType(val titleResourceId: Int, val index: Int) {
        FAVORITES_CHILD_OUTFIT(R.string.profile_tab_outfits, 0),
        FAVORITES_CHILD_TIPS(R.string.profile_tab_tips, 1);

        companion object {
            private const val UBT_BUTTON_OUTFITS = "BtnFavorites_Outfit "
            private const val UBT_BUTTON_TIPS = "BtnFavorites_Tips"

            /**
             * Maps a tab position to its tracking name; any other position gives an empty string.
             */
            fun getUbtButtonName(index: Int): String{
                return when (index) {
                    FAVORITES_CHILD_OUTFIT.index -> UBT_BUTTON_OUTFITS
                    FAVORITES_CHILD_TIPS.index -> UBT_BUTTON_TIPS
                    else -> ""
                }
            }
        }
    }

    private val type = typeItem
    /**
     * Both fragments are created with the tab even though only the one matching the type is
     * returned, and createFragment hands back the same instance on every call.
     */
    private val outfitsFragment = FavoritesOutfitsFragment.newInstance(userId)
    private val tipsFragment = FavoritesTipsFragment.newInstance(userId)

    override fun createFragment(): Fragment {
        return when (type) {
            FavoritesTabItemType.FAVORITES_CHILD_OUTFIT -> {
                outfitsFragment
            }
            FavoritesTabItemType.FAVORITES_CHILD_TIPS -> {
                tipsFragment
            }
        }
    }

    override fun getTitleResId(): Int {
        return when (type) {
            FavoritesTabItemType.FAVORITES_CHILD_OUTFIT -> FavoritesTabItemType.FAVORITES_CHILD_OUTFIT.titleResourceId
            FavoritesTabItemType.FAVORITES_CHILD_TIPS -> FavoritesTabItemType.FAVORITES_CHILD_TIPS.titleResourceId
        }
    }
}
