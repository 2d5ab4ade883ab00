/*
 * Shows a privacy-settings list built from Groupie sections and connects a headless consent SDK's
 * preference center to Firebase analytics consent. onViewCreated fetches the view model and then
 * runs initUI, bindObservers and initData in that order. That order matters because the observers
 * and updateSections use the adapter that initUI creates. loginSettingsLive decides which sections
 * are attached to the adapter, and combinedSettings fills their items. Clicks reported by the view
 * model either open the preference center, navigate, or open system settings.
 */
package com.dorritor.circle.architecture.ui.setting.privacy

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AppsFlyerWrapper
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.databinding.FragmentPrivacySettingBinding
import app.deeplink.addDividerDecoration
import app.deeplink.initAnalyticsConsent
import app.deeplink.releaseAnalyticsConsent
import com.dorritor.circle.architecture.data.entities.PrivacySettingRequest
import logging.Logger
import app.navigation2.Navigator
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import app.support.autoCleared
import app.deeplink.showErrorDialog
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.fastretailing.renleria.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.lansano.otpublishers.headless.Public.OTEventListener
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

class PrivacySettingFragment : NewBaseFragment() {

    /**
     * Factory used at view creation to build PrivacySettingViewModel.
     */
    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory
    private lateinit var viewModel: PrivacySettingViewModel

    /**
     * Both are assigned anew on every view creation, in onCreateView and initUI, through the
     * autoCleared delegate.
     */
    private var binding: FragmentPrivacySettingBinding by autoCleared()
    private var groupieAdapter: GroupAdapter<GroupieViewHolder> by autoCleared()

    /**
     * The sections are fragment fields, so they keep their items across view recreation and are
     * re-attached to each new adapter by updateSections.
     */
    private val primarySection = Section()
    private val secondarySection = Section()
    private val footerSection = Section()

    @Inject
    lateinit var appsFlyerWrapper: AppsFlyerWrapper

    @Inject
    lateinit var otPublishersHeadlessSDK: OTPublishersHeadlessSDK

    /**
     * Same string the screen-view and back-button analytics events use.
     */
    override fun getCurrentScreenFirebaseName() = "Settings-PrivacySetting"

    override fun onBindViewModel() {
        // no implementation
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrivacySettingBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // analytics: screen view
        analyticsHelper.sendEvent(
            ScreenInteraction(
                screenName = "Settings-PrivacySetting"
            )
        )
        // Scoped to the fragment's viewModelStore, so a recreated view gets the same view model
        // and its LiveData values while the fragment lives.
        viewModel = ViewModelProvider(viewModelStore, viewModelProvider)
            .get(PrivacySettingViewModel::class.java)
        initUI()
        bindObservers()
        initData()
    }

    override fun onDestroyView() {
        otPublishersHeadlessSDK.addEventListener(null)
        super.onDestroyView()
    }

    /**
     * Runs when the view model emits a preference-center click event; requireActivity throws if
     * the fragment is detached at that moment.
     */
    private fun showPreferenceCenter(it: Unit) {
        Logger.debug("OneTrust PrivacySettingFragment Init onSuccess ")
        otPublishersHeadlessSDK.showPreferenceCenterUI(requireActivity())
    }

    @Suppress("DuplicatedCode")
    private fun bindObservers() {
        // A new listener is added on every view creation, and it calls requireContext and the
        // binding, which needs an attached fragment and a live view, so onDestroyView drops it.
        otPublishersHeadlessSDK.addEventListener(object : OTEventListener() {
            override fun onBannerClickedAcceptAll() {
                Logger.debug("OneTrust PrivacySettingFragment onBannerClickedAcceptAll")
            }

            override fun onBannerClickedRejectAll() {
                Logger.debug("OneTrust PrivacySettingFragment onBannerClickedRejectAll")
            }

            override fun onHideBanner() {
                Logger.debug("OneTrust PrivacySettingFragment onHideBanner")
            }

            override fun onHidePreferenceCenter() {
                Logger.debug("OneTrust PrivacySettingFragment onHidePreferenceCenter")
            }

            override fun onHideVendorList() {
                Logger.debug("OneTrust PrivacySettingFragment onHideVendorList")
            }

            // Accept-all gets the Firebase instance for this context and passes it to
            // initAnalyticsConsent, with the progress bar shown only around that call.
            override fun onPreferenceCenterAcceptAll() {
                showProgress()
                val tracker = FirebaseAnalytics.getInstance(requireContext())
                initAnalyticsConsent(tracker)
                hideProgress()
                Logger.debug("OneTrust PrivacySettingFragment onPreferenceCenterAcceptAll")
            }

            override fun onPreferenceCenterConfirmChoices() {
                showProgress()
                hideProgress()
                Logger.debug("OneTrust PrivacySettingFragment onPreferenceCenterConfirmChoices")

            }

            override fun onPreferenceCenterPurposeConsentChanged(purposeId: String, consentStatus: Int) {
                Logger.debug("OneTrust PrivacySettingFragment onPreferenceCenterPurposeConsentChanged")
            }

            override fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String, consentStatus: Int) {
                Logger.debug("OneTrust PrivacySettingFragment onPreferenceCenterPurposeLegitimateInterestChanged")
            }

            // Mirrors accept-all, but passes the tracker to releaseAnalyticsConsent instead.
            override fun onPreferenceCenterRejectAll() {
                Logger.debug("OneTrust PrivacySettingFragment onPreferenceCenterRejectAll")
                showProgress()
                val tracker = FirebaseAnalytics.getInstance(requireContext())
                releaseAnalyticsConsent(tracker)
                hideProgress()
            }

            override fun onShowBanner(reason: OTUIDisplayReason) {
                Logger.debug("OneTrust PrivacySettingFragment OTUIDisplayReason")
            }

            override fun onShowPreferenceCenter(reason: OTUIDisplayReason) {
                Logger.debug("OneTrust PrivacySettingFragment onShowPreferenceCenter")
            }

            override fun onShowVendorList() {
                Logger.debug("OneTrust PrivacySettingFragment onShowVendorList")
            }

            override fun onVendorConfirmChoices() {
                Logger.debug("OneTrust PrivacySettingFragment onVendorConfirmChoices")
            }

            override fun onVendorListVendorConsentChanged(vendorId: String, consentStatus: Int) {
                Logger.debug("OneTrust PrivacySettingFragment onVendorListVendorConsentChanged")
            }

            override fun onVendorListVendorLegitimateInterestChanged(vendorId: String, consentStatus: Int) {
                Logger.debug("OneTrust PrivacySettingFragment onVendorListVendorLegitimateInterestChanged")
            }

            override fun allSDKViewsDismissed(interactionType: String) {
                Logger.debug("OneTrust PrivacySettingFragment allSDKViewsDismissed")
            }
        })

