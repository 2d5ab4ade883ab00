package com.dorritor.circle.architecture.ui.tag.detail.search

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchCategory
import com.dorritor.circle.architecture.ui.tag.ItemData
import com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailViewModel
import com.dorritor.circle.architecture.ui.tag.detail.search.item.TagItemDetailSearchBindItem
import com.dorritor.circle.architecture.ui.tag.detail.search.option.ProfileSearchBrandDialogFragment
import com.dorritor.circle.architecture.ui.tag.detail.search.option.ProfileSearchGenderDiaLogFragment
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupieAdapter
import databinding.TagItemDetailSearchBinding
import app.support.KeyboardUtils
import app.ui.list.GridSpanItem
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener
import app.search.SuggestionsRequest
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction

class ItemDetailSearchFragment : BaseNavigationFragment() {
    private lateinit var viewModel: TagItemDetailSearchViewModel
    private lateinit var parentViewModel: TagItemDetailViewModel
    private lateinit var binding: TagItemDetailSearchBinding
    private var hasNextPage = false
    private val expandedGroupList: MutableList<ExpandableGroup> = mutableListOf()
    private lateinit var groupieAdapter: GroupieAdapter
    private lateinit var infiniteScrollListener: InfiniteScrollListener
    private lateinit var suggestionListGroupieAdapter: GroupieAdapter

