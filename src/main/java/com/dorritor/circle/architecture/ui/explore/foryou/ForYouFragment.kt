/*
 * Shows the For You explore feed as a two-column Groupie list with one header item and one body
 * item, fed by ForYouViewModel, the parent's ExploreViewModel and the activity's
 * MainActivityViewModel. View models are fetched in onCreateView; onViewCreated then builds the
 * adapter and subscribes to view-model events, which turn into navigation, dialogs, snackbars,
 * analytics and bottom sheets. Outfit deletion is optimistic: the card is hidden from the cached
 * list at once, kept in pendingDeletions for undo, and filtered again when the confirm event
 * arrives. A fragment-result listener set on the parent in onCreate receives the position a detail
 * screen was swiped to, so the inner grid can scroll back to it. Push permission and Korean
 * notification consent flow through a sticky RxBus event, a runtime permission request and two
 * bottom sheets.
 */
package com.dorritor.circle.architecture.ui.explore.foryou

import app.deeplink.showApiErrorMessage
import app.deeplink.showErrorDialog
import app.deeplink.showApiErrorWithDismiss
import app.deeplink.showSnackbar
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.domain.usecases.explore.GetAdsConsentSettingResponse
import com.dorritor.circle.architecture.domain.usecases.setting.push.KrNotificationSettingResponse
import com.dorritor.circle.architecture.ui.explore.ExploreViewModel
import com.dorritor.circle.architecture.ui.explore.filter.ExploreFilterDialogFragment
import com.dorritor.circle.architecture.ui.ootd.OotdHomeFragment
import com.dorritor.circle.architecture.utils.ToastUtils
import com.dorritor.circle.architecture.widget.foryou.OptionDialogFragment
import com.dorritor.circle.architecture.widget.foryou.OptionType
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.data.model.RequestPushPermissionEvent
import com.dorritor.circle.data.source.remote.network.RxBus
import com.dorritor.circle.ui.main.MainActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import com.dorritor.circle.databinding.FragmentExploreBinding
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.dorritor.circle.ui.setting.region.RegionType
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import androidx.core.content.ContextCompat as PermissionChecks
import app.extensions.NavigationHelper
import history.ScreenStackHolder
import javax.inject.Inject
import logging.Logger
import notification.settings.KrNotificationSettingParam
import follower.OutfitDeleteModel
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardPayload
import com.dorritor.circle.architecture.ui.main.MainActivityViewModel
import app.region4.RegionUtils
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import support.NotificationPermissionUtils
import support.ScreenTimingTracker
import app.support.animateVisibility
import com.dorritor.circle.architecture.utils.autoCleared
import app.toast2.ToastData
import com.dorritor.circle.architecture.data.share.DeleteOutfitData
import app.viewmodel.RequestKeys

/**
 * The binding, adapter and list items are held through autoCleared delegates and are only assigned
 * in onCreateView and onViewCreated, so any code reading them must run after those calls.
 */
class ForYouFragment : NewBaseFragment() {

    private var binding by autoCleared<FragmentExploreBinding>()

    private lateinit var mainViewModel: MainActivityViewModel

    private var groupieAdapter by autoCleared<GroupAdapter<*>>()

    private var popularHeaderItem by autoCleared<PopularHeaderItem>()

    private var mPopularBodyItem by autoCleared<PopularBodyItem>()

    private lateinit var forYouViewModel: ForYouViewModel

    private lateinit var exploreViewModel: ExploreViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set from cardEnableEvent; while true, the swipe-result listener adds two to even positions
     * above 9.
     */
    private var isCardEnable = false

    /**
     * Set from tutorialShownEvent; while true, positions from 4 upward are shifted by one to step
     * over the tip tutorial item.
     */
    private var isShowTutorial = false

