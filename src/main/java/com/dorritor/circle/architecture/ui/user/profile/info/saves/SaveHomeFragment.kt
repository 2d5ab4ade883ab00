/*
 * Hosts the saves area of the user profile as a ViewPager2 of SaveTab pages with an optional
 * TabLayout. A pinned page is always added. A wishlist page and a visible tab strip are added only
 * when the flag passed to newInstance, read back into viewModel.isShowTutorial, is true. When the
 * parent's UserProfileViewModel reports that the saves tab is selected or shown, this fragment
 * asks SaveHomeViewModel to load or refresh the selected page. Counts come back as (tab index,
 * count) pairs that replace the "(-)" label placeholders, and errors and retry events are passed
 * up to the parent's view model.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.saves

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.databinding.SavesTabBinding
import com.dorritor.circle.architecture.common.EventObserver
import app.support.autoCleared
import com.fastretailing.renleria.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileTab
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileViewModel

class SaveHomeFragment : NewBaseFragment() {

    companion object {
        /**
         * The flag is stored under "key_id_user_app", and onViewCreated copies it into
         * viewModel.isShowTutorial, which decides whether the wishlist tab is built.
         */
        fun newInstance(isTutorialHidden: Boolean) = SaveHomeFragment().apply {
            arguments = Bundle().apply {
                putBoolean("key_id_user_app", isTutorialHidden)
            }
        }
    }

    /**
     * Must be assigned before onCreateView runs, because both view models are obtained through it.
     */
    lateinit var vpm: ViewModelProvider.Factory
    private lateinit var binding: SavesTabBinding
    private lateinit var viewModel: SaveHomeViewModel
    private lateinit var userProfileViewModel: UserProfileViewModel
    private var saveHomePagerAdapter: SaveHomePagerAdapter by autoCleared()
    /**
     * Holds the page last reported by the page-change callback; styleTab reads it to choose the
     * Primary or Inactive style.
     */
    private var currentTab: Int = 0
    /**
     * The pages are held in display order, pinned at 0 and wishlist at 1, which matches
     * TabItemType.index; onPairsChanged relies on this when it looks tabs up by index.
     */
    private val tabs: MutableList<SaveTab> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(viewModelStore, vpm)[SaveHomeViewModel::class.java]

        // The view model comes from the parent fragment's store, so it is shared with whatever
        // else uses that store; requireParentFragment throws if there is no parent fragment.
        userProfileViewModel = ViewModelProvider(requireParentFragment().viewModelStore, vpm)[UserProfileViewModel::class.java]
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_save_home, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before initUi, which reads isShowTutorial to decide how many tabs to
        // build.
        arguments?.let {
            viewModel.isShowTutorial = it.getBoolean("key_id_user_app")
        }
        initUi()
        bindObservers()
    }

    override fun onBindViewModel() {
        // no-op, use bindObservers method instead of onBindViewModel method
    }

    /**
     * Clears tabs before adding to it, so a second view creation on the same instance starts
     * from an empty list.
     */
    private fun initUi() {
        tabs.clear()
        tabs.add(SaveTab(SaveTab.TabItemType.ITEM_PINNED))
        if (viewModel.isShowTutorial) {
            tabs.add(SaveTab(SaveTab.TabItemType.ITEM_EC_WISHLIST))
        }
        context?.let {
            saveHomePagerAdapter = SaveHomePagerAdapter(this, tabs)

            binding.viewPager.apply {
                adapter = saveHomePagerAdapter
                // With at most two pages, a limit of 2 keeps both pages alive across swipes.
                offscreenPageLimit = 2
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        updateCurrentTab(position)
                    }
                })
            }

            // The page-change callback is already registered, so jumping to page 1 records
            // currentTab = 1 before the mediator below styles the tabs.
            if (viewModel.isShowTutorial) {
                if (viewModel.isOpenEc) {
                    binding.viewPager.setCurrentItem(1, false)
                } else {
                    binding.viewPager.setCurrentItem(0, false)
                }
                TabLayoutMediator(
                    binding.tabLayout,
                    binding.viewPager
                ) { tab, position ->
                    styleTab(tab, position)
                }.attach()

                binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.apply {
                            customView?.findViewById<TextView>(R.id.tabItem)?.apply {
                                setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Primary)
                            }
                            // Position 0 is tracked as "BtnPinned" and any other position as
                            // "BtnECWishlist".
                            analyticsHelper.track(
                                UserInteraction(
                                    source = UserProfileFragment.SCREEN_NAME,
                                    actionOn = SaveTab.TabItemType.actionName(this.position)
                                )
                            )
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        tab?.apply {
                            customView?.findViewById<TextView>(R.id.tabItem)?.apply {
                                setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Inactive)
                            }
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        /** no-op **/
                    }
                })
            } else {
                // Without a mediator the TabLayout gets no tabs from the pager, so only the pinned
                // page shows, with no tab strip.
                binding.tabLayout.visibility = View.GONE
            }
        }
    }

    private fun updateCurrentTab(position: Int) {
        currentTab = position
    }

    private fun styleTab(tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(R.layout.item_tab_textview)
        tab.customView?.apply {
            findViewById<TextView>(R.id.tabItem)?.apply {
                // The "(-)" suffix stays until onPairsChanged writes the real count for this tab.
                text =
                    requireContext().getString(tabs[position].getTitleResourceId()) + "(-)"
                if (position == currentTab) {
                    setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Primary)
                } else {
                    setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Inactive)
                }
            }
        }
    }

    private fun bindObservers() {
        userProfileViewModel.isSelectedItem.observe(
            viewLifecycleOwner,
            ::onSelectedIndexChanged
        )
        userProfileViewModel.tabPositionLive.observe(viewLifecycleOwner, ::onTabIndexChanged)
        viewModel.updateSaveHomeCount.observe(viewLifecycleOwner, ::onPairsChanged)
        viewModel.apiError.observe(viewLifecycleOwner, EventObserver { onErrorChanged(it) })
        viewModel.appBarHide.observe(viewLifecycleOwner, EventObserver { onRetry(it) })
    }

    /**
     * The selected position is -1 when the TabLayout has no selected tab, as when it is hidden.
     */
    private fun onSelectedIndexChanged(index: Int?) {
        if (index == UserProfileTab.TabItemType.ITEM_SAVES.index) {
            viewModel.clickSaveHomeTabGetServer(binding.tabLayout.selectedTabPosition)
        }
    }

    private fun onTabIndexChanged(index: Int?) {
        if (index == UserProfileTab.TabItemType.ITEM_SAVES.index) {
            viewModel.refreshSaveHomeViewPagerData(binding.tabLayout.selectedTabPosition)
        }
    }

    /**
     * pair.first is a TabItemType index and pair.second is a count. For example, (1, 5) sets the
     * wishlist label to its title plus "(5)", and any first value other than 1 updates the pinned
     * tab. getTabAt returns null for a missing tab, so nothing changes when no tabs exist.
     */
    private fun onPairsChanged(pair: Pair<Int, Int>) {
        if (pair.first == SaveTab.TabItemType.ITEM_EC_WISHLIST.index) {
            binding.tabLayout.getTabAt(SaveTab.TabItemType.ITEM_EC_WISHLIST.index)?.apply {
                this.customView?.apply {
                    findViewById<TextView>(R.id.tabItem).apply {
                        text = getString(R.string.profile_tab_wishlist) + "(" + pair.second + ")"

                    }
                }
            }
        } else {
            binding.tabLayout.getTabAt(SaveTab.TabItemType.ITEM_PINNED.index)?.apply {
                this.customView?.apply {
                    findViewById<TextView>(R.id.tabItem).apply {
                        text = getString(R.string.profile_tab_pinned) + "(" + pair.second + ")"

                    }
                }
            }
        }
    }

    /**
     * Errors and retry events are not handled here; they go to the parent's UserProfileViewModel.
     */
    private fun onErrorChanged(it: Throwable) {
        userProfileViewModel.setError(it)
    }

    private fun onRetry(unit: Unit) {
        userProfileViewModel.retryTrigger()
    }

    override fun getCurrentScreenFirebaseName(): String = ""
}