        // Wrapped in EventObserver; the Unit payload is forwarded as is.
        viewModel.oneTrustClickLive.observe(viewLifecycleOwner, EventObserver {
            showPreferenceCenter(it)
        })

        // The login flag only chooses which sections appear; their contents come from
        // combinedSettings.
        viewModel.loginSettingsLive.observe(viewLifecycleOwner) { isLoggedIn ->
            updateSections(isLoggedIn)
        }

        // Loading shows the progress bar, success fills the primary and secondary sections, and
        // errors show a dialog whose confirm button goes back.
        viewModel.combinedSettings.observe(
            viewLifecycleOwner,
            object : ResourceObserver<PrivacySettingViewModel.PrivacySettingListModel>() {
                override fun onSuccess(data: PrivacySettingViewModel.PrivacySettingListModel) {
                    hideProgress()
                    data ?: return

                    // Each model is copied before it is wrapped, so items don't hold the same
                    // instances as the view model's list. Section.update diffs the new items
                    // against the current ones.
                    primarySection.update(data.loginSettingModels.map {
                        PrivacySettingItem(it.copy(), viewModel, requireContext())
                    })
                    secondarySection.update(data.defaultSettingModels.map {
                        PrivacySettingItem(it.copy(), viewModel, requireContext())
                    })
                }

                override fun onLoading() {
                    showProgress()
                }

                override fun onError(throwable: Throwable) {
                    hideProgress()
                    (context ?: return).showErrorDialog(
                        throwable = throwable,
                        onYesClicked = { navigateBack(this@PrivacySettingFragment) }
                    )
                }

                // Does nothing when the fragment is no longer attached to an activity.
                private fun navigateBack(fragment: PrivacySettingFragment) {
                    fragment.activity?.onBackPressed()
                }
            }
        )

        viewModel.switchClickLive.observe(viewLifecycleOwner) { type ->
            handleSettingClick(type)
        }

        viewModel.updateRequestLive.observe(viewLifecycleOwner) { update ->
            handleToggleEvent(update)
        }
    }

    /**
     * ActivityLogs asks the parent fragment to open About, and does so only if the parent
     * implements Navigator. GeoLocation opens the system Settings screen. Every other type, and
     * null, is ignored.
     */
    private fun handleSettingClick(type: PrivacySettingType?) {
        when (type) {
            PrivacySettingType.ActivityLogs -> {
                (parentFragment as? Navigator)?.openAbout()
            }

            PrivacySettingType.GeoLocation -> {
                startActivity(Intent(Settings.ACTION_SETTINGS))
            }

            else -> {
                // no action
            }
        }
    }

    private fun handleToggleEvent(request: PrivacySettingRequest) {
        when (request.type) {
            else -> {}
        }
    }

    private fun initData() {
        // The footer is filled here; updateSections later attaches the same Section object to
        // the adapter.
        footerSection.update(listOf(PrivacySettingOneTrustItem(viewModel)))
        viewModel.initData()
    }

    /**
     * When logged in, the adapter holds 4 groups: message, primary, secondary, footer. When logged
     * out it holds 3, without the primary section.
     */
    private fun updateSections(isLoggedIn: Boolean) {
        val text = resources.getString(R.string.privacySetting_hint_message)

        // Every emission clears the adapter first, then adds a fresh message item and sections.
        groupieAdapter.clear()
        groupieAdapter.add(PrivacySettingMessageItem(text))
        if (isLoggedIn) {
            groupieAdapter.add(primarySection)
        }
        groupieAdapter.add(secondarySection)
        groupieAdapter.add(footerSection)
    }

    private fun initUI() {
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked)
        // Must run before bindObservers, because updateSections, triggered by loginSettingsLive,
        // writes to this adapter.
        groupieAdapter = GroupAdapter()
        binding.settingsList.run {
            adapter = groupieAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // With no animator, the clear-and-re-add in updateSections redraws without item
            // animations.
            itemAnimator = null
            addDividerDecoration()
        }
    }

    /**
     * Sends the return-button interaction before finish() leaves the screen.
     */
    private fun onBackClicked(view: View) {
        // analytics: user interaction
        analyticsHelper.sendEvent(
            UserInteraction(
                source = "Settings-PrivacySetting",
                actionOn = "BtnReturn"
            )
        )

        finish()
    }

    /**
     * Uses the binding, so it only works while the view exists. The SDK listener calls it too,
     * which is why that listener is dropped in onDestroyView.
     */
    private fun showProgress() {
        binding.progressBar.show()
    }

    private fun hideProgress() {
        binding.progressBar.hide()
    }

    companion object {
        /**
         * Takes no arguments; all state comes from the view model and injection.
         */
        fun newInstance() = PrivacySettingFragment()
    }
}
