package com.dorritor.circle.architecture.ui.tag.detail.search

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import databinding.TagItemDetailSearchBinding
import app.deeplink.SnackbarHelper
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener
import app.extensions.hideSoftInputFromView
import app.itemedit.ItemAddedEvent
import app.outfit.ColorPalette
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import suggestion.SearchSuggestionList
import app.toast2.ToastData
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.architecture.data.api.ApiErrorType
import com.dorritor.circle.architecture.ui.tag.TagItemViewModel
import com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailViewModel
import com.dorritor.circle.data.model.DetectItem
import com.dorritor.circle.data.model.ItemSearchValueMap
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.response.GetMyClosetItemResponse
import com.dorritor.circle.data.source.remote.response.GetSuggestItemResponse
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * Item-search screen for tagging items. It observes its own view model and the parent detail view
 * model, restores state kept in SearchItemController, and sends selected items back through the
 * TAG_ITEM_LISTENER fragment result before closing.
 */
class ItemDetailSearchFragment : BaseNavigationFragment() {

    companion object {

        /**
         * fromType defaults to -1 when the caller has no type. fromFragmentCode is passed back
         * inside ItemAddedEvent after an item is added to my closet, so the right listener reacts.
         */
        fun newInstance(
            fromType: Int = -1,
            fromFragmentCode: Int
        ): ItemDetailSearchFragment {
            val fragment = ItemDetailSearchFragment()
            val bundle = Bundle()
            bundle.putInt("from_type", fromType)
            bundle.putInt("from_fragment_hash_code", fromFragmentCode)
            fragment.arguments = bundle
            return fragment
        }

        const val UBT_SCREEN_NAME = "OutfitUpload-SelectItem"
        const val UBT_AUTO_TAG_BUTTON = "Auto_Tag_Button"
        const val UBT_FILTER_BUTTON = "FilterButton"
        const val UBT_FILTER_GENDER = "Filter_Gender"
        const val UBT_FILTER_BRAND = "Filter_Brand"
        const val UBT_BUTTON_MY_CLOSET_ON = "BtnMyClosetOn"
        const val UBT_BUTTON_MY_CLOSET_OFF = "BtnMyClosetOff"
        const val UBT_SEARCH_TEXT_BOX = "Search_Text_Box"
        const val UBT_SYSTEM_SEARCH_BUTTON = "Search_Button"
        const val UBT_SUGGESTED_ITEM_LIST = "CtnSuggestedItemList"
        const val UBT_SUGGESTED_KEYWORD = "Suggest_Keyword"
        const val UBT_SEARCH_NO_MATCH_TITLE = "Search_No_Match_Title"
        const val UBT_AUTO_Add_BUTTON = "Auto_Add_Button"
        const val MAX_LATEST_LIMIT = 200
        const val KEY_PAGE_TYPE = "KEY_PAGE_TYPE"

        private const val MAX_LENGTH_INPUT: Int = 100
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var analyticsHelper: AnalyticsHelper

    private var linearLayoutManager: LinearLayoutManager? = null
    private var infiniteScrollListener: InfiniteScrollListener? = null
    private var tagItemViewModel: TagItemViewModel? = null

    private lateinit var binding: TagItemDetailSearchBinding

    private val expandedGroupList = ArrayList<Group>()
    private lateinit var groupieAdapter: GroupAdapter<GroupieViewHolder>
    private lateinit var viewModel: TagItemDetailSearchViewModel
    private lateinit var parentViewModel: TagItemDetailViewModel
    private lateinit var suggestionListGroupieAdapter: GroupAdapter<GroupieViewHolder>
    private var hasNextPage = false
    /**
     * Stays -1 when no caller code is set. This value is the one forwarded in ItemAddedEvent.
     */
    private var fromFragmentCode: Int = -1

    /**
     * All observers use viewLifecycleOwner, so they are dropped with the view and not stacked
     * again when the view is recreated.
     */
    private fun bindObservers() {

        parentViewModel.colorAndCategory.observe(
            viewLifecycleOwner,
            object : ResourceObserver<ColorPalette>() {
                override fun onError(throwable: Throwable) {
                    // The completion event is raised on both success and error, so the tab restore
                    // logic below still runs when colours fail to load.
                    parentViewModel.colorResultCompleteAction()
                }

                override fun onSuccess(data: ColorPalette?) {
                    if (data == null) return
                    val colorArray = data.colors
                    viewModel.setColorPickerModels(colorArray.toMutableList())
                    parentViewModel.colorResultCompleteAction()
                }
            })

        parentViewModel.colorResultCompleteAction.observe(
            viewLifecycleOwner,
            EventObserver {
                // in case all data fetch error then automatic select tab search by keyword
                if (viewModel.isDataFetchError && tagItemViewModel?.itemSearchType == TagItemViewModel.ItemSearchType.Blank) {
                    tagItemViewModel?.itemSearchType = TagItemViewModel.ItemSearchType.Keyword
                }
                when (tagItemViewModel?.itemSearchType) {
                    TagItemViewModel.ItemSearchType.Keyword -> {

                        // on back save item state , get saved item
                        if (SearchItemController.allClosetAndPickUpData.isNotEmpty()) {
                            val resultList = SearchItemController.allClosetAndPickUpData
                            handleTextSearchData(
                                resultList,
                                SearchItemController.lastPickUpItemResult?.isNextPageFlg
                            )
                        } else {
                            viewModel.getTextSearchSuggestItem(resetPage =  true)
                        }
                    }
                    TagItemViewModel.ItemSearchType.Auto -> {
                        val ltList = SearchItemController.lastTagItemResult
                        // Same restore rule for auto tagging. A null or empty last result asks for
                        // both the tag suggestions and the detected items again from the first
                        // page.
                        if (ltList?.isNotEmpty() == true) {
                            handleTaggingItemData(
                                ltList,
                                SearchItemController.isNextPageTagItem
                            )
                        } else {
                            viewModel.getTagSuggestItems(resetPage =  true)
                            viewModel.findItems(resetPage =  true)
                        }
                    }
                    else -> {
                    }
                }
            }
        )

        parentViewModel.selectTabPosition.observe(viewLifecycleOwner) { selectTabPosition ->
            viewModel.selectTabPosition = selectTabPosition
            viewModel.filterBtnIsVisible.set(
                tagItemViewModel?.itemSearchType == TagItemViewModel.ItemSearchType.Keyword
            )
            // Text search tab
            if (selectTabPosition == 1) {
                // Clear item detect data
                expandedGroupList.clear()
                if (binding.searchEditText != null && binding.searchEditText.text.toString().isNotEmpty()) {
                    viewModel.textSearchPageNum = 1
                    viewModel.getTextSearchSuggestItem(resetPage = true)
                } else {
                    viewModel.getPickUpItem(1, viewModel.selectGender, viewModel.selectedBrandList
                    )
                }
            }
        }

        viewModel.filterCountChange.observe(viewLifecycleOwner, EventObserver { countFilter ->
            binding.filterBtnLayout.clear()
            binding.filterBtnLayout.update(
                countFilter = countFilter.toInt(),
                eventSource = tagItemViewModel?.eventSource
            )
        })

        viewModel.filterAppliedEvents.observe(viewLifecycleOwner, EventObserver {
            // A filter change only triggers a reload on the text search tab. On other tabs it is
            // ignored here.
            when (viewModel.selectTabPosition) {
                1 -> viewModel.getTextSearchSuggestItem(resetPage = true)
            }
        })

        viewModel.clearEditTextFocus.observe(viewLifecycleOwner, EventObserver {
            val searchFocusedChild = binding.searchInputView.findFocus()
            if (searchFocusedChild is EditText) {
                searchFocusedChild.clearFocus()
            }
            // Focus moves to the result list after the edit text loses it, so focus does not jump
            // back into the search box.
            binding.tagListRecyclerView.requestFocus()
            binding.suggestionListRecyclerView.clear()
        })

        viewModel.inputText.observe(viewLifecycleOwner) {
            // Null or blank input never sends a suggestion request. It only empties the suggestion
            // list.
            if (!it.isNullOrBlank()) {
                viewModel.getSearchSuggestion()
            } else {
                binding.suggestionListRecyclerView.clear()
            }
        }

        viewModel.inputCancelClickEvent.observe(viewLifecycleOwner, EventObserver {

            analyticsHelper.trackEvent(
                UBT_SEARCH_TEXT_BOX,
                UBT_SCREEN_NAME,
                null,
                null,
                TrackEventUtil.LBL_CLICK,
                null
            )

            val searchFocusedChild = binding.searchInputView.findFocus()
            if (searchFocusedChild is EditText) {
                searchFocusedChild.clearFocus()
            }
            binding.suggestionListRecyclerView.clear()

            activity?.let {
                hideSoftInputFromView(it, binding.searchEditText)
            }
        })

        viewModel.keyWordClearClickEvent.observe(viewLifecycleOwner, EventObserver {

            if (tagItemViewModel?.eventSource == FunctionSourceType.FROM_OUTFIT_SHOP) {
                analyticsHelper.trackEvent(
                    eventAction = UBT_SEARCH_TEXT_BOX,
                    eventCategory = UBT_SCREEN_NAME,
                    eventScreenName = AnalyticsScreenName.SCREEN_NAME_OUTFIT_TAG_ITEM,
                    eventLabel = TrackEventUtil.LBL_ANNIHILATION,
                    customDimensions = CustomDimensions()
                )
            } else {
                analyticsHelper.trackEvent(
                    eventAction = UBT_SEARCH_TEXT_BOX,
                    eventCategory = UBT_SCREEN_NAME,
                    eventLabel = TrackEventUtil.LBL_ANNIHILATION,
                    customDimensions = CustomDimensions()
                )
            }

            binding.suggestionListRecyclerView.clear()

            // Clearing the keyword also resets auto mode, selected suggestions, gender and brand
            // filters. The reset state is then copied to SearchItemController, so a return to this
            // screen starts unfiltered.
            viewModel.auto = false
            viewModel.selectedSuggestList.clear()
            viewModel.selectGender = Constants.Filters.GENDER_VALUE_DEFAULT
            viewModel.selectedBrandList.clear()

            // save last filter state
            SearchItemController.genderFilter = viewModel.selectGender
            // This stores a reference to the same list object, not a copy. Later changes to
            // selectedBrandList also appear here.
            SearchItemController.brandFilter = viewModel.selectedBrandList

            viewModel.filterCountChange.value = viewModel.getFilterCount()

            activity?.let {
                hideSoftInputFromView(it, binding.searchEditText)
                binding.searchEditText.clearFocus()
            }
        })

        viewModel.suggestionItemClickEvent.observe(viewLifecycleOwner, EventObserver { keyWord ->

            if (tagItemViewModel?.eventSource == FunctionSourceType.FROM_OUTFIT_SHOP) {
                if (viewModel.selectTabPosition == 1) {
                    analyticsHelper.trackEvent(
                        eventAction = UBT_SEARCH_TEXT_BOX,
                        eventCategory = UBT_SCREEN_NAME,
                        eventScreenName = AnalyticsScreenName.SCREEN_NAME_OUTFIT_TAG_SEARCH,
                        eventLabel = TrackEventUtil.LBL_CLICK,
                        customDimensions = CustomDimensions()
                    )
                } else if (viewModel.selectTabPosition == 0) {
                    analyticsHelper.trackEvent(
                        eventAction = UBT_SEARCH_TEXT_BOX,
                        eventCategory = UBT_SCREEN_NAME,
                        eventScreenName = AnalyticsScreenName.SCREEN_NAME_OUTFIT_TAG_ITEM,
                        eventLabel = TrackEventUtil.LBL_CLICK,
                        customDimensions = CustomDimensions()
                    )
                }
            } else {
                analyticsHelper.trackEvent(
                    eventAction = UBT_SEARCH_TEXT_BOX,
                    eventCategory = UBT_SCREEN_NAME,
                    eventLabel = TrackEventUtil.LBL_CLICK,
                    customDimensions = CustomDimensions()
                )
            }

            // Runs once the view lifecycle reaches CREATED. It is cancelled with the view, so a
            // click that arrives while the view is being destroyed does not touch the binding.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                SearchItemController.lastTextSearchKeyWord = keyWord

                binding.searchEditText.setText(keyWord)
                // The cursor is placed at the end of the inserted keyword.
                binding.searchEditText.setSelection(keyWord.length)
                binding.suggestionListRecyclerView.clear()

                // clear tagging item filter
                clearTagItemFilterData()

                // The tab is set in two places: postValue updates the parent asynchronously, and
                // the direct assignment makes the new position visible right away to the search
                // call below.
                parentViewModel.selectTabPosition.postValue(1)
                viewModel.selectTabPosition = 1

                viewModel.auto = false
                // clear last search by photo key word
                SearchItemController.latestSearchByPhotoKeyWord = ""
                viewModel.getTextSearchSuggestItem()

                viewModel.isTabItemClicked.value = true
                viewModel.filterBtnIsVisible.set(true)
                binding.tagListRecyclerView.requestFocus()
            }
        })

        viewModel.getSearchSuggestion.observe(
            viewLifecycleOwner,
            object : ResourceObserver<SearchSuggestionList>() {
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    activity?.let { hideSoftInputFromView(it, binding.searchEditText) }
                    context?.let {
                        SnackbarHelper.showError(
                            it, throwable,
                            view = binding.root
                        )
                    }
                }

                override fun onSuccess(
                    data: SearchSuggestionList
                ) {
                    // Late suggestion results are dropped if the box was emptied or lost focus
                    // while the request ran. This keeps stale suggestions from appearing under an
                    // inactive field.
                    if (binding.searchEditText.text.toString().isEmpty()) {
                        return
                    }
                    if (!binding.searchEditText.hasFocus()) {
                        return
                    }
                    suggestionListGroupieAdapter.update(
                        data.itemList?.map {
                            ItemDetailSearchSuggestionBindItem(
                                it.keyword,
                                viewModel,
                                viewLifecycleOwner
                            )
                        } ?: emptyList()
                    )
                }
            })

