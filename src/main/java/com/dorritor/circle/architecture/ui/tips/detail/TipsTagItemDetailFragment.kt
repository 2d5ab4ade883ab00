/*
 * Shows a two-page item-selection screen inside a ViewPager2, with a search page at position 0 and
 * a manual-entry page at position 1. Swiping is turned off, so the page changes only when this
 * class calls setCurrentItem. The view model is taken from the activity's store, so other users of
 * that store share it. Its events drive tab clicks, closing and the arriving item data, and each
 * page change reports the selected tab back to it. Setup order matters: onCreateView binds the
 * view model, then onViewCreated builds the pager before loading resources and starting observers.
 */
package com.dorritor.circle.architecture.ui.tips.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.databinding.FragmentNewTipsTagItemDetailBinding
import app.deeplink.addBackPressedCallback
import com.dorritor.circle.architecture.common.EventObserver
import app.support.KeyboardUtils
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.architecture.ui.tag.ItemData
import com.dorritor.circle.architecture.ui.tips.detail.manual.PostTipsSolmeRixFragment
import com.dorritor.circle.architecture.ui.tips.detail.search.PostTipsItemDetailSearchFragment
import com.dorritor.circle.ui.base.BaseFragment
import javax.inject.Inject

class TipsTagItemDetailFragment : BaseNavigationFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Scoped to the activity's ViewModelStore rather than this fragment, so the same instance
     * survives this fragment's view being recreated.
     */
    private lateinit var viewModel: TipsTagItemDetailViewModel
    private lateinit var binding: FragmentNewTipsTagItemDetailBinding

    private var backPressedCallback: OnBackPressedCallback? = null

    override fun shouldHookMainHideKeyboard(): Boolean {
        return false
    }

    private var autoSizePending = true

    /**
     * Slides up on enter and down on exit, ignoring transit and nextAnim.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        return if (enter) {
            AnimationUtils.loadAnimation(activity, R.anim.slide_up)
        } else {
            AnimationUtils.loadAnimation(activity, R.anim.slide_down)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses from the activity call onBackPressed, which navigates up in the same way as
        // the close event.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addBackPressedCallback(
            this,
            true
        ) { onBackPressed() }
    }

    private fun bindObservers() {
        // The tab-click and close signals use EventObserver, while item data is observed directly,
        // so every new item value reselects the tab.
        viewModel.clickSearchTab.observe(viewLifecycleOwner, EventObserver {
            handleSearchTabClick(it)
        })

        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver {
            handleCloseClick(it)
        })

        viewModel.clickManualTabTab.observe(viewLifecycleOwner, EventObserver {
            handleManualTabClick(it)
        })

        viewModel.itemData.observe(viewLifecycleOwner) { data ->
            handleItemData(data)
        }
    }

    private fun bindUi() {
        binding.apply {
            resetTitleSize(searchTab, manualTab)

            val fragments = listOf(
                PostTipsItemDetailSearchFragment.newInstance(handleFromHashCode()),
                PostTipsSolmeRixFragment.newInstance()
            )
            // With user input disabled, only the setCurrentItem calls in the click and item-data
            // handlers can change the page.
            viewPager.isUserInputEnabled = false
            viewPager.adapter = PostTipsItemDetailPagerAdapter(this@TipsTagItemDetailFragment, fragments)
            // This also fires for programmatic setCurrentItem calls, so clicks and item data also
            // clear EditText focus, notify the view model and hide the keyboard.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.selectTab = position
                    val focusedView = requireActivity().currentFocus
                    if (focusedView is EditText) {
                        focusedView.clearFocus()
                    }
                    // Position 0 maps to SEARCH_TAB, and any other position maps to MANUAL_TAB.
                    this@TipsTagItemDetailFragment.viewModel.selectTabPosition(
                        if (position == 0) TipsTagItemDetailTab.SEARCH_TAB
                        else TipsTagItemDetailTab.MANUAL_TAB)
                    view?.rootView?.let { KeyboardUtils.hideKeyboard(it) }
                }
            })
        }
    }

    /**
     * Yields -1 when there are no arguments or the key is missing, and the search page receives
     * that value.
     */
    private fun handleFromHashCode() = arguments?.getInt("from_fragment_hash_code", -1) ?: -1

    private fun initData() {
        viewModel.getColorAndCategoryResource()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(
            requireActivity().viewModelStore, viewModelFactory
        ).get(TipsTagItemDetailViewModel::class.java)

        binding = DataBindingUtil.inflate<FragmentNewTipsTagItemDetailBinding>(
            inflater,
            R.layout.fragment_new_tips_tag_item_detail,
            container,
            false
        ).apply {
            viewModel = this@TipsTagItemDetailFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        autoSizePending = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsHelper.sendEvent(
            ScreenInteraction(screenName = "OutfitUpload-SelectItem")
        )
        // bindUi runs first so that the adapter exists before any observer calls setCurrentItem on
        // the pager.
        bindUi()
        initData()
        bindObservers()
    }

    // Turns off auto-sizing of the tab titles, only on the first call for each view.
    private fun resetTitleSize(searchTab: AppCompatTextView, manualTab: AppCompatTextView) {
        // The flag is set again whenever the view is created, so a recreated view also loses the
        // auto-sizing it was inflated with.
        if (autoSizePending) {
            searchTab.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
            manualTab.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
            autoSizePending = false
        }
    }

    private fun selectManualTab() {
        binding.searchTab.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Tertiary)
        binding.manualTab.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Midtones_Primary)
    }

    private fun selectSearchTab() {
        binding.searchTab.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Midtones_Primary)
        binding.manualTab.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Tertiary)
    }

    fun onBackPressed() {
        findNavController().navigateUp()
    }

    override fun onComeBack(from: Fragment?) {
        analyticsHelper.sendEvent(
            ScreenInteraction(screenName = "OutfitUpload-SelectItem")
        )
    }

    private fun handleSearchTabClick(it: Unit) {
        // Returns early when the search page is already selected, so a repeated click sends no
        // analytics event and does not restyle the tabs.
        if (0 == binding.selectTab) return
        analyticsHelper.sendEvent(
            UserInteraction(
                source = "OutfitUpload-SelectItem",
                actionOn = "Auto_Button"
            )
        )
        // selectTab is set here and again in onPageSelected once the pager settles on page 0, so
        // both paths agree.
        binding.selectTab = 0
        selectSearchTab()
        binding.viewPager.setCurrentItem(0, true)
    }

    private fun handleCloseClick(it: Unit) {
        analyticsHelper.sendEvent(
            UserInteraction(
                source = "OutfitUpload-SelectItem",
                actionOn = "BtnClose"
            )
        )
        try {
            findNavController().navigateUp()
        } catch (e: IllegalStateException) {
            // No navigation controller available: let the parent fragment handle the back press.
            (parentFragment as? BaseFragment)?.childBackPress()
        }
    }

    private fun handleManualTabClick(it: Unit) {
        // Mirrors the search handler for page 1, although here selectTab is updated before the
        // analytics event is sent.
        if (1 == binding.selectTab) return
        binding.selectTab = 1
        analyticsHelper.sendEvent(
            UserInteraction(
                source = "OutfitUpload-SelectItem",
                actionOn = "Manual_Button"
            )
        )
        selectManualTab()
        binding.viewPager.setCurrentItem(1, true)
    }

    private fun handleItemData(data: ItemData) {
        // Posting defers the tab change to the pager's message queue instead of running it inside
        // the observer callback.
        binding.viewPager.post {
            selectTabForItem(data)
        }
    }

    private fun selectTabForItem(data: ItemData) {
        val tagOutfitItemData = data.tagOutfitItemData
        // A tagged item with isSolmeRix true opens the manual page at 1. A null tagOutfitItemData
        // or a false flag falls back to the search page at 0.
        if (tagOutfitItemData != null && tagOutfitItemData.isSolmeRix) {
            selectManualTab()
            binding.viewPager.setCurrentItem(1, true)
        } else {
            selectSearchTab()
            binding.viewPager.setCurrentItem(0, true)
        }
    }

    companion object

}
