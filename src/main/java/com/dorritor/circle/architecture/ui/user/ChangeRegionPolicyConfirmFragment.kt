/*
 * Shows a confirmation screen for switching to the region passed in through newInstance. It
 * fetches an age limit per country through its own view model and writes that age and the region's
 * wording into two linked description texts. Checking the checkbox enables the button, and
 * unchecking it disables the button. Pressing the button writes region and language into ApiClient
 * and asks the view model to change the app region. When the view model reports the change, the
 * activity-scoped RegionViewModel is updated and the back stack is popped.
 */
package com.dorritor.circle.architecture.ui.user

import com.dorritor.circle.databinding.FragmentChangeCountryConfirmBinding
import app.deeplink.setClickableLinks
import com.dorritor.circle.util.showAlertDialog
import app.region3.RegionViewModel
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.entities.BoldLabel
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.extension.onThrottledClick
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.user.UserActivity

class ChangeRegionPolicyConfirmFragment :
    NewBaseFragment() {

    // View Models
    private lateinit var changeRegionPolicyConfirmViewModel: ChangeRegionPolicyConfirmViewModel
    /**
     * Created from the activity's viewModelStore, so the region set here is shared with whatever
     * else uses that store.
     */
    private lateinit var activityViewModel: RegionViewModel

    // view model provider factory
    lateinit var vmp: ViewModelProvider.Factory

    /**
     * Stays null if the fragment has no arguments, and then saveRegion and updateCountryAgeText do
     * nothing.
     */
    private var regionType: RegionType? = null

    /**
     * Keyed by a RegionType's locale country and holding that country's age limit; null until the
     * first successful response.
     */
    private var ageByCountry: Map<String,Int>? = null

    // view binding
    private lateinit var binding: FragmentChangeCountryConfirmBinding

    companion object {
        /**
         * Stores the region under "key_country", the same key onViewCreated reads, so both must
         * change together.
         */
        fun newInstance(
                regionType: RegionType
        ): ChangeRegionPolicyConfirmFragment {
            val fragment = ChangeRegionPolicyConfirmFragment()
            val args = Bundle()
            args.putSerializable("key_country", regionType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getCurrentScreenFirebaseName(): String {
        return ""
    }

    /**
     * Ignores transit and nextAnim: entering always slides up, and leaving always slides down.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (enter) {
            AnimationUtils.loadAnimation(activity, R.anim.slide_up)
        } else {
            AnimationUtils.loadAnimation(activity, R.anim.slide_down)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_change_country_confirm,
                container,
                false
        )
        // Binding to the view lifecycle stops binding observers when the view is destroyed, not
        // the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onBindViewModel() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { argument ->
            regionType = argument.getSerializable("key_country") as RegionType
        }

        // Both view models are built with vmp, which has to be assigned before this runs, because
        // it is a lateinit property.
        changeRegionPolicyConfirmViewModel =
                ViewModelProvider(viewModelStore, vmp).get(
                        ChangeRegionPolicyConfirmViewModel::class.java
                )
        activityViewModel =
                ViewModelProvider(requireActivity().viewModelStore, vmp).get(
                        RegionViewModel::class.java
                )
        // The view model must exist before the observers are bound, and requestAgeLimit comes last
        // so its result reaches observers that are already registered.
        initUi()
        bindObservers()
        changeRegionPolicyConfirmViewModel.requestAgeLimit()
    }

    private fun dismissRegionTag() {
        // Inclusive pop removes the "CHANGE_REGION_TAG" entry and every entry above it.
        activity?.supportFragmentManager?.popBackStack("CHANGE_REGION_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun initUi() {
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // The button's clickable state, enabled state and background are all switched together, so
        // the look matches whether it can be pressed.
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.button.isClickable = true
                binding.button.isEnabled = true
                binding.button.background =
                        ContextCompat.getDrawable(binding.button.context, R.drawable.bg_button_select_checked)
            } else {
                binding.button.isClickable = false
                binding.button.isEnabled = false
                binding.button.setBackgroundColor(ContextCompat.getColor(binding.button.context, R.color.text_disable))
            }

        }

        binding.button.onThrottledClick(500) {
            saveRegion()
        }
    }

    private fun bindObservers() {

        // An empty map only hides the progress bar and leaves the description texts unset.
        changeRegionPolicyConfirmViewModel.ageLimitStatus.observe(viewLifecycleOwner, object: ResourceObserver<Map<String,Int>>(){
            override fun onSuccess(data: Map<String, Int>) {
                binding.progressBar.visibility = View.GONE
                ageByCountry = data
                // The !! cannot fail, since ageByCountry was just assigned the non-null data.
                if (ageByCountry?.isEmpty()!!) return else updateCountryAgeText()
            }
        })
        // A failed age-limit request shows a connection error dialog, and its OK button leaves the
        // screen with a back press.
        changeRegionPolicyConfirmViewModel.ageLimitResult.observe(viewLifecycleOwner, EventObserver<Throwable> {
            requireContext().showAlertDialog(
                    getString(R.string.shared_dialog_titleError), getString(R.string.shared_connectionError_message), false, false,
                    R.string.shared_dialog_buttonOK, okAction = {
                activity?.onBackPressed()
            }
            )
        })

          // Fires after changeAppRegion has finished, so the region reaches the shared view model
          // before this screen is dismissed.
          changeRegionPolicyConfirmViewModel.regionChangeEvent.observe(viewLifecycleOwner, EventObserver<RegionType> { data ->
              activityViewModel.setRegion(data)
              dismissRegionTag()
          })
    }


    /**
     * Works only when the host is a UserActivity; otherwise the link tap does nothing.
     */
    private fun openPrivacyPolicy() {
       (activity as? UserActivity)?.closePrivacyPolicySettings()
    }

    private fun openTermsOfUse() {
       (activity as? UserActivity)?.closeTermsOfUseSettings()
    }

    /**
     * save the selected item.
     */
    private fun saveRegion() {
        // Copied into a local so the null check in run applies to a stable value.
        val type = regionType
        // The checkbox is checked again here, so a press while it is unchecked saves nothing.
        if (binding.checkbox.isChecked) {
            type?.run {
                // Region is set before language, and both are set before changeAppRegion, so the
                // client holds the new values when the change starts.
                ApiClient.getInstance(null).setRegion(type.regionCode())
                ApiClient.getInstance(null)
                    .setLanguage(changeRegionPolicyConfirmViewModel.languageCode)
                changeRegionPolicyConfirmViewModel.changeAppRegion(type)
            }
        }
    }


    /**
     * For example, wording "Japan" and age 13 fill the description as ("Japan", "13"), with the
     * age as text, while the checkbox text gets 13 as an Int. In both texts, label U1 opens the
     * privacy policy handler and U2 opens the terms handler.
     */
    private fun setConfirmDescription(country: String?, ageLimit: Int) {
        val coutryTermOfServiceStr = resources.getString(R.string.countryToU_description)
        val countryDescription: String = String.format(
                coutryTermOfServiceStr, country, ageLimit.toString()
        )
        binding.des.text = countryDescription
        binding.des.setClickableLinks(
                arrayOf(
                        BoldLabel.U1 to OnClickListener { openPrivacyPolicy()},
                        BoldLabel.U2 to OnClickListener { openTermsOfUse()}
                )
        )
        val countryCheckBoxDescription =
                String.format(
                        resources.getString(R.string.countryToU_checkbox_description),
                        ageLimit
                )
        binding.checkboxDes.text = countryCheckBoxDescription
        binding.checkboxDes.setClickableLinks(
                arrayOf(
                        BoldLabel.U1 to OnClickListener {
                            openPrivacyPolicy()
                        },
                        BoldLabel.U2 to OnClickListener{
                            openTermsOfUse()
                        }
                )
        )
    }

    private fun updateCountryAgeText() {
        val country = regionType
        country?.also {
            // If the map has no entry for the region's country, the age falls back to 0, so the
            // texts show 0.
            val ageLimit = ageByCountry?.get(it.locale.country)?:0
            val wording = requireContext().getString(it.wordingRes)
            setConfirmDescription(wording,ageLimit)
        }
    }
}
