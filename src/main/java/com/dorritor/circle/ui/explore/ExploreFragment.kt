/*
 * Hosts the Explore screen: two pager tabs (outfit and people) built by ExploreFragmentUI, a
 * slide-in undo button, a hideable tab layout and a hideable toolbar. When the view is created it
 * connects the tab layout to the view pager, reads the top_banner remote-config value into the
 * outfit tab, and listens on RxBus for block-user and User events. Results from child screens and
 * from the filter activity are routed by request code to the page the adapter returns for the
 * current item, and most paths then log a ScreenViewEvent. That event carries location, gender and
 * recency read from the hosting BaseActivity. Shared flags link the steps: outfitRefreshPending is
 * set by block-user events and consumed on the next return from a child, and suppressErrors gates
 * both error dialogs.
 */
package com.dorritor.circle.ui.explore

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fastretailing.renleria.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.dorritor.circle.data.model.BackPressEvent
import com.dorritor.circle.data.model.BlockUserEvent
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent
import com.dorritor.circle.data.model.Coupon
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.ApiRepository
import com.dorritor.circle.data.source.remote.network.RxBus as EventBus
import com.dorritor.circle.data.source.remote.response.NotificationBadgeResponse
import com.dorritor.circle.ui.GlideApp
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.Analytics
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.base.firebase.definition.SourceType as FirebaseEventType
import com.dorritor.circle.ui.explore.ExplorePage.ExploreTab
import com.dorritor.circle.ui.explore.container.ExploreContainerFragment
import com.dorritor.circle.ui.explore.detail.ExploreGalroLioFragment
import com.dorritor.circle.ui.explore.option.ExploreOptionActivity
import com.dorritor.circle.ui.explore.option.ExploreOptionFragment
import com.dorritor.circle.ui.explore.outfit.OutfitFragment
import com.dorritor.circle.ui.explore.people.PeopleExploreFragment
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.main.MainNavigator
import com.dorritor.circle.ui.main.MainPageHost
import com.dorritor.circle.ui.search.FragmentSelectListener
import com.dorritor.circle.ui.search.outfit.TextSearchOutfitFragment
import com.dorritor.circle.util.applyObservableSchedulers
import com.dorritor.circle.util.applySingleSchedulers
import com.dorritor.circle.util.findFragmentInContainer
import com.dorritor.circle.extension.getScreenWidth
import com.dorritor.circle.util.loadUrl
import app.deeplink.showErrorDialog
import com.dorritor.circle.util.toIntValue

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.intentFor

/**
 * Instances come from Factory.create(); a view model is only available after onCreateView has run.
 */
class ExploreFragment : BaseFragment() {

    private var viewCreated = false
    /**
     * Built once by animateTitleIn on the first timer pass in startDelayedAnimation, then
     * restarted on later passes.
     */
    private var titleSlideAnimator: ValueAnimator? = null
    /**
     * Replaced with a new animator on every animateTopBarIn call.
     */
    private var toolbarSlideAnimator: ValueAnimator? = null
    private lateinit var viewModel: ExploreViewModel
    /**
     * While true, handleGetUserError and handleGetNotificationBadgeError show no dialog; the two
     * callbacks given to showErrorDialog set it back to false or to true.
     */
    var suppressErrors: Boolean = false
    /**
     * Position last passed to selectTab, so during the next selectTab call it still names the tab
     * being left.
     */
    private var currentTabIndex: Int = 0
    /**
     * Set by handleBlockUserEvent and consumed by notifyChildrenIfPending, so a block is applied
     * the next time a child screen returns, not at once.
     */
    private var outfitRefreshPending: Boolean = false
    /**
     * topBarCallback and bottomBarCallback are called with true by showToolbar and with false by
     * hideToolbar; checkExploreTile picks bottomBarCallback.
     */
    var topBarCallback: (Boolean) -> Unit = {}
    var bottomBarCallback: (Boolean) -> Unit = {}
    /**
     * Order must match the pager: index 0 is the outfit tab and 1 the people tab, because
     * getCurrentFragment indexes this list by viewPager.currentItem.
     */
    private val tabs = listOf(ExplorePage(ExploreTab.ITEM_OUTFIT), ExplorePage(ExploreTab.ITEM_PEOPLE))
    /**
     * Built at construction; its views are created by createView in onCreateView.
     */
    val ui = ExploreFragmentUI(tabs)
    /**
     * One-shot flag: only the first onFirstLoad call shows the outfit hint.
     */
    var firstLoad: Boolean = true
    private val disposables = CompositeDisposable()
    /**
     * Posts the delayed animateTopBarIn from resetAndShowTopBar; onDestroyView clears it so the
     * animation does not run after the view is gone.
     */
    private val topBarHandler = Handler()
    /**
     * Created once per fragment from 2500 ms with the project's observable schedulers;
     * startDelayedAnimation attaches the title slide to it.
     */
    private val pollTimer = Observable.a(2500L, TimeUnit.MILLISECONDS).applyObservableSchedulers()
    /**
     * The first subscribeViewModel call (from onViewCreated) only clears this flag; later calls do
     * the loading.
     */
    private var initialLoad = true

