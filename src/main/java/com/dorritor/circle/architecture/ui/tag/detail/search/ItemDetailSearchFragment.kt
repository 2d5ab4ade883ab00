/*
 * Lets the user pick an item to attach to a tag, or, when opened with from_type 1, to add to their
 * closet, by browsing closet, pick-up, local detect and keyword search results. The fragment gets
 * three view models in onCreateView, copies the parent's item data in onViewCreated, and then runs
 * initView, which builds both lists and starts the first load, before bindObservers. Each response
 * arrives through an observer, is turned into DetectItem rows, gets colour names from
 * handlerManualColorCodeFromList and is drawn by updateDetectItemList. expandedGroupList and
 * hasNextPage hold the result list state, while the accumulated closet and pick-up data and its
 * clear flag live in the search view model. Choosing a row either writes it back into the tag item
 * and navigates up, or adds it to the closet and goes back.
 */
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
import app.databinding.TagItemDetailSearchBinding2
import app.deeplink.SnackbarHelper
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener
import app.extensions.hideSoftInputFromView
import com.dorritor.circle.architecture.ui.match.edit.AddMyClosetItem as ItemAddedEvent
import app.outfit.ColorPalette
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.SuggestionListBusinessModel as SearchSuggestionList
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
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.extensions.findFirstVisiblePosition
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.support.KeyboardUtils
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchCategory
import com.dorritor.circle.architecture.ui.tag.detail.search.item.TagItemDetailSearchBindItem
import com.dorritor.circle.data.source.remote.response.TextSearchResponse
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.xwray.groupie.ExpandableGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import app.support.ApiErrorMapper
import com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailTab
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData
import com.dorritor.circle.architecture.ui.tag.detail.search.item.SizeItem
import com.dorritor.circle.architecture.ui.tag.detail.search.item.TagItButtonItem
import com.dorritor.circle.architecture.ui.tag.detail.search.item.TitleItem
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import androidx.navigation.fragment.findNavController
import com.dorritor.circle.architecture.data.config.RemoteDefaultBrandType
import android.annotation.SuppressLint
import android.text.InputFilter
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import app.deeplink.DebouncedTextWatcher
import app.deeplink.viewLifecycleScope
import app.search.GetSuggestionsRequest as SuggestionsRequest
import com.dorritor.circle.architecture.ui.tag.detail.filter.PostFilterDialogFragment
import com.dorritor.circle.architecture.ui.tag.detail.search.item.ExpendedListDecoration
import com.dorritor.circle.extension.onDebouncedClick
import android.widget.TextView
import com.dorritor.circle.architecture.ui.tag.ItemData
import com.dorritor.circle.architecture.ui.tag.detail.search.option.ProfileSearchBrandDialogFragment
import com.dorritor.circle.architecture.ui.tag.detail.search.option.ProfileSearchGenderDiaLogFragment
import app.ui.list.GridSpanItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.feed.model.findOutfitGenderByTraceKey
import com.dorritor.circle.architecture.ui.tag.detail.search.item.NoMatchFoundItem
import java.util.Locale

/**
 * Arguments from newInstance are read in two places: from_type in onCreateView, and
 * from_fragment_hash_code in onViewCreated.
 */
class ItemDetailSearchFragment : BaseNavigationFragment() {

    companion object {

        /**
         * fromType defaults to -1, and only the value 1 makes the screen behave as opened from the
         * profile. fromFragmentCode is passed on unchanged in the ItemAddedEvent sent after a
         * closet add succeeds.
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

        /**
         * The tracking calls below pass string literals with the same values as these constants
         * rather than the constants themselves.
         */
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
        /**
         * Has the same value as the 200 cap that handleMyClosetData, handlePickUpData and
         * updateDetectItemList write as a literal.
         */
        const val MAX_LATEST_LIMIT = 200
        const val KEY_PAGE_TYPE = "KEY_PAGE_TYPE"

        /**
         * Has the same value as the LengthFilter that initView puts on the search field.
         */
        private const val MAX_LENGTH_INPUT: Int = 100
    }

    /**
     * Has to be assigned before onCreateView, which reads it to create all three view models;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Used by every click, scroll and response handler that logs an interaction, so it has to be
     * assigned before initView runs.
     */
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Created in initView and shared by the result list and the infinite scroll listener, so both
     * page against the same layout.
     */
    private var linearLayoutManager: LinearLayoutManager? = null
    private var infiniteScrollListener: InfiniteScrollListener? = null
    /**
     * Activity-scoped, so the tagged item handed to it in handleTagItemButtonClick can be read by
     * other screens of the same activity.
     */
    private var tagItemViewModel: TagItemViewModel? = null

    private lateinit var binding: TagItemDetailSearchBinding2

    /**
     * The single source of rows for groupieAdapter. Each group's header is a
     * TagItemDetailSearchBindItem and its body is the Section built by createExpandedSection.
     * updateDetectItemList appends to it; resetItemRecycleViewState, showSelectTagItem and
     * showLastLoadedResult clear it. A group's index here is also its order on screen, and the
     * click handler relies on this when it scrolls.
     */
    private val expandedGroupList = ArrayList<ExpandableGroup>()
    private lateinit var groupieAdapter: GroupAdapter<GroupieViewHolder>
    private lateinit var viewModel: TagItemDetailSearchViewModel
    private lateinit var parentViewModel: TagItemDetailViewModel
    private lateinit var suggestionListGroupieAdapter: GroupAdapter<GroupieViewHolder>
    /**
     * Copied from each response's next-page flag in updateDetectItemList and cleared by
     * resetItemRecycleViewState. onLoadMore asks for no further page while it is false.
     */
    private var hasNextPage = false
    private var fromFragmentCode: Int = -1

