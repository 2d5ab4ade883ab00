/*
 * Runs the settings screen: it builds a list of setting rows, hides account rows for guests, and
 * sends each row tap to analytics and then to a navigator call. SettingViewModel LiveData feeds
 * handler methods that change the shared items list and refresh SettingAdapter. Loading is
 * chained: the guest result triggers loadBasicItems, those rows trigger loadSettingItems, and
 * single-row updates arrive through errorEvent. Logout goes through a confirmation dialog, view
 * model calls and result handlers, and a successful logoutLocalResult starts UserActivity.
 * onViewCreated fixes the setup order: view models, progress subscription, toolbar, observers,
 * remote config, then the list.
 */
package com.dorritor.circle.architecture.ui.setting

import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fastretailing.renleria.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.entities.SettingItem
import com.dorritor.circle.architecture.ui.user.profile.edit.EditProfileFragment
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.databinding.FragmentSettingBinding
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.setting.language.LanguageType
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.user.UserActivity
import app.dialog2.DialogBuilder
import app.extensions.NavigationHelper
import app.extensions.customAlert
import app.extensions.observeIoToMain
import app.deeplink.showErrorDialog
import javax.inject.Inject
import com.dorritor.circle.ui.setting.language.findLanguageTypeByLanguageCode
import app.deeplink.observeIgnoringValue
import app.navigation2.Navigator
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.android.gms.tasks.Task
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.setting.di.SettingAdapter
import app.support.autoCleared
import ui.common.ClearCacheUtils
import ui.common.FeatureFlags
import ui.common.SnackbarUtils
import app.profile.ProfileViewModel as MainViewModel

/**
 * The fragment is created through create(), and its view model factory is injected into vmp before
 * onViewCreated reads it.
 */
class SettingFragment : NewBaseFragment() {

    /**
     * Scoped to this fragment's own viewModelStore, so it lives as long as the fragment.
     */
    private lateinit var viewModel: SettingViewModel
    /**
     * Taken from the activity's viewModelStore, so it shares the activity's current user with
     * other screens.
     */
    private lateinit var mainViewModel: MainViewModel
    @Inject
    lateinit var vmp: ViewModelProvider.Factory

    /**
     * autoCleared ties the binding to the view lifecycle, so it must not be read after the view is
     * destroyed.
     */
    private var binding: FragmentSettingBinding by autoCleared()
    private lateinit var layoutManager: RecyclerView.LayoutManager
    /**
     * Set by handleGuestState before loadBasicItems runs, so the guest filter in handleItemsLoaded
     * sees the current value.
     */
    private var isGuest = false
    /**
     * The list handed to SettingAdapter; handlers change it in place and then call
     * notifyDataSetChanged.
     */
    private var items: MutableList<SettingItem> = mutableListOf()
    private lateinit var adapter: SettingAdapter
    /**
     * tapCount, lastTapTime and easterEggUnlocked together track the hidden tap sequence on the
     * VERSION row.
     */
    private var tapCount = 0
    private var lastTapTime: Long = 0
    private var easterEggUnlocked = false
    private var hasEcStatus = false
    /**
     * Also used as the analytics source in several UserInteraction events below.
     */
    override fun getCurrentScreenFirebaseName(): String? =
        "Settings"


    companion object {

        fun create(): SettingFragment {
            return SettingFragment()
        }
    }

