/*
 * Hosts the two-page outfit screen (today and tomorrow) and drives the location flow behind it. On
 * entry with title "0" it asks for fine location; a grant plus consent leads to a
 * location-settings check, then to a current-location request, and the resulting coordinates are
 * saved on the view model before the page index is posted. Every denial or failure falls back to
 * posting the current page index instead. View-model events then toggle the tab underline, the
 * city label and the tooltip views. State that must survive a trip to system settings (scrolled
 * flag, pending permission check) is carried through onStop, onResume and onComeBack.
 */
package com.dorritor.circle.architecture.ui.ootd

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Paint
import android.location.LocationManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import androidx.core.content.ContextCompat as PermissionCompat
import app.databinding.OotdHomeFragmentBinding
import app.deeplink.isConsentGranted
import app.deeplink.openAppSettings
import app.util.DimensionUtils
import app.extensions.findScreenHost
import app.extensions.observeIoToMain
import app.injection.ootd.OotdTabsAdapter
import logging.Logger
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.SuccessResource as Success
import android.location.Location
import com.fastretailing.renleria.R
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.data.model.RequestPushPermissionEvent
import com.dorritor.circle.data.source.remote.network.RxBus
import javax.inject.Inject

class OotdHomeFragment : NewBaseFragment() {
    /**
     * Also used as the analytics source for button and tab interactions from this screen.
     */
    override fun getCurrentScreenFirebaseName(): String {
        return "OOTDDetail"
    }


    @Inject
    lateinit var otPublishersHeadlessSDK: OTPublishersHeadlessSDK

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: OotdHomeFragmentBinding
    private lateinit var viewModel: OotdViewModel

    private var selectedPage = 0
    /**
     * Null means no check is pending; onStop stores false when the screen stops with permission
     * still missing, and onResume acts only on that false value.
     */
    private var pendingPermissionCheck: Boolean? = null

