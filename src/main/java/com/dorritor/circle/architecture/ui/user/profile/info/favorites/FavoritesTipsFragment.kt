/*
 * Shows, in the favorites tips tab, only the starred tips of the user whose id comes from its
 * arguments. Its own tips view model is scoped to this fragment, while the home view model is
 * looked up in the parent fragment's store, so tab counts and errors are handed to the parent.
 * Every reload resets the view model's counters and the scroll listener before requesting from the
 * start. Reloads come from the parent's refresh and tab-click events and from a successful star
 * change.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.favorites

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.extensions.NavigationHelper
import com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit.TipsBaseViewModel as BaseTipsViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit.BaseProfileHomeViewModel as HomeViewModel
import app.profile.model.EmptyProfileItem
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.widget.tipscard.TipsCardModel
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit.BaseTipsFragment
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.dorritor.circle.architecture.ui.user.profile.info.favorites.FavoritesTipsViewModel as FavoriteTipsViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.favorites.ProfileFavoritesHomeViewModel as FavoritesHomeViewModel

class FavoritesTipsFragment : BaseTipsFragment() {

    companion object Factory {
        /**
         * Stores the id under key_id_user_app, the key that getUserId reads back.
         */
        fun newInstance(userId: String): FavoritesTipsFragment {
            val fragment = FavoritesTipsFragment()
            val args = Bundle()
            args.putString("key_id_user_app", userId)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Both are set only by the create*ViewModel overrides; reading either one earlier throws, and
     * reloadTipsFor checks only favoritesTipsViewModel.
     */
    lateinit var parentProfileHomeViewModel: FavoritesHomeViewModel
    lateinit var favoritesTipsViewModel: FavoriteTipsViewModel

    /**
     * The emitted value is ignored; any emission reloads.
     */
    private fun reloadTips(value: Int?) {
        reloadTipsFor(getUserId())
    }

    /**
     * Reloads only when the section holds no groups, so an emission while tips are shown does
     * nothing.
     */
    private fun reloadIfEmpty(value: Int?) {
        if (section.groups.size == 0) {
            reloadTipsFor(getUserId())
        }
    }

    /**
     * Opens the tip detail with this fragment's result key and hash code, which is skipped if no
     * navigator is found, then records a UserInteraction for the tapped tip either way.
     */
    private fun trackTipView(tipsCardModel: TipsCardModel) {
        NavigationHelper.navigator(this)?.openTipsDetail(
            2100,
            tipsCardModel.id,
            dataSyncKey = this.resultKey,
            backStack = "UserProfile-Favorites-TIPS",
            fragmentHashCode = this.hashCode()
        )
        analyticsHelper.track(
            UserInteraction(
                source = UserProfileFragment.SCREEN_NAME,
                actionOn = "CtnFavoritesTipsList",
                objectType = ObjectType.TIPS.type,
                objectName = tipsCardModel.tipsInfo,
                objectId = tipsCardModel.id.toString()
            )
        )
    }

    private fun reloadOnRefresh(shouldReload: Boolean) {
        if (shouldReload) {
            reloadTipsFor(getUserId())
        }
    }

    private fun getUserId(): String {
        return arguments?.getString("key_id_user_app", "") ?: ""
    }

    /**
     * Does nothing before createViewModel has run. Otherwise it zeroes resultCount, sets
     * refreshStatus to 1 and resets the scroll listener so paging starts over, then asks for a
     * fresh load for this user.
     */
    private fun reloadTipsFor(userId: String) {
        if (::favoritesTipsViewModel.isInitialized) {
            favoritesTipsViewModel.resultCount = 0
            favoritesTipsViewModel.refreshStatus = 1
            infiniteScrollListener.resetState()
            favoritesTipsViewModel.refreshTips(
                true,
                userId
            )
        }
    }

    override fun createHomeViewModel(): HomeViewModel {
        // requireParentFragment throws when there is no parent fragment.
        parentProfileHomeViewModel = ViewModelProvider(requireParentFragment().viewModelStore, vpm).get(FavoritesHomeViewModel::class.java)
        return parentProfileHomeViewModel
    }

    override fun createViewModel(): BaseTipsViewModel {
        favoritesTipsViewModel = ViewModelProvider(viewModelStore, vpm)
            .get(FavoriteTipsViewModel::class.java)
        return favoritesTipsViewModel
    }

    override fun loadPage(page: Int) {
        // The page number is passed straight through as the offset.
        favoritesTipsViewModel.refreshTips(userId = getUserId(), offset = page)
    }

    override fun setTotalItemCount(count: Int) {
        parentProfileHomeViewModel.updateOutfitsHomeCount(
            ProfileFavoritesSubTab.FavoritesTabItemType.FAVORITES_CHILD_TIPS.index, count
        )
    }

    override fun showError(throwable: Throwable) {
        // launchWhenCreated holds the call until the lifecycle reaches CREATED.
        lifecycleScope.launchWhenCreated {
            parentProfileHomeViewModel.showError(throwable)
        }
    }

    override fun trackTipsImpression(tipsCardModel: TipsCardModel, realPosition: Int) {
        analyticsHelper.track(
            ContentInteraction(
                source = UserProfileFragment.SCREEN_NAME,
                actionOn = "CtnFavoritesTipsList",
                objectType = ObjectType.TIPS.type,
                objectName = tipsCardModel.tipsInfo,
                objectId = tipsCardModel.id.toString()
            )
        )
    }

    override fun onTipsLoaded(data: List<TipsCardModel>) {
        applyListPadding()
        // Keeps only tips whose tipsStared is true; for example, 5 loaded tips with 2 starred show
        // those 2, and 5 with none starred show the empty state.
        val listTwoAttr: ArrayList<TipsCardModel> = ArrayList()
        data.forEach {
            if (it.tipsStared) {
                listTwoAttr.add(it)
            }
        }

        if (listTwoAttr.isEmpty()){
            showEmptyState()
        }else{
            displayTips(listTwoAttr)
        }
    }

    fun applyListPadding() {
        // showEmptyState zeroes this padding, so it is set again on every load.
        binding.recyclerView.setPadding(
            resources.getDimensionPixelSize(R.dimen.dp_8),
            resources.getDimensionPixelSize(R.dimen.dp_8),
            resources.getDimensionPixelSize(R.dimen.dp_8),
            resources.getDimensionPixelSize(R.dimen.dp_32)
        )
    }

    /**
     * Each observer is tied to viewLifecycleOwner, and both view models must already exist when
     * this runs.
     */
    override fun initViewModel() {
        parentProfileHomeViewModel.refreshOutfitHomeViewPagerData.observe(
            viewLifecycleOwner,
            Observer(this::reloadTips)
        )

        parentProfileHomeViewModel.clickOutfitHomeTabGetServer.observe(
            viewLifecycleOwner,
            Observer(this::reloadIfEmpty)
        )

        favoritesTipsViewModel.getNavigateTipsDetail().observe(
            viewLifecycleOwner,
            EventObserver(this::trackTipView)
        )

        favoritesTipsViewModel.tipsStarSuccessEvent.observe(
            viewLifecycleOwner,
            Observer(this::reloadOnRefresh)
        )
    }

    override fun showEmptyState() {
        // Drops the list padding, shows the single empty item and reports a count of 0 to the
        // parent.
        binding.recyclerView.setPadding(0, 0, 0, 0)
        section.update(listOf(EmptyProfileItem(R.string.profile_favorites_emptyText)))
        setTotalItemCount(0)
    }
}
