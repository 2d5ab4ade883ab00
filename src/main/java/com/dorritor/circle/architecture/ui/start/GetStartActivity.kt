/*
 * Hosts the get-started flow in one fragment container. It adds GetStartFragment on first launch
 * and, on request, swaps in the region list or a settings web page for the terms of use or privacy
 * policy. Fragments reach those screens by calling the public show methods on their host activity.
 * Back presses go from a registered callback into the overridden onBackPressed, which finishes
 * with RESULT_OK from the start screen and otherwise pops one back-stack entry.
 */
package com.dorritor.circle.architecture.ui.start

import com.dorritor.circle.extension.applySlideRightAnimation
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseActivity
import com.dorritor.circle.architecture.ui.hybrid.SettingWebFragment
import com.dorritor.circle.architecture.ui.start.region.GetStartRegionListFragment
import com.dorritor.circle.databinding.ActivityGetStartBinding as FrameContainerBinding
import com.dorritor.circle.ui.main.MainActivity
import app.extensions.NavigationHelper
import com.dorritor.circle.extension.addFragment
import app.extensions.findFragmentById
import app.extensions.replaceFragment

class GetStartActivity : NewBaseActivity() {

    private lateinit var binding: FrameContainerBinding

    /**
     * Registered enabled in onCreate. Each back press switches it off and hands over to
     * onBackPressed below, which switches it back on only when it pops a fragment, so on the start
     * screen it stays off while the activity finishes.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            onBackPressed()
        }
    }

    /**
     * Reads the lateinit binding, so it must not be called before onCreate has set the content
     * view.
     */
    override fun getContainerId(): Int {
        return binding.fragmentGetStart.id
    }

    override fun findContentFragment(): Fragment? {
        return findFragmentById(getContainerId())
    }

    /**
     * The fragment now in the container decides the outcome: GetStartFragment ends the flow with
     * RESULT_OK, while any other fragment, or none, pops one back-stack entry.
     */
    override fun onBackPressed() {
        when (findContentFragment()) {
            is GetStartFragment -> {
                setResult(RESULT_OK)
                finish()
            }
            else -> {
                onBackPressedCallback.isEnabled = true
                supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_start)
        // Called on first creation only; on recreation the fragment manager restores the screen.
        if (savedInstanceState == null) {
            addGetStartFragment()
        }
    }

    private fun addGetStartFragment() {
        addFragment(binding.fragmentGetStart.id, GetStartFragment.newInstance())
    }

    fun showRegionList() {
        // The lambda sets the slide-right animation on the transaction before the region list
        // replaces the current content.
        replaceFragment(
            binding.fragmentGetStart.id,
            GetStartRegionListFragment.createFragment(),
            { onRegionListResult(this) },
            "javaClass"
        )
    }

    private fun onRegionListResult(result: FragmentTransaction) {
        result.applySlideRightAnimation()
    }

    fun showTermsOfUse() {
        SettingWebFragment.newInstance(
            "term_of_use",
            false,
            true
        ).apply {
            setCurrentScreenFirebaseName("Settings-TermsOfUse")

            // Inside apply, this is the web fragment, so the loading hooks receive it, and the
            // labelled binding selects the activity's container rather than any binding on the
            // fragment.
            showLoadingAction = {
                showMainNavigationForTerms(this)
            }

            hideLoadingAction = {
                hideMainNavigationForTerms(this)
            }

            replaceFragment(this@GetStartActivity.binding.fragmentGetStart.id, this, {
                onTermsOfUseResult(this)
            }, "javaClass")
        }
    }

    private fun showMainNavigationForTerms(fragment: SettingWebFragment) {
        // Only a MainActivity host is affected; any other host, or a null activity when the
        // fragment is detached, falls through the when and nothing changes.
        when (val activity = fragment.activity) {
            is MainActivity -> activity.setNavigationVisibility(View.VISIBLE)
        }
    }

    private fun hideMainNavigationForTerms(fragment: SettingWebFragment) {
        when (val activity = fragment.activity) {
            is MainActivity -> activity.setNavigationVisibility(View.GONE)
        }
    }

    private fun onTermsOfUseResult(result: FragmentTransaction) {

    }

    fun showPrivacyPolicy() {
        // Same setup as showTermsOfUse with the privacy_policy key; the helper pair below behaves
        // like the terms pair.
        SettingWebFragment.newInstance(
            "privacy_policy",
            false,
            true
        ).apply {
            setCurrentScreenFirebaseName("Settings-TermsOfUse")

            showLoadingAction = {
                showMainNavigationForPrivacy(this)
            }

            hideLoadingAction = {
                hideMainNavigationForPrivacy(this)
            }

            replaceFragment(this@GetStartActivity.binding.fragmentGetStart.id, this, {
                onPrivacyPolicyResult(this)
            }, "javaClass")
        }
    }

    private fun showMainNavigationForPrivacy(fragment: SettingWebFragment) {
        when (val activity = fragment.activity) {
            is MainActivity -> activity.setNavigationVisibility(View.VISIBLE)
        }
    }

    private fun hideMainNavigationForPrivacy(fragment: SettingWebFragment) {
        when (val activity = fragment.activity) {
            is MainActivity -> activity.setNavigationVisibility(View.GONE)
        }
    }

    private fun onPrivacyPolicyResult(result: FragmentTransaction) {
    }
}