    override fun onComeBack(fragBack: Fragment?) {
        super.onComeBack(fragBack)
        // Reset the flag set when the location text opened the settings
        viewModel.setScrolled(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Scoped to this fragment's own store, so the view model and its title, index and request
        // survive view recreation but are not shared with other fragments.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(OotdViewModel::class.java)
        binding = OotdHomeFragmentBinding.inflate(inflater, container, false).apply {
            // Lets the data-bound layout observe LiveData only while the view exists.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onBindViewModel() {
    }
    /**
     * List order fixes the page positions: 0 is today and 1 is tomorrow, which the position checks
     * below rely on.
     */
    private val tabs = listOf(
        OotdTabs(OotdTabs.OotdTab.TODAY),
        OotdTabs(OotdTabs.OotdTab.TOMORROW)
    )
    /**
     * Cached underline state per tab, reapplied when the user switches tabs; each is updated only
     * by events that arrive while its own tab is current.
     */
    private var todayLocationVisible = false
    private var tomorrowLocationVisible = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsHelper.trackEvent(ScreenInteraction(screenName = "OOTDDetail"))
        // Without arguments, title stays null and neither the permission request nor the initial
        // index post below runs.
        arguments?.let {
            viewModel.title = it.getString("USER_OOTD_STATE")
            viewModel.currentIndex = it.getInt("navigatePage")
            // The key is written only when a non-null list was given, so a missing key leaves
            // items unchanged.
            if (it.containsKey("USER_OOTD_GENDER")) {
                viewModel.items = it.getIntegerArrayList("USER_OOTD_GENDER")
            }
        }
        // initView must run before the title check, since it builds the pager whose currentItem is
        // posted below.
        initView()
        observeViewModel()
        if (viewModel.title != null) {
            when (viewModel.title) {
                "0" -> {
                    requestLocationPermission()
                }

                else -> {
                    viewModel.postTabIndex(binding.viewPager.currentItem)
                }
            }
        }
        // Re-runs the location request whenever a push-permission event arrives; the empty error
        // handler means an error ends this subscription without crashing.
        val pushPermissionSubscription = RxBus.listen(RequestPushPermissionEvent::class.java)
            .observeIoToMain
            .subscribe({ onPushPermissionEvent(it) }, { onPushPermissionError(it) })
        // Tied to the view lifecycle, so a recreated view subscribes again and the old
        // subscription is disposed with its view.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) pushPermissionSubscription.dispose()
        })
    }

    private fun observeViewModel() {
        // A new request always restarts on the today page and clears selectedFlag, so the
        // location-unavailable tooltip may show again for it.
        viewModel.ootdRequestEvent.observe(viewLifecycleOwner) { request ->
            binding.viewPager.setCurrentItem(OotdTabs.OotdTab.TODAY.index)
            viewModel.ootdRequest = request
            viewModel.selectedFlag = null
            viewModel.postTabIndex(binding.viewPager.currentItem)
        }
        viewModel.tabLineVisibleEvent.observe(viewLifecycleOwner, EventObserver { visible ->
            when (visible.tabPosition) {
                0 -> {
                    // Events for a tab that is not on screen are dropped and do not update its
                    // cached flag.
                    if (binding.viewPager.currentItem == 0) {
                        todayLocationVisible = visible.isVisible
                        binding.tabLine.visibility =
                            if (todayLocationVisible) View.VISIBLE else View.INVISIBLE
                    }
                }
                else -> {
                    if (binding.viewPager.currentItem == 1) {
                        tomorrowLocationVisible = visible.isVisible
                        binding.tabLine.visibility =
                            if (tomorrowLocationVisible) View.VISIBLE else View.INVISIBLE
                    }
                }
            }
        })
        viewModel.tooltipFlagEvent.observe(viewLifecycleOwner, EventObserver { locationName ->
            binding.iconCityComponent.visibility = View.VISIBLE
            // The underline spans the whole name; with an empty name the span covers zero
            // characters.
            val spannableString = SpannableString(locationName)
            spannableString.setSpan(
                UnderlineSpan(),
                0,
                locationName.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            binding.iconCityComponent.text = spannableString
        })
        // State 0 hides the tooltip once a request exists, 1 shows the grant-permission prompt
        // with its settings link, 2 shows the unavailable message, and any other value hides the
        // tooltip unless the grant-permission text is showing.
        viewModel.tabCountEvent.observe(viewLifecycleOwner, EventObserver { state ->
            when (state) {
                0 -> {
                    if (binding.iconCityComponent.isVisible) {
                        if (viewModel.ootdRequest != null) {
                            updateLocationViews(visible = false)
                        }
                    }
                }
                1 -> {
                    binding.toolTipMsg.text =
                        resources.getString(R.string.ootd_tooltips_grantLocationPermission)
                    showPermissionPrompt(show = true)
                }
                2 -> {
                    // selectedFlag goes null to true here and true to false on dismiss, so the
                    // unavailable message shows only once until a new request resets it to null.
                    if (viewModel.selectedFlag == null) {
                        viewModel.selectedFlag = true
                        binding.toolTipMsg.text = resources.getString(R.string.ootd_tooltips_locationIsUnavailable)
                        updateLocationViews(visible = true)
                    }
                }
                else -> {
                    // Compares text to keep the grant-permission prompt visible; only other
                    // tooltip messages are hidden here.
                    if (binding.iconCityComponent.isVisible && binding.toolTipMsg.text != resources.getString(R.string.ootd_tooltips_grantLocationPermission)) {
                        updateLocationViews(visible = false)
                    }
                }
            }
        })
        viewModel.locationSetting.observe(viewLifecycleOwner, EventObserver<Any?> { resource ->
            when (resource) {
                is Success<*> -> handleLocationSettingSuccessResource(resource.data as LocationSettingsResult)
                is Loading -> handleLocationSettingLoadingResource()
                is Error -> handleLocationSettingFailureResource(resource.throwable)
            }
        })
        viewModel.currentLocation.observe(viewLifecycleOwner, EventObserver<Any?> {
            when (it) {
                is Success<*> -> {
                    // Stores the latitude as text in currentLocationName and the longitude in
                    // locationSettingName, then posts the page so it can use them.
                    val location = it.data as Location
                    // Save the location for use
                    viewModel.currentLocationName = location.latitude.toString()
                    viewModel.locationSettingName = location.longitude.toString()
                    viewModel.postTabIndex(binding.viewPager.currentItem)
                }
                is Loading -> handleCurrentLocationLoadingResource()
                is Error -> handleCurrentLocationFailureResource(it.throwable)
            }
        })
    }

    /**
     * Unlike showPermissionPrompt, the settings link is always hidden here, so only the plain
     * tooltip message can be shown this way.
     */
    private fun updateLocationViews(visible: Boolean) {
        binding.toolTip.visibility = if (visible) View.VISIBLE else View.GONE
        binding.toolTipTriangle.visibility = if (visible) View.VISIBLE else View.GONE
        binding.toolTipSetting.visibility = View.GONE
    }

    private fun initView() {
        // The city label listener is attached only while the fragment has a context.
        context?.let {
            binding.iconCityComponent.setOnClickListener { onSetLocationClick() }
        }
        binding.toolBar.setNavigationOnClickListener { onBackClick() }
        binding.toolTipClose.setOnClickListener { onDismissPromptClick() }
        binding.toolTipSetting.setOnClickListener { onLocationPermissionClick() }
        setupTabs()
        // Runs after setupTabs, so the pager and its callbacks already exist when the view model
        // is reset.
        viewModel.resetOotd()
    }

    private fun showPermissionPrompt(show: Boolean) {
        if (show) {
            // The underline flag is added when shown but never cleared when hidden, which is
            // harmless since the view is then gone.
            binding.toolTipSetting.paint.flags = binding.toolTipSetting.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        }
        binding.toolTipSetting.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.toolTip.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.toolTipTriangle.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun onDismissPromptClick() {
        if(viewModel.selectedFlag == true) {
            viewModel.selectedFlag = false
        }
        showPermissionPrompt(show = false)
    }

    private fun onLocationPermissionClick() {
        // Opens the app settings page only when this consent check passes and the fragment is
        // still attached to an activity.
        if (otPublishersHeadlessSDK.isConsentGranted("C0003", "GeoLocation")) {
            if (activity != null) {
                openAppSettings(arrayListOf(Manifest.permission.ACCESS_FINE_LOCATION))
            }
        }
    }

    private fun onSetLocationClick() {
        analyticsHelper.trackEvent(UserInteraction(source = getCurrentScreenFirebaseName(), actionOn = "BtnLocation"))
        // Marks the trip to settings so onStop skips recording a pending permission check;
        // onComeBack clears it again.
        viewModel.setScrolled(true)
        findScreenHost()?.openSettings()
    }

    private fun onBackClick() {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "OOTDDetail",
                actionOn = "BtnBack"
            )
        )

        // Closes the whole hosting activity rather than popping this fragment.
        activity?.finish()
    }

    private fun setupTabs() {
        val adapter = OotdTabsAdapter(this, tabs)
        val viewPager = binding.viewPager

        viewPager.apply {
            // With two tabs this keeps both pages alive, so switching never recreates a page.
            offscreenPageLimit = tabs.size
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Every page change posts the new position to the view model, including swipes
                    // that bypass the tab bar.
                    selectedPage = position
                    viewModel.postPage(position)
                }
            })
            this.adapter = adapter
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            // Inflate custom layout and set title
            tab.setCustomView(R.layout.item_ootd_tab_textview)
            val customView = tab.customView
            customView?.findViewById<TextView>(R.id.tabItemTv)?.apply {
                text = requireContext().getString(tabs[position].ootdTab.title)
                // Only the first tab starts in the selected colour; the selection listener below
                // recolours tabs as selection changes.
                if(position == 0) {
                    setTextColor(requireContext().getColor(R.color.text_primary))
                } else {
                    setTextColor(requireContext().getColor(R.color.silver))
                }
            }
            binding.viewPager.setCurrentItem(tab.position, true)
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    if(tab.position != -1) {
                        analyticsHelper.trackEvent(
                            UserInteraction(
                                source = getCurrentScreenFirebaseName(),
                                actionOn = OotdTabs.OotdTab.getTabItemKey(tab.position)
                            )
                        )
                        // Reapplies the cached underline state for the newly shown tab, e.g.
                        // moving to tomorrow with tomorrowLocationVisible false sets the line
                        // INVISIBLE.
                        if (tab.position == 0) {
                            binding.tabLine.visibility = if (todayLocationVisible) View.VISIBLE else View.INVISIBLE
                        } else {
                            binding.tabLine.visibility = if (tomorrowLocationVisible) View.VISIBLE else View.INVISIBLE
                        }
                    }
                    val customView = tab.customView
                    val textView = customView?.findViewById<TextView>(R.id.tabItemTv)
                    textView?.setTextColor(requireContext().getColor(R.color.text_primary))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                val textView = customView?.findViewById<TextView>(R.id.tabItemTv)
                textView?.setTextColor(requireContext().getColor(R.color.silver))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Disable auto-resizing
        binding.tabLayout.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tabItemTv)?.apply {
            // Custom views exist only after attach, so auto-sizing is switched off here rather
            // than inside the mediator callback.
            setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
        }
        binding.tabLayout.getTabAt(1)?.customView?.findViewById<TextView>(R.id.tabItemTv)?.apply {
            setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
        }

        // Apply horizontal padding to each tab
        binding.tabLayout.post {
            // Deferred with post so the tab views exist when padding is set; only left and right
            // change, to 12dp each.
            applyTabPadding()
        }

        // Restore previously selected tab
        binding.viewPager.setCurrentItem(viewModel.currentIndex, false)
    }

    private fun applyTabPadding() {
        // Loops over tabCount rather than the tabs list, so any tab present in the layout is
        // padded.
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            tab?.view?.let { tabView ->
                tabView.setPadding(
                    DimensionUtils.dpToPx(12f),
                    tabView.paddingTop,
                    DimensionUtils.dpToPx(12f),
                    tabView.paddingBottom
                )
            }
        }
    }

    private fun onPushPermissionEvent(event: RequestPushPermissionEvent) {
        // Only a title of "0" reacts; any other or null title ignores the event.
        if (viewModel.title != null) {
            when(viewModel.title) {
                "0" -> requestLocationPermission()
            }
        }
    }

    private fun onPushPermissionError(throwable: Throwable) {
        //Nothing to do
    }

    private fun requestLocationPermission() {
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_REQUEST_CODE)
        // Records "0" as soon as the request is made; onRequestPermissionsResult overwrites it
        // with the actual outcome.
        trackPermissionResult(hasPermission = false)
    }

    private fun trackPermissionResult(hasPermission: Boolean) {
        analyticsHelper.trackUserPropertyLocationPermission(
            if (hasPermission) {
                "1"
            } else {
                "0"
            }
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array means the request was cancelled, so nothing is posted or tracked.
        if (grantResults.isNotEmpty()) {
            // Check if any requested permission is granted
            var permissionsGranted = false
            // Reads the current grant state per permission rather than grantResults, and counts it
            // only for the location request code.
            permissions.forEach {
                if (PermissionCompat.checkSelfPermission(
                        requireContext(),
                        it
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    when (requestCode) {
                        LOCATION_PERMISSION_REQUEST_CODE -> {
                            permissionsGranted = true
                        }
                    }
                }
            }
            if (!permissionsGranted) {
                // Denial posts the current page index, the same fallback used by the location
                // failure handlers.
                viewModel.postTabIndex(binding.viewPager.currentItem)
            } else {
                // Without consent nothing further happens after a grant, though the result is
                // still tracked below.
                when (otPublishersHeadlessSDK.isConsentGranted("C0003", "GeoLocation")) {
                    true -> {
                        viewModel.requestLocationSetting()
                    }
                    else -> {

                    }
                }
            }
            trackPermissionResult(hasPermission = permissionsGranted)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for any request code, including the GPS resolution dialog; once permission is held
        // it hides the prompt and restarts the whole request flow.
        if (isLocationPermissionGranted()) {
            showPermissionPrompt(show = false)
            requestLocationPermission()
        }
    }

    override fun onResume() {
        super.onResume()
        // Permission was denied when the screen stopped and has been granted since
        val pending = pendingPermissionCheck
        // Example: stopped with permission denied stores false; the user grants it in settings; on
        // return false plus granted clears the flag and restarts the request.
        if (pending != null && !pending && isLocationPermissionGranted()) {
            pendingPermissionCheck = null
            showPermissionPrompt(show = false)
            requestLocationPermission()
        }
    }

    override fun onStop() {
        super.onStop()
        // Records a pending check only for title "0", only while permission is missing and only
        // when the stop was not caused by the city label's settings trip.
        if (viewModel.title == "0" && !isLocationPermissionGranted()) {
            if (!viewModel.isScrolled()) {
                pendingPermissionCheck = isLocationPermissionGranted()
            }
        }
    }

    private fun isLocationPermissionGranted(): Boolean {
        // Returns false when the fragment is detached instead of throwing from requireActivity.
        return context?.let { PermissionCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED } ?: false
    }

    /**
     * Either GPS or network location counts as enabled.
     */
    fun isLocationProviderEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gpsEnabled || networkEnabled
    }

    private fun handleLocationSettingSuccessResource(data: LocationSettingsResult) {
        val statusCode = data.status.statusCode
        when (statusCode) {
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    // The return exits the whole method, so a device with a provider already on
                    // skips the resolution dialog.
                    context?.let { context ->
                        if (isLocationProviderEnabled(context)) {
                            sendGetCurrentLocationRequest()
                            return
                        }
                        // Show the dialog by calling startResolutionForResult().
                        activity?.let {
                            // The dialog's outcome comes back through onActivityResult under
                            // GPS_REQUEST_CODE.
                            data.status.startResolutionForResult(it, GPS_REQUEST_CODE)
                        }
                    }
                } catch (e: IntentSender.SendIntentException) {
                    // Ignore the error.
                }
            }
            // Status codes other than these two are ignored, leaving the page without a location
            // post.
            LocationSettingsStatusCodes.SUCCESS -> {
                // Location settings are satisfied
                sendGetCurrentLocationRequest()
            }
        }
    }

    private fun handleLocationSettingLoadingResource() {
        // Do nothing here
    }

    private fun handleLocationSettingFailureResource(throwable: Throwable?) {
        // Falls back to posting the current page so the page still loads without a location.
        viewModel.postTabIndex(binding.viewPager.currentItem)
        Logger.error("Gms location setting error : $throwable")
    }

    private fun sendGetCurrentLocationRequest() {
        // Repeats the consent check, since this is reached from both settings outcomes without any
        // earlier check on that path.
        if (otPublishersHeadlessSDK.isConsentGranted("C0003", "GeoLocation")) {
            viewModel.requestCurrentLocation()
        }
    }

    private fun handleCurrentLocationLoadingResource() {
        // Do nothing here
    }

    private fun handleCurrentLocationFailureResource(throwable: Throwable?) {
        viewModel.postTabIndex(binding.viewPager.currentItem)
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to decide whether a grant counts as a location
         * grant.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 2222

        private const val GPS_REQUEST_CODE = 1001

        /**
         * The location list is stored under the USER_OOTD_GENDER key and omitted when null;
         * currentIndex becomes the page restored in setupTabs.
         */
        fun newInstance(type: String?, location: ArrayList<Int>?, currentIndex: Int): OotdHomeFragment {
            val fragment = OotdHomeFragment()
            val bundle = Bundle()
            bundle.putString("USER_OOTD_STATE", type)
            bundle.putInt("navigatePage", currentIndex)
            if (location != null) {
                bundle.putIntegerArrayList("USER_OOTD_GENDER", location)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