        viewModel.searchByKeyWord.observe(viewLifecycleOwner) { isSearchByKeyword ->

            parentViewModel.isSearchByKeyword = isSearchByKeyword
            if (viewModel.selectTabPosition == 1) {
                // While loading, the list jumps to the top and the loading view is shown. It is
                // hidden again when the search ends.
                binding.tagListRecyclerView.layoutManager?.scrollToPosition(0)
                binding.tagListRecyclerView.setContent {
                    LoadingViewBinding(isVisible = isSearchByKeyword)
                }
                if (isSearchByKeyword) {
                    // Hide keyboard when user perform search by keyword
                    activity?.let {
                        hideSoftInputFromView(it, binding.root)
                    }
                }
            }
            // The filter button hides during any keyword search, whatever tab is active.
            if (isSearchByKeyword) {
                viewModel.filterBtnIsVisible.set(false)
            }
        }

        viewModel.filterOptionIsChange.observe(viewLifecycleOwner) { isChange ->
            if (isChange) {
                expandedGroupList.clear()
                viewModel.isFromFilter = true
                binding.noInternetText.visibility = View.GONE
                if (viewModel.selectTabPosition == 1) {
                    // Unlike the tab switch, pick-up reload here keeps the current
                    // pickupItemPageNum instead of forcing page 1.
                    if (binding.searchEditText != null && binding.searchEditText.text.toString().isNotEmpty()) {
                        viewModel.textSearchPageNum = 1
                        viewModel.getTextSearchSuggestItem(resetPage = true)
                    } else {
                        viewModel.getPickUpItem(
                            viewModel.pickupItemPageNum, viewModel.selectGender, viewModel.selectedBrandList)
                    }
                }
            }
        }

