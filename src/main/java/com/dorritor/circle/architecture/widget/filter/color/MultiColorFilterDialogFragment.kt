/*
 * A full-screen dialog lets the user choose one top color and one bottom color as a filter, with
 * the data and the rules held by a ColorFilterViewModel that a subclass supplies. onViewCreated
 * runs the setup in a fixed order: create the view model, build the two-section color grid, call
 * the subclass hooks, then observe LiveData. Color lists from the view model fill the top and
 * bottom sections. A tap on a swatch changes the view model's temporary selection and code list,
 * then refreshes the filter options and the color tips preview. While the palette loads a shimmer
 * is shown, and initData runs only after it loads successfully.
 */
package com.dorritor.circle.architecture.widget.filter.color

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.filter.ColorFilterViewModel
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.BaseDialogFragment
import com.dorritor.circle.extension.onDebouncedClick
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.dorritor.circle.databinding.FragmentMultiColorFilterDialogBinding
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.ui.explore.filter.HeaderItem as FilterTitleItem
import com.dorritor.circle.architecture.ui.explore.filter.SpaceItem as SpacingItem
import app.galrolio.ColorPickerItem
import app.galrolio.ColorPickerModel
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver

abstract class MultiColorFilterDialogFragment : BaseDialogFragment() {
    /**
     * Assigned in onCreateView, so any use before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMultiColorFilterDialogBinding
    private lateinit var multiColorFilterViewModel: ColorFilterViewModel
    private lateinit var colorsAdapter: GroupAdapter<GroupieViewHolder>

    /**
     * Must be assigned before the close button or the reset item is tapped, because both handlers
     * call track on it.
     */
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Kept as fields so that update can replace only the swatches, while the headers and spacers
     * added in initUi stay in place.
     */
    private val topColorSection = Section()
    private val bottomColorSection = Section()

    /**
     * Sent as actionOn in every analytics event from this dialog, and protected so subclasses can
     * set it.
     */
    protected var ubtScreenName: String = ""

    /**
     * initUi calls this first, so the result area starts hidden behind the playing loading
     * animation.
     */
    fun showLoading() {
        with(binding.resultLayout) {
            content.visibility = View.GONE
            loading.visibility = View.VISIBLE
            loading.playAnimation()
        }
    }

    fun hideLoading() {
        with(binding.resultLayout) {
            content.visibility = View.VISIBLE
            loading.cancelAnimation()
            loading.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called here
        // and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_multi_color_filter_dialog,
            container,
            false,
        )
        // Ties data-binding updates to the view lifecycle, not the fragment lifecycle, so they
        // stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
        // Must come before updateColorTips and observeLiveData, since both read
        // multiColorFilterViewModel, and lateinit would throw if it were unset.
        multiColorFilterViewModel = createViewModel()
        initUi()
        setupViews()
        updateColorTips()
        observeLiveData()
        bindObservers()
    }

    open fun initUi() {
        showLoading()
        binding.toolBar.setNavigationOnClickListener(::onCloseButtonClick)
        binding.toolBar.setOnMenuItemClickListener(::onMenuItemSelected)
        binding.resultLayout.apply.onDebouncedClick { onApplyClick() }

        // The grid has five columns. The adapter's spanSizeLookup, set below, lets each item
        // choose how many of those columns it fills.
        colorsAdapter = GroupAdapter<GroupieViewHolder>().also { it.spanCount = 5 }
        // Final adapter order is top header, spacer, top swatches, bottom header, spacer, bottom
        // swatches.
        colorsAdapter.add(Section(FilterTitleItem(R.string.explore_sectionHeader_tops, R.dimen.dp_11)))
        colorsAdapter.add(Section(SpacingItem(R.dimen.dp_12)))
        colorsAdapter.add(topColorSection)
        colorsAdapter.add(
            Section(
                FilterTitleItem(R.string.explore_sectionHeader_bottoms, R.dimen.dp_11),
            ),
        )
        colorsAdapter.add(Section(SpacingItem(R.dimen.dp_12)))
        colorsAdapter.add(bottomColorSection)
        binding.colorsRecycler.apply {
            adapter = colorsAdapter
            layoutManager = GridLayoutManager(
                requireContext(),
                colorsAdapter.spanCount,
            ).apply {
                spanSizeLookup = colorsAdapter.spanSizeLookup
            }
            // Without an item animator, section updates after each tap redraw at once with no
            // change animation.
            itemAnimator = null
        }
    }

    /**
     * The view parameter is unused. It is there only so the method reference fits the navigation
     * click listener's signature.
     */
    private fun onCloseButtonClick(view: View) {
        analyticsHelper.track(
            UserInteraction(
                actionOn = ubtScreenName,
                objectName = "Search_Color_Close_Button",
            ),
        )
        dismiss()
    }

    /**
     * Returns true only for the reset item, which consumes the click. Any other item returns false
     * and is left to other handlers.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_reset) {
            multiColorFilterViewModel.resetFilter()
            analyticsHelper.track(
                UserInteraction(
                    actionOn = ubtScreenName,
                    objectName = "Search_Color_Clear_Button",
                ),
            )
            return true
        }
        return false
    }

    abstract fun createViewModel(): ColorFilterViewModel

    abstract fun setupViews()

    abstract fun initData()

    abstract fun bindObservers()

    private fun onApplyClick() {
        multiColorFilterViewModel.applyFilter()
    }

    /**
     * The progress bar and the recycler are shown in turn, so the swatches are never visible while
     * the palette loads.
     */
    private fun hideShimmer() {
        binding.contentProgressBar.hide()
        binding.colorsRecycler.visibility = View.VISIBLE
    }

