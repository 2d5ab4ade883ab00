/*
 * Abstract fragment that shows a ViewPager2 of profile sub-pages with a linked TabLayout, driven
 * by two view models: its own, from createViewModel, and a UserProfileViewModel shared through the
 * parent fragment. onCreateView creates both view models and inflates the binding; onViewCreated
 * then builds the pager and tabs, registers observers and calls loadData, in that order, so every
 * lateinit is set before use. Subclasses supply the page fragment, theme, tab list contents,
 * target outer tab position and item-count handling. Tab labels are styled as primary when
 * selected and inactive otherwise, in standard or midtones variants picked by isStandardTheme.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.support.autoCleared
import com.fastretailing.renleria.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileViewModel
import com.dorritor.circle.databinding.FragmentOutfitHomeBinding
import com.dorritor.circle.architecture.common.EventObserver
import javax.inject.Inject

abstract class BaseProfileHomeFragment : NewBaseFragment() {
    @Inject
    lateinit var vpm: ViewModelProvider.Factory
    lateinit var userProfileViewModel: UserProfileViewModel

    private lateinit var viewModel: BaseProfileHomeViewModel
    lateinit var binding: FragmentOutfitHomeBinding
    private var outfitHomePagerAdapter by autoCleared<OutfitHomePagerAdapter>()
    /**
     * The tab mediator reads tabItems[position] for each page's title, so the list needs an entry
     * for every page the adapter reports.
     */
    val tabItems = mutableListOf<BaseProfileSubTab>()

    override fun getCurrentScreenFirebaseName(): String {
        return ""
    }

    abstract fun createPagerAdapterFragment(): Fragment

    abstract fun isStandardTheme(): Boolean

    abstract fun loadData()

    abstract fun getTargetTabPosition(): Int

    override fun onBindViewModel() {
        // Do nothing
    }

    /**
     * Updated by the page-change callback and read when the mediator builds a label; starting at 0
     * gives the first tab the primary style.
     */
    private var currentPosition = 0

    abstract fun createViewModel():BaseProfileHomeViewModel


    abstract fun bindUi()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
         // Must run before onViewCreated, because bindObservers reads the lateinit viewModel.
         viewModel = createViewModel()
              // Scoped to the parent fragment's viewModelStore, so this instance is shared with
              // the parent and any sibling using the same store; requireParentFragment throws if
              // this fragment has no parent fragment.
              userProfileViewModel = ViewModelProvider(requireParentFragment().viewModelStore, vpm).get(UserProfileViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_outfit_home, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        bindObservers()
        loadData()
    }

    private fun setupViews() = with(binding) {
        isOwner = isStandardTheme()
        // Runs before the adapter is built, so anything bindUi puts into tabItems is visible to
        // the adapter and the mediator.
        bindUi()
        requireContext()
        outfitHomePagerAdapter = OutfitHomePagerAdapter(createPagerAdapterFragment(), tabItems)
            viewPage.adapter = outfitHomePagerAdapter
            // Keeps two pages on each side of the current one alive rather than recreating them on
            // swipe.
            viewPage.offscreenPageLimit = 2
            viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPosition = position
                }
            })
            TabLayoutMediator(binding.tabLayout, binding.viewPage
            ) { tab: TabLayout.Tab, position: Int ->
                tab.setCustomView(R.layout.item_tab_textview)
                (tab.customView?.findViewById<TextView>(R.id.tabItem))?.apply {
                    // The label starts with the localized title followed by a zero count, for
                    // example "Title(0)".
                    text = "${requireContext().getString(tabItems[position].getTitleResId())}(0)"
                    // Chooses the style when the mediator first creates the tab; later selection
                    // changes are restyled by the listener below.
                    if (position == currentPosition) {
                        when {
                            isStandardTheme() -> setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Primary)
                            else -> setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Midtones_Primary)
                        }
                    } else {
                        when {
                            isStandardTheme() -> setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Inactive)
                            else -> setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Midtones_Inactive)
                        }
                    }
                }
            }.attach()
            // On selection, the tab gets the primary style and its position is passed to
            // onTabPositionSelected; unselection reverts to the inactive style, and reselection
            // does nothing.
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        (it.customView?.findViewById<TextView>(R.id.tabItem))?.apply {
                            when {
                                isStandardTheme() -> setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Primary)
                                else -> setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Midtones_Primary)
                            }
                        }
                        onTabPositionSelected(it.position)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        (it.customView?.findViewById<TextView>(R.id.tabItem))?.apply {
                            when {
                                isStandardTheme() -> setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Inactive)
                                else -> setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Midtones_Inactive)
                            }
                        }
                    }
                }
            })
    }

    fun bindObservers() {
        // Both shared LiveData values carry an outer tab position; the handlers act only when it
        // matches getTargetTabPosition.
        userProfileViewModel.isSelectedItem.observe(viewLifecycleOwner, Observer(::onTabDataRefreshed))
        userProfileViewModel.tabPositionLive.observe(viewLifecycleOwner, Observer(::onTabDataUpdated))
        viewModel.updateSaveHomeCount.observe(viewLifecycleOwner, Observer(::onItemCountChanged))

        // EventObserver wraps one-shot events, so each error or retry is meant to be handled once
        // instead of on every re-observation.
        viewModel.apiError.observe(viewLifecycleOwner, EventObserver(::onError))
        // An appBarHide event is forwarded as a retry on the shared view model.
        viewModel.appBarHide.observe(viewLifecycleOwner, EventObserver(::onRetry))
    }

    /**
     * Refreshes data for the currently selected inner tab only when this page is the target; with
     * a target of 1, a value of 1 refreshes using selectedTabPosition, while null or any other
     * value is ignored.
     */
    private fun onTabDataRefreshed(it: Int?) {
        val outfit = getTargetTabPosition()
        if (it == outfit) {
            viewModel.refreshOutfitHomeViewPagerData(binding.tabLayout.selectedTabPosition)
        }
    }

    /**
     * Same target check as onTabDataRefreshed, but asks the view model to fetch the selected inner
     * tab from the server.
     */
    private fun onTabDataUpdated(it: Int?) {
        val outfit = getTargetTabPosition()
        if (it == outfit) {
            viewModel.clickOutfitHomeTabGetServer(binding.tabLayout.selectedTabPosition)
        }
    }

    abstract fun onItemCountUpdated(position: Int, count: Int)
    /**
     * Errors are passed to the shared view model rather than shown here.
     */
    private fun onError(it: Throwable) {
        userProfileViewModel.setError(it)
    }

    abstract fun onTabPositionSelected(position: Int)

    /**
     * The pair holds the position first and the count second, so (2, 5) becomes
     * onItemCountUpdated(2, 5).
     */
    private fun onItemCountChanged(pair: Pair<Int, Int>) {
        this.onItemCountUpdated(pair.first, pair.second)
    }

    private fun onRetry(it: Unit) {
        userProfileViewModel.retryTrigger()
    }
}
