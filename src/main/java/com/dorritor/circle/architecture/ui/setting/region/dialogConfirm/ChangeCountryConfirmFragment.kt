/*
 * Shows a confirmation screen for switching the app to another region. It reads a RegionType from
 * its arguments and asks its own view model for age limits per country. It then fills the
 * description and checkbox texts with the country name and that country's age limit. The Change
 * button works only while the checkbox is ticked; confirming sends an analytics event and passes
 * the region to the view model. That view model's mediator states feed the parent's
 * RegionSettingViewModel subject, and success launches a restart URL scheme. onViewCreated must
 * obtain both view models and regionType before it wires the UI, binds the observers and fires the
 * request.
 */
package com.dorritor.circle.architecture.ui.setting.region.dialogConfirm

import org.jetbrains.anko.backgroundColor
import app.databinding.ProgressToolbarBinding
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.deeplink.setClickableLinks
import com.dorritor.circle.util.showAlertDialog
import app.deeplink.showApiErrorMessage
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import app.navigation2.Navigator
import region.RegionSettingViewModel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.entities.BoldLabel
import com.dorritor.circle.extension.onThrottledClick
import com.dorritor.circle.ui.setting.region.RegionType

import javax.inject.Inject

class ChangeCountryConfirmFragment : NewBaseFragment() {

    @Inject
    lateinit var vmp: ViewModelProvider.Factory
    private lateinit var binding: ProgressToolbarBinding
    private lateinit var viewModel: RegionSettingViewModel
    private lateinit var changeCountryConfirmViewModel: ChangeCountryConfirmViewModel
    private var regionType: RegionType? = null
    /**
     * Maps a locale country code to its age limit; it stays null until loadingState succeeds.
     */
    private var ageByCountry: Map<String, Int>? = null
    companion object {
        /**
         * The "key_country" key must match the one read back in onViewCreated.
         */
        fun newInstance(regionType: RegionType) = ChangeCountryConfirmFragment().apply {
            arguments = Bundle().apply {
                putSerializable("key_country", regionType)
            }
        }
    }

    /**
     * Does nothing while the checkbox is unticked. The event condition lowercases the country
     * code, so country "JP" gives "region=jp". If regionType is null, the condition reads
     * "region=null" and setRegionType is skipped.
     */
    private fun confirmChange() {
        if (binding.mCheckbox.isChecked) {
            analyticsHelper.sendEvent(
                UserInteraction(
                    source = "Settings-Country",
                    actionOn = "Change",
                    objectName = "Confirmation dialog's Change",
                    condition = "region=${regionType?.locale?.country?.lowercase()}"
                )
            )
            regionType?.let { changeCountryConfirmViewModel.setRegionType(it) }
        }
    }