    /**
     * Logs a click for positions 0 and 1 only; any other position is stored without logging.
     */
    fun selectTab(position: Int) {
        when (position) {
            0 -> logEvent(ButtonClickEvent(buttonName = "BtnOutfitsRanking"))
            1 -> logEvent(ButtonClickEvent(buttonName = "BtnPeopleRanking"))
        }
        // Looks up the page of the tab being left, before currentTabIndex is overwritten. Example:
        // on tab 1 selecting 0 tells the people page it was left, then stores 0.
        val fragment = ui.adapter.instantiateItem(ui.viewPager, currentTabIndex) as? PeopleExploreFragment
        fragment?.onRankingTabLeft()
        currentTabIndex = position
    }

    fun onFirstLoad() {
        // The undo button stays disabled until animateTopBarIn reaches its final margin.
        ui.tvUndo.isEnabled = false
        disposables.c()
        if (firstLoad) {
            firstLoad = false
            // Hint goes to page 0 only when the adapter returns an OutfitFragment there.
            val fragment = ui.adapter.instantiateItem(
                    ui.viewPager, 0) as? OutfitFragment
            fragment?.showFirstLoadHint()
        }
    }

    /**
     * Clears any sideways offset left by the title slide, then animates the undo button's top
     * margin up to feedFragmentTopMarginUndoButton over 600 ms.
     */
    private fun animateTopBarIn() {
        ui.tvUndo.translationX = 0F
        val slideUpVerticalMargin = requireActivity().dimen(R.dimen.feedFragmentTopMarginUndoButton)
        toolbarSlideAnimator = ValueAnimator.ofInt(slideUpVerticalMargin)
        toolbarSlideAnimator?.duration = 600
        toolbarSlideAnimator?.interpolator = DecelerateInterpolator()
        toolbarSlideAnimator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val params = ui.tvUndo.layoutParams as? RelativeLayout.LayoutParams
            params?.topMargin = value
            ui.tvUndo.layoutParams = params
            // Exact comparison with the end value: the button is enabled and the delayed slide is
            // scheduled only once the margin has reached its target.
            if (value == slideUpVerticalMargin) {
                ui.tvUndo.isEnabled = true
                startDelayedAnimation()
            }
        }
        toolbarSlideAnimator?.start()
    }

    private fun startDelayedAnimation() {
        // Adds the timer work to the shared disposables; each pass starts the title slide and
        // disables the undo button again.
        disposables.a(pollTimer.d {
            // Only the null case builds the animator, so later passes reuse and restart the same
            // instance.
            when (titleSlideAnimator) {
                null -> animateTitleIn()
            }
            titleSlideAnimator?.start()
            ui.tvUndo.isEnabled = false
        })
    }

    /**
     * Builds but does not start the animator; startDelayedAnimation starts it.
     */
    private fun animateTitleIn() {
        // The end value is the screen width in pixels, so translationX finishes one full width to
        // the right, e.g. 1080 px on a 1080 px wide screen.
        titleSlideAnimator = ValueAnimator.ofInt(requireContext().getScreenWidth())
        titleSlideAnimator?.duration = 600
        titleSlideAnimator?.interpolator = AccelerateInterpolator()
        titleSlideAnimator?.addUpdateListener { animation ->
            ui.tvUndo.translationX = (animation.animatedValue as Int).toFloat()
        }
    }

    /**
     * Passes the current pager item as "key_tab"; request code 1003 is handled in
     * onActivityResult.
     */
    fun openFilter() {
        logEvent(ButtonClickEvent(buttonName = "BtnFilter"))
        startActivityForResult(requireActivity().intentFor<ExploreOptionActivity>("key_tab" to ui.viewPager.currentItem), 1003)
    }

    fun openTextSearch() {
        logEvent(ButtonClickEvent(buttonName = "BtnTextSearch"))
        // When the parent is not a MainNavigator the click is only logged.
        val parentFragment = parentFragment as? MainNavigator
        parentFragment?.showTextSearch(false, "Explore-TextSearch")
    }

    fun openProfile() {
        logEvent(ButtonClickEvent(buttonName = "BtnProfile"))
        val activity = activity as? BaseActivity
        // Guests, and hosts that are not a BaseActivity, get only the click log.
        if (activity?.isGuestUser() == false) {
            // A null id from the view model reaches showUserProfile as the string "null". Request
            // code 1005 is handled in onFragmentResult.
            val userId = viewModel.getUserId()?.toIntValue()
            val parentFragment = parentFragment as? MainNavigator
            parentFragment?.showUserProfile(1005, userId.toString(), false, "Explore-UserProfile")
        }
    }

    fun subscribeViewModel() {
        when (initialLoad) {
            false -> {
                val parent = parentFragment as? BaseFragment
                // Loads only while the parent's container is showing this fragment, so calls made
                // while another screen is on top do nothing.
                val fragment = parent?.let { it.findFragmentInContainer(it.fragmentContainerId()) }
                if (fragment is ExploreFragment) {
                    val baseActivity = activity as? BaseActivity
                    if (baseActivity != null && !baseActivity.isGuestUser()) {
                        // The user request is only made for non-guest users; its result feeds the
                        // avatar.
                        addDisposables(viewModel.getUser().applySingleSchedulers()
                                .subscribe(this::handleGetUserSuccess, this::handleGetUserError))
                    }

                    val mainActivity = activity as? MainActivity
                    // The badge request goes out only while MainActivity reports it unchecked.
                    // setShouldCheckBadge(false) is called as soon as the request is subscribed,
                    // not when it succeeds.
                    if (mainActivity != null && !mainActivity.isBadgeChecked()) {
                        addDisposables(viewModel.getNotificationBadge().applySingleSchedulers()
                                .subscribe(this::handleGetNotificationBadgeSuccess, this::handleGetNotificationBadgeError))
                        mainActivity.setShouldCheckBadge(false)
                    }
                }
            }
            else -> {
                initialLoad = false
            }
        }
    }

    fun resetAndShowTopBar() {
        // Hiding first makes the delayed slide start from the hidden position; the 400 ms delay
        // runs through topBarHandler.
        hideTopBar()
        topBarHandler.postDelayed({ animateTopBarIn() }, 400)
    }

    fun hideTopBar() {
        // A negative top margin the size of the undo button moves it above its normal position,
        // and translationX is reset so the title slide's offset does not remain.
        ui.tvUndo.layoutParams = (ui.tvUndo.layoutParams as? RelativeLayout.LayoutParams)
                ?.apply { topMargin = -requireActivity().dimen(R.dimen.feedFragmentHeightUndoButton) }
        ui.tvUndo.translationX = 0F
    }

    /**
     * Also subscribed to User events on RxBus in onViewCreated. The bitmap is requested at the
     * avatar's layout-param size, and the loaded bitmap is set directly on imgAvatar.
     */
    private fun handleGetUserSuccess(user: User) {
        val options = RequestOptions()
        val avatar = ui.imgAvatar
        options.diskCacheStrategy(DiskCacheStrategy.d)
                .override(avatar.layoutParams.width, avatar.layoutParams.height)
                .a(R.drawable.ic_defautl_avatar).f()
        GlideApp.with(requireContext())
                .asBitmap()
                .loadUrl(user.userProfileImageUrl, true)
                .apply(options)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        ui.imgAvatar.setImageBitmap(resource)
                    }
                })
    }

    private fun handleBlockUserEvent(event: BlockUserEvent) {
        // Only records the block; notifyChildrenIfPending does the refresh.
        outfitRefreshPending = true
    }

    private fun handleGetNotificationBadgeSuccess(response: NotificationBadgeResponse) {
        // Republishes the badge response on RxBus so other subscribers receive it.
        EventBus.publish(response)
    }

    private fun handleGetUserError(e: Throwable) {
        // The dialog is skipped while errors are suppressed or the fragment has no context. Both
        // handlers share suppressErrors, so a choice made in one dialog also affects the other.
        when (suppressErrors) {
            false -> when (context) {
                null -> {
                }
                else -> showErrorDialog(context!!, e, { suppressErrors = false }, { suppressErrors = true })
            }
        }
    }

    private fun handleGetNotificationBadgeError(e: Throwable) {
        when (suppressErrors) {
            false -> when (context) {
                null -> {
                }
                else -> showErrorDialog(context!!, e, { suppressErrors = false }, { suppressErrors = true })
            }
        }
    }

    fun getCurrentFragment(): Fragment {
        // Returns the fragment held by the ExplorePage at the pager's current index.
        return tabs[ui.viewPager.currentItem].fragment
    }

    override fun onFragmentShown() {
    }

    override fun isStandalone(): Boolean {
        return true
    }

    /**
     * Follows the selected tab. An empty stored location becomes the exploreFragmentPinkTitle
     * text, while a missing activity or null location becomes "". Example: outfit tab with
     * outfitLocation "" gives the pink title text.
     */
    private fun getLocationParam(): String {
        if (ui.viewPager.currentItem == ExploreTab.ITEM_OUTFIT.index) {
            return (activity as? BaseActivity)?.outfitLocation()?.let {
                if (it.isEmpty()) {
                    getString(R.string.exploreFragmentPinkTitle)
                } else {
                    it
                }
            } ?: ""
        } else {
            return (activity as? BaseActivity)?.peopleLocation()?.let {
                if (it.isEmpty()) {
                    getString(R.string.exploreFragmentPinkTitle)
                } else {
                    it
                }
            } ?: ""
        }
    }

    private fun getGenderParam(): String {
        // Same tab choice as getLocationParam, but with no fallback text: a null value becomes "".
        if (ui.viewPager.currentItem == ExploreTab.ITEM_OUTFIT.index) {
            return (activity as? BaseActivity)?.outfitGender() ?: ""
        } else {
            return (activity as? BaseActivity)?.peopleGender() ?: ""
        }
    }

    private fun getRecencyParam(): String {
        if (ui.viewPager.currentItem == ExploreTab.ITEM_OUTFIT.index) {
            return (activity as? BaseActivity)?.outfitRecency() ?: ""
        } else {
            return (activity as? BaseActivity)?.peopleRecency() ?: ""
        }
    }

    /**
     * Logs the parameter string, then tells MainPageHost which page is current, using the fragment
     * instance the caller passed.
     */
    private fun logScreenView(fragment: Fragment, location: String, gender: String, recency: String) {
        logEvent(ScreenViewEvent(parameter = "location=$location&gender=$gender&recency=$recency"))
        ((activity as? MainActivity)?.pageHost() as? MainPageHost)?.setCurrentPage(fragment)
    }

    override fun onBackFromFragment(fragment: Fragment) {
        // Order: refresh the banner config, apply any pending block refresh, tell the current page
        // it is selected again, then log the screen view.
        super.onBackFromFragment(fragment)
        fetchRemoteConfig()
        notifyChildrenIfPending()
        (ui.adapter.instantiateItem(ui.viewPager, ui.viewPager.currentItem) as? FragmentSelectListener)?.onFragmentSelected()
        val gender = (activity as? BaseActivity)?.outfitGender()
        val reencency = (activity as? BaseActivity)?.outfitRecency()
        val locationParam = getLocationParam()
        logEvent(
            ScreenViewEvent(
                parameter = "location=$locationParam&gender=$gender&recency=$reencency"
            )
        )
    }

    /**
     * Request codes: 2018 and 2221 carry a deleted outfit id, 1004 is text search and 1005 is the
     * profile opened by openProfile.
     */
    override fun onFragmentResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        super.onFragmentResult(fragment, requestCode, resultCode, data)
        (activity as? BaseActivity)?.onChildFragmentResult()
        fetchRemoteConfig()
        when (requestCode) {
            2018 -> {
                if (data != null && data.hasExtra("KEY_DELETE_ID_OUTFIT")) {
                    // hasExtra is checked first, so -1 only comes back when the extra is present
                    // but is not an int.
                    val outfitId = data.getIntExtra("KEY_DELETE_ID_OUTFIT", -1)
                    (ui.adapter.instantiateItem(ui.viewPager, ui.viewPager.currentItem) as? OutfitFragment)
                            ?.removeOutfit(outfitId)
                    (parentFragment as? ExploreContainerFragment)?.removeDeletedOutfit(outfitId)
                }
            }
            2221 -> {
                if (data != null && data.hasExtra("KEY_DELETE_ID_OUTFIT")) {
                    val outfitId = data.getIntExtra("KEY_DELETE_ID_OUTFIT", -1)
                    (getCurrentFragment() as? OutfitFragment)?.removeOutfit(outfitId)
                    // The undo bar is hidden and slid back in only when an outfit was deleted.
                    resetAndShowTopBar()
                }
                val gender = (activity as? BaseActivity)?.outfitGender()
                val reencency = (activity as? BaseActivity)?.outfitRecency()
                val locationParam = getLocationParam()
                logEvent(
                    ScreenViewEvent(
                        parameter = "location=$locationParam&gender=$gender&recency=$reencency"
                    )
                )
                ((activity as? MainActivity)?.pageHost() as? MainPageHost)?.setCurrentPage(ExploreGalroLioFragment())
            }
            // Uses the per-tab location, gender and recency getters and sets a new
            // TextSearchOutfitFragment as the current page.
            1004 -> logScreenView(TextSearchOutfitFragment(), getLocationParam(), getGenderParam(), getRecencyParam())
            1005 -> {
                val baseActivity = activity as? BaseActivity
                val gender = if (isOutfitTabSelected()) baseActivity?.outfitGender() else baseActivity?.peopleGender()
                val reencency = if (isOutfitTabSelected()) baseActivity?.outfitRecency() else baseActivity?.peopleRecency()
                val parameter = "location=${getLocationParam()}&gender=$gender&recency=$reencency"
                // Logged through Analytics directly with screenName "Explore". Gender and recency
                // follow the selected tab.
                Analytics.logEvent(ScreenViewEvent(screenName = "Explore", parameter = parameter))
            }
        }
        // Runs for every request code, including codes not matched above.
        notifyChildrenIfPending()
        (ui.adapter.instantiateItem(ui.viewPager, ui.viewPager.currentItem) as? FragmentSelectListener)?.onFragmentSelected()
        val gender = (activity as? BaseActivity)?.outfitGender()
        val reencency = (activity as? BaseActivity)?.outfitRecency()
        val locationParam = getLocationParam()
        logEvent(
            ScreenViewEvent(
                parameter = "location=$locationParam&gender=$gender&recency=$reencency"
            )
        )
    }

    /**
     * Called from onViewCreated, onBackFromFragment and onFragmentResult, so the banner is re-read
     * each time.
     */
    private fun fetchRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build()

        remoteConfig.setConfigSettings(configSettings)

        val settings = remoteConfig.info.configSettings
        // Developer mode was just set to false, so the setting read back is false and the cache
        // expiration passed to fetch is 3600 seconds.
        remoteConfig.fetch(if (settings.isDeveloperModeEnabled) 0L else 3600L)
                .addOnCompleteListener {
                    if (it.b()) {
                        remoteConfig.c()
                    }
                    // top_banner is read after the conditional step whatever that step's outcome
                    // was.
                    val configString = remoteConfig.getString("top_banner")
                    try {
                        // JSON parse errors or a failed banner call are caught and printed, so a
                        // bad config value leaves the banner untouched without crashing.
                        val coupon = Gson().fromJson<Coupon>(configString, Coupon::class.java)
                        // The banner always goes to page 0, the outfit tab, whichever tab is
                        // showing.
                        val fragment = ui.adapter.instantiateItem(
                                ui.viewPager, 0) as? OutfitFragment
                        fragment?.showTopBanner(coupon)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (ui.adapter.instantiateItem(ui.viewPager, ui.viewPager.currentItem) as? FragmentSelectListener)?.onFragmentSelected()
        if (requestCode == 1003) {
            ((activity as? MainActivity)?.pageHost() as? MainPageHost)?.setCurrentPage(ExploreOptionFragment())
            logEvent(
                ScreenViewEvent(
                        parameter = "location=${getLocationParam()}&gender=${getGenderParam()}&recency=${getRecencyParam()}"
                )
            )
            if (resultCode == Activity.RESULT_OK) {
                val currentFragment = ui.adapter.instantiateItem(
                        ui.viewPager, ui.viewPager.currentItem)

                // A confirmed filter brings the tab layout back and moves the toolbar margin back
                // to 0, undoing updateTabLayout and showToolbar, before the current tab reloads
                // its data.
                collapseTabLayout()
                hideToolbar()

                (currentFragment as? OutfitFragment)?.reloadOutfits()
                (currentFragment as? PeopleExploreFragment)?.reloadPeople()
            }
        }
    }

    fun collapseTabLayout() {
        // Returns early when the tab layout is null or its params are not LinearLayout params.
        val params = ui.tabLayout?.layoutParams as? LinearLayout.LayoutParams ?: return
        val currentTopMargin = params.topMargin

        // Acts only when the tab layout is fully hidden, so repeated calls do not restart the
        // slide. Example: with a 48 px tab height the margin goes from -48 to 0 over 400 ms.
        if (currentTopMargin == -requireActivity().dimen(R.dimen.exploreFragmentTabLayoutHeight)) {
            val slideUpVerticalMargin = requireActivity().dimen(R.dimen.exploreFragmentTabLayoutHeight)
            ValueAnimator.ofInt(-slideUpVerticalMargin, 0).apply {
                duration = 400
                interpolator = DecelerateInterpolator()
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Int
                    params.topMargin = value
                    ui.tabLayout?.layoutParams = params
                }
                start()
            }
        }
    }

    fun updateTabLayout(checkExploreTile: Boolean = false) {
        val params = ui.tabLayout?.layoutParams as? LinearLayout.LayoutParams ?: return
        val currentTopMargin = params.topMargin

        // Acts only when the tab layout is fully shown (margin 0). The animated value is applied
        // as a negative margin, moving it up by up to the tab height.
        if (currentTopMargin == 0) {
            val slideUpVerticalMargin = requireActivity().dimen(R.dimen.exploreFragmentTabLayoutHeight)
            ValueAnimator.ofInt(slideUpVerticalMargin).apply {
                duration = 400
                interpolator = DecelerateInterpolator()
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Int
                    params.topMargin = -value
                    ui.tabLayout?.layoutParams = params
                    // Once the tab layout is fully hidden, the toolbar follows
                    if (value == requireActivity().dimen(R.dimen.exploreFragmentTabLayoutHeight)) {
                        showToolbar(checkExploreTile)
                    }
                }
                start()
            }
        }
    }

    override fun onBackPressEvent(backPressEvent: BackPressEvent) {
    }

    /**
     * The flag is cleared even when the current page is neither an outfit nor a people page, so
     * the refresh is then dropped.
     */
    private fun notifyChildrenIfPending() {
        if (outfitRefreshPending) {
            (getCurrentFragment() as? OutfitFragment)?.refreshAfterBlock()
            (getCurrentFragment() as? PeopleExploreFragment)?.refreshPeopleAfterBlock()
            outfitRefreshPending = false
        }
    }

    override fun onNavigatedBack(target: c.i.b_2<*>) {
        (activity as? MainActivity)?.setNavigatingBack(false)
    }

    override fun onComeBackFromBackGroundEvent(comeBackFromBackGroundEvent: ComeBackFromBackGroundEvent) {
        // Logs only while this fragment is the user-visible one and MainActivity is not showing
        // its splash; the event type is BACKGROUND.
        if (userVisibleHint) {
            val mainActivity = activity as? MainActivity
            if (mainActivity != null && !mainActivity.isSplashShowing()) {
                val locationParam = getLocationParam()
                val gender = getGenderParam()
                val reencency = getRecencyParam()
                logEvent(
                    ScreenViewEvent(
                        analyticsEventType = FirebaseEventType.BACKGROUND.type,
                        parameter = "location=$locationParam&gender=$gender&recency=$reencency"
                    )
                )
            }
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        (ui.adapter.instantiateItem(ui.viewPager, ui.viewPager.currentItem)
                as? BaseFragment)?.onInvisible()
    }

    fun hideToolbar(checkExploreTile: Boolean = false) {
        (ui.toolBar.layoutParams as? RelativeLayout.LayoutParams)?.let { params ->
            val currentTopMargin = params.topMargin
            // Acts only when the toolbar sits at -customToolBarTabTitleTextHeightMax, the position
            // showToolbar leaves it in. The margin animates back to 0 with an overshoot
            // interpolator of tension 4, and the title fades out over 200 ms.
            if (currentTopMargin == -requireActivity().dimen(R.dimen.customToolBarTabTitleTextHeightMax)) {
                val animator = ValueAnimator.ofInt(
                        -requireActivity().dimen(R.dimen.customToolBarTabTitleTextHeightMax), 0).apply {
                    duration = 400
                    interpolator = OvershootInterpolator(4F)
                    addUpdateListener { animation ->
                        val value = animation.animatedValue as Int
                        params.topMargin = value
                        ui.toolBar.layoutParams = params
                        // The callback fires with false when a frame lands exactly on 0.
                        if (value == 0) {
                            (if (checkExploreTile) bottomBarCallback else topBarCallback).invoke(false)
                        }
                    }
                }
                ui.tvToolBarTitle.animate()
                        .alpha(0f)
                        .duration = 200
                animator.start()
            }
        }
    }

    private fun showToolbar(checkExploreTile: Boolean) {
        (ui.toolBar.layoutParams as? RelativeLayout.LayoutParams)?.let {
            val currentTopMargin = it.topMargin
            // Acts only when the margin is 0. The callback fires with true before the animation
            // starts, and the title fades in over 200 ms.
            if (currentTopMargin == 0) {
                if (checkExploreTile) {
                    bottomBarCallback(true)
                } else {
                    topBarCallback(true)
                }
                // The margin is animated up to customToolBarTabTitleTextHeightMax and applied as a
                // negative value, so the toolbar moves up by that height.
                val animator = ValueAnimator.ofInt(requireActivity().dimen(R.dimen.customToolBarTabTitleTextHeightMax)).apply {
                    duration = 400
                    interpolator = DecelerateInterpolator()
                    addUpdateListener { animation ->
                        it.topMargin = -(animation.animatedValue as Int)
                        ui.toolBar.layoutParams = it
                    }
                }
                ui.tvToolBarTitle.animate()
                        .alpha(1f)
                        .duration = 200
                animator.start()
            }
        }
    }

    fun isOutfitTabSelected(): Boolean {
        return ui.viewPager.currentItem == ExploreTab.ITEM_OUTFIT.index
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new view model with its own ApiRepository and ApiClient is made each time the view is
        // created. This must run before subscribeViewModel and openProfile, which use the lateinit
        // viewModel.
        viewModel = ExploreViewModelImpl(ApiRepository(), ApiClient(requireActivity()))

        return ui.createView(AnkoContext.a(requireContext(), this, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order: link tabs to the pager, read the banner config, then call subscribeViewModel,
        // whose first call only clears initialLoad.
        ui.tabLayout?.setViewPager(ui.viewPager)
        viewCreated = true
        fetchRemoteConfig()
        subscribeViewModel()
        // The screen view is logged only when MainActivity reports that neither the explore tab
        // nor the history tab was restored.
        val isExploreTab = (activity as? MainActivity)?.isExploreTabRestored() ?: false
        if (!isExploreTab) {
            val isHistoryTab = (activity as? MainActivity)?.isHistoryTabRestored() ?: false
            if (!isHistoryTab) {
                val gender = (activity as? BaseActivity)?.outfitGender()
                val reencency = (activity as? BaseActivity)?.outfitRecency()
                val locationParam = getLocationParam()
                logEvent(
                    ScreenViewEvent(
                            parameter = "location=$locationParam&gender=$gender&recency=$reencency"
                    )
                )
            }
        }
        // Block-user events only set outfitRefreshPending; User events reload the avatar through
        // handleGetUserSuccess.
        addDisposables(EventBus.listen(BlockUserEvent::class.java)
                .applyObservableSchedulers()
                .d(this::handleBlockUserEvent))

        addDisposables(EventBus.listen(User::class.java).d(this::handleGetUserSuccess))
    }

    override fun onDestroyView() {
        // Removes the pending delayed animateTopBarIn before the view is torn down.
        topBarHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object Factory {
        fun create(): ExploreFragment = ExploreFragment()
    }
}
