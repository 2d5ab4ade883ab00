/*
 * Runs a full-screen filter dialog whose RecyclerView grid shows collapsible sections for gender,
 * region, brand, height, top color and bottom color, each built from a title Section followed by
 * an options Section. onViewCreated sets the required order: subclass hooks supply the measurement
 * system and the view model, then initUi builds the buttons and adapter, and then the base
 * observers and the subclass's bindObservers attach. Header taps reach this class as string
 * resource ids on the view model's titleClick and toggle that section's expand flag. Each option
 * tap changes the view model's selection lists, requests a fresh outfit count and logs an
 * analytics interaction.
 */
package com.dorritor.circle.architecture.widget.filter

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.BaseDialogFragment
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.extension.onDebouncedClick
import com.dorritor.circle.ui.setting.measurement.HeightRangeType
import com.dorritor.circle.ui.setting.region.RegionType
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import app.databinding.FilterRecyclerBinding
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.filter.FilterOptionItem
import com.dorritor.circle.architecture.ui.explore.filter.HeaderItem as FilterTitleItem
import item.SpacerItem
import app.feed.model.BrandType
import app.feed.model.HeightRange
import app.feed.model.HeightRangeUtils
import app.feed.model.toQueryValue
import com.dorritor.circle.architecture.common.EventObserver

/**
 * FilterDialogFragment
 * Base Filter DialogFragment
 */

abstract class FilterDialogFragment : BaseDialogFragment() {
    /**
     * Never assigned in this class, yet every click handler and option callback logs through it.
     * It must be set before the user can tap anything, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsHelper: AnalyticsHelper
    /**
     * Assigned in onCreateView, so initUi, showLoading and hideLoading may only run after that
     * call.
     */
    lateinit var binding: FilterRecyclerBinding
    /**
     * Created in initUi with a span count of 5. The GridLayoutManager takes both its span count
     * and its span size lookup from this adapter, so item widths are shares of 5 columns.
     */
    private lateinit var filterAdapter: GroupieAdapter

    /**
     * Assigned once per onViewCreated from initFilterViewModel. Every handler reads and mutates
     * selection state here, and each header item gets it as its listener, so nothing in initUi or
     * initObservers may run before that assignment.
     */
    private lateinit var filterViewModel: BaseFilterViewModel
    /**
     * Sent as the source of every logged UserInteraction. It is protected so subclasses can set
     * it; otherwise it stays empty.
     */
    protected var ubtScreenName: String = ""

    /**
     * Holds -1 until onViewCreated reads getMeasurementSystem(). The same value configures the
     * height ranges, is passed to each HeightRangeItem and is logged as the unit.
     */
    private var measurementSystem = -1

    /**
     * Option Sections, one per filter kind. A collapsed section holds only a SpacerItem; an
     * expanded one holds one item per option plus a trailing SpacerItem.
     */
    private val outfitGenderGroup = Section()
    private val outfitRegionGroup = Section()
    private val outfitHeightGroup = Section()
    private val outfitBrandGroup = Section()
    private val outfitTopColorGroup = Section()
    private val outfitBottomColorGroup = Section()

    /**
     * Header Sections that each hold a single FilterTitleItem, redrawn whenever the expand state
     * or the selection count changes. initUi adds each one to the adapter directly before its
     * option Section.
     */
    private val outfitGenderTitleGroup = Section()
    private val outfitRegionTitleGroup = Section()
    private val outfitHeightTitleGroup = Section()
    private val outfitBrandTitleGroup = Section()
    private val outfitTopColorTitleGroup = Section()
    private val outfitBottomColorTitleGroup = Section()

