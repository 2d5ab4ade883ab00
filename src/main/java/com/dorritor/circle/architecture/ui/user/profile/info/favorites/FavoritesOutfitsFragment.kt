/*
 * Shows a paged, two-column grid of the outfits a user starred, loaded through a
 * FavoritesViewModel kept in this fragment's store. The list is reloaded when the view is created
 * and again whenever the parent reports this tab as selected. The parent is either the own
 * favourites home (ProfileFavoritesHomeViewModel) or another user's profile
 * (UserProfileViewModel). loadMode 1 marks a first page and 2 an appended page; results come back
 * through outfitListState to fill one Section, and the own favourites home also gets the outfit
 * count. A tapped card opens the outfit viewer with the ids of the cards cached so far.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentUserProfileItemBinding
import app.extensions.NavigationHelper
import app.profile.model.EmptyProfileItem
import app.support.autoCleared
import app.ui.list.GridSpanItem
import app.viewmodel.RequestKeys
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileTab
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit.BaseProfileHomeViewModel
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardItem
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardPayload
import com.fastretailing.renleria.R
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import javax.inject.Inject

/**
 * The outfits a user starred, in a two-column grid: another user's favourites tab, and the outfit
 * sub-tab of the user's own favourites ([ProfileFavoritesHomeFragment]).
 */
class FavoritesOutfitsFragment : NewBaseFragment() {

    companion object Factory {
        /**
         * The id is stored under the key that getUserId reads.
         */
        fun newInstance(userId: String): FavoritesOutfitsFragment {
            val fragment = FavoritesOutfitsFragment()
            val args = Bundle()
            args.putString("key_id_user_app", userId)
            fragment.arguments = args

            return fragment
        }
    }

    @Inject
    lateinit var vpm: ViewModelProvider.Factory

    /**
     * The binding is set in onCreateView and used only from view callbacks.
     */
    private var binding: FragmentUserProfileItemBinding by autoCleared()
    /**
     * Created in the fragment's own store, so it survives view recreation.
     */
    private lateinit var viewModel: FavoritesViewModel
    private lateinit var infiniteScrollListener: InfiniteScrollListener
    /**
     * This single section is replaced as a whole by a loading row, an empty row or the cards.
     */
    private val section = Section()
    /**
     * A random key for each fragment instance, passed as dataSyncKey to the outfit viewer.
     */
    private val resultKey = RequestKeys.newRandomId()

    override fun getCurrentScreenFirebaseName(): String = UserProfileFragment.SCREEN_NAME

    override fun onBindViewModel() {
    }

    /**
     * A missing id becomes an empty string.
     */
    private fun getUserId(): String = arguments?.getString("key_id_user_app", "") ?: ""

