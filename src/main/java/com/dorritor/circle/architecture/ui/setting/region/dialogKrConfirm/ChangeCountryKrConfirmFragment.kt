/*
 * Shows the consent form a user must accept before switching to a given region, then submits the
 * change and restarts the app once it succeeds. The region arrives as a fragment argument. When
 * the view exists, the screen wires its checkboxes and links, attaches observers and asks its own
 * view model for age limits, whose per-country map fills in the age consent text. The submit
 * button is enabled only while the five required checkboxes are ticked, and a throttled tap sends
 * a ChangeRegionRequest. The request's loading, error and success states are pushed into the
 * parent's RegionSettingViewModel subject, and success restarts the app through a deep link.
 */
package com.dorritor.circle.architecture.ui.setting.region.dialogKrConfirm

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ConsentFormBinding
import androidx.core.content.ContextCompat as ColorCompat
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.entities.BoldLabel
import com.dorritor.circle.extension.onThrottledClick
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.deeplink.setClickableLinks
import com.dorritor.circle.util.showAlertDialog
import app.deeplink.showApiErrorMessage
import javax.inject.Inject
import app.navigation2.Navigator
import region.RegionSettingViewModel
import app.style.repo.ChangeRegionRequest
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import org.jetbrains.anko.backgroundColor

/**
 * Must be hosted inside a parent fragment, because onViewCreated takes the shared view model from
 * requireParentFragment, and link taps only navigate when that parent implements Navigator.
 */
class ChangeCountryKrConfirmFragment : NewBaseFragment() {

    /**
     * Factory used for both the parent-scoped RegionSettingViewModel and this screen's own view
     * model; it must be injected before onViewCreated runs, or the lateinit access throws.
     */
    @Inject
    lateinit var vmp: ViewModelProvider.Factory
    private lateinit var binding: ConsentFormBinding
    private lateinit var viewModel: RegionSettingViewModel
    private lateinit var changeCountryConfirmViewModel: ChangeCountryKrConfirmViewModel

    /**
     * Read from the arguments in onViewCreated; it stays null if the fragment has no arguments,
     * and then the consent text is never bound and no request is sent.
     */
    private var regionType: RegionType? = null
    /**
     * Consent age per country code, for example "KR" to 14, taken from the loadingState success;
     * null until then.
     */
    private var consentAges: Map<String, Int>? = null

