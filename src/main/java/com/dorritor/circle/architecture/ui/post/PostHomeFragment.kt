/*
 * Hosts the post screen's top tab strip and the pages beneath it. After the binding is inflated,
 * onViewCreated logs a screen event and picks the tab list from a feature flag. It then wires a
 * ViewPager2 adapter and a TabLayoutMediator, and both read the tabs array by position. That array
 * is therefore the one source for page count, page fragments and tab labels, so it must be set
 * before the adapter is attached. A stored preference drives a badge on the last (draft) tab, and
 * an RxBus event shows or hides a bottom mask until the view is destroyed.
 */
package com.dorritor.circle.architecture.ui.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fastretailing.renleria.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.architecture.ui.media.PostGalleryFragment
import com.dorritor.circle.architecture.ui.media.camera.CameraFragment
import com.dorritor.circle.architecture.ui.media.instagram.InstagramGalleryFragment
import com.dorritor.circle.architecture.ui.post.PostTab.CAMERA
import com.dorritor.circle.architecture.ui.post.PostTab.DRAFT
import com.dorritor.circle.architecture.ui.post.PostTab.INSTAGRAM
import com.dorritor.circle.architecture.ui.post.PostTab.PHOTO_LIBRARY
import com.dorritor.circle.architecture.ui.post.draft.PostDraftFragment
import com.dorritor.circle.data.model.ShowMaskedOnPostHome
import com.dorritor.circle.data.source.remote.network.RxBus
import com.dorritor.circle.ui.base.firebase.definition.SourceType
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.databinding.FragmentPostHomeBinding
import app.extensions.observeIoToMain
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import ui.common.FeatureFlags
import javax.inject.Inject

/**
 * Home tab in post stack which display tab on top and tab content below
 */
class PostHomeFragment : BaseNavigationFragment() {

    @Inject lateinit var analyticsHelper: AnalyticsHelper

    @Inject lateinit var preferenceStorage: PreferenceStorage

    private lateinit var binding: FragmentPostHomeBinding

    /**
     * Set from navigation arguments in onViewCreated; it stays 0 when the argument is absent or is
     * not an Int.
     */
    private var routeSource: Int = 0

    private var instagramLoginEnabled: Boolean = false

    /**
     * Holds four tabs until onViewCreated replaces the array. Pager and tab-strip positions index
     * into it, so DRAFT sits at 3 with four tabs and at 2 with three.
     */
    private var tabs = arrayOf(PHOTO_LIBRARY, INSTAGRAM, CAMERA, DRAFT)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_post_home, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The route source is 0 unless the back stack entry's arguments, which PostActivity's graph
        // fills, hold an Int under "KEY_ROUTE_SOURCE". A value of 1 marks the screen as opened from
        // a URL scheme.
        NavHostFragment.findNavController(this)
            .currentBackStackEntry
            ?.arguments
            ?.get("KEY_ROUTE_SOURCE")
            ?.let { routeSource = it as? Int ?: 0 }

        // A route source of 1 sends the URL-scheme type; any other value, including the default 0,
        // sends an empty string.
        analyticsHelper.trackEvent(
            ScreenInteraction(
                "Post",
                prevSource = if (routeSource == 1) {
                    SourceType.URL_SCHEME.type
                } else {
                    ""
                }
            )
        )

        instagramLoginEnabled = FeatureFlags.isEnabled(requireContext(), "instagram_login_flag", false)
        // With the flag off, INSTAGRAM is left out, so CAMERA moves to position 1 and DRAFT to
        // position 2.
        tabs = if (instagramLoginEnabled) {
            arrayOf(PHOTO_LIBRARY, INSTAGRAM, CAMERA, DRAFT)
        } else {
            arrayOf(PHOTO_LIBRARY, CAMERA, DRAFT)
        }

        val tabAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment {
                return createTabFragment(position)
            }
        }

        with (binding.viewPager) {
            // A limit of 3 keeps every other page alive with either three or four tabs. Disabling
            // user input means pages change only through the tab strip.
            offscreenPageLimit = 3
            adapter = tabAdapter
            isUserInputEnabled = false
        }

        // attach() creates one tab per adapter item, so the badge update below must run after it
        // or getTabAt finds no tab.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                configureTab(tab, position)
            }
        ).attach()

        // Restores the draft badge from the stored flag each time the view is created.
        if (preferenceStorage.showDraftRedDot) {
            updateTabBadge(true)
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    analyticsHelper.trackEvent(
                        UserInteraction(
                            source = "OutfitUpload-Footer",
                            actionOn = PostTab.getTrackingName(it.position)
                        )
                    )
                }

                // Matches the last position, which holds DRAFT in both tab lists. Selecting it
                // hides the badge and clears the stored flag so the badge stays hidden next time.
                if (tab?.position == (if (tabs.size == 4) 3 else 2)) {
                    updateTabBadge(false)
                    preferenceStorage.showDraftRedDot = false
                }
            }
        })

        // Errors go to an empty handler. Disposing on the view lifecycle's ON_DESTROY stops mask
        // updates from reaching a destroyed view.
        val maskedSubscription = RxBus.listen(ShowMaskedOnPostHome::class.java)
            .observeIoToMain
            .subscribe({ handleShowMaskedEvent(it) }, { })
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) maskedSubscription.dispose()
        })
    }

    private fun createTabFragment(position: Int): Fragment {
        // The when is exhaustive over PostTab, so a new enum value needs a branch here. Each call
        // builds a fresh fragment, as FragmentStateAdapter expects.
        return when (tabs[position]) {
            PHOTO_LIBRARY ->
                PostGalleryFragment.newInstance()
            CAMERA ->
                CameraFragment.newInstance()
            INSTAGRAM ->
                InstagramGalleryFragment.newInstance()
            DRAFT ->
                PostDraftFragment.create()
        }
    }

    private fun handleShowMaskedEvent(show: ShowMaskedOnPostHome) {
        // GONE rather than INVISIBLE, so a hidden mask takes no layout space.
        binding.bottomTabMask.visibility = if (show.show) View.VISIBLE else View.GONE
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = resources.getString(tabs[position].text)
    }

    private fun updateTabBadge(isShow: Boolean) {
        // Targets the same last-position draft tab. The safe calls do nothing when that tab or its
        // badge does not exist, and the colour is set again on every call.
        binding.tabLayout.getTabAt(if (tabs.size == 4) 3 else 2)
            ?.badge
            ?.apply {
                isVisible = isShow
                backgroundColor = ContextCompat.getColor(requireContext(), R.color.colorPaleRed)
            }
    }
}
