/*
 * Shows a confirmation screen that must be accepted before the app switches to a chosen region.
 * newInstance puts the region and an analytics screen name into the arguments. onViewCreated reads
 * them, gets a fragment-scoped and an activity-scoped view model, wires the checkboxes, registers
 * observers and asks for age limits. When the age map arrives, the age text is filled in and the
 * consent descriptions get clickable links that open settings screens in UserActivity. Five of the
 * six checkboxes must be ticked to enable the change button, and the region-changed event finally
 * hands the region to the activity view model and pops the region-change back stack.
 */
package com.dorritor.circle.architecture.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.entities.BoldLabel
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.extension.onThrottledClick
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.user.UserActivity
import androidx.core.content.ContextCompat as ColorCompat
import com.dorritor.circle.databinding.FragmentChangeRegionKrConfirmBinding
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import app.region3.RegionViewModel
import app.deeplink.setClickableLinks
import com.dorritor.circle.util.showAlertDialog

/**
 * Holds the consent state only in its checkbox views. The button's enabled state is recomputed
 * from those views on every toggle rather than kept in a field.
 */
class ChangeRegionKrConfirmFragment : NewBaseFragment() {
    private lateinit var binding: FragmentChangeRegionKrConfirmBinding

    private lateinit var changeRegionKrConfirmViewModel: ChangeRegionKrConfirmViewModel
    private lateinit var activityViewModel: RegionViewModel

    /**
     * Stays null if the fragment has no arguments. In that case submitRegionChange and
     * updateAgeConsent do nothing with it.
     */
    private var regionType: RegionType? = null
    /**
     * Maps a locale country code to a legal age and is filled by the view model's success result.
     * updateAgeConsent looks the chosen region's country up in it.
     */
    private var ageByCountry: Map<String, Int>? = null
    /**
     * Stays empty when there are no arguments. Falls back to "Signup-Entry" only when arguments
     * exist but lack the screen-name key. getCurrentScreenFirebaseName returns it, so every
     * analytics event here uses it as its source.
     */
    private var screenName = ""

    /**
     * Must be assigned before onViewCreated; reading an unset lateinit property throws. Both view
     * models in this fragment are built with it.
     */
    lateinit var vmp: ViewModelProvider.Factory

    override fun onBindViewModel() {
    }

    /**
     * Ignores transit and nextAnim and always returns a resource animation: slide_up when the
     * fragment enters, slide_down when it leaves.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (enter) {
            AnimationUtils.loadAnimation(
                activity,
                R.anim.slide_up,
            )
        } else {
            AnimationUtils.loadAnimation(
                activity,
                R.anim.slide_down,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_change_region_kr_confirm,
            container,
            false,
        )
        // Ties data-binding observation to the view lifecycle, so bound LiveData stops updating
        // the views once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        if (args != null) {
            // The cast requires KEY_COUNTRY to hold a RegionType, which newInstance always
            // provides. Arguments built any other way without it make this cast throw.
            regionType = args.getSerializable(KEY_COUNTRY) as RegionType
            screenName = args.getString(KEY_SCREEN_NAME, "Signup-Entry")
        }

        // Scoped to this fragment's own store, so this view model survives configuration changes
        // and is cleared when the fragment is finally destroyed.
        changeRegionKrConfirmViewModel = ViewModelProvider(viewModelStore, vmp)
            .get(ChangeRegionKrConfirmViewModel::class.java)
        // Scoped to the hosting activity
        activityViewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            vmp,
        ).get(RegionViewModel::class.java)

        // Listeners and observers are set up before requestAgeLimit starts the request, so the
        // success and error results have a receiver on the view's lifecycle.
        initUi()

        bindObservers()

        changeRegionKrConfirmViewModel.requestAgeLimit()

        analyticsHelper.track(ScreenInteraction(currentScreenFirebaseName))
    }

    /**
     * Feeds currentScreenFirebaseName, which the screen event and every UserInteraction source in
     * this class read.
     */
    override fun getCurrentScreenFirebaseName(): String {
        return screenName
    }

    /**
     * Six checkbox listeners share the same gating logic through isAllChecked. The change button
     * goes through onThrottledClick with a 500 argument instead of a plain click listener.
     */
    private fun initUi() {
        binding.toolbar.setNavigationOnClickListener(::onCloseClicked)
        binding.ageCheckbox.setOnCheckedChangeListener(::onAgeChecked)
        binding.mandatoryCheckbox.setOnCheckedChangeListener(::onMandatoryPiiChecked)
        binding.marketingInfoCheckbox.setOnCheckedChangeListener(::onOptionalPiiChecked)
        binding.providePiiCheckbox.setOnCheckedChangeListener(::onProvidePiiChecked)
        binding.touCheckbox.setOnCheckedChangeListener(::onTouChecked)
        binding.transferPiiCheckbox.setOnCheckedChangeListener(::onTransferPiiChecked)
        binding.btnChange.onThrottledClick(500) { submitRegionChange() }
    }

