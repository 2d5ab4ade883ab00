/*
 * Runs a discovery screen: a looping banner carousel above a tab strip that switches a ViewPager2
 * of pages, with pull-to-refresh plus search and history entry points. onViewCreated sets up click
 * handlers, requests banners, builds the tabs and then attaches observers to DiscoverViewModel
 * LiveData, which drive visibility, navigation and dialogs. A banner tap goes into the view model
 * and comes back as an event that routes to a coupon screen, a URL, a deeplink or a coupon page
 * opened with a device id picked from consent state. The fragment-scoped DiscoverViewModel holds
 * screen state, while the activity-scoped ProfileViewModel carries anonymous-user state, reloads
 * and screen-view reports.
 */
package com.dorritor.circle.architecture.ui.discover

import app.di.discover.DiscoverPagerAdapter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.appsflyer.AppsFlyerLib
import com.fastretailing.renleria.R
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.deeplink.DeeplinkRouter
import com.dorritor.circle.architecture.ui.hybrid.chinacoupon.hk.HKCouponFragment
import com.dorritor.circle.architecture.ui.hybrid.chinacoupon.tw.TWCouponFragment
import com.dorritor.circle.architecture.widget.foryou.OptionDialogFragment
import com.dorritor.circle.architecture.widget.foryou.OptionType
import com.dorritor.circle.data.source.LocalRepository
import app.databinding.HomeFragmentBinding
import app.deeplink.SnackbarHelper
import app.deeplink.isConsentGranted
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.ui.explore.BannerViewHolder
import app.extensions.NavigationHelper
import com.dorritor.circle.extension.getScreenWidth
import app.extensions.isValidUri
import com.dorritor.circle.architecture.data.entities.Banner
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.profile.ProfileViewModel
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import app.util.DimensionUtils

/**
 * Fragment whose view is built from a data-binding layout, with all lateinit fields set in
 * onCreateView and onViewCreated before any listener or observer can read them.
 */
class DiscoverFragment : NewBaseFragment() {

    companion object

    @Inject
    lateinit var vpm: ViewModelProvider.Factory
    lateinit var viewModel: DiscoverViewModel
    lateinit var mainViewModel: ProfileViewModel
    lateinit var binding: HomeFragmentBinding
    lateinit var discoverPagerAdapter: DiscoverPagerAdapter
    lateinit var tabs: List<DiscoverTab>
    var banners: List<Banner>? = null

    var currentTabIndex: Int = 0