    private fun showShimmer() {
        binding.contentProgressBar.show()
        binding.colorsRecycler.visibility = View.GONE
    }

    /**
     * When there is no selection the picker is null, so null is passed for that half of the tips
     * preview.
     */
    private fun updateColorTips() {
        binding.colorTips.setColors(
            topColor = multiColorFilterViewModel.tempSelectedTopColorPicker?.hexColorCode,
            bottomColor = multiColorFilterViewModel.tempSelectedBottomColorPicker?.hexColorCode,
        )
    }

    private fun observeLiveData() {
        multiColorFilterViewModel.topColorPickersLiveData.observe(viewLifecycleOwner) { updateTopColors(it) }
        multiColorFilterViewModel.bottomColorPickersLiveData.observe(viewLifecycleOwner) { updateBottomColors(it) }

        multiColorFilterViewModel.colorPaletteResultLiveData.observe(viewLifecycleOwner,
            object : ResourceObserver<Unit>() {
                override fun onLoading() {
                    showShimmer()
                }

                // initData is deferred until the palette has loaded. On error below, the shimmer
                // is hidden but initData is never called.
                override fun onSuccess(data: Unit) {
                    hideShimmer()
                    initData()
                }

                override fun onError(throwable: Throwable) {
                    hideShimmer()
                }
            })
        // After a reset, the tips preview is redrawn from the view model's temporary pickers.
        multiColorFilterViewModel.filterResetLiveData.observe(
            viewLifecycleOwner,
            EventObserver<Unit> { onColorTipsRefresh(it) },
        )

        multiColorFilterViewModel.isEnableResetButton.observe(
            viewLifecycleOwner,
            EventObserver<Boolean> {
                updateResetMenuEnabled(it)
            },
        )
    }

    /**
     * Builds a fresh ColorPickerItem for each model, and each one routes its tap to
     * onBottomColorSelected.
     */
    private fun updateBottomColors(colorModels: List<ColorPickerModel>) {
        bottomColorSection.update(
            colorModels.map {
                ColorPickerItem(
                    it,
                    ::onBottomColorSelected,
                )
            },
        )
    }

    /**
     * The code list ends up holding the tapped code plus the previous selection's code, if there
     * was one. Example: A selected, tap B gives list [B, A] and selection B. A selected, tap A
     * again gives list [A, A] and no selection.
     */
    private fun onBottomColorSelected(colorPicker: ColorPickerModel) {
        multiColorFilterViewModel.selectedBottomColorCodeList.clear()
        multiColorFilterViewModel.selectedBottomColorCodeList.add(colorPicker.manualColorCode)
        multiColorFilterViewModel.tempSelectedBottomColorPicker?.let {
            multiColorFilterViewModel.selectedBottomColorCodeList.add(it.manualColorCode)
        }
        // Tapping the already selected color clears the selection
        multiColorFilterViewModel.tempSelectedBottomColorPicker =
            if (multiColorFilterViewModel.tempSelectedBottomColorPicker?.manualColorCode == colorPicker.manualColorCode) {
                null
            } else {
                colorPicker
            }
        // Runs after the temporary picker is reassigned, so the view model marks selected status
        // from the new choice.
        multiColorFilterViewModel.updateBottomColorPickerSelectedStatus()
        multiColorFilterViewModel.refreshFilterOptions()
        updateColorTips()
    }

    private fun onColorTipsRefresh(unit: Unit) {
        updateColorTips()
    }

    /**
     * The toolbar menu must contain menu_reset. Otherwise findItem returns null and this line
     * throws.
     */
    private fun updateResetMenuEnabled(status: Boolean) {
        binding.toolBar.menu.findItem(R.id.menu_reset).isEnabled = status
    }

    /**
     * Mirrors updateBottomColors, but fills topColorSection.
     */
    private fun updateTopColors(colorModels: List<ColorPickerModel>) {
        topColorSection.update(
            colorModels.map {
                ColorPickerItem(
                    it,
                    ::onTopColorSelected,
                )
            },
        )
    }

    /**
     * Same toggle rule as onBottomColorSelected, applied to the top code list and the top
     * temporary picker.
     */
    private fun onTopColorSelected(colorPicker: ColorPickerModel) {
        multiColorFilterViewModel.selectedTopColorCodeList.clear()
        multiColorFilterViewModel.selectedTopColorCodeList.add(colorPicker.manualColorCode)
        multiColorFilterViewModel.tempSelectedTopColorPicker?.let {
            multiColorFilterViewModel.selectedTopColorCodeList.add(it.manualColorCode)
        }
        // Tapping the already selected color clears the selection
        multiColorFilterViewModel.tempSelectedTopColorPicker =
            if (multiColorFilterViewModel.tempSelectedTopColorPicker?.manualColorCode == colorPicker.manualColorCode) {
                null
            } else {
                colorPicker
            }
        multiColorFilterViewModel.updateTopColorPickerSelectedStatus()
        multiColorFilterViewModel.refreshFilterOptions()
        updateColorTips()
    }

    companion object
}
