/*
 * Shows the visual search home: a pager holding one page per VeldeNixTab, labelled by a tab bar.
 * The tab mask's visibility follows the view model's bottom-tab mask. That mask is set from the
 * first-open flag, whose lookup is started only after both observers are attached. The view model
 * lives in the activity's store, so the tab pages can reach the same instance.
 */
package com.dorritor.circle.architecture.ui.veldenix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.common.dataOrDefault
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.ui.media.VeldeNixGalleryFragment
import com.dorritor.circle.architecture.ui.veldenix.VeldeNixTab.CAMERA
import com.dorritor.circle.architecture.ui.veldenix.VeldeNixTab.PHOTO_LIBRARY
import com.dorritor.circle.architecture.ui.veldenix.camera.VeldeNixCameraFragment
import com.dorritor.circle.databinding.FragmentVeldenixHomeBinding
import com.fastretailing.renleria.R
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject

/**
 * Visual search home: the photo library and camera tabs on top, the chosen tab's page below. The
 * tabs are masked until the first-open tutorial has been seen.
 */
class VeldeNixHomeFragment : NewBaseFragment() {

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentVeldenixHomeBinding
    private lateinit var viewModel: VeldeNixHomeViewModel
    /**
     * Enum declaration order fixes the order: pager position i is tabs[i] for both the page and
     * its title.
     */
    private val tabs = VeldeNixTab.values()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The activity store is shared with the tab pages and the result screens.
        viewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
            .get(VeldeNixHomeViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_veldenix_home, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.viewPager) {
            // Pages are child fragments of this fragment and are rebuilt through
            // createTabFragment.
            adapter = object : FragmentStateAdapter(this@VeldeNixHomeFragment) {
                override fun getItemCount(): Int = tabs.size

                override fun createFragment(position: Int): Fragment = createTabFragment(position)
            }
            // Pages change only through the tabs, so a swipe cannot slip past the mask.
            isUserInputEnabled = false
        }
        // The pager's adapter is already set, which TabLayoutMediator needs before attach.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(tabs[position].text)
        }.attach()

        viewModel.getBottomTabMask().observe(viewLifecycleOwner) {
            binding.bottomTabMask.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.isFirstOpenVeldeNix.observe(viewLifecycleOwner) {
            // The resource is reduced by dataOrDefault, with the view model's stored boolean as
            // the fallback.
            viewModel.bottomTabMask(it.dataOrDefault(viewModel.isFirstOpenVeldeNixBoolean))
        }
        // Starts the first-open lookup after the observers exist, so its result becomes the mask.
        viewModel.getIsFirstOpenVeldeNixValue()
    }

    /**
     * Used as an expression over the enum, so a new VeldeNixTab value will not compile until it
     * gets a page here.
     */
    private fun createTabFragment(position: Int): Fragment = when (tabs[position]) {
        PHOTO_LIBRARY -> VeldeNixGalleryFragment.newInstance()
        CAMERA -> VeldeNixCameraFragment()
    }

    /**
     * All wiring happens in onViewCreated.
     */
    override fun onBindViewModel() {
    }
}