    private fun launchRestartScheme() {
        // Builds "<urlSchemeApp>://<urlSchemeRestart>" from two string resources and opens it with
        // ACTION_VIEW.
        val schemeUrl = getString(R.string.urlSchemeApp) + "://" + getString(R.string.urlSchemeRestart)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(schemeUrl)))
    }

    /**
     * Reuses the activity's own launching intent as the result and adds ConfirmChange=false. It
     * reports RESULT_OK before leaving through back navigation.
     */
    private fun cancelChange(view: View) {
        val intent = requireActivity().intent
        intent.putExtra("ConfirmChange", false)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        activity?.onBackPressed()
    }

    /**
     * A ticked box makes the button clickable, enabled and gives it the checked drawable. An
     * unticked box disables it and paints the disabled text colour. Before the first toggle, the
     * layout decides the button's state.
     */
    private fun onConfirmCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding.mButton.apply {
                isClickable = true
                isEnabled = true
                background =
                    requireContext().resources.getDrawable(R.drawable.bg_button_select_checked, null)
            }
        } else {
            binding.mButton.apply {
                isClickable = false
                isEnabled = false
                backgroundColor = requireContext().resources.getColor(R.color.text_disable, null)
            }
        }
    }

    private fun onChangeClick() {
        confirmChange()
    }

    /**
     * The description format takes the country and the age as a String, while the checkbox format
     * takes the age as an Int. In both texts, BoldLabel.U1 opens the size guide and U2 opens the
     * about page.
     */
    private fun bindTermsText(country: String, age: Int) {
        binding.mDes.text = String.format(resources.getString(R.string.countryToU_description), country, age.toString())
        binding.mDes.setClickableLinks(arrayOf(
            Pair(BoldLabel.U1, View.OnClickListener { onFirstLinkClick(it) }),
            Pair(BoldLabel.U2, View.OnClickListener { onSecondLinkClick(it) })
        ))
        binding.mCheckboxDes.text = String.format(resources.getString(R.string.countryToU_checkbox_description), age)
        binding.mCheckboxDes.setClickableLinks(arrayOf(
            Pair(BoldLabel.U1, View.OnClickListener { onFirstCheckboxLinkClick(it) }),
            Pair(BoldLabel.U2, View.OnClickListener { onSecondCheckboxLinkClick(it) })
        ))
    }

    /**
     * Each link handler works only when the parent fragment implements Navigator; otherwise the
     * click is ignored.
     */
    private fun onSecondLinkClick(v: View) {
        (parentFragment as? Navigator)?.openAbout()
    }

    private fun onFirstCheckboxLinkClick(v: View) {
        (parentFragment as? Navigator)?.openSizeGuide()
    }

    private fun onSecondCheckboxLinkClick(v: View) {
        (parentFragment as? Navigator)?.openAbout()
    }

    private fun onFirstLinkClick(v: View) {
        (parentFragment as? Navigator)?.openSizeGuide()
    }

    /**
     * A country missing from the map falls back to an age of 0, so the text still renders. Nothing
     * is bound while regionType is null.
     */
    private fun updateDescription() {
        regionType?.let { countryType ->
            val ageLimit = ageByCountry?.get(countryType.locale.country) ?: 0
            val country = requireContext().getString(countryType.wordingRes)
            bindTermsText(country, ageLimit)
        }
    }

    private fun showConnectionError(it: Throwable) {
        // The dialog has no negative button, and OK backs out of this screen.
        requireContext().showAlertDialog(
            title = getString(R.string.shared_dialog_titleError),
            message = getString(R.string.shared_connectionError_message),
            cancelable = false,
            okMessageId = R.string.shared_dialog_buttonOK,
            okAction = { navigateBack() }
        )
    }

    private fun navigateBack() {
        activity?.onBackPressed()
    }

    private fun bindObservers() {
        // On success the progress bar is hidden and the map is stored. The text is refreshed only
        // for a non-empty map, so an empty result leaves the layout's default text.
        changeCountryConfirmViewModel.loadingState.observe(viewLifecycleOwner, object : ResourceObserver<Map<String, Int>>() {
            override fun onSuccess(data: Map<String, Int>) {
                binding.mProgressBar.visibility = View.GONE
                ageByCountry = data
                if (!ageByCountry?.isEmpty()!!)
                    updateDescription()
            }
        })
        // Each one-shot event from ageLimit shows the blocking connection error dialog.
        changeCountryConfirmViewModel.ageLimit.observe(viewLifecycleOwner, EventObserver {
            showConnectionError(it)
        })
        // The parent's subject receives false while the region change is loading and true once it
        // succeeds or fails.
        changeCountryConfirmViewModel.ageLimitMediator.observe(viewLifecycleOwner, object : ResourceObserver<Boolean>() {
            override fun onLoading() {
                viewModel.subject.onNext(false)
            }

            override fun onSuccess(data: Boolean) {
                viewModel.subject.onNext(true)
                // The view model's video is released before the restart scheme is launched.
                changeCountryConfirmViewModel.releaseVideo()
                launchRestartScheme()
            }

            // On failure the user stays on this screen and the API error is shown against the root
            // view.
            override fun onError(e: Throwable) {
                viewModel.subject.onNext(true)
                requireContext().showApiErrorMessage(e, rootView = binding.root)
            }
        })
    }

    private fun initUi() {
        binding.mToolbar.setNavigationOnClickListener(this::cancelChange)
        binding.mCheckbox.setOnCheckedChangeListener(this::onConfirmCheckedChanged)
        binding.mButton.onThrottledClick(500) { onChangeClick() }
    }

    override fun getCurrentScreenFirebaseName(): String = "Settings-Country"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_country_confirm, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Left empty because both view models are obtained in onViewCreated.
     */
    override fun onBindViewModel() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsHelper.sendEvent(ScreenInteraction(
            screenName = "Settings-Country"
        ))
        // This view model comes from the parent fragment's store, so its subject is shared with
        // the parent. requireParentFragment throws if there is no parent fragment.
        viewModel = ViewModelProvider(requireParentFragment().viewModelStore, vmp).get(RegionSettingViewModel::class.java)
        changeCountryConfirmViewModel = ViewModelProvider(viewModelStore, vmp).get(ChangeCountryConfirmViewModel::class.java)
        // regionType must be set here before initUi and the observers run, because confirmChange
        // and updateDescription read it.
        arguments?.run {
            regionType = getSerializable("key_country") as RegionType
        }
        initUi()
        bindObservers()
        // Fired on every view creation, so a recreated view requests the age limits again.
        changeCountryConfirmViewModel.requestAgeLimit()
    }

}
