package com.dorritor.circle.architecture.ui.match

import analytics2.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.fastretailing.renleria.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorritor.circle.architecture.base.DaggerBottomSheetDialogFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import app.databinding.AbstractRecyclerBinding
import javax.inject.Inject
import logging.Logger
import app.galrolio.ColorPickerItem
import app.galrolio.ColorPickerModel
import app.galrolio.GalroLioViewModel
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.EventObserver

class ColorPickerBottomDialogFragment : DaggerBottomSheetDialogFragment() {

    private lateinit var matchItViewModel: GalroLioViewModel
    private lateinit var binding: AbstractRecyclerBinding
    private lateinit var colorAdapter: GroupAdapter<GroupieViewHolder>

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {

        fun newInstance(): ColorPickerBottomDialogFragment {
            val fragment = ColorPickerBottomDialogFragment()
            return fragment
        }

        private fun populateColors(fragment: ColorPickerBottomDialogFragment, colorPicker: List<ColorPickerModel>) {
            fragment.colorAdapter.update(colorPicker.map { colorPickerItem ->
                ColorPickerItem(colorPickerItem) { colorPickerModel ->
                    onColorSelected(fragment, colorPickerModel)
                }
            })
        }

        private fun onColorSelected(fragment: ColorPickerBottomDialogFragment, colorPicker: ColorPickerModel) {
            // pendingIds gets the tapped code plus the code selected before this tap, so
            // updateFavoriteStates refreshes both chips. This must run before selectedItem is
            // reassigned below.
            fragment.matchItViewModel.pendingIds.clear()
            fragment.matchItViewModel.pendingIds.add(colorPicker.manualColorCode)
            fragment.matchItViewModel.selectedItem?.let {
                fragment.matchItViewModel.pendingIds.add(it.manualColorCode)
            }
            fragment.analyticsHelper.sendUserInteraction(
                UserInteraction(
                    moduleName = "GalroLio-MatchIt",
                    widgetName = "BtnColorChip",
                    widgetType = "fc=" + if (colorPicker.selected) "" else colorPicker.manualColorCode
                )
            )
            // Tapping the chip that is already selected clears the selection instead of
            // reselecting it.
            fragment.matchItViewModel.selectedItem =
                if (fragment.matchItViewModel.selectedItem?.manualColorCode == colorPicker.manualColorCode) null else colorPicker
            fragment.matchItViewModel.updateFavoriteStates()
            fragment.matchItViewModel.postSelectedItemIndex()
            fragment.matchItViewModel.refreshList()
        }

        private fun updateColorScroll(fragment: ColorPickerBottomDialogFragment, index: Int) {
            fragment.binding.includedSection.scrollTo(index)
            // The arrows show only when the selected index is past the first chip.
            fragment.binding.includedSection.setArrowsVisible(index > 0)
        }

        private fun onSelectedColorChanged(fragment: ColorPickerBottomDialogFragment, event: Event) {
            fragment.showSelectedColor()
        }

        private fun onApplyClicked(fragment: ColorPickerBottomDialogFragment, v: View) {
            val selectedItem = fragment.matchItViewModel.selectedItem
            fragment.analyticsHelper.sendUserInteraction(
                UserInteraction(
                    moduleName = "GalroLio-MatchIt",
                    widgetName = "Apply_Button",
                    widgetType = "fc=" + if (selectedItem == null || selectedItem.selected) "" else
                        fragment.matchItViewModel.selectedItem?.manualColorCode
                )
            )
            // store last selected
            fragment.matchItViewModel.lastSelectedItem = fragment.matchItViewModel.selectedItem
            fragment.matchItViewModel.onDeleteCompleted()
            // load outfits for the applied color and category
            fragment.matchItViewModel.loadOutfits(fragment.matchItViewModel.lastSelectedItem?.manualColorCode,
                fragment.matchItViewModel.selectedCategory?.categoryName)

            val lastSelectedItem = fragment.matchItViewModel.lastSelectedItem
            // With an applied color both color and category filters are used; with none, only
            // category.
            if (lastSelectedItem != null) {
                fragment.matchItViewModel.loadFilteredOutfits(
                    lastSelectedItem.manualColorCode,
                    colorPickerTypes = listOf("color", "category"))
            } else {
                fragment.matchItViewModel.loadFilteredOutfits(
                    colorPickerTypes = listOf("category"))
            }
            fragment.matchItViewModel.requestRefresh()
            fragment.dismiss()
        }

        private fun expandBottomSheet(dialogInterface: DialogInterface) {
            // The lookup is null-safe, so a missing sheet view skips expansion. The cast assumes
            // the dialog is a BottomSheetDialog.
            val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(com.appsflyer.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it) // get bottom sheet behaviour
                // Setting peek height to the full screen height makes the sheet open fully
                // expanded rather than half-peeked.
                behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            }
        }
    }

    private fun bindObservers() {
        matchItViewModel.outfitCardsLiveData.observe(viewLifecycleOwner, Observer { colorPickerModel ->
            run {
                populateColors(this, colorPickerModel)
            }
        })
        matchItViewModel.galroLioStatus.observe(viewLifecycleOwner, EventObserver {
            run {
                updateColorScroll(this, it)
            }
        })
        matchItViewModel.closeClosetEvent.observe(viewLifecycleOwner, Observer {
            run {
                onSelectedColorChanged(this, it)
            }
        })
    }

    private fun initUi() {
        // Five chips per row. The grid layout manager reuses this count and the adapter's span
        // lookup so group spans match.
        colorAdapter = GroupAdapter<GroupieViewHolder>().apply { spanCount = 5 }
        binding.recyclerView.apply {
            adapter = colorAdapter
            layoutManager = GridLayoutManager(requireContext(), colorAdapter.spanCount).apply
            {
                spanSizeLookup = colorAdapter.spanSizeLookup
            }
        }
        binding.includedSection.applyButton.setOnClickListener {
            onApplyClicked(this, it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val factory = viewModelFactory
        // The ViewModel comes from the parent fragment's store, so selection, pendingIds and
        // loaded outfits are shared with the parent. requireParentFragment throws if this dialog
        // is not shown as a child fragment.
        matchItViewModel = ViewModelProvider(requireParentFragment().viewModelStore, factory)
            .get(GalroLioViewModel::class.java)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_color_picker_bottom_dialog,
            container,
            false
        )

        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    /**
     * On close, favorite states are resynced to just the current selection. When there is no
     * selection, pendingIds is left untouched.
     */
    override fun onDestroyView() {
        matchItViewModel.selectedItem?.let {
            matchItViewModel.pendingIds.clear()
            matchItViewModel.pendingIds.add(it.manualColorCode)
            matchItViewModel.updateFavoriteStates()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        // Each opening starts from the last applied color, so picks made earlier without Apply are
        // dropped. If nothing was applied, selectedItem becomes null and pendingIds is left as it
        // was.
        matchItViewModel.selectedItem = matchItViewModel.lastSelectedItem?.also {
            matchItViewModel.pendingIds.clear()
            matchItViewModel.pendingIds.add(it.manualColorCode)
            matchItViewModel.updateFavoriteStates()
        }
        showSelectedColor()
        // The index is posted before observers are bound, so the scroll observer receives it if
        // the LiveData holds it.
        matchItViewModel.postSelectedItemIndex()

        bindObservers()

        dialog?.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialogInterface)
        }
    }

    private fun showSelectedColor() {
        // Both a null selection and a null hex code fall through to the empty state.
        matchItViewModel.selectedItem?.hexColorCode?.let {
            setChipColor(it)
        } ?: showEmptyState()
    }

    private fun setChipColor(hexColorCode: String) {
        binding.headerView.visibility = View.GONE
        binding.dividerView.visibility = View.VISIBLE

        try {
            // The comparison is case-sensitive: only this exact string gets the dedicated
            // drawable, and "#f7f7f7" takes the stroke path.
            if (hexColorCode == "#F7F7F7") {
                binding.dividerView.setBackgroundResource(R.drawable.ic_color_chip_white_tip)
            } else {
                binding.dividerView.setBackgroundResource(R.drawable.bg_color_inner_ring)
                // A ClassCastException here, or an IllegalArgumentException from parseColor on a
                // malformed code, is caught below. The divider then stays visible with the plain
                // ring background.
                val bgEnabled: GradientDrawable = binding.dividerView.background as GradientDrawable
                bgEnabled.setStroke(
                    resources.getDimensionPixelSize(R.dimen.dp_5),
                    ColorStateList.valueOf(Color.parseColor(hexColorCode)))
                bgEnabled.invalidateSelf()
            }
        } catch (e: Exception) {
            Logger.d(e)
        }
    }

    private fun showEmptyState() {
        binding.headerView.visibility = View.VISIBLE
        binding.dividerView.visibility = View.GONE
    }
}
