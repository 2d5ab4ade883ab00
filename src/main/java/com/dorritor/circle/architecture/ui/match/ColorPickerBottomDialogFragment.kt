/*
 * Shows a bottom-sheet grid of colour chips, lets the user pick one colour and preview the number
 * of matching outfits, then applies that colour to the parent screen. All state lives in a
 * MatchItViewModel shared with the parent fragment. colorPickerFilter holds the pending pick,
 * selectedColorPicker holds the applied one, and toggleIds lists the codes whose chips
 * toggleColorPickers must redraw. A chip tap goes through onColorSelected, and LiveData observers
 * feed back the chip list, the result count and the header chip. Apply copies the pending pick
 * into the applied one, requests outfits and filters, and dismisses the sheet.
 */
package com.dorritor.circle.architecture.ui.match

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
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
import com.dorritor.circle.databinding.FragmentColorPickerBottomDialogBinding
import app.support.setResultCountText
import javax.inject.Inject
import logging.Logger
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.EventObserver

class ColorPickerBottomDialogFragment : DaggerBottomSheetDialogFragment() {

    private lateinit var matchItViewModel: MatchItViewModel
    private lateinit var binding: FragmentColorPickerBottomDialogBinding
    /**
     * Created in initUi. populateColors writes to it, so bindObservers must run after initUi, as
     * it does in onViewCreated.
     */
    private lateinit var colorAdapter: GroupAdapter<GroupieViewHolder>

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {

        fun newInstance(): ColorPickerBottomDialogFragment {
            return ColorPickerBottomDialogFragment()
        }

        private fun populateColors(fragment: ColorPickerBottomDialogFragment, colorPicker: List<ColorPickerModel>) {
            // Replaces the grid's contents with one ColorPickerItem per model. Each item's
            // callback sends its model to onColorSelected.
            fragment.colorAdapter.update(colorPicker.map { colorPickerItem ->
                ColorPickerItem(colorPickerItem) { colorPickerModel ->
                    onColorSelected(fragment, colorPickerModel)
                }
            })
        }

        private fun onColorSelected(fragment: ColorPickerBottomDialogFragment, colorPicker: ColorPickerModel) {
            // toggleIds gets the tapped code plus the code selected before this tap, so
            // toggleColorPickers refreshes both chips. This must run before colorPickerFilter is
            // reassigned below.
            fragment.matchItViewModel.toggleIds.clear()
            fragment.matchItViewModel.toggleIds.add(colorPicker.manualColorCode)
            fragment.matchItViewModel.colorPickerFilter?.let {
                fragment.matchItViewModel.toggleIds.add(it.manualColorCode)
            }
            // When the tapped model reports isSelected, nothing follows "fc=" in the condition;
            // otherwise the tapped code does. For example, an unselected chip with code 12 gives
            // "fc=12".
            fragment.analyticsHelper.track(
                UserInteraction(
                    source = "GalroLio-MatchIt",
                    actionOn = "BtnColorChip",
                    condition = "fc=" + if (colorPicker.isSelected) "" else colorPicker.manualColorCode
                )
            )
            // Tapping the chip that is already pending clears the pick. With a pending code A,
            // tapping A gives null and tapping B gives B.
            fragment.matchItViewModel.colorPickerFilter =
                if (fragment.matchItViewModel.colorPickerFilter?.manualColorCode == colorPicker.manualColorCode) null else colorPicker
            // The header chip is not redrawn here. bindObservers redraws it whenever
            // clearFilterEventValue emits, and updates the count whenever currentFilterIdValue
            // emits.
            fragment.matchItViewModel.toggleColorPickers()
            fragment.matchItViewModel.refreshFilterId()
            fragment.matchItViewModel.clearFilter()
        }

        private fun updateColorScroll(fragment: ColorPickerBottomDialogFragment, count: Int) {
            setResultCountText(fragment.binding.resultLayout.titleText, count)
            // Apply is enabled only when the filter gives at least one outfit.
            fragment.binding.resultLayout.actionButton.isEnabled = count > 0
        }

        /**
         * The event's content is ignored. Because a plain Observer is used, every emission redraws
         * the header.
         */
        private fun onSelectedColorChanged(fragment: ColorPickerBottomDialogFragment, event: Event<Unit>) {
            fragment.showSelectedColor()
        }

        private fun onApplyClicked(fragment: ColorPickerBottomDialogFragment, v: View) {
            val selectedItem = fragment.matchItViewModel.colorPickerFilter
            // The code is left out when nothing is pending or when the pending model reports
            // isSelected.
            fragment.analyticsHelper.track(
                UserInteraction(
                    source = "GalroLio-MatchIt",
                    actionOn = "Apply_Button",
                    condition = "fc=" + if (selectedItem == null || selectedItem.isSelected) "" else
                        fragment.matchItViewModel.colorPickerFilter?.manualColorCode
                )
            )
            // store last selected
            fragment.matchItViewModel.selectedColorPicker = fragment.matchItViewModel.colorPickerFilter
            fragment.matchItViewModel.resetEvents()
            // load outfits for the applied color and category
            fragment.matchItViewModel.requestOutfits(fragment.matchItViewModel.selectedCategory?.categoryName,
                fragment.matchItViewModel.selectedColorPicker?.manualColorCode)

            // With an applied colour, the filter request names both "color" and "category". With
            // no colour, only "category" is named.
            val lastSelectedItem = fragment.matchItViewModel.selectedColorPicker
            if (lastSelectedItem != null) {
                fragment.matchItViewModel.requestOutfitFilter(
                    lastSelectedItem.manualColorCode,
                    selectedColor = listOf("color", "category"))
            } else {
                fragment.matchItViewModel.requestOutfitFilter(
                    selectedColor = listOf("category"))
            }
            fragment.matchItViewModel.refreshEvents()
            // Dismissing leads to onDestroyView, which resyncs toggleIds to the pending pick.
            fragment.dismiss()
        }

        private fun expandBottomSheet(dialogInterface: DialogInterface) {
            // Looks up the Material bottom-sheet container inside the dialog. If it is not found,
            // the sheet keeps its default behaviour.
            val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it) // get bottom sheet behaviour
                // Sets the peek height to the full screen height in pixels, so the sheet opens
                // fully expanded instead of stopping at the default peek.
                behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            }
        }
    }

    private fun bindObservers() {
        // Every new chip list rebuilds the whole grid.
        matchItViewModel.colorPickersValue.observe(viewLifecycleOwner, Observer { colorPickerModel ->
            run {
                populateColors(this, colorPickerModel)
            }
        })
        // The result count arrives wrapped in an Event, and EventObserver passes its Int to
        // updateColorScroll.
        matchItViewModel.currentFilterIdValue.observe(viewLifecycleOwner, EventObserver {
            run {
                updateColorScroll(this, it)
            }
        })
        matchItViewModel.clearFilterEventValue.observe(viewLifecycleOwner, Observer {
            run {
                onSelectedColorChanged(this, it)
            }
        })
    }

    private fun initUi() {
        // Five columns. The layout manager takes the same span count and the adapter's
        // spanSizeLookup, so item spans follow the adapter.
        colorAdapter = GroupAdapter<GroupieViewHolder>().apply { spanCount = 5 }
        binding.colorRecycler.apply {
            adapter = colorAdapter
            // requireContext is valid here because initUi runs from onViewCreated.
            layoutManager = GridLayoutManager(requireContext(), colorAdapter.spanCount).apply {
                spanSizeLookup = colorAdapter.spanSizeLookup
            }
        }
        binding.resultLayout.actionButton.setOnClickListener {
            onApplyClicked(this, it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val factory = viewModelFactory
        // The ViewModel comes from the parent fragment's store, so selection, toggleIds and
        // loaded outfits are shared with the parent. requireParentFragment throws if this dialog
        // is not shown as a child fragment.
        matchItViewModel = ViewModelProvider(requireParentFragment().viewModelStore, factory)
            .get(MatchItViewModel::class.java)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_color_picker_bottom_dialog,
            container,
            false
        )

        // Ties the layout's data bindings to the view lifecycle rather than the fragment's, since
        // the view is destroyed while the dialog fragment may live on.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    /**
     * On close, favorite states are resynced to just the current selection. When there is no
     * selection, toggleIds is left untouched.
     */
    override fun onDestroyView() {
        matchItViewModel.colorPickerFilter?.let {
            matchItViewModel.toggleIds.clear()
            matchItViewModel.toggleIds.add(it.manualColorCode)
            matchItViewModel.toggleColorPickers()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        // Each opening starts from the last applied color, so picks made earlier without Apply are
        // dropped. If nothing was applied, colorPickerFilter becomes null and toggleIds is left as it
        // was.
        matchItViewModel.colorPickerFilter = matchItViewModel.selectedColorPicker?.also {
            matchItViewModel.toggleIds.clear()
            matchItViewModel.toggleIds.add(it.manualColorCode)
            matchItViewModel.toggleColorPickers()
        }
        // Draws the header from the restored pick and asks for the first count before the
        // observers are bound.
        showSelectedColor()
        matchItViewModel.refreshFilterId()

        bindObservers()

        // Registered in onViewCreated, which runs before the dialog is shown, so the listener is
        // in place for the first show.
        dialog?.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialogInterface)
        }
    }

    private fun showSelectedColor() {
        // If there is no pending pick or it has no hex code, the palette placeholder is shown
        // instead.
        matchItViewModel.colorPickerFilter?.hexColorCode?.let {
            setChipColor(it)
        } ?: showEmptyState()
    }

    /**
     * Delegates to the top-level setChipColor with this dialog's two header views.
     */
    private fun setChipColor(hexColorCode: String) =
        setChipColor(binding.defaultColorPaletteView, binding.colorInnerRingView, hexColorCode)

    /**
     * The reverse of setChipColor: the placeholder is shown and the colour ring is hidden.
     */
    private fun showEmptyState() {
        binding.defaultColorPaletteView.visibility = View.VISIBLE
        binding.colorInnerRingView.visibility = View.GONE
    }
}