    /**
     * Has to run after initView, because the handlers use groupieAdapter and
     * suggestionListGroupieAdapter, which are lateinit and created there.
     */
    private fun bindObservers() {

        // A successful result stores the palette colours for handlerManualColorCodeFromList.
        // Success and error both fire colorResultCompleteAction, so the first local detect load
        // goes ahead even when the palette fails to load.
        parentViewModel.colorAndCategory.observe(
            viewLifecycleOwner,
            object : ResourceObserver<ColorPalette>() {
                override fun onError(throwable: Throwable) {
                    parentViewModel.colorResultCompleteAction()
                }

                override fun onSuccess(data: ColorPalette) {
                    if (data == null) return
                    val colorArray = data.colors
                    viewModel.colorPickerModels = colorArray.toMutableList()
                    parentViewModel.colorResultCompleteAction()
                }
            })

        parentViewModel.colorResultCompleteAction.observe(
            viewLifecycleOwner,
            EventObserver {
                // Local detect items are requested only on the first load; the flag is then cleared so
                // a later colour load does not request them again.
                if (viewModel.isFirstSearchPageLoadLocalData) {
                    requestLocalDetectItems()
                    viewModel.isFirstSearchPageLoadLocalData = false
                }
            }
        )

        // Each time the search tab is selected, the field shows the committed keyword again.
        parentViewModel.selectTabPosition.observe(viewLifecycleOwner) { onTabSelected(it) }

        viewModel.filterCountChange.observe(viewLifecycleOwner, EventObserver { countFilter ->
            onFilterCountChanged(countFilter.toInt())
        })

        // Filter dialogs report here; onFilterOptionChanged decides whether the list is reloaded.
        viewModel.filterAppliedEvents.observe(viewLifecycleOwner, EventObserver { onFilterOptionChanged(it) })

        viewModel.clearEditTextFocus.observe(viewLifecycleOwner, EventObserver { onClearFocusRequested(it) })

        // Text pushed by the view model replaces the field contents, and the replacement passes
        // through the debounced text watcher like typing does.
        viewModel.inputText.observe(viewLifecycleOwner) { onSearchTextChanged(it) }

        viewModel.inputCancelClickEvent.observe(viewLifecycleOwner, EventObserver { onSearchCleared(it) })

        // setText("") also reaches the debounced watcher, which clears the suggestions on empty
        // trimmed text; they are cleared here at once as well, so the list does not wait for the
        // debounce.
        viewModel.keyWordClearClickEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                binding.searchEditText.setText("")
                suggestionListGroupieAdapter.clear()
                KeyboardUtils.hideKeyboard(binding.searchEditText)
            }
        )

        // Logs the chosen keyword, then either closes the suggestion UI or commits the keyword and
        // starts a search.
        viewModel.suggestionItemClickEvent.observe(
            viewLifecycleOwner,
            EventObserver { selectedKeyword ->
                analyticsHelper.track(
                    UserInteraction(
                        actionOn = "OutfitUpload-SelectItem",
                        objectId = "Suggest_Keyword",
                        condition = "st=${SearchCategory.ITEM.key}&ke=$selectedKeyword"
                    )
                )
                // Choosing the keyword that is already committed only closes the suggestion UI.
                // Example: with "coat" committed, tapping the "coat" suggestion sends no request.
                if (viewModel.searchKeyword == selectedKeyword) {
                    binding.setSearchFocused(false)
                    binding.setLoading(false)
                    suggestionListGroupieAdapter.clear()
                    clearEditTextFocus()
                } else {
                    // Focus is cleared before the text is set, so the watcher's hasFocus check
                    // sees no focus and only updates the title instead of asking for suggestions
                    // for the chosen keyword.
                    clearEditTextFocus()
                    binding.searchEditText.setText(selectedKeyword)
                    suggestionListGroupieAdapter.clear()
                    viewModel.searchKeyword = selectedKeyword
                    viewModel.isEmptySearch = false
                    // The search runs through the searchByKeyWord observer, which resets the list
                    // and loads page 1 of the text search.
                    viewModel.searchByKeyWord(selectedKeyword)
                }
            }
        )

        viewModel.getSearchSuggestion.observe(
            viewLifecycleOwner,
            object : ResourceObserver<SearchSuggestionList>() {
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    // The keyboard is hidden before the error snackbar is shown so that it does
                    // not cover the snackbar.
                    activity?.let { it.hideSoftInputFromView(binding.searchEditText) }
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
                    // A response that arrives after the field was emptied, or after it lost focus
                    // (for example after a search was submitted), is dropped, so a late reply
                    // cannot open the suggestion list again.
                    if (binding.searchEditText.text.toString().isEmpty()) {
                        return
                    }
                    if (!binding.searchEditText.hasFocus()) {
                        return
                    }
                    // Every keyword becomes one row bound to the view model; a null itemList shows
                    // an empty list.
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

        // The list first shows a single loading row. A non-empty committed keyword then loads text
        // search page 1; otherwise the initial item-data loader runs.
        viewModel.searchByKeyWord.observe(viewLifecycleOwner) {
            resetItemRecycleViewState()
            if (viewModel.searchKeyword.isNotEmpty()) {
                textSearchOutfitItemList(1)
            } else {
                callInitApiByItemData()
            }
        }

        // A filter change reloads the same way as a new keyword, so filters are applied to the
        // text search or to the initial lists.
        viewModel.filterOptionIsChange.observe(viewLifecycleOwner) {
            resetItemRecycleViewState()
            if (viewModel.searchKeyword.isNotEmpty()) {
                textSearchOutfitItemList(1)
            } else {
                callInitApiByItemData()
            }
        }

        viewModel.tagItemButtonClick.observe(
            viewLifecycleOwner,
            EventObserver {
                handleTagItemButtonClick(it)
            }
        )

        // Rebuilds the clicked row's group from the updated data, so the size title and picker
        // show the chosen size, and keeps the row expanded.
        viewModel.sizeClickEvent.observe(
            viewLifecycleOwner,
            EventObserver { bindItem ->
                val index = expandedGroupList.indexOfFirst {
                    // Rows are matched by idPfItem. When the row's idPfItem is 0 they are matched
                    // by myClosetId instead. Example: a closet-only row with idPfItem 0 and
                    // myClosetId 42 matches a click that carries myClosetId 42.
                    val item = it.getGroup(0) as? TagItemDetailSearchBindItem
                    if (item?.data?.idPfItem == 0) {
                        item?.data?.myClosetId == bindItem.myClosetId
                    } else {
                        item?.data?.idPfItem == bindItem.idPfItem
                    }
                }
                expandedGroupList.removeAt(index)
                // The new group goes back in at the same index, so the row stays where it was on
                // screen.
                expandedGroupList.add(
                    index,
                    ExpandableGroup(TagItemDetailSearchBindItem(bindItem, viewModel), true).apply {
                        val section = createExpandedSection(bindItem)
                        add(section)
                    }
                )
                groupieAdapter.update(expandedGroupList)
                binding.resultList.scrollBy(0, 0)
            }
        )

        // Logs the click with the current filters, then expands the clicked row and collapses
        // every other row.
        viewModel.searchItemClickEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                // Default click action on tag outfit item.
                val trackData = StringBuffer()
                // Example: selectGender [KIDS_BABY] with brand codes A and B gives "fg=<KIDS
                // value>,<BABY value>&fb=A,B". With no gender and no brands the condition is
                // empty.
                val gender = when {
                    viewModel.selectGender.isEmpty() -> ""
                    viewModel.selectGender[0] == OutfitGender.KIDS_BABY -> "${OutfitGender.KIDS.value},${OutfitGender.BABY.value}"
                    else -> viewModel.selectGender[0].value.toString()
                }
                if (gender.isNotEmpty()) {
                    trackData.append("fg=$gender")
                }
                val brand = viewModel.selectedBrandList.joinToString(",") {
                    it.getCode()
                }
                if (brand.isNotEmpty()) {
                    if (trackData.isNotEmpty()) {
                        trackData.append("&")
                    }
                    trackData.append("fb=$brand")
                }
                // Prepare tracking data for analytic tracks.
                analyticsHelper.track(
                    UserInteraction(
                        actionOn = "OutfitUpload-SelectItem",
                        objectId = "CtnSuggestedItemList",
                        objectType = ObjectType.ITEM.type,
                        objectName = "${it.detectItem?.brandName} ${it.productName}",
                        condition = trackData.toString()
                    )
                )
                // Toggle expanding section of click tag item.
                val index = expandedGroupList.indexOfFirst { group ->
                    val item = group.getGroup(0) as? TagItemDetailSearchBindItem
                    if (item?.data?.idPfItem == 0) {
                        item?.data?.myClosetId == it.myClosetId
                    } else {
                        item?.data?.idPfItem == it.idPfItem
                    }
                }

                // Skip update process if the item is not found or its section is already expanded.
                if (index == -1 || expandedGroupList[index].isExpanded) {
                    return@EventObserver
                }

                // Collapse every section before expanding the clicked one.
                expandedGroupList
                    .apply {
                        for (i in 0 until size) {
                            get(i).isExpanded = false
                        }
                    }

                // Once every group is collapsed, each group takes up exactly one adapter position,
                // so index is also the clicked row's adapter position when the posted block runs.
                groupieAdapter.update(expandedGroupList)
                binding.resultList.post {
                    // Scroll the clicked item to the top, then expand only its section.
                    val firstVisible = binding.resultList.findFirstVisiblePosition()
                    // Turns the adapter position into a child index of the visible views.
                    // getChildAt returns null when the row is off screen, and then the scroll
                    // distance is 0.
                    val view = binding.resultList.getChildAt(index - firstVisible)
                    // Scrolls by the row's top offset so the clicked row lines up with the top of
                    // the list before it expands.
                    binding.resultList.smoothScrollBy(0, view?.top ?: 0)
                    expandedGroupList
                        .apply {
                            for (i in 0 until size) {
                                get(i).apply { isExpanded = i == index }
                            }
                        }
                    groupieAdapter.update(expandedGroupList)
                    binding.resultList.scrollBy(0, 0)
                }
            }
        )

        // Text search results are shown one page at a time; the list is reset before page 1, so
        // later pages are appended to it.
        viewModel.textSearchOutfitItem.observe(
            viewLifecycleOwner,
            EventObserver {
                if (it is Success<*>) {
                    // Process manual color code from search api.
                    val data = it.data as TextSearchResponse
                    // Copies the result's top-level colour and size fields into valueMap, where
                    // updateDetectItemList and the colour matching read them. Sizes are joined
                    // with commas, for example ["S","M"] becomes "S,M", and split again in
                    // updateDetectItemList. When valueMap is null it stays null.
                    val processColor = data.results.map { detectItem ->
                        detectItem.apply {
                            valueMap = valueMap?.copy(
                                colorName = colorName,
                                colorChip = colorChip,
                                manualColorCode = colorCode,
                                sizes = sizes?.joinToString(",")
                            )
                        }
                    }
                    updateDetectItemList(
                        handlerManualColorCodeFromList(processColor.toMutableList()),
                        false,
                        data.isNextPageFlg
                    )
                    // Page 1 scrolls the list to the top after layout; later pages keep the
                    // current scroll position.
                    if (data.page == 1) {
                        binding.resultList.post {
                            (binding.resultList.layoutManager as LinearLayoutManager).scrollToPosition(0)
                        }
                    }
                } else if (it is Error) {
                    // On error the list is emptied, including any loading row, and the error is
                    // shown over the content layout.
                    groupieAdapter.update(listOf())
                    SnackbarHelper.showError(
                        requireContext(),
                        it.throwable,
                        binding.contentLayout
                    )
                }
            }
        )

        // Receives the local detect items asked for by requestLocalDetectItems. The old rows are
        // cleared and the list scrolls to the top. The items are then appended after 200 ms with
        // isLocal true, which stops paging once there are 200 or more rows.
        parentViewModel.detectItemList.observe(
            viewLifecycleOwner,
            EventObserver {
                expandedGroupList.clear()
                binding.resultList.post {
                    (binding.resultList.layoutManager as LinearLayoutManager).scrollToPosition(0)
                }
                binding.resultList.postDelayed({
                    updateDetectItemList(handlerManualColorCodeFromList(it.toMutableList()), true)
                }, 200)
            }
        )

        viewModel.getPickUpItem.observe(
            viewLifecycleOwner,
            object : ResourceObserver<GetSuggestItemResponse>() {
                override fun onSuccess(data: GetSuggestItemResponse) {
                    if (data == null) return
                    // Each pick-up item becomes a DetectItem whose two leading strings are empty
                    // and whose score is 0.0. Its sizes are comma-joined, or empty when null, so
                    // updateDetectItemList can split them back.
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

                // When rows are shown, or earlier closet and pick-up data is cached, the last
                // loaded result is drawn again; otherwise the list is emptied, which removes the
                // loading row.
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

                    // Only when opened from the profile does an error offer a retry toast, and the
                    // retry asks again for pick-up page textSearchPageNum with the current
                    // filters. Every other case shows a plain error snackbar.
                    if (viewModel.isOpenFromProfile) {
                        if (throwable is ApiException && throwable.statusCode != null) {
                            // The listed codes get a retry toast. Its text is the server's message
                            // for 509, method not allowed, not acceptable, conflict, internal
                            // error, bad gateway and gateway timeout; a string resource for client
                            // timeout, bad request and not found; and the generic network text for
                            // the rest, which includes the network connection error. Any other
                            // code gets the plain snackbar.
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
                                            messageText = when (throwable.statusCode) {
                                                509,
                                                ApiErrorType.HTTP_METHOD_NOT_ALLOWED.httpStatusCode,
                                                ApiErrorType.HTTP_NOT_ACCEPTABLE.httpStatusCode,
                                                ApiErrorType.HTTP_CONFLICT.httpStatusCode,
                                                ApiErrorType.HTTP_INTERNAL_ERROR.httpStatusCode,
                                                ApiErrorType.HTTP_BAD_GATEWAY.httpStatusCode -> throwable.messageError.orEmpty()
                                                ApiErrorType.HTTP_CLIENT_TIMEOUT.httpStatusCode -> getString(R.string.shared_apiError_timeout)
                                                ApiErrorType.HTTP_GATEWAY_TIMEOUT.httpStatusCode -> throwable.messageError.orEmpty()
                                                ApiErrorType.HTTP_BAD_REQUEST.httpStatusCode -> getString(R.string.shared_apiError_badRequest)
                                                ApiErrorType.HTTP_NOT_FOUND.httpStatusCode -> getString(R.string.shared_apiError_notFound)
                                                else -> getString(R.string.shared_apiError_network)
                                            },
                                            actionRes = R.string.shared_connectionError_buttonTryAgain,
                                            hasAction = true,
                                            isPositive = false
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
                            // Returns here so an ApiException that carries a status code never
                            // also gets the generic toast below.
                            return
                        }
                        // An error that is not an ApiException, or that has no status code, gets
                        // the generic network retry toast.
                        SnackbarHelper.showToast(
                            context = requireContext(),
                            anchorView = binding.root,
                            data = ToastData(
                                getString(R.string.shared_apiError_network),
                                actionRes = R.string.shared_connectionError_buttonTryAgain,
                                hasAction = true,
                                isPositive = false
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

        // Closet items arrive here, and handleMyClosetData either shows them or goes on to load
        // pick-up items.
        viewModel.getMyClosetSuggestItem.observe(viewLifecycleOwner,
            object : ResourceObserver<GetMyClosetItemResponse>() {
                override fun onSuccess(data: GetMyClosetItemResponse) {
                    if (data == null) return
                    handleMyClosetData(data.items.map {
                        // isInMyCloset is derived from the closet id: any non-zero idMyCloset
                        // counts as in the closet. The item's manual colour code fills the second
                        // slot, which handlerManualColorCodeFromList matches against the palette.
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
                            categories = it.categories?.toTypedArray()
                        )
                    }.toMutableList())
                }

                // Same fallback display as the pick-up error handler, but the messages are shown
                // whatever isOpenFromProfile is, and retry asks for the closet items again.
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
                                        messageText = when (throwable.statusCode) {
                                            509,
                                            ApiErrorType.HTTP_METHOD_NOT_ALLOWED.httpStatusCode,
                                            ApiErrorType.HTTP_NOT_ACCEPTABLE.httpStatusCode,
                                            ApiErrorType.HTTP_CONFLICT.httpStatusCode,
                                            ApiErrorType.HTTP_INTERNAL_ERROR.httpStatusCode,
                                            ApiErrorType.HTTP_BAD_GATEWAY.httpStatusCode -> throwable.messageError.orEmpty()
                                            ApiErrorType.HTTP_CLIENT_TIMEOUT.httpStatusCode -> getString(R.string.shared_apiError_timeout)
                                            ApiErrorType.HTTP_GATEWAY_TIMEOUT.httpStatusCode -> throwable.messageError.orEmpty()
                                            ApiErrorType.HTTP_BAD_REQUEST.httpStatusCode -> getString(R.string.shared_apiError_badRequest)
                                            ApiErrorType.HTTP_NOT_FOUND.httpStatusCode -> getString(R.string.shared_apiError_notFound)
                                            else -> getString(R.string.shared_apiError_network)
                                        },
                                        actionRes = R.string.shared_connectionError_buttonTryAgain,
                                        hasAction = true,
                                        isPositive = false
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
                            actionRes = R.string.shared_connectionError_buttonTryAgain,
                            hasAction = true,
                            isPositive = false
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
                binding.setEmptyResult(false)
                binding.setListVisible(false)
            }
        )

        // The result of adding an item to the closet when opened from the profile; onLoading and
        // both outcomes show or hide the rootLayout overlay.
        viewModel.addMyClosetItem.observe(viewLifecycleOwner, object : ResourceObserver<Boolean>() {
            override fun onSuccess(data: Boolean) {
                if (data == null) return
                hideLoading()

                // UPDATE MY CLOSET LIST
                viewModel.updateMyCloset(ItemAddedEvent(fromFragmentCode))

                activity?.let {
                    it.hideSoftInputFromView(binding.searchEditText)
                }
                // Success leaves the screen; an error keeps it open with a snackbar.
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

        // After the gender dialog, the label is refreshed and the list is reloaded for the new
        // gender.
        viewModel.genderChangeAction.observe(
            viewLifecycleOwner,
            EventObserver {
                binding.setListVisible(false)
                setGenderText()
                updateProfileOptionState()
            }
        )

        viewModel.brandChangeAction.observe(
            viewLifecycleOwner,
            EventObserver {
                binding.setEmptyResult(false)
                // The result count binding shows the number of selected brands, not the number of
                // rows.
                binding.setResultCount(viewModel.selectedBrandList.size)
                updateProfileOptionState()
            }
        )
    }


    /**
     * Puts the committed keyword (or nothing) back into the field, so text that was typed but not
     * submitted is replaced when the user returns to the search tab.
     */
    private fun onTabSelected(it: TagItemDetailTab) {
        if (it.value == TagItemDetailTab.SEARCH_TAB.value) {
            if (viewModel.searchKeyword.isEmpty()) {
                binding.searchEditText.setText("")
            } else {
                binding.searchEditText.setText(viewModel.searchKeyword)
            }
        }
    }

    /**
     * Example: 2 active filters show "<filter text>(2)"; 0 shows the filter text alone.
     */
    private fun onFilterCountChanged(it: Int) {
        binding.emptyTextView.text = "${resources.getString(R.string.shared_filter_text)}${
            if (it == 0) {
                ""
            } else {
                "($it)"
            }
        }"
    }

    /**
     * Focus is always cleared. While an edited tag item is shown and isEmptySearch is true or
     * null, the change is not applied to the list.
     */
    private fun onFilterOptionChanged(it: Unit) {
        viewModel.clearEditTextFocus()
        if (viewModel.isPostTagItem && viewModel.isPostTagItem) {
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
        binding.searchEditText.setText(it)
    }

    /**
     * Cancelling puts the committed keyword back and closes the suggestion UI; no new request is
     * sent.
     */
    private fun onSearchCleared(it: Unit) {
        binding.isSearchFocused = false
        suggestionListGroupieAdapter.clear()
        clearEditTextFocus()
        binding.searchEditText.setText(viewModel.searchKeyword)
    }

    /**
     * Picks the first load when no keyword is committed. Profile → pick-up page 1. Manual crop →
     * closet. No tag data and no detected object → closet. SolmeRix tag data → local detect items.
     * Tag data with no detected object → closet. Every other case → local detect items.
     * selectedToggle is passed on to the local request.
     */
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

        // Outside the profile, nothing is loaded when there is no item data, so the loading row
        // stays on screen.
        if (viewModel.itemData == null) return

        when {
            viewModel.itemData?.isManualCrop == true -> {
                viewModel.clearClosetAndPickUpData = true
                resetItemRecycleViewState()
                viewModel.getMyClosetItem(
                    viewModel.selectGender,
                    viewModel.selectedBrandList
                )
                return
            }
            // When detectObject is not null this branch still matches, and since a when stops at
            // its first matching branch, the code falls through to requestLocalDetectItems at the
            // end.
            viewModel.itemData?.tagOutfitItemData == null -> {
                when {
                    viewModel.itemData?.detectObject == null -> {
                        viewModel.clearClosetAndPickUpData = true
                        resetItemRecycleViewState()
                        viewModel.getMyClosetItem(
                            viewModel.selectGender,
                            viewModel.selectedBrandList
                        )
                        return
                    }
                }
            }
            viewModel.itemData?.tagOutfitItemData?.isSolmeRix == true -> {
                requestLocalDetectItems(selectedToggle)
                return
            }
            viewModel.itemData?.detectObject == null -> {
                // Setting clearClosetAndPickUpData makes handleMyClosetData drop the items
                // gathered earlier before it adds the new response.
                viewModel.clearClosetAndPickUpData = true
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
        binding.searchEditText.clearFocus()
        KeyboardUtils.hideKeyboard(binding.searchEditText)
    }

    /**
     * The field is emptied after a 100 ms delay, not at once.
     */
    private fun clearInputText() {
        binding.searchEditText.run {
            postDelayed({
                setText("")
            }, 100)
        }
    }

    /**
     * The row body: a "Size: …" title when the item has sizes or a chosen size, a size picker only
     * when the item has sizes and no manual colour code in either place, and always a tag button
     * last. Example: sizes S,M with size M and no colour code give title, picker and button; with
     * a colour code they give title and button; no detectItem gives only the button.
     */
    private fun createExpandedSection(tagOutfitItemData: TagOutfitItemData): Section {
        return Section().apply {
            tagOutfitItemData.detectItem?.run {
                if (sizes?.isNotEmpty() == true) {
                    val title = "${resources.getString(R.string.shared_subtitle_size)}: ${
                        tagOutfitItemData.size ?: ""
                    }"
                    add(TitleItem(title))
                    val valueMapColorCode = valueMap?.manualColorCode
                    val itemColorCode = manualColorCode
                    if (valueMapColorCode.isNullOrEmpty() && itemColorCode.isNullOrEmpty()) {
                        add(SizeItem(tagOutfitItemData, viewModel))
                    }
                } else if (tagOutfitItemData.size?.isNotEmpty() == true) {
                    val title = "${resources.getString(R.string.shared_subtitle_size)}: ${
                        tagOutfitItemData.size ?: ""
                    }"
                    add(TitleItem(title))
                }
            }
            add(TagItButtonItem(tagOutfitItemData, viewLifecycleOwner, viewModel))
        }
    }

    /**
     * Only the size of expandedGroupList is used, to skip the check when there are no rows; the
     * rows checked are read from the adapter.
     */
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
        // One buffer is reused for every child's window position.
        val location = intArrayOf(0, 0)
        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val view = recyclerView.getChildAt(i)

            val position = recyclerView.getChildAdapterPosition(view)
            // A child with no valid adapter position, for example one being removed, ends the scan
            // for this scroll event.
            if (position < 0 || position >= groupieAdapter.itemCount) return

            // Only group header items are checked, so the expanded rows added by
            // createExpandedSection never count as a suggestion view.
            val item = groupieAdapter.getItem(position)
            if (item is TagItemDetailSearchBindItem) {
                val data = item.data
                if (data != null && !data.hasLogged) {
                    view.getLocationInWindow(location)
                    // Children are scanned from the top. The first tracked row whose bottom lies
                    // below the screen height ends the scan, and rows below it are checked on
                    // later scroll events.
                    if (location[1] + view.measuredHeight > ApiErrorMapper.getScreenHeight()) {
                        return
                    }
                    // The flag lives on the row's data object, so rebinding the same row does not
                    // log it again; rows built again by updateDetectItemList start with new data.
                    data.hasLogged = true
                    StringBuffer().apply {
                        val genderParam =
                            if (viewModel.selectGender.isEmpty()) {
                                ""
                            } else {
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
                            it.getCode()
                        }
                        if (brandParam.isNotEmpty()) {
                            if (isNotEmpty()) {
                                append("&")
                            }
                            append("fb=${brandParam}")
                        }
                        analyticsHelper.track(
                            ContentInteraction(
                                source = "OutfitUpload-SelectItem",
                                actionOn = "CtnSuggestedItemList",
                                objectId = data.detectItem?.imageName,
                                objectType = ObjectType.ITEM.type,
                                objectName = "${data.detectItem?.brandName} ${data.productName}",
                                condition = toString()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs when an empty search is submitted after a keyword was committed. Filters are reset to
     * ALL with no brands and the closet toggle off, then the list that shows without a search is
     * loaded again. When there is no item data and neither the profile nor an edited tag applies,
     * nothing is reloaded.
     */
    private fun handleEmptySearchListState() {
        resetFilterState()
        if (viewModel.isPostTagItem) {
            // In this file isPostTagItem is only set to true in initDataForView, on paths where
            // itemData is not null.
            showSelectTagItem(viewModel.itemData!!)
        } else if (viewModel.isOpenFromProfile) {
            binding.setResultCount(viewModel.selectedBrandList.size)
            setGenderText()
            resetItemRecycleViewState()
            viewModel.getPickUpItem(1, viewModel.selectGender, viewModel.selectedBrandList)
        } else {
            when {
                viewModel.itemData?.isManualCrop == true -> {
                    resetItemRecycleViewState()
                    viewModel.clearClosetAndPickUpData = true
                    viewModel.getMyClosetItem(
                        viewModel.selectGender,
                        viewModel.selectedBrandList
                    )
                }
                viewModel.itemData != null -> {
                    expandedGroupList.clear()
                    requestLocalDetectItems(false)
                }
            }
        }
    }


    // Set up data for the recycle view
    private fun initDataForView() {
        // ALL is added only when no gender is selected yet, so a repeated call keeps the current
        // selection.
        if (viewModel.selectGender.isEmpty()) viewModel.selectGender.add(OutfitGender.ALL)

        // The profile path loads pick-up page 1 and returns before the filter count is set.
        if (viewModel.isOpenFromProfile) {
            resetItemRecycleViewState()
            setGenderText()
            viewModel.getPickUpItem(
                1,
                selectGender = viewModel.selectGender,
                selectedBrandList = viewModel.selectedBrandList
            )
            return
        } else {
            viewModel.filterCountChange(1)
        }

        // A detected object without tag data only sets isFirstSearchPageLoadLocalData. The local
        // request then waits for colorResultCompleteAction, so the palette is in place before
        // those items are coloured.
        val currentTagItem = (viewModel.itemData)
        if (currentTagItem != null) {
            if (!currentTagItem.isManualCrop) {
                if (currentTagItem.tagOutfitItemData == null) {
                    if (currentTagItem.detectObject == null) {
                        resetItemRecycleViewState()
                        viewModel.getMyClosetItem(
                            selectGender = viewModel.selectGender,
                            selectedBrandList = viewModel.selectedBrandList
                        )
                    } else {
                        viewModel.isFirstSearchPageLoadLocalData = true
                    }
                } else if (currentTagItem.tagOutfitItemData?.isSolmeRix == true) {
                    requestLocalDetectItems()
                } else {
                    // The badge counts genders plus brands. Example: [ALL] with 2 brands shows 3.
                    viewModel.filterCountChange(
                        viewModel.selectGender.size + viewModel.selectedBrandList.size
                    )
                    clearInputText()
                    // Marks the screen as editing an existing tag; the filter and closet-toggle
                    // handlers then leave the list alone until a search is committed.
                    viewModel.isPostTagItem = true
                    // Case: edit item , load previous local data
                    showSelectTagItem(viewModel.itemData!!)
                }
                // Case: manual crop
            } else {
                if (currentTagItem.tagOutfitItemData == null) {
                    resetItemRecycleViewState()
                    viewModel.getMyClosetItem(
                        selectGender = viewModel.selectGender,
                        selectedBrandList = viewModel.selectedBrandList
                    )
                } else if (currentTagItem.tagOutfitItemData?.isSolmeRix == true) {
                    resetItemRecycleViewState()
                    viewModel.getMyClosetItem(
                        selectGender = viewModel.selectGender,
                        selectedBrandList = viewModel.selectedBrandList
                    )
                } else {
                    viewModel.filterCountChange(
                        viewModel.selectGender.size + viewModel.selectedBrandList.size
                    )
                    // Case: edit item , load previous local data
                    clearInputText()
                    viewModel.isPostTagItem = true
                    showSelectTagItem(viewModel.itemData!!)
                }
            }
        }
        else {
            resetItemRecycleViewState()
            viewModel.getMyClosetItem(
                selectGender = viewModel.selectGender,
                selectedBrandList = viewModel.selectedBrandList
            )
        }
    }

    /**
     * Add new data to RecycleView in close and pick up item case
     */
    private fun handleMyClosetData(closetData: List<DetectItem>) {
        // If yes, clean list previous data
        if (viewModel.clearClosetAndPickUpData) {
            viewModel.clearClosetAndPickUpData = false
            viewModel.allClosetAndPickUpData.clear()
        }
        viewModel.allClosetAndPickUpData.addAll(closetData)
        // && binds tighter than ||, so the test reads: 200 or more gathered items, or the closet
        // toggle on, or exactly one brand selected that is the first RemoteDefaultBrandType.
        // Example: 30 closet items, toggle off, no brands → pick-up items are requested next.
        if (viewModel.allClosetAndPickUpData.size >= 200 ||
            (viewModel.switcherSelect || viewModel.selectedBrandList.map { it.displayName }
                .contains(RemoteDefaultBrandType.values().first().displayName) && viewModel.selectedBrandList.size == 1)
        ) {
            // Update new color code manual api if needed
            handlerManualColorCodeFromList(viewModel.allClosetAndPickUpData)
            // Only the first 200 gathered items are shown, and paging is off.
            updateDetectItemList(
                viewModel.allClosetAndPickUpData.take(200),
                false,
                false
            )
        } else {
            // Load pickup data
            viewModel.myClosetData.clear()
            // Closet items wait here while pick-up items load; handlePickUpData then appends the
            // pick-up response to allClosetAndPickUpData.
            viewModel.myClosetData = closetData.toMutableList()
            // The list shows the loading row until the pick-up response is drawn.
            resetItemRecycleViewState()
            viewModel.getPickUpItem(
                selectGender = viewModel.selectGender,
                selectedBrandList = viewModel.selectedBrandList
            )
        }
    }

    /**
     * Event for no match found
     */
    private fun handleNoMatchFoundEvent() {
        val sb = StringBuffer()
        // Example: keyword "coat", gender [ALL], no brands gives "st=<ITEM key>&ke=coat&fg=<ALL
        // value>".
        val searchKeyword: Int = SearchCategory.ITEM.key
        val tempKeyword =
            if (viewModel.searchKeyword.isEmpty()) "" else "ke=${viewModel.searchKeyword}&"
        sb.append("st=$searchKeyword&$tempKeyword")
        val selectedGenderTemp = if (viewModel.selectGender.isEmpty()) ""
        else
            if (viewModel.selectGender[0] == OutfitGender.KIDS_BABY)
                "${OutfitGender.KIDS.value},${OutfitGender.BABY.value}"
            else
                viewModel.selectGender[0].value.toString()
        if (selectedGenderTemp.isNotEmpty()) {
            sb.append("fg=$selectedGenderTemp")
        }
        val selectedBrandTemp =
            viewModel.selectedBrandList.joinToString(separator = ",",
                transform = { brandItem -> brandItem.getCode() })
        if (selectedBrandTemp.isNotEmpty()) {
            if (sb.isNotEmpty()) sb.append("&")
            sb.append("fb=$selectedBrandTemp")
        }
        analyticsHelper.logEvent(
            ContentInteraction(
                actionOn = "OutfitUpload-SelectItem",
                objectId = "Search_No_Match_Title",
                condition = sb.toString()
            )
        )
    }

    /**
     * Merge pick up data into the closet list, or show it directly when opened from profile
     */
    private fun handlePickUpData(list: List<DetectItem>, isNextPageFlg: Boolean) {
        // From the profile, pick-up pages are shown directly and their next-page flag allows
        // paging.
        if (viewModel.isOpenFromProfile) {
            updateDetectItemList(list, false, isNextPageFlg)
            return
        }
        // With the closet toggle on, the pick-up response is dropped. Otherwise it is appended to
        // the gathered closet items, the total is capped at 200, and all of them are drawn again.
        if (!viewModel.switcherSelect) {
            viewModel.allClosetAndPickUpData =
                (viewModel.allClosetAndPickUpData + list).take(200).toMutableList()
            handlerManualColorCodeFromList(viewModel.allClosetAndPickUpData)
            updateDetectItemList(viewModel.allClosetAndPickUpData, false, isNextPageFlg)
        }
    }

    /**
     * Logs the choice, with condition "size=<size>" or null when no size was chosen.
     */
    private fun handleTagItemButtonClick(selectTagItemDetail: TagOutfitItemData) {
        analyticsHelper.logEvent(
            UserInteraction(
                source = "OutfitUpload-SelectItem",
                actionOn = if (viewModel.isOpenFromProfile) "Auto_Add_Button" else "Auto_Tag_Button",
                objectId = selectTagItemDetail.detectItem?.imageName,
                objectType = ObjectType.ITEM.type,
                objectName = "${selectTagItemDetail.brandName} ${selectTagItemDetail.productName}",
                condition = if (selectTagItemDetail.size.isNullOrEmpty()) null else "size=${selectTagItemDetail.size}"
            )
        )
        // From the profile the item is added to the closet, and the addMyClosetItem observer
        // finishes the screen.
        if (viewModel.isOpenFromProfile) {
            showLoading()
            viewModel.addMyClosetItem(selectTagItemDetail)
        } else {
            viewModel.itemData?.let {
                // The brand tag view on the photo shows the chosen product and brand straight
                // away.
                it.brandTagView?.let { brandTag ->
                    brandTag.setProductNameFromTagItemDetail(selectTagItemDetail.productName)
                    brandTag.setBrandName(selectTagItemDetail.brandName.orEmpty())
                }
                // The chosen row is stored as the tag's data, marked tagged and selected, with
                // SolmeRix, colour picker, category and gender cleared and the chosen size kept.
                val tempSelected = selectTagItemDetail.copy()
                tempSelected.detectItem?.apply {
                    sizeName = selectTagItemDetail.size
                }
                tempSelected.detectItem?.isTagged = true
                tempSelected.isSolmeRix = false
                tempSelected.isSelected = true
                // The SolmeRix image is cleared on the item itself, together with the isSolmeRix
                // flag on the stored data.
                it.solmeRixImageUrl = null
                tempSelected.colorPickerModel = null
                tempSelected.category = null
                tempSelected.gender = null
                tempSelected.size = selectTagItemDetail.size
                it.tagOutfitItemData = tempSelected
                viewModel.itemData?.let { itemData ->
                    itemData.isUpdated = true
                    // Update tag view state
                    itemData.brandTagView?.isTagged = true
                    // The updated item goes to the activity-scoped view model before navigating
                    // up, so the screen behind reads the new tag.
                    tagItemViewModel?.setUpdatedItemData(itemData)
                }
                parentFragment?.findNavController()?.navigateUp()
            }
        }
    }

    /**
     * Common function for handle manual color code from api
     */
    private fun handlerManualColorCodeFromList(detectItemList: List<DetectItem>): List<DetectItem> {
        for (colorPickerItem in viewModel.colorPickerModels) {
            for (detectItem in detectItemList) {
                if (colorPickerItem.manualColorCode != detectItem.manualColorCode
                    && colorPickerItem.manualColorCode != detectItem.valueMap?.manualColorCode
                ) continue
                detectItem.colorPaletteApiColorName = colorPickerItem.displayName
                detectItem.colorPaletteApiRgb = colorPickerItem.hexColorCode
            }
        }
        return detectItemList
    }

    private fun hideLoading() {
        // rootLayout is the loading overlay that showLoading makes visible.
        binding.rootLayout.visibility = View.GONE
    }

    private fun initSuggestionView() {
        suggestionListGroupieAdapter = GroupieAdapter()
        binding.suggestionList.let {
            it.adapter = suggestionListGroupieAdapter
            it.layoutManager = LinearLayoutManager(it.context)
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Any drag or fling of the suggestion list hides the keyboard.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        //keyBoard
                        KeyboardUtils.hideKeyboard(binding.searchEditText)
                    }
                }

            })
        }
    }

    /**
     * Wires the controls and both lists, then calls initDataForView last, because its reset needs
     * groupieAdapter and infiniteScrollListener to exist.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        binding.imageIcon.onDebouncedClick {
            // Each tap flips the closet toggle, swaps its icon and logs the new state.
            viewModel.switcherSelect = !viewModel.switcherSelect
            if (viewModel.switcherSelect) {
                binding.imageIcon.setImageResource(R.drawable.ic_my_closet_on)
            } else {
                binding.imageIcon.setImageResource(R.drawable.ic_my_closet_off)
            }
            val txtSwitchCloset = if (viewModel.switcherSelect) {
                "BtnMyClosetOn"
            } else {
                "BtnMyClosetOff"
            }
            analyticsHelper.logInteraction(UserInteraction(source = "OutfitUpload-SelectItem",
                                                           actionOn = txtSwitchCloset))
            // While an edited tag item is shown and no search is committed, the tap changes only
            // the icon and the logged state.
            if (viewModel.isPostTagItem && (!viewModel.isPostTagItem || viewModel.isEmptySearch == null || viewModel.isEmptySearch!!)) {
                return@onDebouncedClick
            }
            resetItemRecycleViewState()
            // The gathered closet and pick-up data is discarded, and the list is reloaded from the
            // first page under the new toggle.
            viewModel.clearClosetAndPickUpData = true
            if (viewModel.searchKeyword.isNotEmpty()) {
                textSearchOutfitItemList(1)
            } else {
                callInitApiByItemData(viewModel.switcherSelect)
            }
        }

        binding.emptyTextView.setOnClickListener {
            analyticsHelper.logInteraction(UserInteraction(source = "OutfitUpload-SelectItem",
                                                           actionOn = "FilterButton"))
            PostFilterDialogFragment.newInstance().run {
                show(this@ItemDetailSearchFragment.childFragmentManager, tag)
            }
        }

        // While there are no suggestions, touches on the list only hide the keyboard and are
        // consumed.
        binding.suggestionList.setOnTouchListener { _, _ ->
            if (suggestionListGroupieAdapter.itemCount == 0) {
                KeyboardUtils.hideKeyboard(binding.searchEditText)
                return@setOnTouchListener true
            }
            return@setOnTouchListener false
        }

        with(binding.searchEditText) {
            // The length limit has the same value as MAX_LENGTH_INPUT.
            filters = arrayOf(InputFilter.LengthFilter(100))
            setOnEditorActionListener { textView, actionId, event ->
                onSearchEditorAction(textView, actionId, event)
            }
            addTextChangedListener(object : DebouncedTextWatcher(viewLifecycleScope) {

                override fun onAfterTextChanged(s: CharSequence?) {
                    // Text set in code after focus is cleared (a committed or restored keyword)
                    // only updates the title.
                    if (!hasFocus()) {
                        binding.setTitle(s.toString())
                        return
                    }
                    // Suggestions are only fetched when the trimmed text differs from
                    // the committed keyword, so restoring the committed keyword does not trigger
                    // another request.
                    if (s.toString().trim().isNotEmpty() && viewModel.searchKeyword.trim() != s.toString().trim()) {
                        suggestionListGroupieAdapter.clear()
                        // The trimmed text is sent; the focus handler sends the field text
                        // untrimmed.
                        viewModel.getSearchSuggestion(
                            SuggestionsRequest(
                                query = s.toString().trim(),
                                category = 2
                            )
                        )
                    }
                    // Suggestions are also cleared for blank text.
                    if (s.toString().trim().isEmpty()) {
                        suggestionListGroupieAdapter.clear()
                    }
                    binding.setTitle(s.toString())
                    binding.setLoading(s.toString().isNotEmpty())
                }
            })
            setOnFocusChangeListener { view, hasSearchFocus ->
                onSearchFocusChange(this, view, hasSearchFocus)
            }
        }
        initSuggestionView()
        groupieAdapter = GroupieAdapter()
        linearLayoutManager = LinearLayoutManager(requireContext())
        // Loads the page after currentPage when more exist, for example page 2 after page 1. The
        // text search pages whenever a keyword is committed; without one, only the profile's
        // pick-up list pages.
        infiniteScrollListener = object : InfiniteScrollListener(linearLayoutManager!!) {
            override fun onLoadMore(currentPage: Int, totalItemsCount: Int, view: RecyclerView) {
                if (hasNextPage) {
                    if (viewModel.searchKeyword.trim().isNotEmpty()) {
                        textSearchOutfitItemList(currentPage + 1)
                    } else {
                        if (viewModel.isOpenFromProfile) {
                            // Call api pickup item
                            viewModel.getPickUpItem(currentPage + 1,viewModel.selectGender,viewModel.selectedBrandList)
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Scrolling results drops focus from any focused text field and hides the
                // keyboard.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    val focusedView = requireActivity().currentFocus
                    if (focusedView is EditText) {
                        focusedView.clearFocus()
                    }
                    view?.rootView?.let { KeyboardUtils.hideKeyboard(it) }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each scroll step checks for newly visible rows to log.
                handleContentInteraction(recyclerView)
            }
        }
        binding.resultList.apply {
            // With no item animator, replacing and expanding groups runs without item animations.
            itemAnimator = null
            addItemDecoration(ExpendedListDecoration(context))
            layoutManager = linearLayoutManager
            adapter = groupieAdapter
            addOnScrollListener(infiniteScrollListener!!)
        }
        binding.includedToolbar.genderContainer.onDebouncedClick {
            onFilterGenderClick()
        }
        binding.includedToolbar.brandContainer.onDebouncedClick {
            onFilterBrandClick()
        }
        initDataForView()
    }

    // Handles the search action of the keyboard on the search field
    private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is handled. An empty or blank query clears the field, marks
        // isEmptySearch, and reloads the list shown without a search only if a keyword was
        // committed; the committed keyword is cleared afterwards.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (binding.searchEditText.text.toString().trim().isEmpty()) {
                binding.searchEditText.setText("")
                binding.isSearchFocused = false
                binding.isLoading = false
                viewModel.isEmptySearch = true
                suggestionListGroupieAdapter.clear()
                clearEditTextFocus()
                if (viewModel.searchKeyword.isNotEmpty()) {
                    handleEmptySearchListState()
                }
                viewModel.searchKeyword = ""
                return true
            }
            viewModel.isEmptySearch = false
            // Example: with "coat" committed, submitting " coat " trims to the same keyword, so
            // the field is tidied and no request is sent.
            if (viewModel.searchKeyword == binding.searchEditText.text.toString().trim()) {
                binding.searchEditText.setText(viewModel.searchKeyword)
                binding.isSearchFocused = false
                binding.isLoading = false
                suggestionListGroupieAdapter.clear()
                clearEditTextFocus()
                return true
            }
            viewModel.searchKeyword = binding.searchEditText.text.toString().trim()
            analyticsHelper.logEvent(
                UserInteraction(
                    source = "OutfitUpload-SelectItem",
                    actionOn = "Search_Button",
                    condition = "st=" + SearchCategory.ITEM.key + "&ke=" + view.text
                )
            )
            // Focus is cleared before the text is set, so the watcher only updates the title.
            clearEditTextFocus()
            binding.searchEditText.setText(viewModel.searchKeyword)
            // The view model event starts the search, handled by the searchByKeyWord observer.
            viewModel.searchByKeyWord(viewModel.searchKeyword)
            return true
        }
        // Returning false lets other editor actions run their default handling.
        return false
    }

    private fun onSearchFocusChange(editText: EditText, view: View, hasFocus: Boolean) {
        binding.isSearchFocused = hasFocus
        // Gaining focus shows the keyboard, logs it, and asks for suggestions when the field
        // already has text. Losing focus clears the suggestions.
        if (hasFocus) {
            KeyboardUtils.showKeyboard(editText)
            analyticsHelper.logEvent(
                UserInteraction(source = "OutfitUpload-SelectItem", actionOn = "Search_Text_Box")
            )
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
        suggestionListGroupieAdapter.update(emptyList())
    }

    /**
     * Opens the gender dialog; the choice comes back through genderChangeAction.
     */
    private fun onFilterGenderClick() {
        binding.isListVisible = true
        analyticsHelper.logEvent(
            UserInteraction(source = "OutfitUpload-SelectItem", actionOn = "Filter_Gender")
        )
        ProfileSearchGenderDiaLogFragment.newInstance().let {
            it.show(childFragmentManager, it.tag)
        }
    }

    /**
     * Opens the brand dialog; the choice comes back through brandChangeAction.
     */
    private fun onFilterBrandClick() {
        binding.isEmptyResult = true
        analyticsHelper.logEvent(
            UserInteraction(source = "OutfitUpload-SelectItem", actionOn = "Filter_Brand")
        )
        ProfileSearchBrandDialogFragment.newInstance().let {
            it.show(childFragmentManager, it.tag)
        }
    }

    /**
     * The items come back through parentViewModel.detectItemList, with the current gender and the
     * brand lists the search view model supplies.
     */
    private fun requestLocalDetectItems(selectedToggle: Boolean = false) {
        parentViewModel.requestLocalDetectItemList(
            viewModel.getCurrentSelectGender(),
            viewModel.getMatchItBrandList().toMutableList(),
            viewModel.getAllMatchItBrandList().toMutableList(),
            selectedToggle
        )
    }

    /**
     * Shows only the tag's current item, expanded, as the single row. itemData.tagOutfitItemData
     * must not be null.
     */
    private fun showSelectTagItem(itemData: ItemData) {
        expandedGroupList.clear()
        val tagOutfitItemData = itemData.tagOutfitItemData!!
        val headerItem = TagItemDetailSearchBindItem(
            data = tagOutfitItemData,
            viewModel = viewModel
        )
        val expandableGroup = ExpandableGroup(headerItem, true)
        val expandedSection = createExpandedSection(tagOutfitItemData)
        expandableGroup.add(expandedSection)
        expandedGroupList.add(expandableGroup)
        groupieAdapter.update(expandedGroupList)
    }

    private fun textSearchOutfitItemList(page: Int) {
        // Results come back through textSearchOutfitItem. Brands are sent by value, and type is 5
        // from the profile, else 4 with the closet toggle on, else 1.
        viewModel.textSearchOutfitItemList(
            outfitGender = viewModel.getCurrentSelectGender(),
            brandName = viewModel.selectedBrandList.map { it.value }.toMutableList(),
            productName = viewModel.searchKeyword.trim(),
            type = when {
                viewModel.isOpenFromProfile -> 5
                viewModel.switcherSelect -> 4
                else -> 1
            },
            page = page
        )
    }

    /**
     * Sets gender back to ALL with no brands, so the filter badge shows 1, and turns the closet
     * toggle off and logs that.
     */
    private fun resetFilterState() {
        viewModel.selectGender.clear()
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
        // Example: [BABY, KIDS] shows the KIDS_BABY label, an empty list shows the ALL label, and
        // otherwise the first gender's label is used.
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

    /**
     * The list shows a single loading row, the paging counter restarts, and expandedGroupList is
     * emptied so the next updateDetectItemList starts a new list.
     */
    private fun resetItemRecycleViewState() {
        infiniteScrollListener?.resetState()
        expandedGroupList.clear()
        hasNextPage = false
        groupieAdapter.update(listOf(GridSpanItem(R.layout.common_loading_layout)))
    }

    private fun showLoading() {
        binding.rootLayout.visibility = View.VISIBLE
    }

    // Shows the closet and pick-up items already held by the view model again
    private fun showLastLoadedResult() {
        expandedGroupList.clear()
        // Colours are applied again, and paging stays off for the redrawn list.
        updateDetectItemList(
            detectItemList = handlerManualColorCodeFromList(
                viewModel.allClosetAndPickUpData
            ), isLocal = false, isNextPageFlg = false
        )
    }


    /**
     * Appends rows for the items and does not replace them; callers that want a new list clear
     * expandedGroupList first. hasNextPage follows the given flag, apart from the local cap at the
     * end.
     */
    private fun updateDetectItemList(
        detectItemList: List<DetectItem>,
        isLocal: Boolean,
        isNextPageFlg: Boolean = false,
        expandFirstItem: Boolean = false,
    ) {
        hasNextPage = isNextPageFlg
        context?.run {
            binding.resultList.setPadding(
                binding.resultList.paddingLeft,
                binding.resultList.paddingTop,
                binding.resultList.paddingRight,
                resources.getDimension(R.dimen.xl_spacing).toInt()
            )
        }

        val groupList = detectItemList.mapIndexed { index, it ->
            if (it.sizes.isNullOrEmpty()) {
                val size = it.valueMap?.sizes
                if (size.isNullOrEmpty().not()) {
                    it.sizes = size?.split(",")?.toTypedArray()
                }
            }
            val item = TagOutfitItemData(
                imageUrl = it.valueMap?.imageUrl ?: "",
                brandName = it.brandName ?: "",
                productName = it.valueMap?.title ?: "",
                isSelected = it.isSelected,
                detectItem = it,
                isPurchased = it.isPurchased,
                idPfItem = it.idPfItem,
                myClosetId = it.idMyCloset,
                isInMyCloset = it.isInMyCloset,
                colorPaletteApiColorRgb = it.colorPaletteApiRgb,
                colorPaletteApiColorName = it.colorPaletteApiColorName,
                imName = it.imageName
            )
            item.size = it.sizeName ?: it.valueMap?.sizeName
            // A size stored as the text "null" is treated as no size.
            if (item.size == "null") {
                item.size = null
            }
            item.brandName = it.brandName ?: ""
            it.valueMap?.gender?.let { g ->
                // kidsとbabyを統合して、kids_babyとする
                item.gender = if (g.uppercase(Locale.US).matches(
                        Regex(
                            "(^(BABY)(.)(KIDS)$)|(^(KIDS)(.)(BABY)$)|(^(KIDS)$)|(^(BABY)$)",
                        ),
                    )
                ) {
                    OutfitGender.KIDS_BABY
                } else if (g.contains(",")) {
                    OutfitGender.ALL
                } else {
                    findOutfitGenderByTraceKey(g)
                }
            }
            val groupieItem = TagItemDetailSearchBindItem(item, viewModel)
            // The first row starts expanded only when expandFirstItem is true.
            val expand = index == 0 && expandFirstItem
            val group = ExpandableGroup(groupieItem, expand)
            group.add(createExpandedSection(item))
            group
        }
        expandedGroupList += groupList
        groupieAdapter.update(expandedGroupList)
        // With no rows, the adapter shows a no-match item instead, the bottom padding is removed,
        // and the no-match event is logged; expandedGroupList stays empty.
        if (expandedGroupList.isEmpty()) {
            binding.resultList.setPadding(
                binding.resultList.paddingLeft,
                binding.resultList.paddingTop,
                binding.resultList.paddingRight,
                0,
            )
            val emptyView = resources.getString(R.string.shared_emptyView_title)
            groupieAdapter.update(
                listOf(
                    NoMatchFoundItem(
                        emptyView,
                    ),
                ),
            )

            handleNoMatchFoundEvent()
        }
        binding.resultList.scrollBy(0, 0)
        // A local list of 200 or more rows stops paging.
        if (isLocal && expandedGroupList.size >= 200) {
            hasNextPage = false
        }
    }

    private fun updateProfileOptionState() {
        // The list shows the loading row until the reload below answers.
        resetItemRecycleViewState()
        // A non-empty keyword runs a text search; otherwise the lists are loaded again for the
        // selected gender and brands: pick-up items from the profile, closet items first elsewhere.
        if (viewModel.searchKeyword.isNotEmpty()) {
            textSearchOutfitItemList(1)
        } else if (viewModel.isOpenFromProfile) {
            viewModel.selectGender.run {
                viewModel.getPickUpItem(1, this, viewModel.selectedBrandList)
            }
        } else {
            viewModel.clearClosetAndPickUpData = true
            viewModel.getMyClosetItem(viewModel.selectGender, viewModel.selectedBrandList)
        }
    }

    /**
     * The parent and tag view models come from the activity's store and are shared with other
     * screens of the activity; the search view model belongs to this fragment. isOpenFromProfile
     * is true only for from_type 1, and missing arguments leave it false.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_tagitem_detail_search, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        parentViewModel =
            ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(
                TagItemDetailViewModel::class.java,
            )
        tagItemViewModel =
            ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(
                TagItemViewModel::class.java,
            )
        viewModel =
            ViewModelProvider(viewModelStore, viewModelFactory).get(
                TagItemDetailSearchViewModel::class.java,
            )
        binding.setViewModel(viewModel)
        viewModel.isOpenFromProfile = arguments?.getInt("from_type") == 1
        return binding.root
    }

    override fun onPause() {
        // The keyboard is hidden whenever the fragment pauses.
        KeyboardUtils.hideKeyboard(binding.searchEditText)
        super.onPause()
    }

    /**
     * Copies the parent's item data and sets the detected item's size name to the tag's chosen
     * size before initView, so the first rows show the current size. bindObservers runs last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setClearVisible(viewModel.isOpenFromProfile)
        binding.setSearchFocused(false)
        binding.setTitle("")
        viewModel.itemData = parentViewModel.itemData.value
        viewModel.itemData?.tagOutfitItemData?.detectItem?.sizeName =
            parentViewModel.itemData.value?.tagOutfitItemData?.size
        arguments?.let { fromFragmentCode = it.getInt("from_fragment_hash_code") }
        initView()
        bindObservers()
    }

}