    companion object {
        /**
         * Preferred constructor: it stores the region under key_country, which onViewCreated casts
         * back to a non-null RegionType, so arguments holding no region under that key make that
         * cast throw.
         */
        fun newInstance(regionType: RegionType): ChangeCountryKrConfirmFragment {
            return ChangeCountryKrConfirmFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("key_country", regionType)
                }
            }
        }
    }

    /**
     * Used as the source of every UserInteraction this screen logs, except in submitChange, which
     * writes the same value literally.
     */
    override fun getCurrentScreenFirebaseName() = "Settings-Country"

    /**
     * Empty because the view models are obtained in onViewCreated instead, where the parent
     * fragment is reachable.
     */
    override fun onBindViewModel() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_change_country_kr_confirm,
                container,
                false
            )
        // Ties the layout's bindings to the view's lifecycle rather than the fragment's, so they
        // stop when the view is destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        analyticsHelper.logEvent(ScreenInteraction("Settings-Country"))

        // Scoped to the parent fragment's store, so this screen and its parent share one instance;
        // requireParentFragment throws if the fragment is not nested.
        viewModel = ViewModelProvider(
            requireParentFragment().viewModelStore,
            vmp
        ).get(RegionSettingViewModel::class.java)
        // Scoped to this fragment's own store, so it lives as long as the fragment itself.
        changeCountryConfirmViewModel = ViewModelProvider(viewModelStore, vmp).get(
            ChangeCountryKrConfirmViewModel::class.java
        )

        arguments?.apply {
            regionType = getSerializable("key_country") as RegionType
        }

        // initUi runs before any data arrives, so the checkbox listeners and the button handler
        // exist before the consent text is bound.
        initUi()

        bindObservers()

        // Started last, after the observers are attached, so its outcome reaches the handlers
        // bound above.
        changeCountryConfirmViewModel.requestAgeLimit()
    }

    /**
     * Sets the age line and attaches the tappable links in each consent description; every link
     * logs its own actionOn name, then navigates through the parent fragment only if it implements
     * Navigator, otherwise the tap only logs.
     */
    private fun bindConsentText(
        country: String,
        age: Int
    ) {
        // Worked example: with consentAges holding "KR" to 14 and a region whose locale country is
        // "KR", age is 14 and is substituted into the string's format placeholder; a country
        // missing from the map yields 0.
        binding.ageCheckboxDescription.text = resources.getString(R.string.shared_checkBox_consentAge)
            .format(age)

        // Each pair links one bold label to one handler; here U1 logs BtnTOU and U2 logs BtnPP,
        // and each opens a different Navigator destination.
        binding.touCheckboxDescription.setClickableLinks(arrayOf(
            Pair(BoldLabel.U1, View.OnClickListener {
                analyticsHelper.logEvent(
                    UserInteraction(
                        source = getCurrentScreenFirebaseName(),
                        actionOn = "BtnTOU"
                    )
                )
                (parentFragment as? Navigator)?.openSizeGuide()
            }),
            Pair(BoldLabel.U2, View.OnClickListener {
                analyticsHelper.logEvent(
                    UserInteraction(
                        source = getCurrentScreenFirebaseName(),
                        actionOn = "BtnPP"
                    )
                )
                (parentFragment as? Navigator)?.openAbout()
            })
        ))

        binding.marketingInfoCheckboxDescription.setClickableLinks(arrayOf(
            Pair(BoldLabel.U1, View.OnClickListener {
                analyticsHelper.logEvent(
                    UserInteraction(
                        source = getCurrentScreenFirebaseName(),
                        actionOn = "BtnOptionalPII"
                    )
                )
                (parentFragment as? Navigator)?.openSearch()
            })
        ))

        binding.transferPii.setClickableLinks(arrayOf(
            Pair(BoldLabel.U1, View.OnClickListener {
                analyticsHelper.logEvent(
                    UserInteraction(
                        source = getCurrentScreenFirebaseName(),
                        actionOn = "BtnTransferPII"
                    )
                )
                (parentFragment as? Navigator)?.openSnapshot()
            })
        ))

        binding.providePii.setClickableLinks(arrayOf(
            Pair(BoldLabel.U1, View.OnClickListener {
                analyticsHelper.logEvent(
                    UserInteraction(
                        source = getCurrentScreenFirebaseName(),
                        actionOn = "BtnProvidePII"
                    )
                )
                (parentFragment as? Navigator)?.openMessages()
            })
        ))

        binding.mandatoryCheckboxDescription.setClickableLinks(arrayOf(
            Pair(BoldLabel.U1, View.OnClickListener {
                analyticsHelper.logEvent(
                    UserInteraction(
                        source = getCurrentScreenFirebaseName(),
                        actionOn = "BtnMandatoryPII"
                    )
                )
                (parentFragment as? Navigator)?.openCart()
            })
        ))
    }

    private fun bindObservers() {
        // On success, hides the spinner and caches the age map before any consent text is bound.
        changeCountryConfirmViewModel.loadingState.observe(
            viewLifecycleOwner,
            object : ResourceObserver<Map<String, Int>>() {
                override fun onSuccess(result: Map<String, Int>) {
                    binding.progressBar.visibility = View.GONE
                    consentAges = result
                    // An empty or missing map leaves the consent text unbound and the button still
                    // gated by the checkboxes.
                    if (consentAges.isNullOrEmpty()) return
                    updateConsentText()
                }
            }
        )

        // Each ageLimit event shows a connection error dialog whose OK button leaves the screen
        // with a back press.
        changeCountryConfirmViewModel.ageLimit.observe(
            viewLifecycleOwner,
            EventObserver {
                requireContext().showAlertDialog(
                    getString(R.string.shared_dialog_titleError),
                    getString(R.string.shared_connectionError_message),
                    false,
                    false,
                    R.string.shared_dialog_buttonOK,
                    okAction = { this@ChangeCountryKrConfirmFragment.activity?.onBackPressed() }
                )
            }
        )

        // Each regionResult event is shown as an API error message anchored to snackBarAnchorView.
        changeCountryConfirmViewModel.regionResult.observe(
            viewLifecycleOwner,
            EventObserver {
                requireContext().showApiErrorMessage(it, binding.snackBarAnchorView)
            }
        )

        // Tracks the submit request: the parent subject gets false while it is loading and true
        // once it ends, in either error or success.
        changeCountryConfirmViewModel.regionTypeResult.observe(
            viewLifecycleOwner,
            object : ResourceObserver<Boolean>() {

                override fun onLoading() {
                    viewModel.subject.onNext(false)
                }

                override fun onError(throwable: Throwable) {
                    viewModel.subject.onNext(true)
                    requireContext().showApiErrorMessage(throwable, binding.root)
                }

                override fun onSuccess(result: Boolean) {
                    viewModel.subject.onNext(true)
                    // On success the video is released and the app restarted, so no further UI
                    // update follows here.
                    changeCountryConfirmViewModel.releaseVideo()
                    restartApp()
                }
            }
        )
    }

    // Restarts the app by opening its own restart deep link.
    private fun restartApp() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                "${getString(R.string.urlSchemeApp)}://${getString(R.string.urlSchemeRestart)}"
            )
        )
        startActivity(intent)
    }

    /**
     * Does nothing while regionType is null; the map key is the region's locale country and the
     * display wording comes from its wordingRes.
     */
    private fun updateConsentText() {
        regionType?.apply {
            val age = consentAges?.get(locale.country) ?: 0
            val country = requireContext().getString(wordingRes)
            bindConsentText(country, age)
        }
    }

    /**
     * Guarded again by isAllChecked, so a tap that slips past the disabled state still sends
     * nothing unless the required boxes are ticked.
     */
    private fun submitChange() {
        if (isAllChecked()) {
            // The condition records the target region as a lower-case country code, for example
            // region=kr for locale country KR.
            analyticsHelper.logEvent(
                UserInteraction(
                    source = "Settings-Country",
                    actionOn = "Change",
                    objectName = "Confirmation dialog's Change",
                    condition = "region=${regionType?.locale?.country?.lowercase()}"
                )
            )

            // The marketing opt-in is stored in analytics as "1" or "0" before the request is
            // sent, whether or not the request later succeeds.
            analyticsHelper.setMarketingInfo(if (binding.marketingInfoCheckbox.isChecked) "1" else "0")

            // With no region nothing is sent, though the event above is already logged; hasAgreed
            // is always true because reaching here requires every mandatory box.
            regionType?.let {
                changeCountryConfirmViewModel.setRegionType(
                    ChangeRegionRequest(
                        region = it.regionCode(),
                        hasAgreed = true,
                        optedMarketing = binding.marketingInfoCheckbox.isChecked
                    )
                )
            }
        }
    }

    private fun initUi() {
        // Going back reports that the change was not confirmed.
        binding.toolbar.setNavigationOnClickListener {
            // Writes the flag into the activity's own launching intent and returns that same
            // intent as an OK result, so the caller reads ConfirmChange=false rather than a
            // cancel.
            val intent = requireActivity().intent
            intent.putExtra("ConfirmChange", false)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.onBackPressed()
        }

        // Each of the six checkbox listeners below logs its new state, then re-evaluates
        // isAllChecked and either enables the button with the selected drawable or disables it
        // with a flat disabled colour.
        binding.mandatoryCheckbox.setOnCheckedChangeListener { _, _ ->
            analyticsHelper.logEvent(
                UserInteraction(
                    source = getCurrentScreenFirebaseName(),
                    actionOn = "BtnCheckMandatoryPII",
                    condition = "checked=${if (binding.mandatoryCheckbox.isChecked) "1" else "0"}"
                )
            )
            if (isAllChecked()) {
                binding.button.apply {
                    isClickable = true
                    isEnabled = true
                    background = ColorCompat.getDrawable(context, R.drawable.bg_button_select_checked)
                }
            } else {
                binding.button.apply {
                    isClickable = false
                    isEnabled = false
                    backgroundColor = ColorCompat.getColor(context, R.color.text_disable)
                }
            }
        }

        binding.transferPiiCheckBox.setOnCheckedChangeListener { _, _ ->
            analyticsHelper.logEvent(
                UserInteraction(
                    source = getCurrentScreenFirebaseName(),
                    actionOn = "BtnCheckTransferPII",
                    condition = "checked=${if (binding.transferPiiCheckBox.isChecked) "1" else "0"}"
                )
            )
            if (isAllChecked()) {
                binding.button.apply {
                    isClickable = true
                    isEnabled = true
                    background = ColorCompat.getDrawable(context, R.drawable.bg_button_select_checked)
                }
            } else {
                binding.button.apply {
                    isClickable = false
                    isEnabled = false
                    backgroundColor = ColorCompat.getColor(context, R.color.text_disable)
                }
            }
        }

        binding.providePiiCheckBox.setOnCheckedChangeListener { _, _ ->
            analyticsHelper.logEvent(
                UserInteraction(
                    source = getCurrentScreenFirebaseName(),
                    actionOn = "BtnCheckProvidePII",
                    condition = "checked=${if (binding.providePiiCheckBox.isChecked) "1" else "0"}"
                )
            )
            if (isAllChecked()) {
                binding.button.apply {
                    isClickable = true
                    isEnabled = true
                    background = ColorCompat.getDrawable(context, R.drawable.bg_button_select_checked)
                }
            } else {
                binding.button.apply {
                    isClickable = false
                    isEnabled = false
                    backgroundColor = ColorCompat.getColor(context, R.color.text_disable)
                }
            }
        }

        // Toggling the marketing box re-runs the same check, but because isAllChecked ignores this
        // box, the button state does not change here.
        binding.marketingInfoCheckbox.setOnCheckedChangeListener { _, _ ->
            analyticsHelper.logEvent(
                UserInteraction(
                    source = getCurrentScreenFirebaseName(),
                    actionOn = "BtnCheckOptionalPII",
                    condition = "checked=${if (binding.marketingInfoCheckbox.isChecked) "1" else "0"}"
                )
            )
            if (isAllChecked()) {
                binding.button.apply {
                    isClickable = true
                    isEnabled = true
                    background = ColorCompat.getDrawable(context, R.drawable.bg_button_select_checked)
                }
            } else {
                binding.button.apply {
                    isClickable = false
                    isEnabled = false
                    backgroundColor = ColorCompat.getColor(context, R.color.text_disable)
                }
            }
        }

        binding.touCheckbox.setOnCheckedChangeListener { _, _ ->
            analyticsHelper.logEvent(
                UserInteraction(
                    source = getCurrentScreenFirebaseName(),
                    actionOn = "BtnCheckTouPrivacyPolicy",
                    condition = "checked=${if (binding.touCheckbox.isChecked) "1" else "0"}"
                )
            )
            if (isAllChecked()) {
                binding.button.apply {
                    isClickable = true
                    isEnabled = true
                    background = ColorCompat.getDrawable(context, R.drawable.bg_button_select_checked)
                }
            } else {
                binding.button.apply {
                    isClickable = false
                    isEnabled = false
                    backgroundColor = ColorCompat.getColor(context, R.color.text_disable)
                }
            }
        }

        // This is the box whose description gets the age from consentAges in bindConsentText.
        binding.ageCheckbox.setOnCheckedChangeListener { _, _ ->
            analyticsHelper.logEvent(
                UserInteraction(
                    source = getCurrentScreenFirebaseName(),
                    actionOn = "BtnCheckAge",
                    condition = "checked=${if (binding.ageCheckbox.isChecked) "1" else "0"}"
                )
            )
            if (isAllChecked()) {
                binding.button.apply {
                    isClickable = true
                    isEnabled = true
                    background = ColorCompat.getDrawable(context, R.drawable.bg_button_select_checked)
                }
            } else {
                binding.button.apply {
                    isClickable = false
                    isEnabled = false
                    backgroundColor = ColorCompat.getColor(context, R.color.text_disable)
                }
            }
        }

        // Passes 500 as the throttle interval so that rapid repeat taps do not each call
        // submitChange.
        binding.button.onThrottledClick(500) {
            submitChange()
        }
    }

    // The optional marketing checkbox is not required to submit.
    private fun isAllChecked() =
        binding.mandatoryCheckbox.isChecked &&
            binding.touCheckbox.isChecked &&
            binding.ageCheckbox.isChecked &&
            binding.transferPiiCheckBox.isChecked &&
            binding.providePiiCheckBox.isChecked
}