    /** The own favourites' home view model when this is its outfit sub-tab, else null. */
    private fun homeViewModel(): BaseProfileHomeViewModel? = (parentFragment as? ProfileFavoritesHomeFragment)?.let {
        // Taken from the parent's store, so this is the same instance the parent uses.
        ViewModelProvider(it.viewModelStore, vpm).get(ProfileFavoritesHomeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(viewModelStore, vpm).get(FavoritesViewModel::class.java)
        binding = FragmentUserProfileItemBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initList must run before reload, because reload calls infiniteScrollListener.resetState
        // on a lateinit field.
        initList()
        bindObservers()
        reload()
    }

    private fun initList() {
        // The adapter's span count of 2 sets the grid's column count.
        val groupieAdapter = GroupieAdapter().apply { spanCount = 2 }
        groupieAdapter.add(section)
        val layoutManager = GridLayoutManager(context, groupieAdapter.spanCount)
        // Each item sets its own span through the adapter's lookup.
        layoutManager.spanSizeLookup = groupieAdapter.spanSizeLookup
        infiniteScrollListener = object : InfiniteScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // 2 appends the next page to the cards already shown.
                if (viewModel.hasMore) {
                    viewModel.loadMode = 2
                    // reload asks for offset 1; a load-more asks for the listener's page plus one.
                    viewModel.fetchFavorites(userId = getUserId(), offset = page + 1)
                }
            }
        }
        binding.recyclerView.apply {
            adapter = groupieAdapter
            this.layoutManager = layoutManager
            addOnScrollListener(infiniteScrollListener)
            // With no item animator, section updates are not animated.
            itemAnimator = null
        }
    }

    private fun bindObservers() {
        viewModel.outfitListState.observe(viewLifecycleOwner, object : ResourceObserver<List<OutfitCardModel>>() {
            override fun onLoading() {
                // The loading row is shown only while the section has no group at all; after the
                // first update, reloads keep the old content visible.
                if (section.groups.size == 0) {
                    section.update(listOf(GridSpanItem(R.layout.common_loading_top_layout)))
                }
            }

            override fun onError(throwable: Throwable) {
                // A failed first page shows the empty state; a failed appended page keeps the
                // cards already shown.
                if (viewModel.loadMode != 2) showEmptyState()
                // Errors reach a home view model only on the own favourites.
                homeViewModel()?.showError(throwable)
            }

            override fun onSuccess(data: List<OutfitCardModel>) {
                showOutfits(data)
            }
        })
        // A tapped card sends a navigation event, which opens the outfit viewer.
        viewModel.navigateToGalroLio.observe(viewLifecycleOwner, EventObserver(::openGalroLio))

        val home = homeViewModel()
        if (home != null) {
            // The own favourites: its home passes on the selected sub-tab.
            home.refreshOutfitHomeViewPagerData.observe(viewLifecycleOwner) {
                // Only the outfit sub-tab's index triggers a reload.
                if (it == ProfileFavoritesSubTab.FavoritesTabItemType.FAVORITES_CHILD_OUTFIT.index) reload()
            }
        } else {
            // Another user's profile selects its favourites tab.
            ViewModelProvider(requireParentFragment().viewModelStore, vpm).get(UserProfileViewModel::class.java)
                .isSelectedItem.observe(viewLifecycleOwner) {
                    // Only the favourites tab's index triggers a reload.
                    if (it == UserProfileTab.TabItemType.ITEM_FAVORITES.index) reload()
                }
        }
    }

    /** Back to the first page: the loaded count and the scroll paging start over. */
    private fun reload() {
        viewModel.loadMode = 1
        viewModel.loadedCount = 0
        infiniteScrollListener.resetState()
        // Fetches the first page for this user, with offset 1.
        viewModel.fetchFavorites(true, getUserId(), 1)
    }

    private fun showOutfits(data: List<OutfitCardModel>) {
        // An empty list shows the empty state and reports a count of zero.
        if (data.isEmpty()) {
            showEmptyState()
            return
        }
        // update replaces the section's content, so the cards shown are exactly the items in data.
        section.update(data.map { OutfitCardItem(it, viewModel, lifecycleScope) })
        // Example: totalCount 30, loadedCount 24 and 20 cards give 30 - (24 - 20) = 26.
        homeViewModel()?.updateOutfitsHomeCount(
            ProfileFavoritesSubTab.FavoritesTabItemType.FAVORITES_CHILD_OUTFIT.index,
            viewModel.totalCount - (viewModel.loadedCount - data.size)
        )
    }

    private fun showEmptyState() {
        section.update(listOf(EmptyProfileItem(R.string.profile_favorites_emptyText)))
        // The own favourites' outfit count is set to zero.
        homeViewModel()?.updateOutfitsHomeCount(ProfileFavoritesSubTab.FavoritesTabItemType.FAVORITES_CHILD_OUTFIT.index, 0)
    }

    private fun openGalroLio(payload: OutfitCardPayload) {
        // The viewer gets the tapped outfit and the ids of every cached card; if no navigator is
        // found, nothing opens.
        NavigationHelper.navigator(this)?.openGalroLioWithAnimation(
            requestCode = 1000,
            outfitId = payload.outfitCardModel.outfitId,
            outfits = viewModel.cacheOutfitCards.map { it.outfitId },
            dataSyncKey = resultKey,
            backStack = "UserProfile-Favorites",
            fragmentHashCode = hashCode()
        )
    }
}
