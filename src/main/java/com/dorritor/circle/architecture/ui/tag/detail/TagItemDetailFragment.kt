/*
 * Hosts a two-page item-tagging screen, a search page and a manual-entry page, in a ViewPager2
 * that switches pages only through view-model events. onCreateView binds an activity-scoped
 * TagItemDetailViewModel to the layout. onViewCreated then builds the pager, sets up the tutorial
 * overlay and requests color and category data, and only after that subscribes to the view-model
 * events. The FROM_TYPE argument picks the mode: FROM_PROFILE swaps in the closet manual page and
 * enables the tutorial overlay, while a missing value or -1 is treated as FROM_POST. The active
 * tab is kept in binding.selectTab and reported to the view model on each page change.
 */
package com.dorritor.circle.architecture.ui.tag.detail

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.databinding.FragmentNewTagItemDetailBinding as TagDetailBinding2
import androidx.activity.addCallback
import com.dorritor.circle.architecture.common.EventObserver
import app.support.BindingAdapters
import app.support.KeyboardUtils
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.architecture.ui.tag.detail.manual.SolmeRixFragment
import com.dorritor.circle.architecture.ui.tag.detail.manual.closet.ClosetSolmeRixFragment
import com.dorritor.circle.architecture.ui.tag.detail.search.ItemDetailSearchFragment
import com.dorritor.circle.ui.base.BaseFragment
import javax.inject.Inject

class TagItemDetailFragment : BaseNavigationFragment() {

    private val args: TagItemDetailFragmentArgs by navArgs()
    private lateinit var binding: TagDetailBinding2
    private lateinit var viewModel: TagItemDetailViewModel
    private var onBackPressedCallback: OnBackPressedCallback? = null
    /**
     * Set back to true in every onCreateView, so resetTitleSize works again on each newly inflated
     * view.
     */
    private var isFirstSelectTab: Boolean = true

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    fun onBackPressed() {
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the fragment is passed as lifecycle owner, this callback handles back presses
        // only while the fragment is started, and it is removed when the fragment is destroyed.
        onBackPressedCallback =
            requireActivity().onBackPressedDispatcher.addCallback(this, true) {
                onBackPressed()
            }
    }

    /**
     * Logs the same screen name that onViewCreated logs.
     */
    override fun onComeBack(fromFragment: Fragment?) {
        analyticsHelper.logEvent(
            ScreenInteraction("OutfitUpload-SelectItem")
        )
    }

    override fun shouldHookMainHideKeyboard(): Boolean {
        return false
    }