    override fun onBindViewModel() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_setting,
            container,
            false
        )
        // Lets data-bound views observe LiveData only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }


    override fun isShowFooterBar(): Boolean {
        return false
    }

    private fun setupToolbar() {
        // Back navigation is logged with an analytics event before finish() closes the screen.
        binding.toolbarSetting.setNavigationOnClickListener {
            analyticsHelper.trackEvent(UserInteraction(actionOn = "BtnReturn"))
            finish()
        }
    }

    /**
     * Every observer uses viewLifecycleOwner, so callbacks stop when the view is destroyed and are
     * not duplicated when the view is created again.
     */
    private fun observeViewModel() {
        viewModel.anonymousResult.observe(viewLifecycleOwner) { handleGuestState(it) }
        viewModel.basicItems.observe(viewLifecycleOwner) { handleItemsLoaded(it) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { updateItem(it) }
        // This observer is empty; it only keeps combinedBasicItemsResult active.
        viewModel.combinedBasicItemsResult.observe(viewLifecycleOwner) { }
        viewModel.uuidResult.observe(viewLifecycleOwner) { handleRegionResult(it) }
        viewModel.logOutResult.observe(viewLifecycleOwner) { handleLogoutResult(it) }
        viewModel.logoutLocalResult.observe(viewLifecycleOwner) { handleUserResult(it) }
        viewModel.deleteDraftsResult.observe(viewLifecycleOwner, DeleteDraftsObserver())
        viewModel.pushTokenLiveData.observe(viewLifecycleOwner) { onVersionNameLoaded(it) }
        // A successful help result passes its string to the parent navigator's openTag; nothing
        // happens if the parent is not a Navigator.
        viewModel.helpSuccessEvent.observe(viewLifecycleOwner, object : ResourceObserver<String>() {
            override fun onSuccess(data: String) {
                (parentFragment as? Navigator?)?.openTag(data)
            }
        })
        // EventObserver handles each help error event once and shows it as an error dialog.
        viewModel.helpErrorEvent.observe(viewLifecycleOwner, EventObserver { error ->
            activity?.showErrorDialog(error)
        })
        // errorEvent has a second observer: besides updateItem, every emission turns off
        // showAccountInfo on the adapter.
        viewModel.errorEvent.observe(viewLifecycleOwner, FunctionObserver<SettingItem> { hideAdapterLoading() })

    }

    private fun handleGuestState(e: Resource<Boolean>) {
        when (e) {
            is Success -> {
                // A null result counts as not a guest, because only true sets isGuest.
                isGuest = e.data == true
                // Loading the basic rows is started only after the guest state is known.
                viewModel.loadBasicItems()
            }
            is Error -> {}
            is Loading -> {}
        }
    }

    private fun handleItemsLoaded(e: Resource<List<SettingItem>>) {
        when (e) {
            is Success -> {
                // The loop iterates over a copy made by toMutableList(), so remove() never
                // touches e.data. The rows are filtered out of the copy, and the addAll below
                // adds only the rows left in the copy.
                val visibleItems = e.data.orEmpty().toMutableList()
                val iterator = visibleItems.iterator()
                while (iterator.hasNext()) {
                    val settingItem = iterator.next()
                    // Guests lose six row types: data download, edit profile, blocked users,
                    // feedback, logout and delete account. Logged-in users keep every row.
                    if (isGuest && (SettingItem.SettingItemType.DATA_DOWNLOAD == settingItem.type ||
                                SettingItem.SettingItemType.EDIT_PROFILE == settingItem.type ||
                                SettingItem.SettingItemType.BLOCKED_USERS == settingItem.type ||
                                SettingItem.SettingItemType.FEEDBACK == settingItem.type ||
                                SettingItem.SettingItemType.LOGOUT == settingItem.type ||
                                SettingItem.SettingItemType.DELETE_ACCOUNT == settingItem.type)
                    ) {
                        iterator.remove()
                    }
                }
                // Clears first, so a second Success replaces the rows instead of adding them twice.
                items.clear()
                items.addAll(visibleItems)
                adapter.notifyDataSetChanged()
                // The next load is started only after the basic rows are shown, so later updates
                // find rows to match in items.
                viewModel.loadSettingItems()
            }
            is Error -> {}
            is Loading -> {}
        }
    }

    /**
     * Merges an update into the first row of the same type. If no row matches, nothing changes and
     * the list is not redrawn.
     */
    private fun updateItem(e: SettingItem) {
        val settingItem =
            items.firstOrNull { it.type == e.type }
        if (settingItem != null) {
            settingItem.rightValue = e.rightValue
            settingItem.regionType = e.regionType

            // A null wording resource keeps the row's current wording; rightValue and regionType
            // are always overwritten.
            e.rightValueWordingRes?.let {
                settingItem.rightValueWordingRes = it
            }
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * Loading and Error switch the shared progress bar flag on and off. Only Success continues the
     * flow by submitting the value.
     */
    private fun handleRegionResult(e: Resource<String>) {
        // A Success with null data is dropped without turning the progress flag off.
        when (e) {
            is Success -> e.data?.let { viewModel.postUuid(it) }
            is Error -> viewModel.progressBarStatusSubject.onNext(false)
            is Loading -> viewModel.progressBarStatusSubject.onNext(true)
        }
    }

    private fun showLogoutDialog() {
        context?.customAlert {
            buildLogoutDialog(this)
        }?.show()
    }

    /**
     * Non-cancelable, so the dialog closes only through its buttons. The negative button confirms
     * logout and the neutral button cancels.
     */
    private fun buildLogoutDialog(customAlert: DialogBuilder) = customAlert.apply {
        setCancelable(false)
        customAlert.setMessage(getString(R.string.setting_dialogLogout_title))

        customAlert.setNegativeButton(R.string.setting_dialogLogout_buttonLogOut) { onLogoutConfirmed(it as DialogInterface) }
        customAlert.setNeutralButton(R.string.shared_dialog_buttonCancel) { onLogoutCancelled(it as DialogInterface) }
    }

    /**
     * Confirming posts the user id and requests a uuid; handleRegionResult then posts the uuid
     * when it arrives.
     */
    private fun onLogoutConfirmed(it: DialogInterface) {
        analyticsHelper.trackEvent(
            UserInteraction(source = currentScreenFirebaseName, actionOn = "BtnLogout")
        )
        viewModel.postUserId()
        viewModel.requestUuid()
    }

    private fun onLogoutCancelled(it: DialogInterface) {

    }

    /**
     * Only Success moves on, by clearing user data and starting UserActivity; Error and Loading
     * leave the screen as it is.
     */
    private fun handleUserResult(e: Resource<Boolean>) {
        when (e) {
            is Success -> navigateToUserActivity()
            is Error -> {}
            is Loading -> {}
        }
    }

    /**
     * Both Success and Error turn the progress bar flag off before going on.
     */
    private fun handleLogoutResult(e: Resource<Boolean>) {
        when (e) {
            is Success -> {
                viewModel.progressBarStatusSubject.onNext(false)

                clearSession()

            }
            is Error -> {
                viewModel.progressBarStatusSubject.onNext(false)
                // The throwable decides whether the user sees a dialog or the local logout goes
                // ahead anyway.
                handleError(e.throwable)
            }
            is Loading -> {
            }
        }
    }

    private fun handleError(throwable: Throwable) {
        // Only an ApiException with status code 700 shows an error dialog and stops. Any other
        // failure still runs clearSession, so a failed remote logout still logs out locally.
        if (throwable is ApiException && throwable.statusCode == 700) {
            context?.showErrorDialog(throwable)
        } else {
            clearSession()
        }
    }


    private fun clearSession() {
        viewModel.logOut()
    }

    private fun navigateToUserActivity() {
        // The stored user_data entry is overwritten before the activities close.
        FeatureFlags.saveString(requireContext(), "user_data", "")
        // finishAffinity closes this activity and the ones below it in the task with the same
        // affinity, so back cannot return to a logged-in screen.
        ActivityCompat.finishAffinity(requireActivity())

        val intent = Intent(requireActivity(), UserActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP keeps only one UserActivity on top if one already exists in the
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun openAccountInformation() {
        (parentFragment as? Navigator)?.let {
            analyticsHelper.trackEvent(
                UserInteraction(source = currentScreenFirebaseName, actionOn = "BtnAccountInformation")
            )
            it.openFeedback()
        }
    }

    private fun openBlockedUsers() {
        analyticsHelper.trackEvent(UserInteraction(actionOn = "BtnBlockedUsers"))
        (parentFragment as? Navigator)?.openDraft()
    }

    /**
     * The delete-account tap is logged before the dialog shows, even if the user cancels.
     */
    private fun showDeleteAccountDialog() {
        analyticsHelper.trackEvent(UserInteraction(actionOn = "BtnDeleteAccount"))
        context?.customAlert {
            buildDeleteAccountDialog(this)
        }?.show()
    }

    /**
     * Set up like the logout dialog: not cancelable, negative button to go on, neutral button to
     * cancel.
     */
    private fun buildDeleteAccountDialog(customAlert: DialogBuilder) = customAlert.apply {
        setTitle(getString(R.string.setting_dialogDeleteAccount_title))
        setMessage(getString(R.string.setting_dialogDeleteAccount_message))
        setCancelable(false)

        customAlert.setNegativeButton(R.string.setting_dialogDeleteAccount_buttonDelete) { onDeleteAccountConfirmed(it as DialogInterface) }
        customAlert.setNeutralButton(R.string.shared_dialog_buttonCancel) { onDeleteAccountCancelled(it as DialogInterface) }
    }

    /**
     * Confirming calls the parent navigator's openCamera; nothing happens if the parent is not a
     * Navigator.
     */
    private fun onDeleteAccountConfirmed(it: DialogInterface) {
        (parentFragment as? Navigator)?.openCamera()
    }

    private fun onDeleteAccountCancelled(it: DialogInterface) {

    }

    private fun openEditProfile() {
        analyticsHelper.trackEvent(UserInteraction(actionOn = "BtnEditProfile"))
        // Uses NavigationHelper.getNavigator instead of casting parentFragment, unlike most row
        // handlers here.
        NavigationHelper.getNavigator(this)?.openFavorites()
    }


    private fun openContactUs() {
        analyticsHelper.trackEvent(UserInteraction(source = "About", actionOn = "BtnHelp"))
        // No navigation here: the result comes back through helpSuccessEvent or helpErrorEvent,
        // both observed in observeViewModel.
        viewModel.fetchHelpUrl()
    }

    private fun openCountry() {
        analyticsHelper.trackEvent(UserInteraction(actionOn = "BtnCountry"))
        (parentFragment as? Navigator)?.openRecommendations()
    }

    private fun openDataDownload() {
        analyticsHelper.trackEvent(UserInteraction(source = "Account", actionOn = "BtnDataDownload"))
        (parentFragment as? Navigator)?.openLogin()
    }

    private fun openFeedback() {
        // The language comes from the value returned by getSavedUuid. A Japanese language picks
        // the Japanese form address, and any other language picks the default one.
        val language = findLanguageTypeByLanguageCode(viewModel.getSavedUuid()).locale.language
        analyticsHelper.trackEvent(UserInteraction(source = "About", actionOn = "BtnFeedback"))
        (parentFragment as? Navigator)?.openKeywordSearch(
            if (language == LanguageType.JAPANESE.language)
                "https://feedback.example/?enq=FORM_ID_JA"
            else "https://feedback.example/?enq=FORM_ID_DEFAULT"
        )
    }

    private fun openLanguage() {
        analyticsHelper.trackEvent(UserInteraction(actionOn = "BtnLanguage"))
        (parentFragment as? Navigator)?.openAddressEntry()
    }

    /**
     * Reads the current user once, when the view is set up. hasEcStatus is true only if a user
     * exists and ecStatusData is not null, and a null user leaves it false.
     */
    private fun initView() {

        val user = mainViewModel.currentUser.value

        user?.let {
            hasEcStatus = it.ecStatusData != null
        }

        // The adapter is assigned before the context check, so later handlers that use adapter
        // find it set even if the view setup below is skipped.
        adapter = SettingAdapter(items, viewModel.shouldPromptLogin(hasEcStatus))
        if (context == null) return

        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        binding.recycleView.layoutManager = layoutManager
        // Every row tap goes to onItemClicked, which picks an action by row type.
        adapter.onItemClick = { onItemClicked(it) }
        binding.recycleView.adapter = adapter
    }

    private fun openMeasurement() {
        analyticsHelper.trackEvent(
            UserInteraction(source = currentScreenFirebaseName, actionOn = "BtnMeasurement")
        )
        NavigationHelper.getNavigator(this)?.openTermsOfUse()
    }

    private fun openPrivacySettings() {
        analyticsHelper.trackEvent(UserInteraction(source = "Account", actionOn = "BtnPrivacySettings"))
        (parentFragment as? Navigator)?.openSplash()
    }

    private fun openKoreaPushSettings() {
        analyticsHelper.trackEvent(UserInteraction(actionOn = "BtnPushSetting"))
        (parentFragment as? Navigator)?.openHome()
    }

    private fun openPushSettings() {
        analyticsHelper.trackEvent(UserInteraction(actionOn = "BtnPushSetting"))
        (parentFragment as? Navigator)?.openTimeline()
    }

    private fun openLicenses() {
        analyticsHelper.trackEvent(UserInteraction(actionOn = "BtnLicenses"))
        (parentFragment as? Navigator)?.openOnboarding()
    }

    private fun openPrivacyPolicy() {
        analyticsHelper.trackEvent(UserInteraction(actionOn = "BtnPrivacyPolicy"))
        (parentFragment as? Navigator)?.openAbout()
    }

    private fun openTermsOfUse() {
        analyticsHelper.trackEvent(UserInteraction(actionOn = "BtnTermsOfUse"))
        (parentFragment as? Navigator)?.openSizeGuide()
    }

    /**
     * A true status makes the main bottom navigation visible and false hides it. It has no effect
     * outside MainActivity.
     */
    private fun handleUpdateProgressBarStatus(status: Boolean) {
        if (status) {
            (activity as? MainActivity)?.setBottomNavVisibility(View.VISIBLE)
        } else {
            (activity as? MainActivity)?.setBottomNavVisibility(View.GONE)
        }
    }

    /**
     * Taps count only while each gap stays under 500 ms. Example: five quick taps reach 5 and call
     * registerPushToken. When pushTokenLiveData then emits with tapCount still at 5, the sequence
     * is unlocked. Five more quick taps reach 10 and call fetchInstallationId.
     */
    private fun onVersionTapped() {
        val currentTime = System.currentTimeMillis()

        // Reset count if time between clicks exceeds 500ms
        if (tapCount > 0 && (currentTime - lastTapTime) > 500) {
            tapCount = 0
            easterEggUnlocked = false
        }

        tapCount++

        if (!easterEggUnlocked && tapCount == 5) {
            viewModel.registerPushToken()

        }

        if (easterEggUnlocked && tapCount == 10) {
            viewModel.fetchInstallationId()
        }

        // Stored after the checks, so the next tap measures its gap from this one.
        lastTapTime = currentTime
    }

    /**
     * Runs on each pushTokenLiveData value. It unlocks the sequence only if the count is still
     * exactly 5; otherwise it resets the count. Either way it clears the cache and shows the value
     * in a snackbar.
     */
    private fun onVersionNameLoaded(it: String) {
        if (tapCount == 5) {
            easterEggUnlocked = true
        } else {
            tapCount = 0
            easterEggUnlocked = false
        }
        ClearCacheUtils.clearCache(requireContext())
        SnackbarUtils.showSnackbar(context, it)
    }

    /**
     * Each row type maps to one handler. Types not listed, and rows whose type matches none, do
     * nothing.
     */
    fun onItemClicked(item: SettingItem) {
        when (item.type) {
            SettingItem.SettingItemType.LOGOUT -> showLogoutDialog()
            SettingItem.SettingItemType.TERMS_OF_USE -> openTermsOfUse()
            SettingItem.SettingItemType.PRIVACY_POLICY -> openPrivacyPolicy()
            SettingItem.SettingItemType.EDIT_PROFILE -> openEditProfile()

            SettingItem.SettingItemType.VERSION -> onVersionTapped()
            SettingItem.SettingItemType.DELETE_ACCOUNT -> showDeleteAccountDialog()
            SettingItem.SettingItemType.OPEN_SOURCE_LIBRARIES -> openLicenses()
            SettingItem.SettingItemType.PUSH_NOTIFICATION_SETTING -> {
                // The push settings screen depends on the COUNTRY row's region. If there is no
                // COUNTRY row, type is null and the default push settings open.
                val type = items.firstOrNull { it.type == SettingItem.SettingItemType.COUNTRY }
                if (type?.regionType == RegionType.KOREA) {
                    openKoreaPushSettings()
                } else {
                    openPushSettings()
                }
            }
            SettingItem.SettingItemType.BLOCKED_USERS -> openBlockedUsers()
            SettingItem.SettingItemType.LANGUAGE -> openLanguage()
            SettingItem.SettingItemType.FEEDBACK -> openFeedback()
            SettingItem.SettingItemType.CONTACT_US -> openContactUs()
            SettingItem.SettingItemType.COUNTRY -> openCountry()
            SettingItem.SettingItemType.ACCOUNT_INFORMATION -> openAccountInformation()
            SettingItem.SettingItemType.PRIVACY_SETTING -> openPrivacySettings()
            SettingItem.SettingItemType.DATA_DOWNLOAD -> openDataDownload()
            SettingItem.SettingItemType.MEASUREMENT_SYSTEM -> openMeasurement()
            else -> {

            }
        }
    }

    /**
     * Sets a 3600-second minimum fetch interval and the XML defaults, then fetches with the same
     * 3600-second cache expiration.
     */
    private fun setupRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = FirebaseRemoteConfigSettings.Builder().apply {
            configureRemoteConfigSettings(3600L, this)
        }.build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig.setDefaultsAsync(R.xml.remote_config_default)

        remoteConfig.fetch(3600L)
            .addOnCompleteListener { onRemoteConfigFetched(remoteConfig, it) }
    }

    private fun configureRemoteConfigSettings(
        cacheExpiration: Long,
        remoteConfigSettingsBuilder: FirebaseRemoteConfigSettings.Builder
    ) {
        remoteConfigSettingsBuilder.setMinimumFetchIntervalInSeconds(cacheExpiration)
    }

    /**
     * Fetched values are activated only on success; a failed fetch leaves the values already
     * active in place.
     */
    private fun onRemoteConfigFetched(remoteConfig: FirebaseRemoteConfig, it: Task<Void>) {
        if (it.isSuccessful) {
            remoteConfig.activate()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2000 reopens the profile screen through onComeBack with a new
        // EditProfileFragment.
        if (requestCode == 2000) {
            onComeBack(EditProfileFragment())
        }
    }

    override fun onComeBackForResult(
        fragment: Fragment,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onComeBackForResult(fragment, requestCode, resultCode, data)
        // Same rule as onActivityResult, for results sent back through the fragment navigation
        // path.
        if (requestCode == 2000) {
            onComeBack(EditProfileFragment())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view models must be created first, because every later setup step reads them.
        viewModel = ViewModelProvider(viewModelStore, vmp).get(SettingViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity().viewModelStore, vmp).get(MainViewModel::class.java)

        analyticsHelper.trackEvent(ScreenInteraction("Settings"))

        // This subscription is disposed when the view is destroyed.
        addDisposables(viewModel.progressBarStatusSubject.observeIoToMain.subscribe(::handleUpdateProgressBarStatus))

        // The toolbar, the observers and remote config are set up before initView builds the
        // adapter.
        setupToolbar()

        observeViewModel()

        setupRemoteConfig()
        initView()
    }

    /**
     * Called on every errorEvent emission. It only changes the flag and does not call
     * notifyDataSetChanged itself.
     */
    private fun hideAdapterLoading() {

        adapter.showAccountInfo = false

    }

}
