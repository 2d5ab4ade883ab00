package com.dorritor.circle.architecture.ui.tag.detail.search

import androidx.recyclerview.widget.LinearLayoutManager
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import databinding.TagItemDetailSearchBinding
import app.deeplink.SnackbarHelper
import app.extensions.findFirstVisiblePosition
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.support.KeyboardUtils
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchCategory
import com.dorritor.circle.architecture.ui.tag.detail.search.item.TagItemDetailSearchBindItem
import com.dorritor.circle.data.source.remote.response.TextSearchResponse
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class ItemDetailSearchFragment : BaseNavigationFragment() {

    private lateinit var viewModel: TagItemDetailSearchViewModel
    private lateinit var binding: TagItemDetailSearchBinding

    private lateinit var groupieAdapter: GroupAdapter<GroupieViewHolder>
    private lateinit var suggestionListGroupieAdapter: GroupAdapter<GroupieViewHolder>

    private val expandedGroupList = mutableListOf<ExpandableGroup>()

    private fun bindObservers() {
        compositeDisposable += viewModel.searchKeywordCleared.subscribe {
            binding.productInput.setText("")
            suggestionListGroupieAdapter.clear()
            KeyboardUtils.hideKeyboard(binding.productInput)
        }

        compositeDisposable += viewModel.suggestKeywordSelected.subscribe { selectedKeyword ->
            analyticsHelper.track(
                UserInteraction(
                    eventName = "OutfitUpload-SelectItem",
                    elementName = "Suggest_Keyword",
                    eventValue = "st=${SearchCategory.ITEM.key}&ke=$selectedKeyword"
                )
            )
            // Picking the keyword already searched only closes the suggestion state and sends no
            // new request.
            if (viewModel.searchKeyword == selectedKeyword) {
                binding.searchFocused = false
                binding.loading = false
                suggestionListGroupieAdapter.clear()
                clearEditTextFocus()
            } else {
                // Focus is cleared before setText so that changing the text does not reopen the
                // suggestion list.
                clearEditTextFocus()
                binding.productInput.setText(selectedKeyword)
                suggestionListGroupieAdapter.clear()
                viewModel.searchKeyword = selectedKeyword
                viewModel.emptySearch = false
                viewModel.searchByKeyWord(selectedKeyword)
            }
        }

        // Page 1 is requested because the list has just been reset.
        compositeDisposable += viewModel.searchObjectChanged.subscribe {
            resetItemRecycleViewState()
            if (viewModel.searchKeyword.isNotEmpty()) {
                textSearchOutfitItemList(1)
            } else {
                callInitApiByItemData()
            }
        }

        compositeDisposable += viewModel.switcherChanged.subscribe {
            // With no keyword the switcher value is passed to the initial item load; with a
            // keyword the list is reset and page 1 is searched again.
            if (viewModel.searchKeyword.isNotEmpty()) {
                resetItemRecycleViewState()
                textSearchOutfitItemList(1)
            } else {
                callInitApiByItemData(viewModel.switcherSelect)
            }
        }

        compositeDisposable += viewModel.onTagItemButtonClick.subscribe {
            handleTagItemButtonClick(it)
        }

        compositeDisposable += viewModel.replaceExpandedSection.subscribe { bindItem ->
            val index = expandedGroupList.indexOfFirst {
                (it.getGroup(0) as? TagItemDetailSearchBindItem)?.data?.idPfItem == bindItem.idPfItem
            }
            // indexOfFirst gives -1 when no group holds this idPfItem, and removeAt(-1) throws;
            // the emitted item must already be in the list.
            expandedGroupList.removeAt(index)
            // The group is rebuilt at the same index with expanded set to true, so list order and
            // the open state survive the section change.
            expandedGroupList.add(
                index,
                ExpandableGroup(TagItemDetailSearchBindItem(bindItem, viewModel), true).apply {
                    val section = createExpandedSection(bindItem)
                    add(section)
                }
            )
            groupieAdapter.update(expandedGroupList)
            // A zero scroll makes the RecyclerView run a layout pass so the changed section's
            // height is taken up at once.
            binding.recyclerView.scrollBy(0, 0)
        }

        compositeDisposable += viewModel.onTagItemClicked.subscribe {
            // Default click action on tag outfit item.
            val trackData = StringBuffer()
            val gender = when {
                viewModel.selectGender.isEmpty() -> ""
                // KIDS_BABY is reported as both the kids and baby values joined by a comma; only
                // the first selected gender is tracked.
                viewModel.selectGender[0] == OutfitGender.KIDS_BABY -> "${OutfitGender.KIDS.value},${OutfitGender.BABY.value}"
                else -> viewModel.selectGender[0].value.toString()
            }
            if (gender.isNotEmpty()) {
                trackData.append("fg=$gender")
            }
            val brand = viewModel.selectedBrandList.joinToString(",") {
                it.code
            }
            if (brand.isNotEmpty()) {
                // The "&" goes in only when a gender part was written, giving "fg=..&fb=.." or
                // just "fb=..".
                if (trackData.isNotEmpty()) {
                    trackData.append("&")
                }
                trackData.append("fb=$brand")
            }
            // Prepare tracking data for analytic tracks.
            analyticsHelper.track(
                UserInteraction(
                    eventName = "OutfitUpload-SelectItem",
                    elementName = "CtnSuggestedItemList",
                    objectType = ObjectType.ITEM.type,
                    objectName = "${it.detectItem?.brandName} ${it.productName}",
                    objectKey = it.detectItem?.imageName,
                    eventValue = trackData.toString()
                )
            )
            // Toggle expanding section of click tag item.
            val index = expandedGroupList.indexOfFirst { group ->
                val item = group.getGroup(0) as? TagItemDetailSearchBindItem
                // Items with idPfItem 0 are matched by myClosetId instead, so two closet items
                // that both carry idPfItem 0 are still told apart.
                if (item?.data?.idPfItem == 0) {
                    item?.data?.myClosetId == it.myClosetId
                } else {
                    item?.data?.idPfItem == it.idPfItem
                }
            }

            // Skip update process if the item is not found or its section is already expanded.
            if (index == -1 || expandedGroupList[index].isExpanded) {
                return@subscribe
            }

            // Collapse every section before expanding the clicked one.
            expandedGroupList
                .apply {
                    for (i in 0 until size) {
                        get(i).isExpanded = false
                    }
                }

            groupieAdapter.update(expandedGroupList)
            // Expansion waits for the next layout pass so the collapsed list is measured first;
            // the scroll offset is then read from the collapsed rows and only the clicked section
            // opens.
            binding.recyclerView.post {
                // Scroll the clicked item to the top, then expand only its section.
                val firstVisible = binding.recyclerView.findFirstVisiblePosition()
                // Row views are indexed from the first visible position, so index - firstVisible
                // picks the clicked row's view; if that row is off screen the view is null and the
                // scroll distance falls back to 0.
                val view = binding.recyclerView.getChildAt(index - firstVisible)
                binding.recyclerView.smoothScrollBy(0, view?.top ?: 0)
                expandedGroupList
                    .apply {
                        for (i in 0 until size) {
                            get(i).apply { isExpanded = i == index }
                        }
                    }
                groupieAdapter.update(expandedGroupList)
                binding.recyclerView.scrollBy(0, 0)
            }
        }

        compositeDisposable += viewModel.textSearchResultChanged.subscribe {
            if (it is Success) {
                // Process manual color code from search api.
                it.data as TextSearchResponse
                // Color and size fields from the search response are copied into valueMap before
                // the list is built; sizes become one comma-separated string, e.g. ["S","M"] gives
                // "S,M".
                val processColor = it.data.results.map { detectItem ->
                    detectItem.apply {
                        valueMap = valueMap?.copy(
                            colorId = colorName,
                            colorChipUrl = colorChip,
                            colorCode = colorCode,
                            sizes = sizes?.joinToString(",")
                        )
                    }
                }
                updateDetectItemList(
                    handlerManualColorCodeFromList(processColor.toMutableList()),
                    false,
                    it.data.isNextPageFlg
                )
                // Only page 1 resets the scroll position; later pages are appended and keep where
                // the user is.
                if (it.data.page == 1) {
                    binding.recyclerView.post {
                        (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(0)
                    }
                }
            } else if (it is Error) {
                // A failed search empties the list rather than leaving earlier results on screen.
                groupieAdapter.update(listOf())
                SnackbarHelper.showError(
                    requireContext(),
                    it.throwable,
                    binding.contentLayout
                )
            }
        }

        compositeDisposable += viewModel.firstLoad.subscribe {
            // Local detect items are requested only on the first load; the flag is then cleared so
            // a later firstLoad emission does not request them again.
            if (viewModel.isFirstSearchPageLoadLocalData) {
                requestLocalDetectItems()
                viewModel.isFirstSearchPageLoadLocalData = false
            }
        }

        compositeDisposable += viewModel.detectItemsLoaded.subscribe {
            // Groups from the previous result are dropped at once so a later click cannot match a
            // stale index.
            expandedGroupList.clear()
            binding.recyclerView.post {
                (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(0)
            }
            // The 200 ms delay lets the scroll to position 0 posted just above run before the new
            // list is bound.
            binding.recyclerView.postDelayed({
                updateDetectItemList(handlerManualColorCodeFromList(it.toMutableList()), true)
            }, 200)
        }

        compositeDisposable += viewModel.hideLoadingStateChanged.subscribe {
            binding.emptyResult = false
            binding.listVisible = false
        }

        compositeDisposable += viewModel.profileLoaded.subscribe {
            binding.listVisible = false
            setGenderText()
            updateProfileOptionState()
        }

        compositeDisposable += viewModel.brandsUpdated.subscribe {
            binding.emptyResult = false
            binding.resultCount = viewModel.selectedBrandList.size
            updateProfileOptionState()
        }
    }
}
