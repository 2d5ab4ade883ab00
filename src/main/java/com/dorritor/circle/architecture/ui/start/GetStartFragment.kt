/*
 * Drives the get-started screen. It loads a per-country age map, shows the terms text with that
 * age and links to the terms and privacy pages, and enables the confirm control only after the
 * consent icon is ticked. Confirming stores the region, marks the flow complete and starts the
 * OneTrust headless SDK; either SDK callback fires the view model's start event, which opens
 * UserActivity and calls finishAffinity. Region changes arrive through a view model scoped to the
 * host activity, refreshing name and age text and clearing the consent tick.
 */
package com.dorritor.circle.architecture.ui.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.fastretailing.renleria.R
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.DataModel.OTUXParams
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.entities.BoldLabel
import com.dorritor.circle.data.source.LocalRepository
import app.databinding.FragmentGetStartBinding
import com.dorritor.circle.extension.onThrottledClick
import com.dorritor.circle.extension.resetView
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.user.UserActivity
import app.deeplink.SnackbarHelper
import app.deeplink.setClickableLinks
import language.LanguageLookup
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import logging.Logger
import com.dorritor.circle.architecture.data.entities.Version as TermVersionResponse
import navigation.ActivityNavigator
import app.support.autoCleared
import javax.inject.Inject

class GetStartFragment : NewBaseFragment() {

    companion object {
        fun newInstance(): GetStartFragment {
            return GetStartFragment()
        }
    }

    @Inject
    lateinit var otPublishersHeadlessSDK: OTPublishersHeadlessSDK

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: GetStartViewModel
    private lateinit var activityViewModel: GetStartActivityViewModel

    private val bindingDelegate = autoCleared<FragmentGetStartBinding>()
    private var binding: FragmentGetStartBinding by bindingDelegate

    /**
     * Filled by the country request and null until it succeeds; updateAgeDescription treats a
     * missing map or code as age 0.
     */
    private var ageLimitsByCountry: Map<String, Int>? = null