    /**
     * Called once in onViewCreated, before the view model is created.
     */
    abstract fun getMeasurementSystem(): Int
    /**
     * Its result is stored and reused for the whole view lifetime, including as the click listener
     * of every header item.
     */
    abstract fun initFilterViewModel(): BaseFilterViewModel
    /**
     * Runs after the view model's height config is set up but before any view or adapter exists,
     * so an implementation must not touch binding children through filterAdapter.
     */
    abstract fun initData()
    /**
     * Runs last in onViewCreated, after the base observers are attached.
     */
    abstract fun bindObservers()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style must be set before the dialog is created, which is why it happens in
        // onCreate rather than in a view callback.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_dialog, container, false)
        // Lets data-binding expressions in the layout observe LiveData scoped to the view
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireDialog throws if the fragment is not shown as a dialog. A null window skips the
        // animation without error.
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
        // Order matters: the measurement system must be known before initHeightRangeRemoteConfig,
        // and filterViewModel must be assigned before initData, initUi and initObservers read it.
        measurementSystem = getMeasurementSystem()
        filterViewModel = initFilterViewModel()
        filterViewModel.initHeightRangeRemoteConfig(measurementSystem)
        initData()
        initUi()
        initObservers()
        bindObservers()
    }

    open fun initUi() {
        // Only a true result takes the wide-button path. In that mode the result text and
        // animation are hidden, and the button gets m_spacing padding above and below with zero on
        // the sides.
        if (filterViewModel.applyButtonIsFullScreen() == true) {
            binding.mResults.animationView.visibility = View.GONE
            binding.mResults.contentView.visibility = View.GONE
            binding.mResults.actionButton.setPadding(
                0,
                binding.mResults.actionButton.resources.getDimensionPixelSize(R.dimen.m_spacing),
                0,
                binding.mResults.actionButton.resources.getDimensionPixelSize(R.dimen.m_spacing)
            )
            // The cast fails quietly for non-ConstraintLayout params, leaving width and margin
            // unchanged. Assigning layoutParams back makes the view apply the new MATCH_PARENT
            // width and the spacing_20 start margin.
            binding.mResults.actionButton.layoutParams.run {
                (this as? ConstraintLayout.LayoutParams)?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    marginStart =
                        binding.mResults.actionButton.resources.getDimensionPixelSize(R.dimen.spacing_20)
                    binding.mResults.actionButton.layoutParams = this
                }
            }
        }

        // Logs the close tap with the overridable action name before dismissing, so the event is
        // recorded while the fragment is still attached.
        binding.mToolbar.setNavigationOnClickListener {
            analyticsHelper.logUserInteraction(
                UserInteraction(
                    source = ubtScreenName,
                    actionOn = getCloseFilterButtonFirebaseName()
                )
            )
            dismiss()
        }

        // Only the reset item is consumed (returns true). Any other menu id returns false so that
        // other handlers can still receive it.
        binding.mToolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.menu_reset) {
                analyticsHelper.logUserInteraction(
                    UserInteraction(
                        source = ubtScreenName,
                        actionOn = getClearFilterButtonFirebaseName()
                    )
                )
                filterViewModel.resetFilter()
                return@setOnMenuItemClickListener true
            }
            return@setOnMenuItemClickListener false
        }

        // A range with min 0 and max 0 is the same one logHeightOption reports as "all". Example:
        // a selected 0..0 range becomes null here, so applyFilter runs with no height restriction.
        binding.mResults.actionButton.onDebouncedClick {
            if (filterViewModel.selectedHeightRange?.min == 0 &&
                filterViewModel.selectedHeightRange?.max == 0
            ) {
                filterViewModel.selectedHeightRange = null
            }

            filterViewModel.applyFilter()
        }

        // Five spans let each item decide through Groupie's span lookup how many of the 5 columns
        // it fills.
        filterAdapter = GroupieAdapter().apply {
            setSpanCount(5)
        }

        // Sections are added in this fixed order (gender, region, brand, height, top color, bottom
        // color), whatever order availableFilterOption returns. Options that are absent leave
        // their Sections out of the adapter, but the Sections can still be updated.
        if (filterViewModel.availableFilterOption()
                .contains(AvailableFilterOption.GENDER_FILTER_OPTION)
        ) {
            filterAdapter.add(outfitGenderTitleGroup)
            filterAdapter.add(outfitGenderGroup)
        }
        if (filterViewModel.availableFilterOption()
                .contains(AvailableFilterOption.REGION_FILTER_OPTION)
        ) {
            filterAdapter.add(outfitRegionTitleGroup)
            filterAdapter.add(outfitRegionGroup)
        }
        if (filterViewModel.availableFilterOption()
                .contains(AvailableFilterOption.BRAND_FILTER_OPTION)
        ) {
            filterAdapter.add(outfitBrandTitleGroup)
            filterAdapter.add(outfitBrandGroup)
        }
        if (filterViewModel.availableFilterOption()
                .contains(AvailableFilterOption.HEIGHT_FILTER_OPTION)
        ) {
            filterAdapter.add(outfitHeightTitleGroup)
            filterAdapter.add(outfitHeightGroup)
        }
        if (filterViewModel.availableFilterOption()
                .contains(AvailableFilterOption.TOP_COLOR_FILTER_OPTION)
        ) {
            filterAdapter.add(outfitTopColorTitleGroup)
            filterAdapter.add(outfitTopColorGroup)
        }
        if (filterViewModel.availableFilterOption()
                .contains(AvailableFilterOption.BOTTOM_COLOR_FILTER_OPTION)
        ) {
            filterAdapter.add(outfitBottomColorTitleGroup)
            filterAdapter.add(outfitBottomColorGroup)
        }

        // The grid shares the adapter's span count and lookup so that full-width headers and
        // multi-column option chips line up.
        binding.mFilterRecycler.apply {
            adapter = filterAdapter
            layoutManager = GridLayoutManager(
                requireContext(), filterAdapter.spanCount
            ).apply {
                spanSizeLookup = filterAdapter.spanSizeLookup
            }
            // dp_8 and dp_16 are passed to FilterItemOffsetDecoration together with the two fixed
            // key strings.
            val filterMargin = resources.getDimensionPixelSize(R.dimen.dp_8)
            val filterPadding = resources.getDimensionPixelSize(R.dimen.dp_16)
            addItemDecoration(
                FilterItemOffsetDecoration(
                    filterMargin, filterPadding,
                    "BUTTON_STYLE_KEY", "BUTTON_STYLE_VALUE"
                )
            )
            // Removing the item animator stops change animations when Sections are replaced by
            // update() on every tap.
            itemAnimator = null
            // After 200 ms the grid returns to the first item with no offset, so that items laid
            // out before the Sections fill do not leave the list scrolled down.
            postDelayed(
                {
                    (layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(0, 0)
                },
                200
            )
        }
    }

    /**
     * Subclasses may override this to log the clear action under another name. The default is
     * SEARCH_FILTER_CLEAR_BUTTON.
     */
    open fun getClearFilterButtonFirebaseName(): String =
        SEARCH_FILTER_CLEAR_BUTTON

    /**
     * Subclasses may override this to log the close action under another name. The default is
     * SEARCH_FILTER_CLOSE_BUTTON.
     */
    open fun getCloseFilterButtonFirebaseName(): String =
        SEARCH_FILTER_CLOSE_BUTTON

    /**
     * Shows the animation only when applyButtonIsFullScreen returns false. A true result, where
     * initUi has hidden these views, shows no loading state.
     */
    fun showLoading() {
        if (filterViewModel.applyButtonIsFullScreen() == false) {
            binding.mResults.contentView.visibility = View.GONE
            binding.mResults.animationView.apply {
                visibility = View.VISIBLE
                playAnimation()
            }
        }
    }

    /**
     * Unlike showLoading, this runs regardless of the full-screen mode: it shows contentView and
     * stops and hides the animation.
     */
    fun hideLoading() {
        binding.mResults.contentView.visibility = View.VISIBLE
        binding.mResults.animationView.apply {
            cancelAnimation()
            visibility = View.GONE
        }
    }

    /**
     * Connects the view model's LiveData to the Sections. titleClick expands or collapses a
     * section, and the option-list observers redraw headers and, when a section is expanded, its
     * options. Handlers for the same filter share the same selection rules in both paths.
     */
    private fun initObservers() {
        // Each value is a string resource id that matches a header title. Each branch flips that
        // filter's expand flag, either fills the options or collapses them to one SpacerItem, and
        // then redraws the header with the new expanded state and count. Other ids are ignored.
        filterViewModel.titleClick.observe(viewLifecycleOwner) {
            when (it) {
                R.string.shared_filter_buttonGender -> {
                    if (!filterViewModel.genderExpandFlag) {
                        filterViewModel.genderExpandFlag = true
                        // If the LiveData has no value yet, the flag is still set to true but the
                        // section stays as it is. The filterOutfitGenders observer fills it later
                        // because it sees the flag is true.
                        filterViewModel.filterOutfitGenders.value?.let { outfitGenders ->
                            outfitGenderGroup.update(
                                outfitGenders.map { filterOption ->
                                    FilterOptionItem(filterOption) { selectedFilterOption ->
                                        if (filterViewModel.selectedGenderList.contains(
                                                selectedFilterOption.data
                                            )
                                        ) {
                                            // Tapping the gender that is already selected does
                                            // nothing, so a gender is never deselected by tapping
                                            // it again.
                                            return@FilterOptionItem
                                        }

                                        // Clear previous selected height range
                                        filterViewModel.selectedHeightRangeStrings.clear()
                                        filterViewModel.selectedHeightRange = null
                                        // Deselect the height ranges of the previously selected genders
                                        filterViewModel.selectedGenderList.forEach {
                                            resetAllHeightRangeList(it)
                                        }
                                        // Only support single select
                                        filterViewModel.selectedGenderList.clear()

                                        // Because already-selected genders returned early, an
                                        // option that is not selected is added here as the only
                                        // entry.
                                        if (!selectedFilterOption.isSelected) {
                                            filterViewModel.selectedGenderList
                                                .add(selectedFilterOption.data as OutfitGender)
                                        }
                                        // updateHeightRangeList runs after selectedGenderList
                                        // holds the new gender, and only then is the outfit count
                                        // requested, so the count reflects the new gender and the
                                        // cleared height.
                                        filterViewModel.updateOutfitGenderSelectedStatus(
                                            selectedFilterOption
                                        )
                                        filterViewModel.updateHeightRangeList()
                                        // to get expected outfit count
                                        filterViewModel.getFilterOutfitsCountAndUpdateClearButtonState()

                                        // Logs the gender's query value, for example as
                                        // "fg=<value>", with no checked flag because gender is
                                        // always a replacement.
                                        analyticsHelper.logUserInteraction(
                                            UserInteraction(
                                                source = ubtScreenName,
                                                actionOn = BTN_FILTER_GENDER_OPTION,
                                                condition = "fg=${(selectedFilterOption.data as OutfitGender).toQueryValue()}"
                                            )
                                        )
                                    }
                                })
                            // The trailing spacer follows the option items, giving the same layout
                            // as the collapsed state, which keeps only a spacer.
                            outfitGenderGroup.add(
                                SpacerItem()
                            )
                        }
                    } else {
                        // Collapsing replaces all option items with a single spacer. Selections
                        // stay in the view model, so the header count is unchanged.
                        filterViewModel.genderExpandFlag = false
                        outfitGenderGroup.update(
                            listOf(
                                SpacerItem()
                            )
                        )
                    }
                    // Gender is single-select, so the header count is 0 when nothing is selected
                    // and 1 otherwise.
                    outfitGenderTitleGroup.update(
                        listOf(
                            FilterTitleItem(
                                R.string.shared_filter_buttonGender,
                                expanded = filterViewModel.genderExpandFlag,
                                count = when (filterViewModel.selectedGenderList.isEmpty()) {
                                    true -> 0
                                    else -> 1
                                },
                                listener = filterViewModel
                            )
                        )
                    )
                }
                // Region is multi-select: each tap toggles that region in selectedRegionList.
                R.string.shared_filter_buttonRegion -> {
                    if (!filterViewModel.regionExpandFlag) {
                        filterViewModel.regionExpandFlag = true
                        filterViewModel.filterOutfitRegions.value?.let { outfitRegions ->
                            outfitRegionGroup.removeFooter()
                            outfitRegionGroup.update(
                                outfitRegions.map { filterOption ->
                                    FilterOptionItem(filterOption) { selectedFilterOption ->
                                        if (filterViewModel.selectedRegionList.contains(
                                                selectedFilterOption.data
                                            )
                                        ) {
                                            // Toggle example: starting from [A], tapping A gives
                                            // [] and tapping B gives [A, B].
                                            filterViewModel.selectedRegionList.remove(
                                                selectedFilterOption.data
                                            )
                                        } else {
                                            filterViewModel.selectedRegionList.add(
                                                selectedFilterOption.data as RegionType
                                            )
                                        }
                                        // The brand list is refreshed on every region change,
                                        // before this option's selected state and the outfit count
                                        // are updated.
                                        filterViewModel.updateBrandList()
                                        filterViewModel.updateRegionSelectedStatus(
                                            selectedFilterOption
                                        )

                                        // to get expected outfit count
                                        filterViewModel.getFilterOutfitsCountAndUpdateClearButtonState()

                                        // checked is 1 when the option's isSelected is false at
                                        // logging time and 0 when it is true. The region is sent
                                        // as its regionCode().
                                        analyticsHelper.logUserInteraction(
                                            UserInteraction(
                                                source = ubtScreenName,
                                                actionOn = BTN_FILTER_REGION_OPTION,
                                                condition = "fr=${(selectedFilterOption.data as RegionType).regionCode()}&" +
                                                        "checked=${if (selectedFilterOption.isSelected) 0 else 1}"
                                            )
                                        )
                                    }
                                })
                            outfitRegionGroup.add(
                                SpacerItem()
                            )
                        }
                    } else {
                        // Collapsing keeps selectedRegionList, so the header below still shows how
                        // many regions are chosen.
                        filterViewModel.regionExpandFlag = false
                        outfitRegionGroup.update(
                            listOf(
                                SpacerItem()
                            )
                        )
                    }
                    // The region header count is the number of selected regions, for example 2 for
                    // [A, B].
                    outfitRegionTitleGroup.update(
                        listOf(
                            FilterTitleItem(
                                R.string.shared_filter_buttonRegion,
                                expanded = filterViewModel.regionExpandFlag,
                                count = filterViewModel.selectedRegionList.size,
                                listener = filterViewModel
                            )
                        )
                    )
                }
                // Height is single-select and keyed by each range's metricLabel. A HeightRangeItem
                // is built for each range using the current measurement system.
                R.string.shared_userInfo_Height -> {
                    if (!filterViewModel.heightExpandFlag) {
                        filterViewModel.heightExpandFlag = true
                        // If no height ranges are loaded yet, the section is not filled. The
                        // filterHeightRanges observer fills it later while the flag is true.
                        filterViewModel.filterHeightRanges.value?.let { heightRanges ->
                            outfitHeightGroup.removeFooter()
                            val heightRangeItemList = heightRanges.map { heightRangeRange ->
                                HeightRangeItem(heightRangeRange, measurementSystem) { selectedRange ->
                                    if (filterViewModel.selectedHeightRangeStrings.contains(
                                            selectedRange.metricLabel
                                        )
                                    ) {
                                        return@HeightRangeItem
                                    }
                                    // The label set is cleared first and then gets at most one
                                    // label, so it never holds more than one range.
                                    filterViewModel.selectedHeightRangeStrings.clear()
                                    if (!selectedRange.isSelected) {
                                        // Only support single select.
                                        filterViewModel.selectedHeightRangeStrings.add(selectedRange.metricLabel)
                                    }

                                    // The labels are compared case-insensitively against the
                                    // stored range. Example: stored "A" and tapped "a" gives null;
                                    // stored "A" and tapped "B" stores "B". A null stored range
                                    // compares unequal, so the tapped range is stored.
                                    filterViewModel.selectedHeightRange =
                                        if (selectedRange.metricLabel.equals(
                                                filterViewModel.selectedHeightRange?.metricLabel,
                                                ignoreCase = true
                                            )
                                        ) {
                                            // Same height, unselect, do not pass any value
                                            null
                                        } else {
                                            selectedRange
                                        }

                                    // The status update runs after both selectedHeightRangeStrings
                                    // and selectedHeightRange hold the new choice.
                                    filterViewModel.updateFilterHeightStatus()

                                    // to get expected outfit count
                                    filterViewModel.getFilterOutfitsCountAndUpdateClearButtonState()

                                    logHeightOption(selectedRange)
                                }
                            }
                            // The options are replaced in one update, followed by the usual
                            // trailing spacer.
                            outfitHeightGroup.update(heightRangeItemList)
                            outfitHeightGroup.add(
                                SpacerItem()
                            )
                        }
                    } else {
                        filterViewModel.heightExpandFlag = false
                        outfitHeightGroup.update(
                            listOf(
                                SpacerItem()
                            )
                        )
                    }

                    // The header is redrawn only when ranges are loaded. Its count comes from the
                    // ranges' own isSelected flags, not from selectedHeightRangeStrings: 1 if any
                    // range is selected, otherwise 0.
                    filterViewModel.filterHeightRanges.value?.let { heightRanges ->
                        outfitHeightTitleGroup.update(
                            listOf(
                                FilterTitleItem(
                                    R.string.shared_userInfo_Height,
                                    expanded = filterViewModel.heightExpandFlag,
                                    count = when (heightRanges.find { it.isSelected }) {
                                        null -> 0
                                        else -> 1
                                    },
                                    listener = filterViewModel
                                )
                            )
                        )
                    }
                }
                // Brand is multi-select with the same toggle rule as region, but selecting a brand
                // does not refresh any other list.
                R.string.shared_subtitle_brand -> {
                    if (!filterViewModel.brandExpandFlag) {
                        filterViewModel.brandExpandFlag = true
                        filterViewModel.filterBrands.value?.let { filterBrands ->
                            outfitBrandGroup.update(filterBrands.map { filterOption ->
                                FilterOptionItem(filterOption) { selectedFilterOption ->
                                    if (filterViewModel.selectedBrandList.contains(selectedFilterOption.data)) {
                                        filterViewModel.selectedBrandList
                                            .remove(selectedFilterOption.data)
                                    } else {
                                        filterViewModel.selectedBrandList
                                            .add(selectedFilterOption.data as BrandType)
                                    }
                                    // The selected state is updated before the count request, so
                                    // the expected outfit count includes the new brand set.
                                    filterViewModel.updateBrandSelectedStatus(selectedFilterOption)
                                    // to get expected outfit count
                                    filterViewModel.getFilterOutfitsCountAndUpdateClearButtonState()

                                    // Logs the brand code and a checked flag that uses the same
                                    // 0/1 rule as the region log.
                                    analyticsHelper.logUserInteraction(
                                        UserInteraction(
                                            source = ubtScreenName,
                                            actionOn = BTN_FILTER_BRAND_OPTION,
                                            condition = "fb=${(selectedFilterOption.data as BrandType).getCode()}&" +
                                                    "checked=${if (selectedFilterOption.isSelected) 0 else 1}"
                                        )
                                    )
                                }
                            })
                        }
                        // The spacer is added after the brand options, matching the layout of the
                        // other sections.
                        outfitBrandGroup.add(
                            SpacerItem()
                        )
                    } else {
                        filterViewModel.brandExpandFlag = false
                        outfitBrandGroup.update(
                            listOf(
                                SpacerItem()
                            )
                        )
                    }
                    // The brand header count is the size of selectedBrandList.
                    outfitBrandTitleGroup.update(
                        listOf(
                            FilterTitleItem(
                                R.string.shared_subtitle_brand,
                                expanded = filterViewModel.brandExpandFlag,
                                count = filterViewModel.selectedBrandList.size,
                                listener = filterViewModel
                            )
                        )
                    )
                }
                // Top color is single-select by manualColorCode. The selection test uses the
                // captured topColorPicker, while the log reads the callback's colorPicker.
                R.string.explore_sectionHeader_tops -> {
                    if (!filterViewModel.topColorExpandFlag) {
                        filterViewModel.topColorExpandFlag = true
                        filterViewModel.topColorPickersLiveData.value?.let { topColorPickers ->
                            outfitTopColorGroup.update(topColorPickers.map { topColorPicker ->
                                ColorPickerItem(topColorPicker) { colorPicker ->
                                    if (filterViewModel.selectedTopColorCodeList.contains(
                                            topColorPicker.manualColorCode
                                        )
                                    ) {
                                        // Deselecting clears both the code list and
                                        // tempSelectedTopColorPicker so that the two stay
                                        // consistent.
                                        filterViewModel.tempSelectedTopColorPicker = null
                                        filterViewModel.selectedTopColorCodeList.remove(
                                            topColorPicker.manualColorCode
                                        )
                                    } else {
                                        // Selecting replaces any previous code, so the list holds
                                        // at most one code and tempSelectedTopColorPicker points
                                        // at its picker.
                                        filterViewModel.selectedTopColorCodeList.clear()
                                        filterViewModel.tempSelectedTopColorPicker = topColorPicker
                                        filterViewModel.selectedTopColorCodeList.add(
                                            topColorPicker.manualColorCode
                                        )
                                    }
                                    // The pickers' selected states are refreshed before the outfit
                                    // count is requested.
                                    filterViewModel.updateTopColorPickerSelectedStatus()
                                    filterViewModel.getFilterOutfitsCountAndUpdateClearButtonState()

                                    // Logs "ftc=" followed by the code; an empty code is logged as
                                    // an empty value.
                                    analyticsHelper.logUserInteraction(
                                        UserInteraction(
                                            source = ubtScreenName,
                                            actionOn = BTN_FILTER_TOP_COLOR_CHIP,
                                            condition = "ftc=${
                                                if (colorPicker.manualColorCode.isEmpty()) {
                                                    ""
                                                } else {
                                                    colorPicker.manualColorCode
                                                }
                                            }"
                                        )
                                    )
                                }
                            })
                            // Color sections end with a dp_4 spacer, unlike the default spacer
                            // used by the other sections.
                            outfitTopColorGroup.add(
                                SpacerItem(
                                    resources.getDimensionPixelSize(
                                        R.dimen.dp_4
                                    )
                                )
                            )
                        }
                    } else {
                        // Collapsing keeps the selected code and temp picker, so the header count
                        // stays at 0 or 1.
                        filterViewModel.topColorExpandFlag = false
                        outfitTopColorGroup.update(
                            listOf(
                                SpacerItem()
                            )
                        )
                    }
                    outfitTopColorTitleGroup.update(
                        listOf(
                            FilterTitleItem(
                                R.string.explore_sectionHeader_tops,
                                expanded = filterViewModel.topColorExpandFlag,
                                count = filterViewModel.selectedTopColorCodeList.size,
                                listener = filterViewModel
                            )
                        )
                    )
                }
                // Bottom color mirrors top color, using selectedBottomColorCodeList and
                // tempSelectedBottomColorPicker.
                R.string.explore_sectionHeader_bottoms -> {
                    if (!filterViewModel.bottomColorExpandFlag) {
                        filterViewModel.bottomColorExpandFlag = true

                        filterViewModel.bottomColorPickersLiveData.value?.let { bottomColorPickers ->
                            outfitBottomColorGroup.removeFooter()
                            outfitBottomColorGroup.update(bottomColorPickers.map { bottomColorPicker ->
                                ColorPickerItem(bottomColorPicker) { colorPicker ->
                                    if (filterViewModel.selectedBottomColorCodeList.contains(
                                            bottomColorPicker.manualColorCode
                                        )
                                    ) {
                                        // Deselecting the current bottom color clears the code
                                        // list and the temp picker together.
                                        filterViewModel.tempSelectedBottomColorPicker = null
                                        filterViewModel.selectedBottomColorCodeList.remove(
                                            bottomColorPicker.manualColorCode
                                        )
                                    } else {
                                        // Selecting a new bottom color replaces the previous code,
                                        // so at most one bottom color is chosen.
                                        filterViewModel.selectedBottomColorCodeList.clear()
                                        filterViewModel.tempSelectedBottomColorPicker = bottomColorPicker
                                        filterViewModel.selectedBottomColorCodeList.add(
                                            bottomColorPicker.manualColorCode
                                        )
                                    }
                                    // Refreshes the bottom pickers' selected states before asking
                                    // for the expected outfit count.
                                    filterViewModel.updateBottomColorPickerSelectedStatus()
                                    filterViewModel.getFilterOutfitsCountAndUpdateClearButtonState()

                                    // Logs "fbc=" followed by the bottom color code.
                                    analyticsHelper.logUserInteraction(
                                        UserInteraction(
                                            source = ubtScreenName,
                                            actionOn = BTN_FILTER_BOTTOM_COLOR_CHIP,
                                            condition = "fbc=${
                                                if (colorPicker.manualColorCode.isEmpty()) {
                                                    ""
                                                } else {
                                                    colorPicker.manualColorCode
                                                }
                                            }"
                                        )
                                    )
                                }
                            })
                            // A dp_4 trailing spacer, the same as in the top color section.
                            outfitBottomColorGroup.add(
                                SpacerItem(
                                    resources.getDimensionPixelSize(
                                        R.dimen.dp_4
                                    )
                                )
                            )
                        }
                    } else {
                        // Collapsing leaves only the default spacer; the bottom color selection is
                        // kept.
                        filterViewModel.bottomColorExpandFlag = false
                        outfitBottomColorGroup.update(
                            listOf(
                                SpacerItem()
                            )
                        )
                    }
                    // The header count is the size of selectedBottomColorCodeList, so it is 0 or
                    // 1.
                    outfitBottomColorTitleGroup.update(
                        listOf(
                            FilterTitleItem(
                                R.string.explore_sectionHeader_bottoms,
                                expanded = filterViewModel.bottomColorExpandFlag,
                                count = filterViewModel.selectedBottomColorCodeList.size,
                                listener = filterViewModel
                            )
                        )
                    )
                }
                else -> {
                    // do nothing
                }
            }
        }

        // An empty brand list is ignored, so the title and options keep their previous content. A
        // non-empty list redraws the header, and the options too when the section is expanded, for
        // example after updateBrandList runs because the regions changed.
        filterViewModel.filterBrands.observe(viewLifecycleOwner) { filterBrands ->
            if (filterBrands.isNotEmpty()) {
                // The header is redrawn first so that its count matches selectedBrandList even
                // while the section is collapsed.
                outfitBrandTitleGroup.update(
                    listOf(
                        FilterTitleItem(
                            R.string.shared_subtitle_brand,
                            expanded = filterViewModel.brandExpandFlag,
                            count = filterViewModel.selectedBrandList.size,
                            listener = filterViewModel
                        )
                    )
                )
                // While collapsed, only the header changes; the new brands appear the next time
                // the section is expanded through titleClick.
                if (filterViewModel.brandExpandFlag) {
                    outfitBrandGroup.update(filterBrands.map { filterOption ->
                        FilterOptionItem(filterOption) { selectedFilterOption ->
                            if (filterViewModel.selectedBrandList.contains(selectedFilterOption.data)) {
                                filterViewModel.selectedBrandList.remove(selectedFilterOption.data)
                            } else {
                                filterViewModel.selectedBrandList.add(selectedFilterOption.data as BrandType)
                            }
                            // The same toggle, status update, count request and log as the
                            // titleClick brand path.
                            filterViewModel.updateBrandSelectedStatus(selectedFilterOption)
                            filterViewModel.getFilterOutfitsCountAndUpdateClearButtonState()

                            analyticsHelper.logUserInteraction(
                                UserInteraction(
                                    source = ubtScreenName,
                                    actionOn = BTN_FILTER_BRAND_OPTION,
                                    condition = "fb=${(selectedFilterOption.data as BrandType).getCode()}&" +
                                            "checked=${if (selectedFilterOption.isSelected) 0 else 1}"
                                )
                            )
                        }
                    })
                    // The trailing spacer follows the rebuilt brand options.
                    outfitBrandGroup.add(
                        SpacerItem()
                    )
                }
            }
        }

        // Top color pickers that arrive or change are shown here. An empty list is ignored, and
        // options are rebuilt only while the section is expanded.
        filterViewModel.topColorPickersLiveData.observe(viewLifecycleOwner) { topColorPickers ->
            if (topColorPickers.isNotEmpty()) {
                // Redraws the top color header with its current expanded state and selected count.
                outfitTopColorTitleGroup.update(
                    listOf(
                        FilterTitleItem(
                            R.string.explore_sectionHeader_tops,
                            expanded = filterViewModel.topColorExpandFlag,
                            count = filterViewModel.selectedTopColorCodeList.size,
                            listener = filterViewModel
                        )
                    )
                )
                if (filterViewModel.topColorExpandFlag) {
                    outfitTopColorGroup.update(topColorPickers.map { topColorPicker ->
                        ColorPickerItem(topColorPicker) { colorPicker ->
                            if (filterViewModel.selectedTopColorCodeList.contains(
                                    topColorPicker.manualColorCode
                                )
                            ) {
                                // Tapping the selected top color clears both the code and the temp
                                // picker.
                                filterViewModel.tempSelectedTopColorPicker = null
                                filterViewModel.selectedTopColorCodeList.remove(topColorPicker.manualColorCode)
                            } else {
                                // Only support single select
                                filterViewModel.selectedTopColorCodeList.clear()
                                // The temp picker is recorded together with its code, so that
                                // other parts of the view model can read the full picker and not
                                // just the code.
                                filterViewModel.tempSelectedTopColorPicker = topColorPicker
                                filterViewModel.selectedTopColorCodeList.add(topColorPicker.manualColorCode)
                            }
                            // The same refresh and count request as the titleClick path.
                            filterViewModel.updateTopColorPickerSelectedStatus()
                            filterViewModel.getFilterOutfitsCountAndUpdateClearButtonState()

                            analyticsHelper.logUserInteraction(
                                UserInteraction(
                                    source = ubtScreenName,
                                    actionOn = BTN_FILTER_TOP_COLOR_CHIP,
                                    condition = "ftc=${
                                        if (colorPicker.manualColorCode.isEmpty()) {
                                            ""
                                        } else {
                                            colorPicker.manualColorCode
                                        }
                                    }"
                                )
                            )
                        }
                    })
                    // The dp_4 spacer follows the rebuilt top color pickers.
                    outfitTopColorGroup.add(
                        SpacerItem(
                            resources.getDimensionPixelSize(
                                R.dimen.dp_4
                            )
                        )
                    )
                }
            }
        }

        // The bottom color version of the observer above: empty lists are ignored, the header is
        // always redrawn, and the options are rebuilt only when expanded.
        filterViewModel.bottomColorPickersLiveData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                outfitBottomColorTitleGroup.update(
                    listOf(
                        FilterTitleItem(
                            R.string.explore_sectionHeader_bottoms,
                            expanded = filterViewModel.bottomColorExpandFlag,
                            count = filterViewModel.selectedBottomColorCodeList.size,
                            listener = filterViewModel
                        )
                    )
                )
                // While collapsed, new bottom pickers appear only the next time the section is
                // expanded.
                if (filterViewModel.bottomColorExpandFlag) {
                    outfitBottomColorGroup.update(it.map { bottomColorPicker ->
                        ColorPickerItem(bottomColorPicker) { colorPicker ->
                            if (filterViewModel.selectedBottomColorCodeList.contains(
                                    bottomColorPicker.manualColorCode
                                )
                            ) {
                                // Tapping the selected bottom color clears both the code and the
                                // temp picker.
                                filterViewModel.tempSelectedBottomColorPicker = null
                                filterViewModel.selectedBottomColorCodeList.remove(bottomColorPicker.manualColorCode)
                            } else {
                                // Only support single select
                                filterViewModel.selectedBottomColorCodeList.clear()
                                // Records the tapped picker together with its code, replacing the
                                // previous choice.
                                filterViewModel.tempSelectedBottomColorPicker = bottomColorPicker
                                filterViewModel.selectedBottomColorCodeList.add(bottomColorPicker.manualColorCode)
                            }
                            // The same status refresh and count request as the titleClick path.
                            filterViewModel.updateBottomColorPickerSelectedStatus()
                            filterViewModel.getFilterOutfitsCountAndUpdateClearButtonState()

                            analyticsHelper.logUserInteraction(
                                UserInteraction(
                                    source = ubtScreenName,
                                    actionOn = BTN_FILTER_BOTTOM_COLOR_CHIP,
                                    condition = "fbc=${
                                        if (colorPicker.manualColorCode.isEmpty()) {
                                            ""
                                        } else {
                                            colorPicker.manualColorCode
                                        }
                                    }"
                                )
                            )
                        }
                    })
                    // The dp_4 spacer ends the rebuilt bottom color section.
                    outfitBottomColorGroup.add(
                        SpacerItem(
                            resources.getDimensionPixelSize(
                                R.dimen.dp_4
                            )
                        )
                    )
                }
            }
        }

        // Rebuilds the gender header and, when the section is expanded, the gender options. The
        // tap handler matches the titleClick version except for the extra KIDS_BABY check.
        filterViewModel.filterOutfitGenders.observe(viewLifecycleOwner) { filterOutfitGenders ->
            if (filterOutfitGenders.isNotEmpty()) {
                // The gender header count is 0 or 1, following single selection.
                outfitGenderTitleGroup.update(
                    listOf(
                        FilterTitleItem(
                            R.string.shared_filter_buttonGender,
                            expanded = filterViewModel.genderExpandFlag,
                            count = when (filterViewModel.selectedGenderList.isEmpty()) {
                                true -> 0
                                else -> 1
                            },
                            listener = filterViewModel
                        )
                    )
                )
                // While collapsed, only the header changes; the new options appear the next time
                // the section is expanded.
                if (filterViewModel.genderExpandFlag) {
                    outfitGenderGroup.update(filterOutfitGenders.map { filterOption ->
                        FilterOptionItem(filterOption) { selectedFilterOption ->
                            if (filterViewModel.selectedGenderList
                                    .contains((selectedFilterOption.data))
                            ) {
                                // Re-tapping the selected gender is ignored here too.
                                return@FilterOptionItem
                            }

                            // Ignore KIDS_BABY while both KIDS and BABY are selected
                            when {
                                // Example: if selectedGenderList contains both KIDS and BABY,
                                // tapping KIDS_BABY returns before any state is cleared, so the
                                // current selection and height choice stay unchanged.
                                selectedFilterOption.data == OutfitGender.KIDS_BABY -> {
                                    when {
                                        filterViewModel.selectedGenderList.contains(OutfitGender.KIDS) &&
                                                filterViewModel.selectedGenderList.contains(OutfitGender.BABY) -> {
                                            return@FilterOptionItem
                                        }
                                    }
                                }
                            }

                            // Clear selected height range
                            filterViewModel.selectedHeightRangeStrings.clear()
                            // Clearing the height state must happen before the gender list is
                            // cleared, because the reset loop below reads the old genders.
                            filterViewModel.selectedHeightRange = null
                            // Deselect the height ranges of the previously selected genders
                            filterViewModel.selectedGenderList.forEach {
                                // Each previously selected gender has its filter height ranges
                                // deselected.
                                resetAllHeightRangeList(it)
                            }
                            // Only support single select
                            filterViewModel.selectedGenderList.clear()

                            // Adds the tapped gender only if it was not already marked selected.
                            if (!selectedFilterOption.isSelected) {
                                filterViewModel.selectedGenderList
                                    .add(selectedFilterOption.data as OutfitGender)
                            }

                            // The gender status and height ranges are updated before the outfit
                            // count is requested, as in the titleClick path.
                            filterViewModel.updateOutfitGenderSelectedStatus(selectedFilterOption)
                            filterViewModel.updateHeightRangeList()
                            filterViewModel.getFilterOutfitsCountAndUpdateClearButtonState()

                            // Logs the new gender's query value under BTN_FILTER_GENDER_OPTION.
                            analyticsHelper.logUserInteraction(
                                UserInteraction(
                                    source = ubtScreenName,
                                    actionOn = BTN_FILTER_GENDER_OPTION,
                                    condition = "fg=${(selectedFilterOption.data as OutfitGender).toQueryValue()}"
                                )
                            )
                        }
                    })
                    // A trailing spacer ends the gender options.
                    outfitGenderGroup.add(
                        SpacerItem()
                    )
                }
            }
        }

        // Region updates redraw the header count and, when expanded, the region options. Each tap
        // toggles the region and then refreshes the brand list.
        filterViewModel.filterOutfitRegions.observe(viewLifecycleOwner) { filterOutfitRegions ->
            if (filterOutfitRegions.isNotEmpty()) {
                // Redraws the region header from selectedRegionList.size.
                outfitRegionTitleGroup.update(
                    listOf(
                        FilterTitleItem(
                            R.string.shared_filter_buttonRegion,
                            expanded = filterViewModel.regionExpandFlag,
                            count = filterViewModel.selectedRegionList.size,
                            listener = filterViewModel
                        )
                    )
                )
                // While collapsed, only the header reflects the new data.
                if (filterViewModel.regionExpandFlag) {
                    // Removes any footer before replacing the region options, as the titleClick
                    // path does.
                    outfitRegionGroup.removeFooter()
                    outfitRegionGroup.update(filterOutfitRegions.map { filterOption ->
                        FilterOptionItem(filterOption) { selectedRegionFilterOption ->
                            if (filterViewModel.selectedRegionList.contains(
                                    (selectedRegionFilterOption.data)
                                )
                            ) {
                                // Toggle: an existing region is removed and a new one is added as
                                // a RegionType.
                                filterViewModel.selectedRegionList
                                    .remove(selectedRegionFilterOption.data)
                            } else {
                                filterViewModel.selectedRegionList
                                    .add(selectedRegionFilterOption.data as RegionType)
                            }
                            // to update brand when region selected
                            filterViewModel.updateBrandList()
                            // The region status is updated after the brand list and before the
                            // count request.
                            filterViewModel.updateRegionSelectedStatus(selectedRegionFilterOption)
                            filterViewModel.getFilterOutfitsCountAndUpdateClearButtonState()

                            // Logs the region code and the 0/1 checked flag.
                            analyticsHelper.logUserInteraction(
                                UserInteraction(
                                    source = ubtScreenName,
                                    actionOn = BTN_FILTER_REGION_OPTION,
                                    condition = "fr=${(selectedRegionFilterOption.data as RegionType).regionCode()}&" +
                                            "checked=${if (selectedRegionFilterOption.isSelected) 0 else 1}"
                                )
                            )
                        }
                    })
                    // Ends the rebuilt region options with a spacer.
                    outfitRegionGroup.add(
                        SpacerItem()
                    )
                }
            }
        }

        // Height range updates, such as those from updateHeightRangeList after a gender change,
        // redraw the header count from the ranges' isSelected flags and rebuild the options while
        // expanded.
        filterViewModel.filterHeightRanges.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                // The count is 1 if any range is marked selected, otherwise 0.
                outfitHeightTitleGroup.update(
                    listOf(
                        FilterTitleItem(
                            R.string.shared_userInfo_Height,
                            expanded = filterViewModel.heightExpandFlag,
                            count = when (it.find { heightRange -> heightRange.isSelected }) {
                                null -> 0
                                else -> 1
                            },
                            listener = filterViewModel
                        )
                    )
                )
                // While collapsed, new ranges appear only the next time the section is expanded.
                if (filterViewModel.heightExpandFlag) {
                    // The footer is removed before the height items are replaced.
                    outfitHeightGroup.removeFooter()
                    val heightRangeItemList = it.map { heightRangeRange ->
                        HeightRangeItem(heightRangeRange, measurementSystem) { selectedRange ->
                            if (filterViewModel.selectedHeightRangeStrings.contains(
                                    selectedRange.metricLabel
                                )
                            ) {
                                // A range whose label is already selected is ignored before any
                                // change.
                                return@HeightRangeItem
                            }
                            // Clearing first keeps at most one selected label.
                            filterViewModel.selectedHeightRangeStrings.clear()
                            if (!selectedRange.isSelected) {
                                // Only support single select.
                                filterViewModel.selectedHeightRangeStrings
                                    .add(selectedRange.metricLabel)
                            }
                            // The same case-insensitive toggle as the titleClick path: an equal
                            // label gives null and any other label stores the tapped range.
                            filterViewModel.selectedHeightRange =
                                if (selectedRange.metricLabel.equals(
                                        filterViewModel.selectedHeightRange?.metricLabel,
                                        ignoreCase = true
                                    )
                                ) {
                                    // Same height, unselect, do not pass any value
                                    null
                                } else {
                                    selectedRange
                                }
                            // The height status is updated before the count request so that the
                            // count uses the new range.
                            filterViewModel.updateFilterHeightStatus()
                            filterViewModel.getFilterOutfitsCountAndUpdateClearButtonState()

                            // Logs the tapped range even when it has just been unselected.
                            logHeightOption(selectedRange)
                        }
                    }
                    // Replaces the height items and then appends a spacer.
                    outfitHeightGroup.update(heightRangeItemList)
                    outfitHeightGroup.add(
                        SpacerItem()
                    )
                }
            }
        }

        // Each event's Boolean becomes the enabled state of the reset menu item. findItem assumes
        // menu_reset is in the inflated toolbar menu.
        filterViewModel.isEnableResetButton.observe(viewLifecycleOwner, EventObserver {
            binding.mToolbar.menu.findItem(R.id.menu_reset).isEnabled = it
        })
    }

    /**
     * Builds the condition "fh=<value>&unit=<measurementSystem>". A 0..0 range logs "all"; any
     * other range logs its metricLabel with "cm" removed. Example: label "150-160cm" with unit 1
     * gives "fh=150-160&unit=1".
     */
    private fun logHeightOption(selectedRange: HeightRange) {
        analyticsHelper.logUserInteraction(
            UserInteraction(
                source = ubtScreenName,
                actionOn = BTN_FILTER_HEIGHT_OPTION,
                condition = "fh=${
                    if (selectedRange.min == 0 && selectedRange.max == 0) {
                        "all"
                    } else {
                        selectedRange.metricLabel.replace("cm", "")
                    }
                }" +
                        "&unit=$measurementSystem"
            )
        )
    }

    // Deselects every filter height range of the given gender
    private fun resetAllHeightRangeList(oldGender: OutfitGender) {
        // A null remote config is treated as an empty list, and the ranges come from the
        // FILTER_RANGE type for this one gender. The loop only clears isSelected on the range
        // objects that buildHeightRangeList returns.
        HeightRangeUtils.buildHeightRangeList(
            filterViewModel.heightRangeRemoteConfigLiveData.value
                ?: listOf(),
            HeightRangeType.FILTER_RANGE,
            oldGender
        ).forEach {
            it.isSelected = false
        }
    }

    /**
     * Analytics action names: the BTN_ constants are used as actionOn for option taps, and the
     * clear and close names are the defaults returned by the overridable getters.
     */
    companion object {
        const val BTN_FILTER_BOTTOM_COLOR_CHIP = "BtnBottomColorChip"
        const val BTN_FILTER_BRAND_OPTION = "BtnFilterBrandOption"
        const val BTN_FILTER_GENDER_OPTION = "BtnFilterGenderOption"
        const val BTN_FILTER_HEIGHT_OPTION = "BtnFilterHeightOption"
        const val BTN_FILTER_REGION_OPTION = "BtnFilterRegionOption"
        const val BTN_FILTER_TOP_COLOR_CHIP = "BtnTopColorChip"
        const val SEARCH_FILTER_APPLY_BUTTON = "Search_Filter_Apply_Button"
        const val SEARCH_FILTER_CLEAR_BUTTON = "Search_Filter_Clear_Button"
        const val SEARCH_FILTER_CLOSE_BUTTON = "Search_Filter_Close_Button"
    }
}
