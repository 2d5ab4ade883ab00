package com.dorritor.circle.architecture.ui.tag.detail.search

import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import databinding.ItemDetailSearchBinding
import app.support.ApiErrorMapper
import app.support.KeyboardUtils
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailTab
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData
import com.dorritor.circle.architecture.ui.tag.detail.search.item.SizeItem
import com.dorritor.circle.architecture.ui.tag.detail.search.item.TagItButtonItem
import com.dorritor.circle.architecture.ui.tag.detail.search.item.TagItemDetailSearchBindItem
import com.dorritor.circle.architecture.ui.tag.detail.search.item.TitleItem
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section

class ItemDetailSearchFragment :
    BaseNavigationFragment() {

    lateinit var analyticsHelper: AnalyticsHelper

    private lateinit var binding: ItemDetailSearchBinding
    private lateinit var suggestionListGroupieAdapter: GroupieAdapter

    private lateinit var viewModel: TagItemDetailSearchViewModel

    private val expandedGroupList: MutableList<Group> = mutableListOf()

    private fun onTabSelected(it: TagItemDetailTab) {
        // Tabs are compared by their value, and only the search tab restores the saved keyword
        // into the input.
        if (it.value == TagItemDetailTab.SEARCH_TAB.value) {
            if (viewModel.searchKeyword.isEmpty()) {
                binding.productInput.setText("")
            } else {
                binding.productInput.setText(viewModel.searchKeyword)
            }
        }
    }

    private fun onFilterCountChanged(it: Int) {
        // A zero count shows the bare label; otherwise the count is appended, e.g. "Filter(3)".
        binding.emptyTextView.text = "${resources.getString(R.string.shared_filter_text)}${
            if (it == 0) {
                ""
            } else {
                "($it)"
            }
        }"
    }

    private fun onFilterOptionChanged(it: Unit) {
        viewModel.clearEditTextFocus()
        if (viewModel.isPostTagItem && viewModel.isPostTagItem) {
            // When posting a tag item, a filter change is ignored while the search is empty or its
            // state is still unknown (null).
            if (viewModel.isEmptySearch == true || viewModel.isEmptySearch == null) {
                return
            }
        }
        viewModel.filterOptionIsChange()
    }

    private fun onClearFocusRequested(it: Unit) {
        clearEditTextFocus()
    }

    private fun onSearchTextChanged(it: String) {
        binding.productInput.setText(it)
    }

    /**
     * The suggestion adapter is cleared and the input falls back to the committed keyword,
     * discarding any unsent text.
     */
    private fun onSearchCleared(it: Unit) {
        binding.isSearchFocused = false
        suggestionListGroupieAdapter.m()
        clearEditTextFocus()
        binding.productInput.setText(viewModel.searchKeyword)
    }

    private fun callInitApiByItemData(selectedToggle: Boolean = false) {
        if (viewModel.isOpenFromProfile) {
            resetItemRecycleViewState()
            viewModel.getPickUpItem(
                1,
                viewModel.selectGender,
                viewModel.selectedBrandList
            )
            return
        }

        // Outside the profile flow nothing is requested until item data exists.
        if (viewModel.itemData == null) return

        when {
            // Manually cropped items always load the closet list, ahead of any tag or detection
            // state.
            viewModel.itemData?.isManualCrop == true -> {
                viewModel.setClearClosetAndPickUpData(true)
                resetItemRecycleViewState()
                viewModel.getMyClosetItem(
                    viewModel.selectGender,
                    viewModel.selectedBrandList
                )
                return
            }
            // With no tag data but a detected object this branch does nothing and returns nothing,
            // so control leaves the when and falls through to requestLocalDetectItems below.
            viewModel.itemData?.tagOutfitItemData == null -> {
                when {
                    viewModel.itemData?.detectObject == null -> {
                        viewModel.setClearClosetAndPickUpData(true)
                        resetItemRecycleViewState()
                        viewModel.getMyClosetItem(
                            viewModel.selectGender,
                            viewModel.selectedBrandList
                        )
                        return
                    }
                }
            }
            // A manual tag goes straight to the local detected items, even when no object was
            // detected.
            viewModel.itemData?.tagOutfitItemData?.isSolmeRix == true -> {
                requestLocalDetectItems(selectedToggle)
                return
            }
            viewModel.itemData?.detectObject == null -> {
                viewModel.setClearClosetAndPickUpData(true)
                resetItemRecycleViewState()
                viewModel.getMyClosetItem(
                    viewModel.selectGender,
                    viewModel.selectedBrandList
                )
                return
            }
        }

        requestLocalDetectItems(selectedToggle)
    }

    private fun clearEditTextFocus() {
        binding.productInput.clearFocus()
        KeyboardUtils.hideKeyboard(binding.productInput)
    }

    private fun clearInputText() {
        binding.productInput.run {
            // Setting the text after a short delay lets the current input or focus change finish
            // before the field is emptied.
            postDelayed({
                setText("")
            }, 100)
        }
    }

    private fun createExpandedSection(tagOutfitItemData: TagOutfitItemData): Section {
        return Section().apply {
            tagOutfitItemData.detectItem?.run {
                // With sizes available the size picker is shown only when neither manual colour
                // code is set; without sizes a title is still shown if the item data carries a
                // chosen size.
                if (sizes?.isNotEmpty() == true) {
                    val title = "${resources.getString(R.string.shared_subtitle_size)}: ${
                        tagOutfitItemData.size ?: ""
                    }"
                    add(TitleItem(title))
                    val colorCode1 = valueMap?.manualColorCode
                    val colorCode2 = manualColorCode
                    if (colorCode1.isNullOrEmpty() && colorCode2.isNullOrEmpty()) {
                        add(SizeItem(tagOutfitItemData, viewModel))
                    }
                } else if (tagOutfitItemData.size?.isNotEmpty() == true) {
                    val title = "${resources.getString(R.string.shared_subtitle_size)}: ${
                        tagOutfitItemData.size ?: ""
                    }"
                    add(TitleItem(title))
                }
            }
            // The tag button is always added, even when no detected item exists and no size rows
            // are shown.
            add(TagItButtonItem(tagOutfitItemData, viewLifecycleOwner, viewModel))
        }
    }

    private fun handleContentInteraction(recyclerView: RecyclerView) {
        handleDifferentContentInteraction(
            expandedGroupList,
            recyclerView
        )
    }

    // Logs each suggested item once, as soon as it is fully visible on screen.
    private fun handleDifferentContentInteraction(resultList: List<Group>, recyclerView: RecyclerView){
        val size = resultList.size
        if (size == 0) return
        val location = intArrayOf(0, 0)
        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val view = recyclerView.getChildAt(i)

            val position = recyclerView.i0(view)
            // An out-of-range adapter position (including the negative value returned for a view
            // that is detached or being laid out) stops the whole scan, not just this child, so
            // later visible children wait for the next scroll pass.
            if (position < 0 || position >= size) return

            // Only the first item of each group is checked, so the expanded rows added by
            // createExpandedSection never count as a suggestion view.
            val item = resultList[position].getItem(0)
            if (item is TagItemDetailSearchBindItem) {
                val data = item.data
                if (data != null && !data.hasLogged) {
                    view.getLocationInWindow(location)
                    // A partly visible item is not logged and not marked, so it can still be
                    // logged on a later pass once its bottom edge lies within the screen height.
                    if (location[1] + view.measuredHeight > ApiErrorMapper.getScreenHeight()) {
                        return
                    }
                    // The flag is set before the event is built, so each item's data object
                    // produces at most one event even if this runs on every scroll callback.
                    data.hasLogged = true
                    StringBuffer().apply {
                        val genderParam =
                            if (viewModel.selectGender.isEmpty()) {
                                ""
                            } else {
                                // KIDS_BABY is reported as the two values KIDS and BABY joined by
                                // a comma; only the first selected gender is used.
                                if (viewModel.selectGender.first() == OutfitGender.KIDS_BABY) {
                                    "${OutfitGender.KIDS.value},${OutfitGender.BABY.value}"
                                } else {
                                    viewModel.selectGender.first().value.toString()
                                }
                            }

                        if (genderParam.isNotEmpty()) {
                            append("fg=${genderParam}")
                        }

                        val brandParam = viewModel.selectedBrandList.joinToString(",") {
                            it.code
                        }
                        // The parameters are joined query-style, e.g. "fg=1&fb=A,B", and the "&"
                        // is added only when a gender part was written first; with no gender and
                        // no brands the params string is empty.
                        if (brandParam.isNotEmpty()) {
                            if (isNotEmpty()) {
                                append("&")
                            }
                            append("fb=${brandParam}")
                        }
                        analyticsHelper.reportContentInteraction(
                            ContentInteraction(
                                action = "OutfitUpload-SelectItem",
                                targetCategory = "CtnSuggestedItemList",
                                targetObjectId = data.detectItem?.imageName,
                                targetObjectType = ObjectType.ITEM.type,
                                targetObjectName = "${data.detectItem?.brandName} ${data.productName}",
                                params = toString()
                            )
                        )
                    }
                }
            }
        }
    }

    private fun handleEmptySearchListState() {
        resetFilterState()
        if (viewModel.isPostTagItem) {
            // In the post-tag flow item data is required here; a null value throws.
            showSelectTagItem(viewModel.itemData!!)
        } else if (viewModel.isOpenFromProfile) {
            // In the profile flow the result count shows the number of selected brands, and the
            // pick-up list is reloaded from page 1.
            binding.resultCount = viewModel.selectedBrandList.size
            setGenderText()
            resetItemRecycleViewState()
            viewModel.getPickUpItem(1, viewModel.selectGender, viewModel.selectedBrandList)
        } else {
            when {
                viewModel.itemData?.isManualCrop == true -> {
                    resetItemRecycleViewState()
                    viewModel.setClearClosetAndPickUpData(true)
                    viewModel.getMyClosetItem(
                        viewModel.selectGender,
                        viewModel.selectedBrandList
                    )
                }
                viewModel.itemData != null -> {
                    // Earlier expanded groups are dropped before reloading, so the visibility
                    // logging never indexes stale entries.
                    expandedGroupList.clear()
                    requestLocalDetectItems(false)
                }
            }
        }
    }

}