    override fun getCurrentScreenFirebaseName(): String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Two stores are used: this fragment's own for screen state, and the activity's, so region
        // updates published there by other screens of the same activity are observed here.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[GetStartViewModel::class.java]
        activityViewModel =
            ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)[GetStartActivityViewModel::class.java]

        binding = FragmentGetStartBinding.inflate(inflater, container, false).apply {
            // The view lifecycle owner lets binding expressions on the bound view model follow
            // this view rather than the longer-lived fragment.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is bound and the listeners are set before initData starts the requests,
        // and the observers are attached right after.
        initView()
        initData()
        bindObservers()
    }

    private fun initView() {
        binding.setViewModel(viewModel)
        updateRegionName()
        setupClickListeners()
    }

    private fun initData() {
        viewModel.markAppNotFirst()
        viewModel.requestTermVersion()
        viewModel.getCountry()
    }

    override fun onBindViewModel() = Unit

    private fun bindObservers() {
        viewModel.countryResource.observe(
            viewLifecycleOwner,
            object : ResourceObserver<Map<String, Int>>() {
                // An empty map goes the same way as an error, through setCoverVisible(true); a
                // non-empty one reveals the consent icon, sets the root to GONE and fills the age
                // text.
                override fun onSuccess(data: Map<String, Int>) {
                    binding.progressBar.visibility = View.INVISIBLE
                    ageLimitsByCountry = data
                    if (ageLimitsByCountry?.isEmpty()!!) {
                        setCoverVisible(true)
                    } else {
                        binding.icon.visibility = View.VISIBLE
                        setCoverVisible(false)
                        updateAgeDescription()
                    }
                }

                override fun onError(throwable: Throwable) {
                    binding.progressBar.visibility = View.INVISIBLE
                    setCoverVisible(true)
                }

                override fun onLoading() {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        )
        activityViewModel.updateRegion.observe(
            viewLifecycleOwner,
            EventObserver { type ->
                onRegionChanged(type)
            }
        )

        viewModel.startEvent.observe(
            viewLifecycleOwner,
            EventObserver { onNavigateToUser(it) }
        )

        viewModel.termVersion.observe(
            viewLifecycleOwner,
            object : ResourceObserver<TermVersionResponse>() {
                override fun onSuccess(data: TermVersionResponse) {
                    // A response without a term version leaves the stored value untouched.
                    data.termVersion?.let {
                        LocalRepository(requireContext()).setGetStartTermVersion(it)
                    }
                }
            }
        )

        viewModel.termsEvent.observe(
            viewLifecycleOwner,
            EventObserver { onRegionListRequested(it) }
        )
    }

    /**
     * The emitted type is ignored; name and age are re-read from currentCountry, and the consent
     * tick is cleared so it must be given again for the new region.
     */
    private fun onRegionChanged(@Suppress("UNUSED_PARAMETER") region: RegionType) {
        updateRegionName()
        updateAgeDescription()
        resetConsentState()
    }

    private fun updateRegionName() {
        activityViewModel.currentCountry?.let {
            binding.errorText.setText(it.wordingRes)
        }
    }

    /**
     * Example: with a locale country of JP and a map of {US=13}, the lookup misses and the text
     * shows 0; with no current country the text is left as it was.
     */
    private fun updateAgeDescription() {
        val region = activityViewModel.currentCountry ?: return
        val countryCode = region.locale.country

        val age = ageLimitsByCountry?.get(countryCode) ?: 0

        setTermDescription(age)
    }

    private fun setCoverVisible(isShow: Boolean) {
        if (isShow) {
            binding.root.visibility = View.VISIBLE
        } else {
            binding.root.visibility = View.GONE
        }
    }

    private fun resetConsentState() {
        binding.messageText.isEnabled = false
        binding.icon.isSelected = false
    }

    /**
     * Formats the template with the age as a string, then binds the bold labels U1 and U2 inside
     * it to the terms and privacy handlers.
     */
    private fun setTermDescription(age: Int) = with(binding) {
        readText.text = resources.getString(R.string.getStarted_term_description)
            .format(age.toString())

        readText.setClickableLinks(
            arrayOf(
                BoldLabel.U1 to View.OnClickListener { onTermsOfUseClicked(it) },
                BoldLabel.U2 to View.OnClickListener { onPrivacyPolicyClicked(it) }
            )
        )
    }

    /**
     * The safe cast makes this a no-op if the fragment is detached or hosted by another activity;
     * the two click handlers below work the same way.
     */
    private fun onRegionListRequested(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        (activity as? GetStartActivity)?.showRegionList()
    }

    private fun onTermsOfUseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        (activity as? GetStartActivity)?.showTermsOfUse()
    }

    private fun onPrivacyPolicyClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        (activity as? GetStartActivity)?.showPrivacyPolicy()
    }

    private fun setupClickListeners() {
        // The icon's selected state acts as the consent checkbox; messageText is the confirm
        // control, its clicks throttled through onThrottledClick(500).
        binding.icon.setOnClickListener { onConsentCheckChanged(it) }

        binding.messageText.apply {
            onThrottledClick(500) { onConfirmClicked() }
            resetView()
        }
    }

    private fun onConsentCheckChanged(view: View) {
        // Enabled follows selected: the first tap selects the icon and enables confirm, and a
        // second tap turns both off.
        view.isSelected = !view.isSelected
        binding.messageText.isEnabled = view.isSelected
    }

    private fun onConfirmClicked() {
        // The region is saved only when a current country exists; completion is marked and the SDK
        // started either way.
        activityViewModel.currentCountry?.run {
            viewModel.setAppRegion(regionCode())
        }
        viewModel.markGetStartCompleted()
        showOneTrustPreferenceCenterUI()
    }

    private fun onNavigateToUser(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        // Opens UserActivity with KEY_OPEN_FROM_TUTORIAL set to false, then finishAffinity closes
        // this activity and those below it in the task that share its affinity.
        ActivityNavigator.navigateForResult(
            requireActivity(),
            UserActivity::class.java,
            2222,
            arrayOf("KEY_OPEN_FROM_TUTORIAL" to false)
        )
        requireActivity().finishAffinity()
    }

    private fun showOneTrustPreferenceCenterUI() {
        startOneTrustSdk()
    }

    private fun startOneTrustSdk() {
        val region = viewModel.currentAppRegion()
        // A blank code, or any exception from the lookup, gives an empty string; this value is
        // only logged.
        val language = try {
            val code = viewModel.getAppLanguageCode().orEmpty()
            if (code.isBlank()) "" else SnackbarHelper.languageFor(code)
        } catch (e: Exception) {
            ""
        }

        Logger.debug(
            "OneTrust GetStartFragment Init region : $region"
        )
        Logger.debug(
            "OneTrust GetStartFragment Init language : $language"
        )

        // The theme goes into UX params, which are nested into the SDK params together with the
        // app region as country code.
        val ux = OTUXParams.OTUXParamsBuilder.newInstance()
            .setOTSDKTheme("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR")
            .build()

        val params = OTSdkParams.SdkParamsBuilder.newInstance()
            .setOTCountryCode(region)
            .setOTUXParams(ux)
            .build()

        // The locale handed to the SDK comes from LanguageLookup, apart from the logged language
        // above.
        val appLocale = LanguageLookup.find(viewModel.getAppLanguageCode().orEmpty()).locale
        // The flow continues whether or not the consent SDK could start.
        otPublishersHeadlessSDK.startSDK(
            "cdn.cookielaw.org",
            "YOUR_ONETRUST_DOMAIN_ID",
            appLocale.toLanguageTag(),
            params,
            false,
            object : OTCallback {
                override fun onFailure(otErrorResponse: OTResponse) {
                    Logger.debug(
                        "OneTrust GetStartFragment Init onFailure $otErrorResponse"
                    )
                    // Goes through startEvent, observed in bindObservers, which leads to
                    // onNavigateToUser.
                    viewModel.triggerStartEvent()
                }

                override fun onSuccess(otSuccessResponse: OTResponse) {
                    Logger.debug(
                        "OneTrust GetStartFragment Init onSuccess $otSuccessResponse"
                    )
                    viewModel.triggerStartEvent()
                }
            }
        )
    }
}