    /**
     * Kept so onDestroyView can remove this exact callback from showTipTutorial, which lives in
     * the view model and outlasts the view that the callback touches through binding.
     */
    private var tipTutorialCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * The last confirm sheet shown by showPushConfirmSheet. The Korean notification setting
     * observer dismisses it on success and places its error overlay inside this sheet's dialog
     * window on failure.
     */
    private var consentConfirmSheet: PushAdvertisementConsentKrConfirmBottomSheet? = null

    companion object Factory {
        fun createInstance(): ForYouFragment {
            return ForYouFragment()
        }
    }

    /**
     * The screen name used for screen tracking, timing, as the analytics source of several
     * interactions and when opening the gender option dialog.
     */
    override fun getCurrentScreenFirebaseName(): String {
        return "Explore-ForYou"
    }

    override fun onBindViewModel() {
    }

    override fun isShowFooterBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.debug("foryou start time:%s", System.currentTimeMillis().toString())
        ScreenTimingTracker.onScreenStart(getCurrentScreenFirebaseName())
        // Registered on the parent fragment under this instance's random requestKey, which
        // openGalroLio passes to the detail screen as dataSyncKey. The listener is cleared in
        // onDestroy. requestKey is a property initializer, so it already holds its value here even
        // though it is declared further down.
        parentFragment?.setFragmentResultListener(requestKey) { _, bundle ->
            val position = bundle.getInt("swipe_position")
            var savedPosition = position
            // Maps an outfit-list position to a grid position. With cards enabled, an even
            // position above 9 gets two extra slots, so 12 becomes 14, while 11 or 8 stay as they
            // are.
            if (isCardEnable && position > 9 && position % 2 == 0) {
                savedPosition += 2
            }
            // The tip tutorial item shifts the following positions by one
            if (isShowTutorial && savedPosition >= 4) {
                // Continuing the example, 14 becomes 15; position 3 is left unchanged because it
                // comes before the tutorial item.
                savedPosition += 1
                // Coming back from the detail screen also hides the tip tutorial once and saves
                // that state, so the shift is no longer needed later.
                if (forYouViewModel.showTipTutorial.get()) {
                    forYouViewModel.updateTipTutorial(false)
                    forYouViewModel.saveTipTutorialState()
                }
            }
            val recyclerView = findChildRecyclerView()
            val layoutParam = recyclerView?.layoutManager
            // The outer list first moves to position 1, the body item. The inner grid is then
            // scrolled in a posted runnable, so it runs after the outer scroll has been processed.
            // If the tagged child grid is not found, only the outer scroll happens.
            binding.parentRecyclerView.scrollToPosition(1)
            recyclerView?.post {
                (layoutParam as? GridLayoutManager)?.scrollToPositionWithOffset(savedPosition, 0)
            }
        }
    }

    override fun onDestroy() {
        // Removes only the listener registered in onCreate, because the key is this instance's
        // requestKey.
        parentFragment?.clearFragmentResultListener(requestKey)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Three scopes: this fragment owns ForYouViewModel, the parent owns ExploreViewModel and
        // the activity owns MainActivityViewModel, so the latter two are shared with sibling screens.
        forYouViewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(ForYouViewModel::class.java)
        exploreViewModel = ViewModelProvider(requireParentFragment().viewModelStore, viewModelFactory).get(ExploreViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(MainActivityViewModel::class.java)

        // ForYouViewModel receives the activity-scoped model here, before any list item or
        // observer is created in onViewCreated.
        forYouViewModel.setMainActivityViewModel(mainViewModel)
        binding = FragmentExploreBinding.inflate(inflater, container, false)
        // With a lifecycle owner set, LiveData expressions in the layout are observed for the
        // lifetime of the view only.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = forYouViewModel

        // Tracked each time the view is created, not once per fragment instance.
        analyticsHelper.track(ScreenInteraction(getCurrentScreenFirebaseName()))

        return binding.root
    }

    /**
     * A new random key for each fragment instance. It names the fragment-result channel and is
     * passed to the outfit detail screen, so each instance listens on its own channel.
     */
    private val requestKey: String = RequestKeys.newRandomId()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefresh.apply {
            // Pull-to-refresh resets the outfit list, logs the gesture and asks the activity view
            // model to refresh. The refresh layout is also given the outer list through
            // setNestedRecyclerView.
            setOnRefreshListener {
                forYouViewModel.resetOutfitList()
                forYouViewModel.trackPullToRefresh()
                mainViewModel.requestRefresh()
            }
            setNestedRecyclerView(binding.parentRecyclerView)
        }

        // The layout manager takes its span count and span lookup from the adapter, so each
        // Groupie item decides how many of the two columns it fills.
        groupieAdapter = GroupAdapter<GroupieViewHolder>().apply { spanCount = 2 }
        binding.parentRecyclerView.apply {
            adapter = groupieAdapter
            layoutManager = GridLayoutManager(requireContext(), groupieAdapter.spanCount).apply {
                spanSizeLookup = groupieAdapter.spanSizeLookup
            }
        }

        // Header and body items
        popularHeaderItem = PopularHeaderItem(forYouViewModel, exploreViewModel, viewLifecycleOwner)
        // Besides the three view models, the body item gets this fragment's lifecycleScope (not
        // the view's), the user-card delegate and the current screen stack.
        mPopularBodyItem = PopularBodyItem(
            requireContext(),
            forYouViewModel,
            exploreViewModel,
            mainViewModel,
            viewLifecycleOwner,
            lifecycleScope,
            forYouViewModel.userCardViewModelDelegate,
            ScreenStackHolder.getInstance().stack
        )
        // Insertion order fixes the header at adapter position 0 and the body at 1, the position
        // that scrollToTopEvent and the swipe-result listener scroll to.
        groupieAdapter.add(popularHeaderItem)
        groupieAdapter.add(mPopularBodyItem)

        // Tip tutorial visibility
        forYouViewModel.showTipTutorial.apply {
            addOnPropertyChangedCallback(
                object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                        // A sender other than an ObservableBoolean is treated as a wiring error
                        // and throws. Show and hide call animateVisibility with different second
                        // arguments.
                        if (sender !is ObservableBoolean)
                            throw IllegalStateException("onPropertyChanged called with sender: " + sender.javaClass.simpleName + " which is not holder of listener: " + this@apply.toString())
                        if (sender.get()) {
                            binding.tipTutorialContainer.animateVisibility(true, 0)
                        } else {
                            binding.tipTutorialContainer.animateVisibility(false, 350)
                        }
                    }
                }.also { tipTutorialCallback = it }
            )
        }

        forYouViewModel.scrollEvent.observe(viewLifecycleOwner, EventObserver {
            onScrollEvent(it)
        })

        forYouViewModel.errorToastEvent.observe(viewLifecycleOwner) {
            // The message falls back to an empty string when the fragment has no context.
            ToastUtils.showApiError(
                context,
                binding.root as ViewGroup,
                context?.getString(R.string.shared_errorToast_message) ?: ""
            )
        }

        forYouViewModel.outfitDeletedEvent.observe(viewLifecycleOwner) {
            // Every instance receiving this event hides the card. showOutfitDeletedSnackbar shows
            // the undo snackbar only in the instance whose hashCode matches.
            pendingDeleteOutfitId = it.outfitId
            showOutfitDeletedSnackbar(pendingDeleteOutfitId, it.fragmentHashCode)
        }

        forYouViewModel.deleteOutfitResult.observe(viewLifecycleOwner, object : ResourceObserver<OutfitDeleteModel>() {
            // A successful delete is broadcast through notifyOutfitDeleted and tagged with this
            // fragment's hashCode. That tag lets outfitDeletedEvent pick the instance that shows
            // the undo snackbar.
            override fun onSuccess(data: OutfitDeleteModel) {
                forYouViewModel.notifyOutfitDeleted(DeleteOutfitData(this@ForYouFragment.hashCode(), data.outfitId))
            }

            override fun onError(throwable: Throwable) {
                // The error dialog is shown only while the fragment is attached to an activity.
                activity?.also {
                    it.showErrorDialog(throwable)
                }
            }
        })

        forYouViewModel.deleteConfirmedEvent.observe(viewLifecycleOwner) {
            // Handles the final deletion. With no pending position the event is ignored. Otherwise
            // the outfit leaves pendingDeletions, and the cached list is filtered again and
            // posted.
            if (pendingDeletePosition == -1) {
                return@observe
            }

            pendingDeletions.remove(it.outfitId)

            // Delete from main Outfit data list to notify update
            val newData = filterDeletedOutfits(forYouViewModel.cacheOutfitCards)
            forYouViewModel.postNewOutfits(newData)

            // Only the instance that started the deletion scrolls its inner grid to the index the
            // card had and resets pendingDeletePosition. Other instances keep their value.
            if (it.fragmentHashCode == this@ForYouFragment.hashCode()) {
                if (pendingDeletePosition != -1) {
                    findChildRecyclerView()?.scrollToPosition(pendingDeletePosition)
                }
                pendingDeletePosition = -1
            }
        }

        forYouViewModel.scrollToTopEvent.observe(viewLifecycleOwner) {
            // Position 1 is the body item, so the header scrolls out of view.
            binding.parentRecyclerView.scrollToPosition(1)
        }

        forYouViewModel.tutorialShownEvent.observe(viewLifecycleOwner) {
            // A null value throws here.
            isShowTutorial = it!!
        }

        forYouViewModel.openTipsListEvent.observe(viewLifecycleOwner, EventObserver {
            // The tips list receives the value of each selected region, in selection order.
            NavigationHelper.navigator(this)?.openTipsList(mainViewModel.selectedRegionList.map { it.value })
        })

        forYouViewModel.tipClickEvent.observe(viewLifecycleOwner, EventObserver {
            this.analyticsHelper.track(
                UserInteraction(
                    source = this.getCurrentScreenFirebaseName(),
                    actionOn = "Tips_Detail",
                    objectType = ObjectType.TIPS.type,
                    objectName = it.tipsInfo,
                    objectId = it.id.toString()
                )
            )
            // This instance's hashCode is passed along so results from the tips detail can be
            // matched to this instance.
            NavigationHelper.navigator(this)?.openTipsDetail(
                requestCode = 7000,
                tipsId = it.id,
                backStack = "ExploreOutfit-GalroLio",
                fragmentHashCode = this@ForYouFragment.hashCode()
            )
        })

        // Both helpers read the binding and the view models, so they must run after those are set
        // above.
        observeExtraSources()

        bindObservers()
    }

    private var pendingDeleteOutfitId = -1
    /**
     * Holds the index in cacheOutfitCards of the card being deleted, or -1 when none is pending.
     * deleteConfirmedEvent ignores confirmations while it is -1.
     */
    private var pendingDeletePosition = -1
    /**
     * Maps an outfit id to the removed card model, so filterDeletedOutfits keeps hiding that card
     * until the deletion is confirmed, and undo can refer to it.
     */
    private var pendingDeletions: MutableMap<Int, OutfitCardModel> = mutableMapOf()

    /**
     * LiveData subscriptions here are bound to viewLifecycleOwner, while the RxBus subscription is
     * handed to addDisposables.
     */
    private fun observeExtraSources() {
        forYouViewModel.hashTagClickEvent.observe(viewLifecycleOwner, EventObserver {
            NavigationHelper.navigator(this)?.apply {
                // A null keyword throws. The gender falls back to OutfitGender.ALL.stringResId
                // when the filter gender trigger holds no value.
                val keyWord = it.keyWord!!
                val gender = forYouViewModel.getFilterGenderTrigger().value ?: OutfitGender.ALL.stringResId
                openHashtag(
                    hashtag = keyWord,
                    genderValue = gender
                )
            }
        })

        forYouViewModel.searchFilterEvent.observe(viewLifecycleOwner, EventObserver {
            NavigationHelper.navigator(this)?.apply {
                openTextSearchFragmentSuggestion(isOpenFromUrlScheme = false)
            }
        })

        forYouViewModel.outfitClickEvent.observe(viewLifecycleOwner, EventObserver {
            openGalroLio(it)
        })

        forYouViewModel.outfitLoginRequiredEvent.observe(viewLifecycleOwner, EventObserver {
            (activity as? MainActivity)?.showLoginPrompt()
        })

        forYouViewModel.userClickEvent.observe(viewLifecycleOwner, EventObserver {
            // The user card is selected in the view model before the post form opens for that
            // user's id.
            forYouViewModel.selectUserCard(it)
            NavigationHelper.navigator(this)?.openPostForm(1005, true, it.userId.toString(), false, "Explore-Profile")
        })

        // The sticky RxBus event is also delivered to a subscription made after it was posted.
        // When no request is needed (below Android 13, or already granted), Korean-region users
        // get their notification setting fetched. Otherwise the push property is tracked as "0"
        // and POST_NOTIFICATIONS is requested with code 1111, the code checked in
        // onRequestPermissionsResult.
        addDisposables(RxBus.toObservableSticky(RequestPushPermissionEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (!shouldRequestPushPermission()) {
                val regionCode = forYouViewModel.getRegionCode()
                if (RegionUtils.findRegionByValue(regionCode) == RegionType.KOREA) {
                    forYouViewModel.fetchKrNotificationSetting()
                }
            } else {
                analyticsHelper.trackUserPropertyPush("0")
                analyticsHelper.track(
                    UserInteraction(
                        source = "Explore",
                        actionOn = "RequestPushPermission"
                    )
                )
                requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1111)
            }
        })

        forYouViewModel.adsConsentSetting.observe(viewLifecycleOwner, object : ResourceObserver<GetAdsConsentSettingResponse>() {
            override fun onSuccess(data: GetAdsConsentSettingResponse) {
                // Only an expired consent starts a new consent request; errors and loading get the
                // base handling.
                if (data.adsConsentExpired) {
                    forYouViewModel.requestAdsConsent()
                }
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
            }

            override fun onLoading() {
                super.onLoading()
            }
        })

        forYouViewModel.notificationConsentEvent.observe(viewLifecycleOwner, EventObserver {
            // The single yes or no answer is written to every notification category by
            // applyFilter.
            applyFilter(it)
        })

        forYouViewModel.krNotificationSettingResult.observe(viewLifecycleOwner, object : ResourceObserver<KrNotificationSettingResponse>() {
            override fun onSuccess(data: KrNotificationSettingResponse) {
                // A loaded setting closes the confirm sheet before the view model processes the
                // response.
                consentConfirmSheet?.dismiss()
                forYouViewModel.onKrNotificationSettingLoaded(data)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                // The error is placed inside the confirm sheet's dialog window rather than behind
                // it. A full-width RelativeLayout, as tall as the space above the sheet, is added
                // to the dialog's root view, and a CoordinatorLayout at its bottom centre serves
                // as the error's root view.
                try {
                    val context = this@ForYouFragment.context
                    if (context != null) {
                        val fragment = this@ForYouFragment
                        val coordinatorLayout = CoordinatorLayout(context)
                        val location = IntArray(2).apply {
                            binding.root.getLocationOnScreen(this)
                        }
                        // Example: a root starting 100 px down the screen with height 1800 gives
                        // 1900. A 600 px sheet leaves an overlay 1300 tall, and with no sheet view
                        // the 500 fallback gives 1400.
                        val locationRoot = location[1] + binding.root.height
                        val confirmSheetHeight = fragment.consentConfirmSheet?.view?.height ?: 500

                        val frameLayoutParam = ViewGroup.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            locationRoot - confirmSheetHeight
                        )
                        val relativeLayout = RelativeLayout(context).apply {
                            layoutParams = frameLayoutParam
                        }

                        val params = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL)

                        relativeLayout.addView(
                            coordinatorLayout,
                            params
                        )

                        // If the sheet, its dialog or its window is gone, rootLayout is null and
                        // the overlay is not attached. showApiErrorWithDismiss is still called
                        // with the detached CoordinatorLayout.
                        val rootLayout = fragment.consentConfirmSheet?.dialog?.window?.decorView?.rootView as? ViewGroup
                        rootLayout?.addView(relativeLayout)
                        // The dialog root is looked up again at dismiss time, because
                        // consentConfirmSheet may point to another sheet by then.
                        fun removeOverlay() {
                            relativeLayout.removeAllViews()
                            val currentRootLayout = fragment.consentConfirmSheet?.dialog?.window?.decorView?.rootView as? ViewGroup
                            currentRootLayout?.removeView(relativeLayout)
                        }
                        context.showApiErrorWithDismiss(
                            throwable = throwable,
                            rootView = coordinatorLayout,
                            onDismiss = { removeOverlay() }
                        )
                    }
                } catch (ex: Exception) {
                    // Any exception while building the overlay falls back to a plain error message
                    // at the fragment's snackbar anchor.
                    val context = this@ForYouFragment.context
                    if (context != null) {
                        context.showApiErrorMessage(throwable, rootView = binding.snackBarAnchorView)
                    }
                }
            }

            override fun onLoading() {
                super.onLoading()
            }
        })

        forYouViewModel.showPushConsentEvent.observe(viewLifecycleOwner, EventObserver {
            showPushConsentSheet(it)
        })

        forYouViewModel.showPushConfirmEvent.observe(viewLifecycleOwner, EventObserver {
            // The confirm sheet is kept in consentConfirmSheet by showPushConfirmSheet so the
            // setting observer above can reach it.
            showPushConfirmSheet(it)
        })
    }

    /**
     * A card is dropped only when pendingDeletions holds a model equal to it under its outfitId.
     * With an empty map every card is kept, and once an id is removed from the map that card
     * passes again.
     */
    private fun filterDeletedOutfits(data: List<OutfitCardModel>): List<OutfitCardModel> {
        return data.filter {
            // returns true if 'it' is not deleted, otherwise false
            it != pendingDeletions[it.outfitId]
        }
    }

    private fun findChildRecyclerView(): RecyclerView? {
        // Returns null when no view tagged as the child grid is attached, for example before the
        // body item has been bound.
        return binding.parentRecyclerView.findViewWithTag<RecyclerView>("explore_child_recycler_view")
    }

    private fun showOutfitDeletedSnackbar(outfitId: Int, fragmentHashCode: Int) {
        // The card is hidden in every instance before the hashCode check decides who shows the
        // snackbar.
        markOutfitForDeletion(outfitId)

        // Only the fragment that started the deletion shows the undo snackbar
        if (fragmentHashCode == this.hashCode()) {
            // The undo action sends the outfit id back to the view model, which decides how to
            // restore it.
            requireContext().showSnackbar(
                view = binding.root,
                toastData = ToastData(
                    messageText = getString(R.string.galroLio_toast_deleted),
                    actionRes = R.string.galroLio_toast_buttonUndo,
                    hasAction = true
                ),
                action = { forYouViewModel.undoDeleteOutfit(outfitId) }
            )
        }
    }

    private fun markOutfitForDeletion(outfitId: Int) {
        // Mark the deletion and returns if there's no outfit to delete
        val outfits = forYouViewModel.cacheOutfitCards
        // Example: cached ids 5, 8 and 13 with id 8 deleted give pendingDeletePosition 1, a map of
        // 8 to that card, and a new list of 5 and 13. If an id appears twice, the last index wins.
        outfits.forEachIndexed { index, outfitCard ->
            if (outfitCard.outfitId == outfitId) {
                pendingDeletePosition = index
                pendingDeletions[outfitId] = outfitCard
            }
        }
        // The early return happens only while pendingDeletePosition is still -1, so nothing is
        // posted when no position has been set.
        if (pendingDeletePosition == -1) return

        // Hide outfit from the list immediately
        val newData = filterDeletedOutfits(outfits)
        forYouViewModel.postNewOutfits(newData)
        pendingDeleteOutfitId = -1
    }

    private fun onScrollEvent(scrollEvent: ScrollEvent) = when (scrollEvent) {
        ScrollEvent.OnTaskOffView -> {
        }
        ScrollEvent.OnTaskOnView -> {
        }
        ScrollEvent.OnTaskScrollToTop -> {
        }
    }

    /**
     * Subscribes to dialog, feed-load, user-list, login, follow, error and card-enable events.
     */
    private fun bindObservers() {
        forYouViewModel.openFilterEvent.observe(viewLifecycleOwner, EventObserver {
            openFilterDialog(it)
        })

        forYouViewModel.openGenderOptionEvent.observe(viewLifecycleOwner, EventObserver {
            openGenderOptionDialog(it)
        })

        // Observed without EventObserver, so every value delivered reloads the feed, including the
        // current one that LiveData delivers again when the view is recreated.
        forYouViewModel.loadFeedEvent.observe(viewLifecycleOwner) {
            loadForYouFeed(it)
        }

        forYouViewModel.openSortingOptionEvent.observe(viewLifecycleOwner, EventObserver {
            openSortingOptionDialog(it)
        })

        forYouViewModel.viewAllUsersEvent.observe(viewLifecycleOwner, EventObserver {
            analyticsHelper.track(
                UserInteraction(
                    source = getCurrentScreenFirebaseName(),
                    actionOn = "User_ViewAll"
                )
            )
            // Opens the recommended-users list with page 1, the gender theme, the selected regions
            // and the current recommend-user option.
            NavigationHelper.navigator(this)?.openLooks(
                "Recommend-User",
                1,
                forYouViewModel.genderTheme,
                mainViewModel.selectedRegionList,
                forYouViewModel.getRecommendUserOption()
            )
        })

        forYouViewModel.loginRequiredEvent.observe(viewLifecycleOwner, EventObserver {
            (activity as? MainActivity)?.showLoginPrompt()
        })

        forYouViewModel.followClickEvent.observe(viewLifecycleOwner, EventObserver {
            // The action name reflects the state before the tap: a user not yet followed logs
            // "BtnFollow".
            analyticsHelper.track(
                UserInteraction(
                    source = getCurrentScreenFirebaseName(),
                    actionOn = if (!it.isFollow) "BtnFollow" else "BtnUnfollow",
                    objectType = ObjectType.USER.type,
                    objectId = it.userId.toString(),
                    objectName = it.userName
                )
            )
        })

        forYouViewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
            requireContext().showApiErrorMessage(it, rootView = binding.snackBarAnchorView)
        })

        forYouViewModel.cardEnableEvent.observe(viewLifecycleOwner, EventObserver {
            isCardEnable = it
        })
    }

    private fun openFilterDialog(event: Unit) {
        val fragment = ExploreFilterDialogFragment.newInstance()
        fragment.show(childFragmentManager, fragment.tag)
    }

    private fun openGenderOptionDialog(event: Unit) {
        // The gender dialog is told the source screen name; the sorting dialog is not.
        val fragment = OptionDialogFragment.newInstance(OptionType.GENDER.value, "Explore-ForYou")
        fragment.show(childFragmentManager, fragment.tag)
    }

    private fun loadForYouFeed(event: Unit) {
        // Data is cleared before outfit, recommended-user and tip requests start, and API start
        // time is recorded for screen timing. resetOutfitList runs last.
        forYouViewModel.clearData()
        forYouViewModel.requestOutfitList()
        forYouViewModel.loadRecommendUsers()
        forYouViewModel.loadTips()
        Logger.debug("foryou api start time:%s", System.currentTimeMillis().toString())
        ScreenTimingTracker.onApiStart(getCurrentScreenFirebaseName())
        forYouViewModel.resetOutfitList()
    }

    private fun openSortingOptionDialog(event: Unit) {
        val fragment = OptionDialogFragment.newInstance(OptionType.SORTING.value)
        fragment.show(childFragmentManager, fragment.tag)
    }

    private fun openGalroLio(outfitPayload: OutfitCardPayload) {
        NavigationHelper.navigator(this)?.apply {
            // The value named position is the tapped outfit's id, not a list index.
            val position = outfitPayload.outfitCardModel.outfitId

            // The detail screen receives the ids of all cached cards for paging, and requestKey as
            // dataSyncKey so it can report its swipe position to the listener set in onCreate.
            openGalroLioWithAnimation(
                requestCode = 2221,
                outfitId = position,
                outfits = forYouViewModel.cacheOutfitCards.map { it.outfitId },
                dataSyncKey = requestKey,
                backStack = "ExploreOutfit-GalroLio",
                fragmentHashCode = this@ForYouFragment.hashCode()
            )
        }
    }

    /**
     * True only on Android 13 or newer while notifications are not granted; older versions need no
     * runtime request.
     */
    private fun shouldRequestPushPermission() =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !NotificationPermissionUtils.isGranted(requireContext())

    private fun showPushConsentSheet(response: KrNotificationSettingResponse) {
        PushAdvertisementConsentKrBottomSheet.newInstance(response)
            .show(childFragmentManager, PushAdvertisementConsentKrBottomSheet::class.java.name)
    }

    private fun showPushConfirmSheet(event: Unit) {
        val fragment = PushAdvertisementConsentKrConfirmBottomSheet.newInstance()
        // The sheet cannot be dismissed by the user. It is stored so the setting observer can
        // close it or show errors over it.
        fragment.isCancelable = false
        consentConfirmSheet = fragment
        fragment.show(childFragmentManager, PushAdvertisementConsentKrConfirmBottomSheet::class.java.name)
    }

    private fun applyFilter(it: Boolean) {
        // One answer sets all eight categories, including ads consent, so true turns all of them
        // on and false turns all of them off.
        val settingParam = KrNotificationSettingParam(
            follow = it,
            likes = it,
            comment = it,
            mention = it,
            savedItems = it,
            followingUsersPosts = it,
            news = it,
            adsConsent = it
        )
        forYouViewModel.updateNotificationSetting(settingParam)
    }

    override fun onDestroyView() {
        // The callback is removed before super while forYouViewModel is still set, so it can no
        // longer touch the destroyed binding.
        tipTutorialCallback?.let { forYouViewModel.showTipTutorial.removeOnPropertyChangedCallback(it) }
        tipTutorialCallback = null
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Nothing happens when grantResults is empty. For each permission, the grant state is read
        // again through ContextCompat rather than from grantResults, and "1" is tracked only for
        // request code 1111.
        if (grantResults.isNotEmpty()) {
            for (i in permissions.indices) {
                val permission = permissions[i]
                if (PermissionChecks.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED &&
                    requestCode == 1111
                ) {
                    analyticsHelper.trackUserPropertyPush("1")
                } else {
                    analyticsHelper.trackUserPropertyPush("0")
                }
                // Korean-region users get their notification setting fetched once per permission
                // in the array.
                val regionCode = forYouViewModel.getRegionCode()
                if (RegionUtils.findRegionByValue(regionCode) == RegionType.KOREA) {
                    forYouViewModel.fetchKrNotificationSetting()
                }

                // If the grandparent's exploreMainContainer holds an OotdHomeFragment, the sticky
                // event is posted again, so its subscribers run their permission check once more.
                if ((parentFragment?.parentFragment?.let { it.childFragmentManager.findFragmentById(R.id.exploreMainContainer) } as? OotdHomeFragment) != null) {
                    RxBus.postSticky(RequestPushPermissionEvent())
                }
            }
        }
    }
}