/**
 * The chosen colour on a palette button (this picker's header, the match-it screen's button): the
 * palette mark gives way to a ring in the colour.
 */
internal fun setChipColor(defaultColorPaletteView: View, colorInnerRingView: View, hexColorCode: String) {
        // Visibility is switched before the try block, so the ring stays visible even when
        // colouring fails.
        defaultColorPaletteView.visibility = View.GONE
        colorInnerRingView.visibility = View.VISIBLE

        try {
            // An exact, case-sensitive string match. This code gets its own drawable and no
            // stroke; any other spelling of it takes the stroke path.
            if (hexColorCode == "#F7F7F7") {
                colorInnerRingView.setBackgroundResource(R.drawable.ic_color_chip_white_tip)
            } else {
                colorInnerRingView.setBackgroundResource(R.drawable.bg_color_inner_ring)
                // A ClassCastException here, or an IllegalArgumentException from parseColor on a
                // malformed code, is caught below. The divider then stays visible with the plain
                // ring background. The ring is mutated so that each button keeps its own colour.
                val bgEnabled: GradientDrawable = colorInnerRingView.background.mutate() as GradientDrawable
                // The stroke is the dp_5 dimension wide. parseColor accepts forms such as #RRGGBB
                // or #AARRGGBB, and anything else throws.
                bgEnabled.setStroke(
                    colorInnerRingView.resources.getDimensionPixelSize(R.dimen.dp_5),
                    ColorStateList.valueOf(Color.parseColor(hexColorCode)))
                // Asks the drawable to redraw with the new stroke.
                bgEnabled.invalidateSelf()
            }
        } catch (e: Exception) {
            // The exception is only logged, and setChipColor returns normally to its caller.
            Logger.d(e)
        }
}