        viewModel.tagItemButtonClick.observe(
            viewLifecycleOwner,
            EventObserver {
                try {
                    // Only selected items with a product id are sent. When sizeName is empty, the
                    // first entry of the comma-separated size list is used. For example, sizes
                    // "S,M,L" gives "S". Items with no size string at all keep a null size.
                    val updateItems = viewModel.detectItemList.filter {
                        it.productId != null && it.isSelected
                    }.mapNotNull {
                        if (it.productId != null) {
                            val sizeName = if (!it.sizeName.isNullOrEmpty()) {
                                it.sizeName
                            } else {
                                it.valueMap?.sizes?.split(",")?.first()
                            }
                            UpdateItem(
                                productId = it.productId,
                                size = sizeName,
                                idPfItem = it.idPfItem,
                                imName = it.imName ?: "",
                                productHierarchy = it.productHierarchy
                            )
                        } else {
                            null
                        }
                    }

                    val itemList = ArrayList<UpdateItem>()
                    // If any item still has no size, the multi-item detail dialog opens to pick
                    // one. The screen stays open because of the early return. dismissCallBack is
                    // set first so the result can be sent after the dialog closes.
                    updateItems.filter { it.size.isNullOrEmpty() }.apply {
                        if (this.isNotEmpty()) {
                            viewModel.dismissCallBack.value = it
                            val colorSelect = Bundle()
                            colorSelect.putParcelableArray(
                                Constants.KEY_UPDATE_ITEM_LIST, this.toTypedArray()
                            )
                            colorSelect.putString(Constants.KEY_REQUEST_KEY, TAG_ITEM_LISTENER)
                            val detailFragment = TagMultipleItemDetailFragment.newInstance(
                                bundleOf(Constants.KEY_ITEM_LIST to colorSelect, "type" to -1)
                            )
                            activity?.supportFragmentManager?.let { supportFragmentManager ->
                                detailFragment.show(supportFragmentManager, null)
                            }
                            // This early return skips the result and the back press below. Only
                            // the all-sized path closes the screen here.
                            return@EventObserver
                        }
                    }

                    itemList.addAll(updateItems)
                    setFragmentResult(
                        TAG_ITEM_LISTENER,
                        bundleOf(Constants.KEY_ITEM_LIST to itemList)
                    )
                } catch (ex: Exception) {
                    // the screen is still closed below when the result cannot be set
                }
                // The keyboard is hidden before leaving, so it does not stay open over the
                // previous screen.
                activity?.let { hideSoftInputFromView(it, binding.searchEditText) }
                activity?.onBackPressed()
            }
        )