    private fun bindObservers() {
        changeRegionKrConfirmViewModel.successLiveData.observe(
            viewLifecycleOwner,
            object : ResourceObserver<Map<String, Int>>() {
                // Hides the progress bar on any success, even an empty one. An empty or null map
                // returns early, so the age text and the clickable links set in
                // updateAgeConsentText are never applied.
                override fun onSuccess(data: Map<String, Int>) {
                    binding.progressBar.visibility = View.GONE
                    ageByCountry = data
                    if (ageByCountry.isNullOrEmpty()) return
                    updateAgeConsent()
                }
            },
        )

        // Any error from the view model shows a generic connection-error dialog whose OK button
        // calls goBack. The Throwable itself is not shown.
        changeRegionKrConfirmViewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver(::showErrorDialog))

        changeRegionKrConfirmViewModel.regionChangedLiveData.observe(viewLifecycleOwner, EventObserver(::onRegionSelected))
    }

    /**
     * The text is fixed to the shared connection-error message whatever the failure was.
     */
    private fun showErrorDialog(it: Throwable) {
        requireContext().showAlertDialog(
            getString(R.string.shared_dialog_titleError),
            getString(R.string.shared_connectionError_message),
            false,
            false,
            R.string.shared_dialog_buttonOK,
            okAction = ::goBack,
        )
    }

    private fun goBack() {
        activity?.onBackPressed()
    }

    /**
     * Each checkbox handler logs the new state as checked=1 or checked=0 and then re-evaluates all
     * boxes. Example: ticking the last of the five required boxes enables the button and swaps in
     * the checked drawable. Unticking any of them disables it and paints it with the disabled
     * color.
     */
    private fun onProvidePiiChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        analyticsHelper.track(
            UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnCheckProvidePII",
                condition = "checked=${if (binding.providePiiCheckbox.isChecked) 1 else 0}",
            ),
        )
        if (isAllChecked()) {
            binding.btnChange.isClickable = true
            binding.btnChange.isEnabled = true
            binding.btnChange.background = ColorCompat.getDrawable(binding.btnChange.context, R.drawable.bg_button_select_checked)
        } else {
            binding.btnChange.isClickable = false
            binding.btnChange.isEnabled = false
            binding.btnChange.setBackgroundColor(ColorCompat.getColor(binding.btnChange.context, R.color.text_disable))
        }
    }

    private fun onTransferPiiChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        analyticsHelper.track(
            UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnCheckTransferPII",
                condition = "checked=${if (binding.transferPiiCheckbox.isChecked) 1 else 0}",
            ),
        )
        if (isAllChecked()) {
            binding.btnChange.isClickable = true
            binding.btnChange.isEnabled = true
            binding.btnChange.background = ColorCompat.getDrawable(binding.btnChange.context, R.drawable.bg_button_select_checked)
        } else {
            binding.btnChange.isClickable = false
            binding.btnChange.isEnabled = false
            binding.btnChange.setBackgroundColor(ColorCompat.getColor(binding.btnChange.context, R.color.text_disable))
        }
    }

    private fun onTouChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        analyticsHelper.track(
            UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnCheckTouPrivacyPolicy",
                condition = "checked=${if (binding.touCheckbox.isChecked) 1 else 0}",
            ),
        )
        if (isAllChecked()) {
            binding.btnChange.isClickable = true
            binding.btnChange.isEnabled = true
            binding.btnChange.background = ColorCompat.getDrawable(binding.btnChange.context, R.drawable.bg_button_select_checked)
        } else {
            binding.btnChange.isClickable = false
            binding.btnChange.isEnabled = false
            binding.btnChange.setBackgroundColor(ColorCompat.getColor(binding.btnChange.context, R.color.text_disable))
        }
    }

    /**
     * The marketing checkbox is not part of isAllChecked. Toggling it only logs and re-applies the
     * current state of the other five; its value is read later in submitRegionChange.
     */
    private fun onOptionalPiiChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        analyticsHelper.track(
            UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnCheckOptionalPII",
                condition = "checked=${if (binding.marketingInfoCheckbox.isChecked) 1 else 0}",
            ),
        )
        if (isAllChecked()) {
            binding.btnChange.isClickable = true
            binding.btnChange.isEnabled = true
            binding.btnChange.background = ColorCompat.getDrawable(binding.btnChange.context, R.drawable.bg_button_select_checked)
        } else {
            binding.btnChange.isClickable = false
            binding.btnChange.isEnabled = false
            binding.btnChange.setBackgroundColor(ColorCompat.getColor(binding.btnChange.context, R.color.text_disable))
        }
    }

    private fun onMandatoryPiiChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        analyticsHelper.track(
            UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnCheckMandatoryPII",
                condition = "checked=${if (binding.mandatoryCheckbox.isChecked) 1 else 0}",
            ),
        )
        if (isAllChecked()) {
            binding.btnChange.isClickable = true
            binding.btnChange.isEnabled = true
            binding.btnChange.background = ColorCompat.getDrawable(binding.btnChange.context, R.drawable.bg_button_select_checked)
        } else {
            binding.btnChange.isClickable = false
            binding.btnChange.isEnabled = false
            binding.btnChange.setBackgroundColor(ColorCompat.getColor(binding.btnChange.context, R.color.text_disable))
        }
    }

    private fun onAgeChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        analyticsHelper.track(
            UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnCheckAge",
                condition = "checked=${if (binding.ageCheckbox.isChecked) 1 else 0}",
            ),
        )
        if (isAllChecked()) {
            binding.btnChange.isClickable = true
            binding.btnChange.isEnabled = true
            binding.btnChange.background = ColorCompat.getDrawable(binding.btnChange.context, R.drawable.bg_button_select_checked)
        } else {
            binding.btnChange.isClickable = false
            binding.btnChange.isEnabled = false
            binding.btnChange.setBackgroundColor(ColorCompat.getColor(binding.btnChange.context, R.color.text_disable))
        }
    }

    /**
     * Closes the screen the same way goBack does, but first logs the close button tap.
     */
    private fun onCloseClicked(view: View) {
        analyticsHelper.track(
            UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnClose",
            ),
        )
        activity?.onBackPressed()
    }

    /**
     * Requires the mandatory, terms, age, transfer and provide boxes; the marketing box is
     * optional. submitRegionChange checks this again, so a click can never submit with a required
     * box unticked.
     */
    private fun isAllChecked(): Boolean {
        return binding.mandatoryCheckbox.isChecked &&
            binding.touCheckbox.isChecked &&
            binding.ageCheckbox.isChecked &&
            binding.transferPiiCheckbox.isChecked &&
            binding.providePiiCheckbox.isChecked
    }

    /**
     * Order matters here: analytics first, then the marketing flag, then region and language on
     * the ApiClient singleton, and only then changeAppRegion. Nothing happens past the analytics
     * calls when regionType is null.
     */
    private fun submitRegionChange() {
        if (isAllChecked()) {
            analyticsHelper.track(
                UserInteraction(
                    source = screenName,
                    actionOn = "Change",
                    objectName = "Confirmation dialog's Change",
                    condition = "region=${regionType?.locale?.country?.lowercase()}",
                ),
            )
            // Sends "1" when the optional marketing box is ticked and "0" otherwise.
            analyticsHelper.setMarketingInfo(if (binding.marketingInfoCheckbox.isChecked) "1" else "0")
            regionType?.let { region ->
                ApiClient.getInstance(null).setRegion(region.regionCode())
                ApiClient.getInstance(null).setLanguage(changeRegionKrConfirmViewModel.appLanguageCode)
                changeRegionKrConfirmViewModel.changeAppRegion(region)
            }
        }
    }

    /**
     * Receives the region-changed event from the view model. It passes the region to the
     * activity-scoped view model before popping, so other screens sharing that view model can see
     * the new region.
     */
    private fun onRegionSelected(region: RegionType) {
        activityViewModel.setRegion(region)
        popChangeRegionBackStack()
    }

    /**
     * Each open*Screen helper casts the host to UserActivity and does nothing if the host is
     * another activity.
     */
    private fun openTouScreen() {
        val activity = activity as? UserActivity
        activity?.closeTermsOfUseSettings()
    }

    private fun openPrivacyScreen() {
        val activity = activity as? UserActivity
        activity?.closePrivacyPolicySettings()
    }

    private fun openOptionalPiiScreen() {
        val activity = activity as? UserActivity
        activity?.openOptionalPiiSettingsOff()
    }

    private fun openMandatoryPiiScreen() {
        val activity = activity as? UserActivity
        activity?.closeMandatoryPiiSettings()
    }

    /**
     * Uses 0 as the age when the map has no entry for the region's locale country.
     */
    private fun updateAgeConsent() {
        regionType?.let { region ->
            val age = ageByCountry?.get(region.locale.country) ?: 0
            val regionWording = requireContext().getString(region.wordingRes)
            updateAgeConsentText(regionWording, age)
        }
    }

    /**
     * Formats the age into the consent string; for example, a legal age of 19 fills the string's
     * format placeholder with 19. This method is also the only place in the fragment where the
     * descriptions' U1/U2 labels get click handlers, so the links stay inactive until age data
     * succeeds.
     */
    private fun updateAgeConsentText(region: String, legalAge: Int) {
        binding.ageCheckboxDes.text =
            String.format(
                resources.getString(R.string.shared_checkBox_consentAge),
                legalAge,
            )
        binding.ageCheckboxDes.setClickableLinks(arrayOf(
            BoldLabel.U1 to View.OnClickListener(::onTouLinkClicked),
            BoldLabel.U2 to View.OnClickListener(::onPrivacyLinkClicked),
        ))
        binding.touCheckboxDes.setClickableLinks(arrayOf(
            BoldLabel.U1 to View.OnClickListener(::onTouDescriptionClicked),
            BoldLabel.U2 to View.OnClickListener(::onPrivacyDescriptionClicked),
        ))
        binding.marketingInfoCheckboxDes.setClickableLinks(arrayOf(
            BoldLabel.U1 to View.OnClickListener(::onOptionalPiiLinkClicked),
        ))
        binding.transferPii.setClickableLinks(arrayOf(
            BoldLabel.U1 to View.OnClickListener(::onTransferPiiLinkClicked),
        ))
        binding.providePii.setClickableLinks(arrayOf(
            BoldLabel.U1 to View.OnClickListener(::onProvidePiiLinkClicked),
        ))
        binding.mandatoryCheckboxDes.setClickableLinks(arrayOf(
            BoldLabel.U1 to View.OnClickListener(::onMandatoryPiiLinkClicked),
        ))
    }

    /**
     * The terms link in the age text and the one in the terms description both log "BtnTOU" and
     * open the same screen.
     */
    private fun onTouLinkClicked(view: View) {
        analyticsHelper.track(
            UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnTOU",
            ),
        )
        openTouScreen()
    }

    private fun onPrivacyLinkClicked(view: View) {
        analyticsHelper.track(
            UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnPP",
            ),
        )
        openPrivacyScreen()
    }

    private fun onTouDescriptionClicked(view: View) {
        analyticsHelper.track(
            UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnTOU",
            ),
        )
        openTouScreen()
    }

    private fun onPrivacyDescriptionClicked(view: View) {
        analyticsHelper.track(
            UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnPP",
            ),
        )
        openPrivacyScreen()
    }

    private fun onOptionalPiiLinkClicked(view: View) {
        analyticsHelper.track(
            UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnOptionalPII",
            ),
        )
        openOptionalPiiScreen()
    }

    private fun onMandatoryPiiLinkClicked(view: View) {
        analyticsHelper.track(
            UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnMandatoryPII",
            ),
        )
        openMandatoryPiiScreen()
    }

    /**
     * Unlike the other link handlers, this one and onTransferPiiLinkClicked call UserActivity
     * directly instead of going through an open*Screen helper.
     */
    private fun onProvidePiiLinkClicked(view: View) {
        analyticsHelper.track(
            UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnProvidePII",
            ),
        )
        val activity = activity as? UserActivity
        activity?.showProvidePiiSettings()
    }

    private fun onTransferPiiLinkClicked(view: View) {
        analyticsHelper.track(
            UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnTransferPII",
            ),
        )
        val activity = activity as? UserActivity
        activity?.openTransferPiiSettings()
    }

    /**
     * The flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE. It removes the entry named
     * "CHANGE_REGION_TAG" together with everything above it, including this fragment. If no entry
     * has that name, nothing is popped.
     */
    private fun popChangeRegionBackStack() {
        this.activity?.supportFragmentManager?.popBackStack("CHANGE_REGION_TAG", 1)
    }

    companion object {
        private const val KEY_COUNTRY = "key_country"

        private const val KEY_SCREEN_NAME = "KEY_SCREEN_NAME"

        /**
         * Builds the only argument set onViewCreated can read safely: the region as a Serializable
         * and the analytics screen name.
         */
        fun newInstance(regionType: RegionType, screenName: String): ChangeRegionKrConfirmFragment {
            val fragment = ChangeRegionKrConfirmFragment()
            val args = Bundle()
            args.putSerializable(KEY_COUNTRY, regionType)
            args.putString(KEY_SCREEN_NAME, screenName)
            fragment.arguments = args
            return fragment
        }
    }
}