    // Handles the search action of the keyboard on the search field
    private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // A keyword of only whitespace counts as empty, so a search for spaces never reaches
            // the view model.
            if (binding.searchEditText.text.toString().trim().isEmpty()) {
                binding.searchEditText.setText("")
                binding.isSearchFocused = false
                binding.isLoading = false
                viewModel.emptySearch = true
                suggestionListGroupieAdapter.m()
                clearEditTextFocus()
                // Only a search that had shown results for a keyword needs to reset to the
                // empty-search list; a repeated empty search leaves the current list alone.
                if (viewModel.searchKeyword.isNotEmpty()) {
                    handleEmptySearchListState()
                }
                // Cleared after the check above, because that check reads the previous keyword.
                viewModel.searchKeyword = ""
                return true
            }
            viewModel.emptySearch = false
            // Entering the same trimmed keyword again sends no new request; it only restores the
            // field text, drops focus and clears the suggestion list.
            if (viewModel.searchKeyword == binding.searchEditText.text.toString().trim()) {
                binding.searchEditText.setText(viewModel.searchKeyword)
                binding.isSearchFocused = false
                binding.isLoading = false
                suggestionListGroupieAdapter.m()
                clearEditTextFocus()
                return true
            }
            // The trimmed text is stored first so the field, the request and the repeat check all
            // see the same keyword.
            viewModel.searchKeyword = binding.searchEditText.text.toString().trim()
            analyticsHelper.logEvent(
                UserInteraction(
                    source = "OutfitUpload-SelectItem",
                    actionOn = "Search_Button",
                    label = "st=" + SearchCategory.ITEM.key + "&ke=" + view.text
                )
            )
            clearEditTextFocus()
            binding.searchEditText.setText(viewModel.searchKeyword)
            viewModel.searchByKeyWord(viewModel.searchKeyword)
            return true
        }
        return false
    }

    private fun onSearchFocusChange(editText: EditText, view: View, hasFocus: Boolean) {
        binding.isSearchFocused = hasFocus
        if (hasFocus) {
            KeyboardUtils.showKeyboard(editText)
            analyticsHelper.logEvent(
                UserInteraction(source = "OutfitUpload-SelectItem", actionOn = "Search_Text_Box")
            )
            // Suggestions are only requested when the field already holds text; an empty field
            // just stops the loading indicator.
            if (binding.searchEditText.text.toString().isNotEmpty()) {
                binding.isLoading = true
                viewModel.getSearchSuggestion(
                    SuggestionsRequest(binding.searchEditText.text.toString(), 2)
                )
                return
            }
            binding.isLoading = false
            return
        }
        binding.isLoading = false
        clearEditTextFocus()
        // Losing focus empties the suggestion list so that old suggestions do not remain visible
        // behind the results.
        suggestionListGroupieAdapter.D(emptyList())
    }

    private fun onFilterGenderClick() {
        binding.isListVisible = true
        analyticsHelper.logEvent(
            UserInteraction(source = "OutfitUpload-SelectItem", actionOn = "Filter_Gender")
        )
        ProfileSearchGenderDiaLogFragment.newInstance().let {
            it.show(childFragmentManager, it.tag)
        }
    }

    private fun onFilterBrandClick() {
        binding.isEmptyResult = true
        analyticsHelper.logEvent(
            UserInteraction(source = "OutfitUpload-SelectItem", actionOn = "Filter_Brand")
        )
        ProfileSearchBrandDialogFragment.newInstance().let {
            it.show(childFragmentManager, it.tag)
        }
    }

    private fun requestLocalDetectItems(selectedToggle: Boolean = false) {
        parentViewModel.requestLocalDetectItemList(
            viewModel.currentSelectGender,
            viewModel.matchItBrandList,
            viewModel.allMatchItBrandList,
            selectedToggle
        )
    }

    private fun showSelectTagItem(itemData: ItemData) {
        // The list is rebuilt to hold only the selected item's group, which is shown expanded.
        expandedGroupList.clear()
        // Requires tagOutfitItemData to be set on the selected item; a null value throws here.
        val tagOutfitItemData = itemData.tagOutfitItemData!!
        val headerItem = TagItemDetailSearchBindItem(
            result = tagOutfitItemData,
            viewModel = viewModel
        )
        val expandableGroup = ExpandableGroup(headerItem, true)
        val expandedSection = createExpandedSection(tagOutfitItemData)
        expandableGroup.j(expandedSection)
        expandedGroupList.add(expandableGroup)
        groupieAdapter.D(expandedGroupList)
    }

    private fun textSearchOutfitItemList(page: Int) {
        viewModel.textSearchOutfitItemList(
            genderID = viewModel.currentSelectGender,
            brandIdList = viewModel.selectedBrandList.map { it.value }.toList(),
            key = viewModel.searchKeyword.trim(),
            vc = when {
                viewModel.isOpenFromProfile -> 5
                viewModel.switcherSelect -> 4
                else -> 1
            },
            page = page
        )
    }

    private fun resetFilterState() {
        viewModel.selectGender.clear()
        // The filter state always keeps one gender entry, so the count sent below is 1 after a
        // reset, since the brand list has been emptied.
        viewModel.selectGender.add(OutfitGender.ALL)
        viewModel.selectedBrandList.clear()
        viewModel.filterCountChange(viewModel.selectGender.size + viewModel.selectedBrandList.size)
        viewModel.switcherSelect = false
        binding.imageIcon.setImageResource(R.drawable.ic_my_closet_off)

        analyticsHelper.logEvent(
            UserInteraction(source = "OutfitUpload-SelectItem", actionOn = "BtnMyClosetOff")
        )
    }

    private fun setGenderText() {
        // Order matters: a KIDS_BABY selection, or BABY together with KIDS, both show the combined
        // label before the single-entry fallback.
        binding.searchText = when {
            viewModel.selectGender.contains(OutfitGender.KIDS_BABY) -> resources.getString(
                OutfitGender.KIDS_BABY.stringResId
            )

            viewModel.selectGender.contains(OutfitGender.BABY) && viewModel.selectGender.contains(
                OutfitGender.KIDS
            ) -> resources.getString(OutfitGender.KIDS_BABY.stringResId)

            viewModel.selectGender.isEmpty() -> resources.getString(OutfitGender.ALL.stringResId)

            else -> resources.getString(viewModel.selectGender[0].stringResId)
        }
    }

    private fun resetItemRecycleViewState() {
        // The scroll listener is reset together with hasNextPage so that paging starts again from
        // the first page for the new query.
        infiniteScrollListener.resetState()
        expandedGroupList.clear()
        hasNextPage = false
        // Until results arrive, the list holds only a single loading cell.
        groupieAdapter.D(listOf(GridSpanItem(R.layout.common_loading_layout)))
    }

    private fun showLoading() {
        binding.rootLayout.visibility = View.VISIBLE
    }

    // Shows the closet and pick-up items already held by the view model again
    private fun showLastLoadedResult() {
        // Cleared first so that the shown closet and pick-up data is not appended to earlier
        // search groups; paging is off for this list.
        expandedGroupList.clear()
        updateDetectItemList(
            detectItemList = handlerManualColorCodeFromList(
                viewModel.allClosetAndPickUpData
            ), hasNextPage = false
        )
    }

    companion object {
        /**
         * A fromType of -1 is used when the caller passes none; both values are stored in the
         * arguments so they survive fragment recreation.
         */
        fun newInstance(
            fromType: Int = -1,
            fromFragmentCode: Int
        ): ItemDetailSearchFragment = ItemDetailSearchFragment().apply {
            arguments = Bundle().apply {
                putInt("from_type", fromType)
                putInt("from_fragment_hash_code", fromFragmentCode)
            }
        }
    }
}