        viewModel.sizeClickEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                val dialog = ItemDetailSearchDialogFragment.newInstance(
                    viewModel.detectItemList, it, viewModel.sizeClickEvent
                )
                activity?.supportFragmentManager?.let { supportFragmentManager ->
                    dialog.show(supportFragmentManager, null)
                }
            }
        )
        viewModel.searchItemClickEvent.observe(viewLifecycleOwner, EventObserver {

            analyticsHelper.trackEvent(
                eventAction = "Text_Box",
                eventCategory = TrackEventUtil.CAT_TAPPED,
                customDimensions = CustomDimensions(),
                ubt = UBTHelper(
                    cs = "Search_Button",
                    ca1 = "${viewModel.suggestionCurrentLabelStatus}"
                )
            )

            // Typing a keyword that contains one of the no-result keywords sets a flag. The search
            // result handler then sees that the search was for a known empty keyword.
            if (viewModel.noResultKeywordList?.any { keyWord -> it.contains(keyWord) } == true) {
                viewModel.noResultFlagForSearchKeyWordAction = true
            }

            binding.root.hideKeyboard()

            // The search is forwarded through suggestionItemClickEvent, so typed and suggested
            // keywords go through the same path: tab switch, filter reset and text search.
            parentViewModel.selectTabPosition.postValue(1)
            viewModel.selectTabPosition = 1

            viewModel.suggestionItemClickEvent.call(it)
            binding.suggestionListRecyclerView.clear()

        })

        viewModel.textSearchOutfitItem.observe(viewLifecycleOwner, EventObserver {

            // A new outfit text search clears all paging, cache and no-result state first. This
            // keeps old pages from being mixed into the new results.
            expandedGroupList.clear()

            viewModel.isFromFilter = false
            viewModel.noResultFlag = false
            SearchItemController.isCoreItemFilter = false
            viewModel.noResultKeywordList.clear()


            viewModel.totalCountForAnalytics = 0
            SearchItemController.lastPickUpItemResult = null
            viewModel.allClosetAndPickUpData.clear()

            SearchItemController.isNextPageTextItem = false
            viewModel.textSearchPageNum = 1
            viewModel.suggestionCurrentLabelStatus = AnalyticsScreenName.SCREEN_NAME_OUTFIT_TAG_ITEM_SEARCH
            activity?.let { hideSoftInputFromView(it, binding.searchEditText) }
            viewModel.getTextSearchSuggestItem(resetPage = true)
        })

        parentViewModel.detectItemList.observe(
            viewLifecycleOwner,
            EventObserver { detectItems ->

                hasNextPage = detectItems.any { it.isNextPageFlg }

                // render view is waiting for update
                if (viewModel.detectItemList.isNotEmpty()) {
                    binding.tagListRecyclerView.post {
                        updateDetectItems(detectItems)
                    }
                } else {
                    updateDetectItems(detectItems)
                }
            }
        )

        viewModel.getPickUpItem.observe(
            viewLifecycleOwner,
            object : ResourceObserver<GetSuggestItemResponse>() {
                override fun onSuccess(data: GetSuggestItemResponse?) {
                    if (data == null) return
                    // Pick-up responses become DetectItem with empty ids, a 0.0 score and sizes
                    // joined by commas. For example, ["S","M"] becomes "S,M", which matches the
                    // format the tag handler splits. Null sizes become an empty string.
                    handlePickUpData(data.items.map {
                        DetectItem(
                            "",
                            "",
                            it.brandName,
                            it.idPfItem,
                            it.idMyCloset,
                            it.isInMyCloset,
                            it.imName,
                            0.0,
                            ItemSearchValueMap(
                                it.gender,
                                it.productName,
                                it.imageUrl,
                                it.colorName,
                                it.colorChip,
                                it.colorCode,
                                it.sizes?.joinToString(",") ?: "",
                                "",
                                ""
                            ),
                            sizeName = it.sizeName
                        )
                    }.toMutableList(), data.isNextPageFlg)
                }

                override fun onError(throwable: Throwable) {
                    // On failure, the last loaded results stay on screen when there are any. The
                    // list is emptied only when nothing was loaded before.
                    if (expandedGroupList.isNotEmpty()) {
                        showLastLoadedResult()
                    } else {
                        if (viewModel.allClosetAndPickUpData.isEmpty()) {
                            groupieAdapter.update(ArrayList())
                        } else {
                            showLastLoadedResult()
                        }
                    }

                    // Detailed, retryable toasts are shown only when the screen is opened from
                    // profile. Otherwise a plain error snackbar is used.
                    if (viewModel.isOpenFromProfile) {
                        if (throwable is ApiException && throwable.statusCode != null) {
                            when (throwable.statusCode) {
                                // For these codes a retry toast is shown. Its title is the server
                                // message for some codes and a local string for timeout, bad
                                // request and not found. Tapping retry asks for pick-up items
                                // again with the current filters.
                                509,
                                ApiErrorType.HTTP_CLIENT_TIMEOUT.httpStatusCode,
                                ApiErrorType.HTTP_GATEWAY_TIMEOUT.httpStatusCode,
                                ApiErrorType.HTTP_METHOD_NOT_ALLOWED.httpStatusCode,
                                ApiErrorType.HTTP_BAD_REQUEST.httpStatusCode,
                                ApiErrorType.HTTP_NOT_FOUND.httpStatusCode,
                                ApiErrorType.HTTP_NOT_ACCEPTABLE.httpStatusCode,
                                ApiErrorType.HTTP_CONFLICT.httpStatusCode,
                                ApiErrorType.HTTP_INTERNAL_ERROR.httpStatusCode,
                                ApiErrorType.HTTP_BAD_GATEWAY.httpStatusCode,
                                ApiErrorType.NETWORK_CONNECTION_ERROR.httpStatusCode -> {
                                    SnackbarHelper.showToast(
                                        context = requireContext(),
                                        anchorView = binding.root,
                                        data = ToastData(
                                            title = when (throwable.statusCode) {
                                                509,
                                                ApiErrorType.HTTP_METHOD_NOT_ALLOWED.httpStatusCode,
                                                ApiErrorType.HTTP_NOT_ACCEPTABLE.httpStatusCode,
                                                ApiErrorType.HTTP_CONFLICT.httpStatusCode,
                                                ApiErrorType.HTTP_INTERNAL_ERROR.httpStatusCode,
                                                ApiErrorType.HTTP_BAD_GATEWAY.httpStatusCode -> throwable.messageError
                                                ApiErrorType.HTTP_CLIENT_TIMEOUT.httpStatusCode -> getString(R.string.shared_apiError_timeout)
                                                ApiErrorType.HTTP_GATEWAY_TIMEOUT.httpStatusCode -> throwable.messageError
                                                ApiErrorType.HTTP_BAD_REQUEST.httpStatusCode -> getString(R.string.shared_apiError_badRequest)
                                                ApiErrorType.HTTP_NOT_FOUND.httpStatusCode -> getString(R.string.shared_apiError_notFound)
                                                else -> getString(R.string.shared_apiError_network)
                                            },
                                            description = R.string.shared_connectionError_buttonTryAgain,
                                            showRefreshIcon = true,
                                            isSoldOut = false
                                        ),
                                        removeActionOnInteract = {
                                            viewModel.getPickUpItem(
                                                viewModel.textSearchPageNum, viewModel.selectGender, viewModel.selectedBrandList
                                            )
                                        }
                                    )
                                }
                                else -> {
                                    context
                                        ?.let {
                                            SnackbarHelper.showError(
                                                it,
                                                throwable,
                                                view = binding.root
                                            )
                                        }
                                }
                            }
                            // ApiException errors with a status code stop here. Other throwables
                            // fall through to the generic network retry toast below.
                            return
                        }
                        SnackbarHelper.showToast(
                            context = requireContext(),
                            anchorView = binding.root,
                            data = ToastData(
                                getString(R.string.shared_apiError_network),
                                description = R.string.shared_connectionError_buttonTryAgain,
                                showRefreshIcon = true,
                                isSoldOut = false
                            ),
                            removeActionOnInteract = {
                                viewModel.getPickUpItem(
                                    viewModel.textSearchPageNum, viewModel.selectGender, viewModel.selectedBrandList
                                )
                            }
                        )
                    } else {
                        context?.let {
                            SnackbarHelper.showError(
                                it,
                                throwable,
                                view = binding.root
                            )
                        }
                    }
                }
            }
        )

        viewModel.getMyClosetSuggestItem.observe(viewLifecycleOwner,
            object : ResourceObserver<GetMyClosetItemResponse>() {
                override fun onSuccess(data: GetMyClosetItemResponse?) {
                    if (data == null) return
                    // The closet flag is derived from idMyCloset: any non-zero id counts as being
                    // in my closet. For example, 0 gives false and 42 gives true.
                    handleMyClosetData(data.items.map {
                        DetectItem(
                            "",
                            it.manual_color_code,
                            it.brandName,
                            it.idPfItem,
                            it.idMyCloset,
                            it.idMyCloset != 0,
                            it.imName,
                            0.0,
                            ItemSearchValueMap(
                                it.gender,
                                it.itemName,
                                it.imageUrl,
                                it.colorName,
                                it.colorChip,
                                it.colorCode,
                                it.sizes?.joinToString(",") ?: "",
                                "",
                                ""
                            ),
                            sizeName = it.sizeName,
                            category = it.categories?.toTypedArray()
                        )
                    }.toMutableList())
                }

                override fun onError(throwable: Throwable) {
                    if (expandedGroupList.isNotEmpty()) {
                        showLastLoadedResult()
                    } else {
                        if (viewModel.allClosetAndPickUpData.isEmpty()) {
                            groupieAdapter.update(ArrayList())
                        } else {
                            showLastLoadedResult()
                        }
                    }

                    // The closet error path shows a toast whatever the opening source. The retry
                    // reloads closet items with the current gender and brand filters.
                    if (throwable is ApiException && throwable.statusCode != null) {
                        when (throwable.statusCode) {
                            509,
                            ApiErrorType.HTTP_CLIENT_TIMEOUT.httpStatusCode,
                            ApiErrorType.HTTP_GATEWAY_TIMEOUT.httpStatusCode,
                            ApiErrorType.HTTP_METHOD_NOT_ALLOWED.httpStatusCode,
                            ApiErrorType.HTTP_BAD_REQUEST.httpStatusCode,
                            ApiErrorType.HTTP_NOT_FOUND.httpStatusCode,
                            ApiErrorType.HTTP_NOT_ACCEPTABLE.httpStatusCode,
                            ApiErrorType.HTTP_CONFLICT.httpStatusCode,
                            ApiErrorType.HTTP_INTERNAL_ERROR.httpStatusCode,
                            ApiErrorType.HTTP_BAD_GATEWAY.httpStatusCode,
                            ApiErrorType.NETWORK_CONNECTION_ERROR.httpStatusCode -> {
                                SnackbarHelper.showToast(
                                    context = requireContext(),
                                    anchorView = binding.root,
                                    data = ToastData(
                                        title = when (throwable.statusCode) {
                                            509,
                                            ApiErrorType.HTTP_METHOD_NOT_ALLOWED.httpStatusCode,
                                            ApiErrorType.HTTP_NOT_ACCEPTABLE.httpStatusCode,
                                            ApiErrorType.HTTP_CONFLICT.httpStatusCode,
                                            ApiErrorType.HTTP_INTERNAL_ERROR.httpStatusCode,
                                            ApiErrorType.HTTP_BAD_GATEWAY.httpStatusCode -> throwable.messageError
                                            ApiErrorType.HTTP_CLIENT_TIMEOUT.httpStatusCode -> getString(R.string.shared_apiError_timeout)
                                            ApiErrorType.HTTP_GATEWAY_TIMEOUT.httpStatusCode -> throwable.messageError
                                            ApiErrorType.HTTP_BAD_REQUEST.httpStatusCode -> getString(R.string.shared_apiError_badRequest)
                                            ApiErrorType.HTTP_NOT_FOUND.httpStatusCode -> getString(R.string.shared_apiError_notFound)
                                            else -> getString(R.string.shared_apiError_network)
                                        },
                                        description = R.string.shared_connectionError_buttonTryAgain,
                                        showRefreshIcon = true,
                                        isSoldOut = false
                                    ),
                                    removeActionOnInteract = {
                                        viewModel.getMyClosetItem(
                                            viewModel.selectGender, viewModel.selectedBrandList
                                        )
                                    }
                                )
                            }
                            else -> {
                                context
                                    ?.let {
                                        SnackbarHelper.showError(
                                            it,
                                            throwable,
                                            view = binding.root
                                        )
                                    }
                            }
                        }
                        return
                    }
                    SnackbarHelper.showToast(
                        context = requireContext(),
                        anchorView = binding.root,
                        data = ToastData(
                            getString(R.string.shared_apiError_network),
                            description = R.string.shared_connectionError_buttonTryAgain,
                            showRefreshIcon = true,
                            isSoldOut = false
                        ),
                        removeActionOnInteract = {
                            viewModel.getMyClosetItem(
                                viewModel.selectGender, viewModel.selectedBrandList
                            )
                        }
                    )
                }
            })

        viewModel.dismissCallBack.observe(
            viewLifecycleOwner,
            EventObserver {

                try {
                    // After the size dialog closes, only selected items that now have a size and a
                    // non-empty product id are returned. Items still without a size are left out.
                    val updateItems = viewModel.detectItemList.filter {
                        it.productId != null &&
                                it.isSelected &&
                                !it.sizeName.isNullOrEmpty()
                    }.mapNotNull {
                        if (!it.productId.isNullOrEmpty()) {
                            UpdateItem(
                                productId = it.productId,
                                size = it.sizeName,
                                idPfItem = it.idPfItem,
                                imName = it.imName ?: "",
                                productHierarchy = it.productHierarchy
                            )
                        } else {
                            null
                        }
                    }

                    setFragmentResult(
                        TAG_ITEM_LISTENER,
                        bundleOf(Constants.KEY_ITEM_LIST to updateItems)
                    )
                } catch (ex: Exception) {
                    // the screen is still closed below when the result cannot be set
                }

                // The screen closes even when nothing was selected. In that case an empty list is
                // sent.
                activity?.onBackPressed()
            }
        )

        viewModel.addMyClosetItem.observe(viewLifecycleOwner, object : ResourceObserver<Boolean>() {
            override fun onSuccess(data: Boolean?) {
                if (data == null) return
                // The loading view is hidden first in both success and error, so it never stays on
                // screen after the request ends.
                hideLoading()

                // UPDATE MY CLOSET LIST
                viewModel.updateMyCloset(ItemAddedEvent(fromFragmentCode))

                activity?.let {
                    hideSoftInputFromView(it, binding.searchEditText)
                }
                activity?.onBackPressed()
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                hideLoading()

                context?.let {
                    SnackbarHelper.showError(
                        it, throwable,
                        view = binding.root
                    )
                }
            }

            override fun onLoading() {
                super.onLoading()
                showLoading()
            }
        })

        viewModel.genderChangeAction.observe(
            viewLifecycleOwner,
            EventObserver {
                // A gender change drops the next-page flags and resets the text page to 1, so
                // paging restarts. The list also scrolls to the top.
                SearchItemController.isNextPageTextItem = false
                SearchItemController.isNextPageMyCloset = false
                viewModel.textSearchPageNum = 1
                expandedGroupList.clear()
                binding.tagListRecyclerView.layoutManager?.scrollToPosition(0)
                viewModel.isFromFilter = true
                if (viewModel.selectTabPosition == 1
                ) {
                    if (binding.searchEditText != null && binding.searchEditText.text.toString()
                            .isNotEmpty()
                    ) {
                        viewModel.getTextSearchSuggestItem(resetPage =  true)
                    } else {
                        viewModel.getPickUpItem(
                            viewModel.pickupItemPageNum, viewModel.selectGender, viewModel.selectedBrandList)
                    }
                }
            })

        viewModel.brandChangeAction.observe(
            viewLifecycleOwner,
            EventObserver {
                // A brand change resets both page counters. Unlike a gender change, it keeps the
                // list position and the expanded groups.
                viewModel.textSearchPageNum = 1
                viewModel.pickupItemPageNum = 1
                viewModel.isFromFilter = true
                if (viewModel.selectTabPosition == 1) {
                    if (binding.searchEditText != null && binding.searchEditText.text.toString()
                            .isNotEmpty()
                    ) {
                        viewModel.getTextSearchSuggestItem(resetPage =  true)
                    } else {
                        viewModel.getPickUpItem(
                            viewModel.pickupItemPageNum, viewModel.selectGender, viewModel.selectedBrandList)
                    }
                }
            })
    }

}