    /**
     * transit and nextAnim are ignored: entering always slides up and leaving always slides down.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (enter) {
            AnimationUtils.loadAnimation(activity, R.anim.slide_up)
        } else {
            AnimationUtils.loadAnimation(activity, R.anim.slide_down)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Scoped to the activity's ViewModelStore, so any other fragment of the activity that asks
        // for this class gets the same instance, and the instance outlives this fragment's view.
        viewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            viewModelFactory
        ).get(TagItemDetailViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_tag_item_detail, container, false)
        isFirstSelectTab = true
        binding.setViewModel(viewModel)

        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsHelper.logEvent(
            ScreenInteraction("OutfitUpload-SelectItem")
        )
        // bindUi must run before bindObservers, because the observers call setCurrentItem on the
        // pager, and the pager needs its adapter first.
        bindUi()
        initData()
        bindObservers()
    }

    private fun bindObservers() {
        viewModel.clickSearchTab.observe(viewLifecycleOwner, EventObserver {
            // Repeated taps on the tab that is already active return here, so the analytics event
            // is not logged twice.
            if (binding.selectTab == 0) return@EventObserver

            analyticsHelper.logEvent(UserInteraction(source = "OutfitUpload-SelectItem", actionOn = UBT_SEARCH_BUTTON))
            binding.selectTab = 0
            selectSearchTab()
            binding.viewPager.setCurrentItem(0, true)
        })

        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver {
            analyticsHelper.logEvent(UserInteraction(source = "OutfitUpload-SelectItem", actionOn = UBT_BUTTON_CLOSE))
            // findNavController throws IllegalStateException when no NavController can be found.
            // In that case the parent BaseFragment is asked to go back, and if the parent is not a
            // BaseFragment nothing happens.
            try {
                findNavController().navigateUp()
            } catch (e: IllegalStateException) {
                (parentFragment as? BaseFragment)?.childBackPress()
            }
        })

        viewModel.clickManualTabTab.observe(viewLifecycleOwner, EventObserver {
            if (1 == binding.selectTab) return@EventObserver

            binding.selectTab = 1
            analyticsHelper.logEvent(UserInteraction(source = "OutfitUpload-SelectItem", actionOn = UBT_MANUAL_BUTTON))
            selectManualTab()
            binding.viewPager.setCurrentItem(1, true)
        })

        // When isSolmeRix is true the manual page (index 1) is chosen, and when it is false or
        // null the search page (index 0) is chosen. The change is posted to the pager's queue, and
        // selectTab is then updated by onPageSelected.
        viewModel.itemData.observe(viewLifecycleOwner, Observer {
            binding.viewPager.post {
                when {
                    it.tagOutfitItemData?.isSolmeRix == true -> {
                        selectManualTab()
                        binding.viewPager.setCurrentItem(1, true)
                    }
                    else -> {
                        selectSearchTab()
                        binding.viewPager.setCurrentItem(0, true)
                    }
                }
            }
        })
    }

    private fun bindUi() {
        resetTitleSize(binding.searchTab, binding.manualTab)

        // For example, FROM_TYPE 1 makes isExpanded true, so the closet manual page is used and
        // the layout's isFromCloset flag is set.
        val isExpanded = handleFromType() == FROM_PROFILE
        binding.isFromCloset = isExpanded

        // Page order is fixed: index 0 is search and index 1 is manual. The same numbers are used
        // for selectTab and in every setCurrentItem call.
        val list: List<BaseNavigationFragment> = listOf(
            ItemDetailSearchFragment.newInstance(handleFromType(), handleFromHashCode()),
            if (isExpanded)
                ClosetSolmeRixFragment.newInstance(handleFromHashCode())
            else SolmeRixFragment.newInstance()
        )

        with(binding.viewPager) {
            // Swiping is disabled, so pages change only through the tab events and itemData
            // handled in bindObservers.
            isUserInputEnabled = false
            adapter = ItemDetailPagerAdapter(this@TagItemDetailFragment, list)

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Keeps selectTab in step with the visible page, drops focus from any EditText,
                // shows or hides the tutorial for the closet manual page, and hides the keyboard.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    binding.selectTab = position
                    requireActivity().currentFocus?.let { focus ->
                        if (focus is EditText) {
                            focus.clearFocus()
                        }
                    }
                    if(handleFromType() == FROM_PROFILE && position == 1) handleTutorialState()

                    // Position 0 maps to SEARCH_TAB and any other position to MANUAL_TAB.
                    viewModel.selectTabPosition(if (position == 0) TagItemDetailTab.SEARCH_TAB else TagItemDetailTab.MANUAL_TAB)
                    view?.rootView?.let { KeyboardUtils.hideKeyboard(it) }
                }
            })
        }
    }

    private fun handleFromHashCode(): Int {
        // Bundle.getInt returns 0 for a missing key, so DEFAULT_VALUE is returned only when there
        // is no arguments bundle at all.
        return arguments?.getInt(FROM_FRAGMENT_HASH_CODE) ?: DEFAULT_VALUE
    }

    private fun handleFromType(): Int {
        // The result is FROM_POST when there are no arguments or FROM_TYPE is -1. A missing key
        // reads as 0, which is also FROM_POST. Any other number is returned as is.
        return if (arguments == null || requireArguments().getInt(FROM_TYPE) == DEFAULT_VALUE) {
            args.isOpenFromPost
            FROM_POST
        } else {
            requireArguments().getInt(FROM_TYPE)
        }
    }

    private fun handleTutorialState() {
        // The overlay is shown with 0 as the last argument and hidden with 350.
        if(viewModel.getMyCloseTutorialState()) {
            BindingAdapters.animateVisibility(binding.tutorialLayout, true, 0)
        } else {
            BindingAdapters.animateVisibility(binding.tutorialLayout, false, 350)
        }
    }

    private fun initData() {
        // reset tutorial state
        binding.tabLayout.setOnClickListener {
            // Tapping the tab layout dismisses the overlay, records the tutorial state in the view
            // model and logs the close.
            viewModel.upEnterPageTutorialState()
            BindingAdapters.animateVisibility(binding.tutorialLayout, false, 350)
            analyticsHelper.logEvent(UserInteraction(source = "OutfitUpload-SelectItem", actionOn = UBT_BT_CLOSE_TUTORIAL))
        }
        // action to turn on when enter the screen of tag manually
        if(handleFromType() == FROM_PROFILE && viewModel.getMyCloseTutorialState()) {
            BindingAdapters.animateVisibility(binding.tutorialLayout, true, 0)
        } else {
            BindingAdapters.animateVisibility(binding.tutorialLayout, false, 350)
        }
        viewModel.getColorAndCategoryResource()
        // This runs after the overlay check above, so that check reads the tutorial state from
        // before this entry's update.
        if(handleFromType() == FROM_PROFILE) viewModel.upEnterPageTutorialState()

    }

    private fun resetTitleSize(
        searchTab: AppCompatTextView,
        manualTab: AppCompatTextView
    ) {
        // Auto-sizing of both tab titles is switched off only on the first call for each view
        if (isFirstSelectTab) {
            searchTab.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
            manualTab.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
            isFirstSelectTab = false
        }
    }


    /**
     * Both titles are restyled on every switch, so only one tab ever carries the primary
     * appearance.
     */
    private fun selectManualTab() {
        binding.searchTab.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Tertiary)
        binding.manualTab.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Midtones_Primary)
    }

    private fun selectSearchTab() {
        binding.searchTab.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Midtones_Primary)
        binding.manualTab.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Tertiary)
    }

    companion object {
        /**
         * Argument keys written by newInstance and read by handleFromType and handleFromHashCode.
         */
        const val FROM_TYPE = "from_type"
        const val FROM_FRAGMENT_HASH_CODE = "from_fragment_hash_code"
        /**
         * -1 marks an unset launch type. FROM_POST is 0 and FROM_PROFILE is 1.
         */
        const val DEFAULT_VALUE = -1
        const val FROM_POST = 0
        const val FROM_PROFILE = 1
        const val TAG_ITEM_DETAIL_FRAGMENT_TAG = "TagItemDetailFragment"

        /**
         * Action names sent with the UserInteraction analytics events.
         */
        const val UBT_SEARCH_BUTTON = "Auto_Button"
        const val UBT_MANUAL_BUTTON = "Manual_Button"
        const val UBT_BUTTON_CLOSE = "BtnClose"
        const val UBT_BT_CLOSE_TUTORIAL = "BtnCloseManualTutorial"

        /**
         * If fromType is left at its default of -1, the screen opens in post mode.
         * fromFragmentCode is passed on to the search page and to the closet manual page.
         */
        fun newInstance(fromType: Int = DEFAULT_VALUE, fromFragmentCode: Int) =
            TagItemDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(FROM_TYPE, fromType)
                    putInt(FROM_FRAGMENT_HASH_CODE, fromFragmentCode)
                }
            }
    }

}
