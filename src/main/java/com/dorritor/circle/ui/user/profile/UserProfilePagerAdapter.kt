package com.dorritor.circle.ui.user.profile

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.fastretailing.renleria.R
import com.dorritor.circle.ui.user.profile.favorite.FavoriteFragment
import com.dorritor.circle.ui.user.profile.item.SaveItemsFragment
import com.dorritor.circle.ui.user.profile.outfit.UserOutfitFragment

/**
 * The profile's lists, in this order: the user's outfits, the outfits the user favourited and the
 * items the user saved. The profile screen finds each page by this position.
 */
enum class ProfileTab(@StringRes val titleRes: Int) {
    OUTFITS(R.string.usersA_profile_tabOutfits),
    FAVORITES(R.string.usersA_profile_tabFavorites),
    SAVED_ITEMS(R.string.usersA_profile_tabSavedItems)
}

/**
 * Pages of the profile screen; every page lists the content of the user [userIdApp].
 */
class UserProfilePagerAdapter(
    private val userIdApp: String?,
    private val context: Context,
    fragmentManager: FragmentManager,
    private val tabs: List<ProfileTab>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = when (tabs[position]) {
        ProfileTab.OUTFITS -> UserOutfitFragment.newInstance(userIdApp)
        ProfileTab.FAVORITES -> FavoriteFragment.newInstance(userIdApp)
        ProfileTab.SAVED_ITEMS -> SaveItemsFragment.newInstance()
    }

    override fun getCount() = tabs.size

    override fun getPageTitle(position: Int): CharSequence = context.getString(tabs[position].titleRes)
}
