/*
 * Shows one user's outfits as a two-column grid inside a profile screen and keeps that grid in
 * step with several view models. Pages come from OutfitsViewModel, which this fragment owns. The
 * parent-scoped UserProfileViewModel and ProfilePostHomeViewModel, and events from the
 * activity-scoped MainActivityViewModel, trigger reloads, counts, errors and app-bar changes.
 * Deleting an outfit hides its card locally and offers an undo snackbar, and the card comes back
 * once the undo request succeeds. Opening a card passes resultKey to the detail screen, which
 * reports a swipe position back through a fragment result so the grid can scroll to it.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.outfits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileTab
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileViewModel
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardItem
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import app.databinding.FragmentUserProfileItemBinding
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import com.dorritor.circle.architecture.data.share.DeleteOutfitData
import app.viewmodel.RequestKeys
import ui.common.ClearCacheUtils
import app.draft.GridSpacingItemDecoration
import app.profile.model.EmptyProfileItem
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UnDeleteOutfitBusinessModel as OutfitDeleteModel
import app.deeplink.showErrorDialog
import app.deeplink.showSnackbar
import app.ui.list.GridSpanItem
import javax.inject.Inject
import app.extensions.NavigationHelper
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardPayload
import com.dorritor.circle.architecture.ui.main.MainActivityViewModel
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.common.dataOrDefault
import app.toast2.ToastData
import app.support.ApiErrorMapper
import app.support.autoCleared
import com.dorritor.circle.architecture.ui.user.profile.info.outfits.ProfilePostHomeViewModel as PostHomeViewModel

class OutfitsFragment : NewBaseFragment() {

    /**
     * Valid only while the view exists, so it is touched only from view callbacks and observers
     * bound to viewLifecycleOwner.
     */
    private var binding: FragmentUserProfileItemBinding by autoCleared()
    @Inject
    lateinit var vpm: ViewModelProvider.Factory

    private lateinit var viewModel: OutfitsViewModel
    private lateinit var mainViewModel: MainActivityViewModel
    private lateinit var postHomeViewModel: PostHomeViewModel
    private lateinit var userProfileViewModel: UserProfileViewModel

    private lateinit var groupieAdapter: GroupieAdapter
    private lateinit var infiniteScrollListener: InfiniteScrollListener

    /**
     * The single group inside groupieAdapter, holding the loading row, the empty item or the
     * cards. An empty groups list is used throughout as the test for "nothing shown yet".
     */
    private val sectionAdapter: Section = Section()

    private var selectedIndex = 0
    /**
     * -1 means no delete is in progress. It is set when a delete request arrives, and cleared
     * after this instance handles the undo result or when the outfit is not in the list.
     */
    private var pendingDeleteOutfitId = -1
    /**
     * Index of the hidden card in the unfiltered list, used to scroll back to it after undo; -1
     * means none.
     */
    private var outfitPosition = -1

    /**
     * Outfit id mapped to the model hidden by a local delete. Entries stay until an undo result
     * removes them, so reloaded pages keep hiding those outfits.
     */
    private var removedOutfits: MutableMap<Int, OutfitCardModel> = mutableMapOf()

    /**
     * Random for each instance and used both as dataSyncKey for the detail screen and as the
     * result listener key, so only this instance receives the swipe position.
     */
    private val resultKey = RequestKeys.newRandomId()

    override fun getCurrentScreenFirebaseName(): String {
        return UserProfileFragment.SCREEN_NAME
    }

    companion object {
        /**
         * The argument keys written here are the ones read back by getUserAppId and isOwner.
         */
        fun newInstance(userAppId: String, isOwner: Boolean): OutfitsFragment {
            return OutfitsFragment().apply {
                arguments = Bundle().apply {
                    putString("key_id_user_app", userAppId)
                    putBoolean("key_owner", isOwner)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers on the grandparent when nested in a ProfilePostHomeFragment, otherwise on the
        // direct parent. With no parent, no listener is registered.
        val fragment: Fragment? =
            if (parentFragment is ProfilePostHomeFragment) (parentFragment as? ProfilePostHomeFragment)?.parentFragment else parentFragment
        fragment?.apply {
            setFragmentResultListener(resultKey) { _, bundle ->
                onSwipePositionResult(
                    bundle
                )
            }
        }
    }

    private fun onSwipePositionResult(bundle: Bundle) {
        // A bundle without the key yields 0, which scrolls to the first card.
        val position = bundle.getInt("swipe_position")
        with(binding.recyclerView) {
            // Posting defers the scroll until the RecyclerView has handled pending layout.
            this.post {
                scrollToSwipePosition(this, position)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so each instance pages its own list.
        viewModel = ViewModelProvider(viewModelStore, vpm).get(OutfitsViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity().viewModelStore, vpm).get(MainActivityViewModel::class.java)
        // Both come from the parent's store, so sibling fragments under the same parent share
        // them. requireParentFragment throws if this fragment has no parent.
        postHomeViewModel = ViewModelProvider(requireParentFragment().viewModelStore, vpm).get(PostHomeViewModel::class.java)
        userProfileViewModel = ViewModelProvider(requireParentFragment().viewModelStore, vpm).get(UserProfileViewModel::class.java)
        binding = FragmentUserProfileItemBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // Owners get 32dp bottom padding in showOutfits, and everyone else gets 100dp from initUI
        // and showOutfits.
        viewModel.hasLoaded = isOwner()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        bindObservers()
    }

    override fun onBindViewModel() {
        // Nothing to do
    }

    private fun bindObservers() {

        viewModel.outfitCards.observe(viewLifecycleOwner, object : ResourceObserver<List<OutfitCardModel>>() {
                override fun onSuccess(data: List<OutfitCardModel>) {
                    // Clearing first drops the loading row before the filtered cards are shown.
                    sectionAdapter.clear()
                    val uiList = excludeRemovedOutfits(data)
                    showOutfits(uiList)
                }

                override fun onLoading() {
                    // The loading row appears only when nothing is shown, so paging requests leave
                    // existing cards in place.
                    if (sectionAdapter.groups.size == 0) {
                        sectionAdapter.add(GridSpanItem(R.layout.common_loading_top_layout))
                    }
                }

                override fun onError(throwable: Throwable) {
                    // The list is replaced by the empty state. The error is passed to the
                    // parent-scoped view model once the lifecycle is at least STARTED.
                    sectionAdapter.clear()
                    if (sectionAdapter.groups.size == 0) {
                        showEmptyState()
                    }
                    lifecycleScope.launchWhenStarted { postHomeViewModel.showError(throwable) }
                }
            })

        viewModel.navigateToGalroLio.observe(viewLifecycleOwner, EventObserver { onOutfitCardPayload(it) })

        viewModel.statusResult.observe(viewLifecycleOwner, object : ResourceObserver<OutfitDeleteModel>() {
                override fun onSuccess(data: OutfitDeleteModel) {
                    // Tags the restored outfit with this instance's hashCode so that only this
                    // instance scrolls back and clears its pending state in onOutfitDeleteResult.
                    viewModel.unDeleteUpdateOutfit(DeleteOutfitData(this@OutfitsFragment.hashCode(), pendingDeleteOutfitId))
                }

                override fun onError(throwable: Throwable) { this@OutfitsFragment.onError(throwable) }
            }
        )

        viewModel.navigate2SignInAction.observe(viewLifecycleOwner, EventObserver { openProfileTab(it) })
        viewModel.postOutfit.observe(viewLifecycleOwner, EventObserver { onRefreshRequested(it) })
        // These two receive DeleteOutfitData directly rather than through EventObserver.
        viewModel.deleteOutfit.observe(viewLifecycleOwner) { onOutfitRemoveRequested(it) }
        viewModel.unDeleteOutfit.observe(viewLifecycleOwner) { onOutfitDeleteResult(it) }

        userProfileViewModel.isSelectedItem.observe(viewLifecycleOwner) { refreshOnTabSelected(it) }

        userProfileViewModel.tabPositionLive.observe(viewLifecycleOwner) { refreshIfEmptyOnTabSelected(it) }
        postHomeViewModel.refreshOutfitHomeViewPagerData.observe(viewLifecycleOwner) { refreshOnPostEvent(it) }
        postHomeViewModel.clickOutfitHomeTabGetServer.observe(viewLifecycleOwner) { refreshIfEmpty(it) }
    }

    // Drops outfits that were removed locally and are still waiting for undo
    private fun excludeRemovedOutfits(data: List<OutfitCardModel>): List<OutfitCardModel> {
        val uiList = mutableListOf<OutfitCardModel>()
        // Compares whole models, not ids. A card with no map entry is kept (null never equals a
        // model), and so is a card whose id is mapped but whose content differs.
        data.forEach { model -> if (model != removedOutfits[model.outfitId]) uiList.add(model) }
        return uiList
    }

    private fun onOutfitRemoveRequested(data: DeleteOutfitData) {
        // Only the owner's grid reacts to deletes. Other profiles keep every card.
        if (!isOwner()) return
        pendingDeleteOutfitId = data.outfitId
        onOutfitDeleted(data.outfitId, data.fragmentHashCode)
    }

    private fun onOutfitDeleteResult(data: DeleteOutfitData) {
        // Ignored unless a delete is pending here. This covers any instance sharing the view model
        // that never started one.
        if (pendingDeleteOutfitId != -1 && isOwner()) {
            removedOutfits.remove(data.outfitId)
            (viewModel.outfitCards.value)?.dataOrDefault(emptyList())?.let { showOutfits(excludeRemovedOutfits(it)) }

            // Other instances re-render without the hidden card but keep their pending id. Only
            // the instance that issued the delete scrolls back and resets.
            if (data.fragmentHashCode == hashCode()) {
                if (outfitPosition != -1) {
                    binding.recyclerView.smoothScrollToPosition(outfitPosition)
                }
                pendingDeleteOutfitId = -1
                outfitPosition = -1
            }
        }
    }

    private fun refreshOnTabSelected(index: Int?) {
        // Reloads each time the outfits tab index is emitted, even when cards are already shown.
        if (index == UserProfileTab.TabItemType.ITEM_OUTFITS.index) {
            reloadOutfits(true)
        }
    }

    private fun refreshIfEmptyOnTabSelected(index: Int?) {
        if (index == UserProfileTab.TabItemType.ITEM_OUTFITS.index) {
            // Unlike refreshOnTabSelected, reloads only when nothing has been shown yet.
            if (sectionAdapter.groups.size == 0) {
                reloadOutfits(true)
            }
        }
    }

    private fun refreshOnPostEvent(index: Int?) {
        // The index is ignored, so any emission reloads from page 1.
        reloadOutfits(true)
    }

    private fun refreshIfEmpty(index: Int?) {
        if (sectionAdapter.groups.size == 0) {
            reloadOutfits(true)
        }
    }

    private fun onOutfitCardPayload(payload: OutfitCardPayload) {
        openGalroLio(payload)
    }

    private fun openProfileTab(unit: Unit) {
        mainViewModel.setScreenName(UserProfileFragment.SCREEN_NAME)
    }

    private fun onRefreshRequested(data: Boolean) {
        if (data) {
            reloadOutfits(true)
        }
    }

    private fun getUserAppId(): String {
        // Missing arguments give an empty id and a non-owner, respectively.
        return arguments?.getString("key_id_user_app", "") ?: ""
    }

    private fun isOwner(): Boolean {
        return arguments?.getBoolean("key_owner", false) ?: false
    }

    private fun initUI() {
        groupieAdapter = GroupieAdapter().apply {
            // The GridLayoutManager takes this span count and the adapter's spanSizeLookup, so
            // loading and empty items can span the full width.
            spanCount = 2
        }
        groupieAdapter.add(sectionAdapter)
        val layoutManager: GridLayoutManager =
            GridLayoutManager(context, groupieAdapter.spanCount)
        layoutManager.spanSizeLookup = groupieAdapter.spanSizeLookup

        infiniteScrollListener = object : InfiniteScrollListener(layoutManager) {
            override fun onLoadMore(current_page: Int, total_page: Int, view: RecyclerView) {
                // Requests the next page only while hasMore. loadMode 2 is set here, while
                // reloadOutfits sets 1.
                if (viewModel.hasMore) {
                    viewModel.loadMode = 2
                    viewModel.loadOutfits(userId = getUserAppId(), pageCount = current_page + 1)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Impressions are recorded only while the profile screen is selected.
                if (UserProfileFragment.isSelected) {
                    handleContentInteraction(recyclerView)
                }
            }
        }

        binding.recyclerView.apply {
            if (!viewModel.hasLoaded) {
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.dp_1),
                    0,
                    0,
                    resources.getDimensionPixelSize(R.dimen.dp_100)
                )
            }
            adapter = groupieAdapter
            this.layoutManager = layoutManager
            addItemDecoration(
                GridSpacingItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.explore_outfit_image_grid_space)
                )
            )
            addOnScrollListener(infiniteScrollListener)
            // Disables item animations, so section updates appear at once.
            itemAnimator = null
        }
    }

    private fun openGalroLio(payload: OutfitCardPayload) {
        selectedIndex = payload.position

        // Nothing opens if no navigator is found. The detail screen gets the ids of the cached
        // cards minus the locally hidden ones, plus resultKey for reporting the swipe position
        // back.
        NavigationHelper.getNavigator(this)?.openGalroLioWithAnimation(
            1000,
            payload.outfitCardModel.outfitId, excludeRemovedOutfits(viewModel.cacheOutfitCards).map { it.outfitId },
            dataSyncKey = resultKey,
            backStack = "UserProfile-GalroLio", fragmentHashCode = hashCode()
        )
    }

    private fun reloadOutfits(initially: Boolean = false, page: Int = 1) {
        // Does nothing until onCreateView has created viewModel. Resetting loadedCount and the
        // scroll listener makes paging start again from page 1.
        if (this::viewModel.isInitialized) {
            viewModel.loadMode = 1
            viewModel.loadedCount = 0
            infiniteScrollListener.resetState()
            viewModel.loadOutfits(initially, getUserAppId(), page)
        }
    }

    private fun scrollToSwipePosition(recyclerView: RecyclerView, position: Int) {
        // Hides the app bar through the parent view model, then puts the card at the top with no
        // offset.
        postHomeViewModel.setAppbarHide()
        (recyclerView.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    private fun markOutfitPosition(outfitId: Int) {
        // Worked example: for ids [7, 9, 12], deleting 9 sets outfitPosition to 1, stores the
        // model and renders [7, 12]. With no current value, nothing happens.
        viewModel.outfitCards.value?.dataOrDefault(emptyList())?.let { list ->
            list.forEachIndexed { index, item ->
                if (item.outfitId == outfitId) {
                    outfitPosition = index
                    removedOutfits[outfitId] = item
                }
            }
            // The id was not found, so the pending delete is dropped and no card is hidden.
            if (outfitPosition == -1) {
                pendingDeleteOutfitId = -1
            } else {
                showOutfits(excludeRemovedOutfits(list))
            }
        }
    }

    private fun onOutfitDeleted(outfitId: Int, fragmentHashCode: Int) {
        markOutfitPosition(outfitId)
        // Every owner instance hides the card, but only the one that issued the delete shows the
        // undo snackbar.
        if (fragmentHashCode == hashCode()) {
            requireContext().showSnackbar(binding.root, toastData = ToastData(
                getString(R.string.galroLio_toast_deleted),
                R.string.galroLio_toast_buttonUndo,
                hasAction = true,
                isPositive = true
            ),
                action = { undoDeleteOutfit(outfitId) }
            )
        }
    }

    private fun undoDeleteOutfit(outfitId: Int) {
        // Success or failure of this request comes back through statusResult.
        viewModel.requestPage(outfitId)
    }

    private fun handleContentInteraction(recyclerView: RecyclerView) {
        (viewModel.outfitCards.value)?.dataOrDefault(emptyList())?.let { excludeRemovedOutfits(it) }?.let { list ->
            val listSize = list.size
            if (listSize == 0) return

            val outFitLocation = IntArray(2)
            for (i in 0 until recyclerView.childCount) {
                val view = recyclerView.getChildAt(i)
                val position = recyclerView.getChildAdapterPosition(view)

                // Returning rather than continuing ends the whole scan at the first child outside
                // the list.
                if (position < 0 || position >= listSize) return

                val outFitModel = list[position]
                if (!outFitModel.pinned) {
                    view.getLocationInWindow(outFitLocation)

                    // Stops at the first card not fully on screen. For example, window y 1800 plus
                    // height 400 is 2200, which exceeds a screen height of 2000, so that card and
                    // the rest wait for a later scroll.
                    if (outFitLocation[1] + view.measuredHeight > ApiErrorMapper.screenHeight()) return

                    // Marking the model pinned means each card is tracked once.
                    outFitModel.pinned = true
                    trackOutfitClick(outFitModel, position)
                }
            }
        }
    }

    private fun showEmptyState() {
        binding.recyclerView.setPadding(0,
            resources.getDimensionPixelSize(R.dimen.dp_1),
            0, 0)
        sectionAdapter.update(listOf(EmptyProfileItem(R.string.profile_posts_emptyText)))
        // Reports a count of 0 for the outfits child tab.
        postHomeViewModel.updateOutfitsHomeCount(ProfilePostSubTab.OutfitTabItemType.CHILD_OUTFIT.index, 0)
    }

    private fun showOutfits(data: List<OutfitCardModel>) {

        if (data.isEmpty()) {
            showEmptyState()
            return
        }
        if (!viewModel.hasLoaded) {
            binding.recyclerView.setPadding(
                0,
                resources.getDimensionPixelSize(R.dimen.dp_1),
                0,
                resources.getDimensionPixelSize(R.dimen.dp_100)
            )
        } else {
            binding.recyclerView.setPadding(
                0,
                resources.getDimensionPixelSize(R.dimen.dp_1),
                0,
                resources.getDimensionPixelSize(R.dimen.dp_32)
            )
        }

        // Each card gets the shared viewModel and the analytics callbacks for single and double
        // taps.
        val outfits = data.map { model ->
            OutfitCardItem(
                model,
                viewModel,
                lifecycleScope,
                onSingleTapTrace = { position -> trackOutfitOpen(model, position) },
                onDoubleTapTrace = { isSelected, position ->
                    trackFavoriteTap(model, isSelected, position)
                }
            )
        }

        sectionAdapter.update(outfits)

        // Example: pageCount 40, loadedCount 20 and 19 cards shown give 40 - (20 - 19) = 39, so
        // each hidden card lowers the reported count.
        postHomeViewModel.updateOutfitsHomeCount(ProfilePostSubTab.OutfitTabItemType.CHILD_OUTFIT.index,
            viewModel.pageCount - (viewModel.loadedCount - outfits.size))

        if (viewModel.isRefreshing) {
            // Posted so the scroll runs after the update has been laid out.
            val recyclerView = binding.recyclerView
            recyclerView.post { scrollToTop(recyclerView) }
        }
    }

    private fun trackOutfitOpen(model: OutfitCardModel, position: Int) {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = UserProfileFragment.SCREEN_NAME,
                actionOn = "CtnOutfitsList",
                objectType = ObjectType.OUTFIT.type,
                objectId = model.outfitId.toString(),
                objectName = model.nickname
            )
        )
    }

    private fun trackFavoriteTap(model: OutfitCardModel, isSelected: Boolean, position: Int) {
        // The notification fires only when the card becomes selected. The event is tracked either
        // way.
        if(isSelected)
            ClearCacheUtils.notifyFavorite(requireContext())

        analyticsHelper.trackEvent(
            UserInteraction(
                actionType = ActionType.DOUBLE_TAP,
                source = UserProfileFragment.SCREEN_NAME,
                objectId = model.outfitId.toString(),
                objectType = ObjectType.OUTFIT.type,
                objectName = model.nickname,
                actionOn = "BtnFaves"
            )
        )
    }

    private fun trackOutfitClick(
        outfitCardModel: OutfitCardModel,
        position: Int
    ) {
        // Called once per card from handleContentInteraction, with its position in the filtered
        // list.
        analyticsHelper.trackEvent(
            interaction = ContentInteraction(
                source = UserProfileFragment.SCREEN_NAME,
                actionOn = "CtnOutfitsList",
                objectType = ObjectType.OUTFIT.type,
                objectName = outfitCardModel.nickname,
                objectId = outfitCardModel.outfitId.toString(),
                actionPosition = position
            )
        )
    }
    // Scroll to top
    private fun scrollToTop(view: RecyclerView) {
        // Animates to the first card, unlike the immediate scroll used for swipe results.
        view.smoothScrollToPosition(0)
    }

    fun onError(throwable: Throwable) {
        // Shows a dialog only while attached to an activity. Undo request failures arrive here
        // from statusResult.
        activity?.showErrorDialog(throwable)
    }
}
