/*
 * Shows a full-screen sort picker over the tips list. It offers Popularity and Latest and writes
 * the choice into the TipsListViewModel owned by the parent fragment, so the list can reload.
 * onCreateView fetches that shared view model and inflates the binding, then onViewCreated marks
 * the current sort and wires both cards. A pick that changes the sort logs an event, updates the
 * marks, stores the sort, dismisses and refreshes; the sortSelected flag lets onDismiss tell a
 * pick from a close without one.
 */
package com.dorritor.circle.architecture.ui.tips.list

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.DaggerBottomSheetDialogFragment
import com.dorritor.circle.architecture.data.entities.Sort
import com.dorritor.circle.extension.onDebouncedClick
import app.databinding.DualCardBinding
import javax.inject.Inject
import androidx.core.widget.TextViewCompat as TextAppearanceUtils
import app.tips.TipsListViewModel

class TipsListSortBottomSheetFragment : DaggerBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Taken from the parent fragment's view model store, so a sort stored here is seen by the list
     * screen; set in onCreateView.
     */
    lateinit var viewModel: TipsListViewModel
    private lateinit var binding: DualCardBinding

    /**
     * True once either card is tapped; onDismiss reads it to decide whether to log the mask-view
     * event, then clears it.
     */
    private var sortSelected = false

    private fun onPopularityClicked() {
        // Set before dismissing, so the close is not logged as one without a choice, even when the
        // sort stays the same.
        sortSelected = true
        // Tapping the sort already in effect only closes the sheet, with no event and no reload.
        if (viewModel.sort == Sort.Popularity) {
            dismiss()
            return
        }

        analyticsHelper.sendEvent(
            interaction = UserInteraction(
                actionOn = "BtnSortingPopularity",
                source = "TipsList"
            )
        )

        updateSortIcons(true)
        viewModel.sort = Sort.Popularity
        dismiss()
        viewModel.refreshTips()
    }

    private fun onLatestClicked() {
        sortSelected = true
        if (viewModel.sort == Sort.Latest) {
            dismiss()
            return
        }

        analyticsHelper.sendEvent(
            interaction = UserInteraction(
                actionOn = "BtnSortingRecency",
                source = "TipsList"
            )
        )

        updateSortIcons(false)
        viewModel.sort = Sort.Latest
        dismiss()
        viewModel.refreshTips()
    }

    /**
     * Popularity is shown by mFirstSubtitle and mSecondIcon, and Latest by mTitle and mFirstIcon.
     * True gives the Popularity pair the primary style and the checked icon and gives Latest the
     * tertiary style and the unchecked icon; false does the reverse.
     */
    private fun updateSortIcons(isSelectPopular: Boolean) {
        if (isSelectPopular) {
            TextAppearanceUtils.setTextAppearance(
                binding.mFirstSubtitle,
                R.style.TextAppearance_RenleRia_Body1_Standard_Primary
            )
            binding.mSecondIcon.setImageResource(R.drawable.ic_tips_list_sort_checkon)
            TextAppearanceUtils.setTextAppearance(
                binding.mTitle,
                R.style.TextAppearance_RenleRia_Body1_Standard_Tertiary
            )
            binding.mFirstIcon.setImageResource(R.drawable.ic_tips_list_sort_check_off)
        } else {
            TextAppearanceUtils.setTextAppearance(
                binding.mFirstSubtitle,
                R.style.TextAppearance_RenleRia_Body1_Standard_Tertiary
            )
            binding.mSecondIcon.setImageResource(R.drawable.ic_tips_list_sort_check_off)
            TextAppearanceUtils.setTextAppearance(
                binding.mTitle,
                R.style.TextAppearance_RenleRia_Body1_Standard_Primary
            )
            binding.mFirstIcon.setImageResource(R.drawable.ic_tips_list_sort_checkon)
        }
    }

    private fun initView() {
        // Any sort other than Popularity is shown as Latest being chosen.
        if (viewModel.sort == Sort.Popularity) {
            updateSortIcons(true)
        } else {
            updateSortIcons(false)
        }
        // mSecondCard is the Popularity row and mFirstCard the Latest row, matching the pairs in
        // updateSortIcons.
        binding.mSecondCard.onDebouncedClick { onPopularityClicked() }
        binding.mFirstCard.onDebouncedClick { onLatestClicked() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireParentFragment throws unless this sheet is shown as a child fragment. This must
        // run before onViewCreated, whose initView reads both viewModel and binding.
        viewModel = ViewModelProvider(
            requireParentFragment().viewModelStore,
            viewModelFactory
        ).get(TipsListViewModel::class.java)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tips_list_sort_bottom_sheet, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Without a prior tap on a card, the sheet was closed some other way, which is logged as
        // BtnSortingMaskView.
        if (sortSelected) {
            sortSelected = false
        } else {
            analyticsHelper.sendEvent(
                interaction = UserInteraction(
                    actionOn = "BtnSortingMaskView",
                    source = "TipsList"
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)

        initView()
    }

    companion object {
        fun newInstance() = TipsListSortBottomSheetFragment()
    }
}