    @Inject
    lateinit var otPublishersHeadlessSDK: OTPublishersHeadlessSDK

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The DiscoverViewModel is scoped to this fragment's store, so it lives as long as the
        // fragment; the ProfileViewModel below uses the activity's store, so other fragments of
        // the same activity get the same instance.
        viewModel = ViewModelProvider(viewModelStore, vpm)[DiscoverViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity().viewModelStore, vpm)[ProfileViewModel::class.java]
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discover, container, false)
        // Lets the bound layout observe LiveData and stop when the view is destroyed, not the
        // fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsHelper.logInteraction(ScreenInteraction("Explore-ForYou"))
        // Listeners are bound before initData asks for banners, and observers are attached last;
        // LiveData hands its latest value to a new active observer, so a result that arrives
        // before bindObservers is still delivered.
        bindUi()
        initData()
        initView()
        bindObservers()
    }

    override fun onBindViewModel() {}

    override fun onComeBack(fragment: Fragment) {
        super.onComeBack(fragment)
        // Restarts the carousel that the search-box click stopped before leaving this screen.
        binding.bannerPager.startLoop()
    }

    override fun getCurrentScreenFirebaseName(): String {
        return "Discover"
    }

    override fun isShowFooterBar(): Boolean {
        return true
    }

    private fun bindUi() {
        // Setting a listener makes the empty layout clickable, so taps on it are consumed instead
        // of reaching the views underneath.
        binding.emptyLayout.setOnClickListener {
            // Intentionally does nothing
        }

        binding.subtitleText.setOnClickListener {
            // The loop is stopped before navigating away and is resumed in onComeBack.
            binding.bannerPager.stopLoop()

            analyticsHelper.logInteraction(UserInteraction(source = "Discover", actionOn = "Search_Text_Box"))

            // getNavigator may return null, in which case the tap only logs the interaction.
            NavigationHelper.getNavigator(this)?.openTextSearchFragmentSuggestion(false, 1, "")
        }

        binding.closeButton.setOnClickListener {
            analyticsHelper.logInteraction(UserInteraction(source = "Discover", actionOn = "Visual_Search_Button"))

            NavigationHelper.getNavigator(this)?.openHistory()
        }

        bindBannerEvents()

        bindRefreshEvents()
    }

    private fun createBannerItem(): BannerViewHolder {
        return BannerViewHolder()
    }

    private fun onBannerPageClicked(position: Int) {
        // Position indexes into the last non-empty banner list; before the first successful load
        // banners is null and the tap does nothing.
        banners?.let { viewModel.onBannerSelected(it[position]) }
    }

    private fun bindObservers() {

        // Both outcomes hide the footer banner and end the pull-to-refresh spinner; errors go back
        // to the view model, which reports them through errorEventLive.
        viewModel.refreshState.observe(viewLifecycleOwner, object : ResourceObserver<List<Banner>>() {
            override fun onError(it: Throwable) {
                hideFooterBanner()
                binding.refreshLayout.isRefreshing = false
                viewModel.emitError(it)
            }

            override fun onSuccess(data: List<Banner>) {
                hideFooterBanner()
                binding.refreshLayout.isRefreshing = false

                // An empty list hides both the tabs and the carousel and leaves banners holding
                // the earlier list.
                if (data.isEmpty()) {
                    binding.setTabsVisible(false)
                    binding.setBannerVisible(false)
                    return
                }

                binding.setTabsVisible(true)

                // The banner area is shown whenever there is at least one banner.
                if (data.isNotEmpty()) {
                    binding.setBannerVisible(true)
                }

                banners = data
                // Splits the screen width evenly among the banners for the indicator segments; for
                // example a 1080 px wide screen with 4 banners gives 270f per segment.
                val itemWidth = requireContext().getScreenWidth().toFloat() / data.size

                // Show banner indicator
                configureBannerPager(itemWidth)
                // The pager is configured before create so the indicator settings apply to the new
                // data.
                binding.bannerPager.create(data)
            }
        })

        mainViewModel.anonymousUserLiveData.observe(viewLifecycleOwner, object : ResourceObserver<Boolean>() {
            override fun onSuccess(it: Boolean) {
                // Stores the anonymous-user flag, which the banner handler below reads through
                // isExploreLoaded.
                viewModel.setExploreLoaded(it)
            }
        })

        viewModel.bannerSelectLive.observe(viewLifecycleOwner, EventObserver { banner ->
            analyticsHelper.logInteraction(
                UserInteraction(
                    source = "Discover",
                    actionOn = "Banner",
                    condition = "banner_id=${banner.bannerId}&fr=${banner.region}"
                )
            )

            // A banner without a destination is still logged but opens nothing.
            if (banner.destination.isEmpty()) {
                return@EventObserver
            }

            // Coupon links are matched by substring: one containing the TW coupon URL opens by id,
            // one containing the HK coupon URL opens the follow list, and any other coupon link
            // falls through to the general routing below.
            if (banner.destination.contains("coupon/appdl")) {
                if (banner.destination.contains(TWCouponFragment.getRenleriaUrl())) {
                    NavigationHelper.getNavigator(this)?.openById(banner.destination)
                    return@EventObserver
                }

                if (banner.destination.contains(HKCouponFragment.getRenleriaUrl())) {
                    NavigationHelper.getNavigator(this)?.openFollowList(banner.destination)
                    return@EventObserver
                }
            }
            // When the stored anonymous-user flag is true, the shared profile data is reloaded
            // before navigating.
            if (viewModel.isExploreLoaded()) {
                mainViewModel.reloadData()
            }
            val destination = banner.destination
            // Destination type 2 opens as a URL; otherwise a string that passes isValidUri goes to
            // the deeplink router, and anything else is treated as a coupon page needing a device
            // id.
            if (banner.destinationType == 2) {
                NavigationHelper.openUrl(this, destination)
            } else if (destination.isValidUri()) {
                DeeplinkRouter.getInstance().handleDeeplink(Uri.parse(destination), requireActivity())
            } else {
                openCoupon(destination)
            }
        })

        viewModel.filterGenderTitleLive.observe(viewLifecycleOwner, Observer {
            binding.titleText.setText(it!!)
        }
        )

        viewModel.refreshOutfitsLive.observe(viewLifecycleOwner, EventObserver {
            // Show gender option dialog
            val optionDialogFragment = OptionDialogFragment.newInstance(OptionType.GENDER.value, "Discover")
            // Shown in the child fragment manager, so the dialog belongs to this fragment rather
            // than the activity.
            optionDialogFragment.show(childFragmentManager, optionDialogFragment.tag)
        })

        viewModel.forYouGender.observe(viewLifecycleOwner, Observer<Any?> {
            // A gender change reloads outfits and tells the view model which page is currently
            // shown.
            viewModel.reloadOutfits()
            viewModel.setPageIndex(binding.viewPager.currentItem)
        })

        viewModel.forYouDialogIsShow.observe(viewLifecycleOwner, Observer<Any?> {
            // Expects a Pair whose second element is a Boolean; that Boolean sets the empty
            // overlay's visibility.
            binding.setEmptyVisible((it as Pair<*, *>).second as Boolean)
        })

        viewModel.refreshItemsLive.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.postScreenView(getCurrentScreenFirebaseName())
        })

        viewModel.refreshUsersLive.observe(viewLifecycleOwner, EventObserver {
            // Collapses the app bar without animation.
            binding.appBar.setExpanded(false, false)
        })

        viewModel.errorEventLive.observe(viewLifecycleOwner, EventObserver { showError(it) })

        viewModel.tabItemSelectLive.observe(
            viewLifecycleOwner,
            EventObserver {
                val tab = binding.tabLayout.getTabAt(it)
                // Clicking the tab view sends a programmatic selection through the same
                // OnTabSelectedListener path as a user tap; an index with no tab gives null and
                // nothing happens.
                tab?.view?.let { view -> view.performClick() }
            }
        )
    }

    private fun bindBannerEvents() {
        binding.bannerPager.setHolderCreator { createBannerItem() }
        binding.bannerPager.setOnPageClickListener {
            onBannerPageClicked(it)
        }
        binding.contentLayout.setOnClickListener {
            analyticsHelper.logInteraction(UserInteraction(source = "Discover", actionOn = "Gender_Filter_Button"))
            // Tapping the gender filter area reloads outfits in the view model.
            viewModel.reloadOutfits()
        }
    }

    private fun bindRefreshEvents() {
        binding.refreshLayout.setOnRefreshListener {
            // A pull reloads the banners and asks the view model to refresh the currently shown
            // tab.
            viewModel.refreshBanners()
            viewModel.selectTab(binding.viewPager.currentItem)
        }

        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.refreshLayout.isEnabled = verticalOffset >= 0
        })
    }

    private fun initData() {
        viewModel.refreshBanners()
    }

    private fun initTabList() {
        // Remote config decides per region whether the item tab exists: with it there are four
        // tabs, indexed 0 to 3, and without it three, with user at 1 and hashtag at 2. The apply
        // blocks write index onto the enum constants themselves, so the value is shared by every
        // holder of those constants.
        tabs = if (viewModel.remoteConfigDataManager.isDiscoverShowItem(viewModel.getRegionType())) {
            listOf(
                DiscoverTab(DiscoverTab.TabItemType.ITEM_OUTFIT.apply { index = 0 }),
                DiscoverTab(DiscoverTab.TabItemType.ITEM_ITEM.apply { index = 1 }),
                DiscoverTab(DiscoverTab.TabItemType.ITEM_USER.apply { index = 2 }),
                DiscoverTab(DiscoverTab.TabItemType.ITEM_HASHTAG.apply { index = 3 })
            )
        } else {
            listOf(
                DiscoverTab(DiscoverTab.TabItemType.ITEM_OUTFIT.apply { index = 0 }),
                DiscoverTab(DiscoverTab.TabItemType.ITEM_USER.apply { index = 1 }),
                DiscoverTab(DiscoverTab.TabItemType.ITEM_HASHTAG.apply { index = 2 })
            )
        }
    }

    private fun initView() {
        initTabList()
        setupTabLayout()
    }

    private fun setupTabLayout() {
        // Adapter setup is skipped when the fragment has no context.
        if (context != null) {
            discoverPagerAdapter = DiscoverPagerAdapter(this, tabs)
            binding.viewPager.apply {
                adapter = discoverPagerAdapter
                // A limit of 3 keeps up to three pages on each side alive, so with at most four
                // tabs no page is recreated when switching.
                offscreenPageLimit = 3
                // Swiping is disabled, so the tabs are the only way to change page.
                isUserInputEnabled = false

                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Records the shown page so the mediator's tab styling can tell which tab
                        // to highlight.
                        currentTabIndex = position
                    }
                })
            }
        }

        // The mediator callback runs for each tab on attach, giving it the custom text view, its
        // title and either the active or inactive style based on currentTabIndex.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            // Update tab title text view to apply edited styles
            tab.setCustomView(R.layout.item_text_search_tab_textview)
            val customView = tab.customView
            val tabTextView = customView?.findViewById<TextView>(R.id.tabItemTv)
            tabTextView?.let { textView ->
                textView.text = requireContext().getString(tabs[position].getTitleResId())
                if (position == currentTabIndex) {
                    textView.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Midtones_Primary)
                } else {
                    textView.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Inactive)
                }
            }
            binding.viewPager.setCurrentItem(tab.position, true)
        }.attach()
        // attach() has selected the first tab before the listener below is added: its pages learn
        // the position here.
        viewModel.setTabPosition(binding.tabLayout.selectedTabPosition)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // The analytics action name comes from the tab type looked up by position.
                    val firebase = DiscoverTab.TabItemType.fromIndex(it.position).firebase
                    analyticsHelper.logInteraction(UserInteraction(source = "Discover", actionOn = firebase))

                    // Update selected tab text view to apply edited styles
                    val tabTextView = tab.customView?.findViewById<TextView>(R.id.tabItemTv)
                    tabTextView?.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Midtones_Primary)

                    // Jumps without animation, then reports the new position to the view model.
                    binding.viewPager.setCurrentItem(it.position, false)
                    viewModel.setTabPosition(it.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Update unselected tab text view to apply edited styles
                    val tabTextView = tab.customView?.findViewById<TextView>(R.id.tabItemTv)
                    tabTextView?.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Inactive)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun hideFooterBanner() {
        // The flag makes this a one-time action: later successes or errors find isShowBanner false
        // and leave the footer alone.
        if (viewModel.isShowBanner()) {
            viewModel.setShowBanner(false)
            binding.footerLayout.visibility = View.GONE
        }
    }

    private fun openCoupon(url: String) {
        // Runs in the fragment's lifecycle scope, so the work is cancelled when the fragment is
        // destroyed; a detached fragment has no context and opens nothing.
        lifecycleScope.launch {
            try {
                val context = this@DiscoverFragment.context ?: return@launch
                // Runs on IO because AdvertisingIdClient.getAdvertisingIdInfo blocks and cannot be
                // called on the main thread.
                val uniqueId = withContext(Dispatchers.IO) {
                    val isFirebaseConsentGranted = otPublishersHeadlessSDK.isConsentGranted("C0002", "firebase")
                    val isAppsFlyerConsentGranted = otPublishersHeadlessSDK.isConsentGranted("C0004", "AppsFlyerLib")

                    // With Firebase consent and ad tracking not limited, the advertising id is
                    // used; with Firebase consent and limited tracking, or without Firebase
                    // consent, the AppsFlyer UID is used if AppsFlyer consent is granted,
                    // otherwise the locally stored UUID.
                    if (isFirebaseConsentGranted) {
                        if (AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled()) {
                            if (isAppsFlyerConsentGranted) {
                                AppsFlyerLib.getInstance().getAppsFlyerUID(context)
                            } else {
                                LocalRepository(context).getUUID()
                            }
                        } else {
                            AdvertisingIdClient.getAdvertisingIdInfo(context).id
                        }
                    } else {
                        if (isAppsFlyerConsentGranted) {
                            AppsFlyerLib.getInstance().getAppsFlyerUID(context)
                        } else {
                            LocalRepository(context).getUUID()
                        }
                    }
                }

                // A null id opens nothing.
                if (uniqueId != null) {
                    // The id is added after a question mark, so url U with id abc becomes
                    // U?deviceId=abc.
                    val vcTestUrl = "$url?deviceId=$uniqueId"

                    // After withContext the coroutine is back on the main thread, so this Handler
                    // posts to the main looper and opens the page 500 ms later.
                    Handler().postDelayed(
                        {
                            NavigationHelper.getNavigator(this@DiscoverFragment)?.openBrandPage(
                                0,
                                vcTestUrl,
                                ""
                            )
                        },
                        500
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops normally instead of being shown
                // as an error.
                throw e
            } catch (e: Exception) {
                // Failures while opening the coupon are reported as errors
                viewModel.emitError(e)
            }
        }
    }

    private fun configureBannerPager(itemWidth: Float) {
        // Wires the indicator to the carousel, advancing every 3000 ms, with a 1 dp tall bar, 2 dp
        // gaps and each segment as wide as the computed item width.
        binding.bannerPager.setIndicatorView(binding.indicatorView)
            .setIndicatorStyle(2)
            .setIndicatorHeight(DimensionUtils.dpToPx(1f))
            .setInterval(3000)
            .setIndicatorSlideMode(2)
            .setIndicatorColor(
                ContextCompat.getColor(requireContext(), R.color.colorGray),
                ContextCompat.getColor(requireContext(), R.color.cod_gray)
            )
            .setIndicatorGap(DimensionUtils.dpToPx(2f))
            .setIndicatorWidth(itemWidth.toInt())
    }

    fun showError(error: Throwable) {
        // Runs in the fragment's lifecycle scope; requireContext throws if the fragment is no
        // longer attached when the coroutine starts.
        lifecycleScope.launch {
            val context = requireContext()
            SnackbarHelper.showError(context, error, binding.root, binding.coordinatorLayout)
        }
    }
}
