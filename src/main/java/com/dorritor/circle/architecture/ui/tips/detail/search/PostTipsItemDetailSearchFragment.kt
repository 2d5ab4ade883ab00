/*
 * Drives a screen for choosing the item to tag on an outfit: a keyword text search, a list of
 * closet items topped up with pick-up items, gender and brand filters, and keyword suggestions.
 * onCreateView obtains two activity-scoped view models and one fragment-scoped one. onViewCreated
 * copies the parent's itemData, then initView wires the input and lists and picks the first load.
 * bindObservers routes the search, closet and pick-up results into updateDetectItemList, which
 * appends ExpandableGroups to resultList and pushes them to the adapter. Pressing the tag button
 * writes the chosen item back to the shared view models and navigates up.
 */
package com.dorritor.circle.architecture.ui.tips.detail.search

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.ui.match.edit.AddMyClosetItem
import com.dorritor.circle.data.source.remote.response.TextSearchResponse
import com.dorritor.circle.architecture.domain.usecases.post.SearchTagColorValue
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.architecture.data.api.ApiErrorType
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchCategory
import com.dorritor.circle.architecture.ui.tag.ItemData
import com.dorritor.circle.architecture.ui.tag.TagItemViewModel
import com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailTab
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData
import com.dorritor.circle.architecture.ui.tag.detail.search.item.ExpendedListDecoration
import com.dorritor.circle.architecture.ui.tag.detail.search.item.NoMatchFoundItem
import com.dorritor.circle.architecture.ui.tag.detail.search.item.TitleItem
import com.dorritor.circle.architecture.ui.tips.addtags.AddTagItem
import com.dorritor.circle.architecture.ui.tips.detail.filter.PostTipsFilterDialogFragment
import com.dorritor.circle.data.model.DetectItem
import com.dorritor.circle.data.model.ItemSearchValueMap
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.response.GetMyClosetItemResponse
import com.dorritor.circle.data.source.remote.response.GetSuggestItemResponse
import com.dorritor.circle.extension.onThrottledClick
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import app.deeplink.DebouncedTextWatcher
import app.deeplink.viewLifecycleScope
import app.deeplink.showApiErrorMessage as showApiError
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.data.config.RemoteDefaultBrandType
import app.deeplink.showSnackbar
import com.dorritor.circle.databinding.FragmentTipsTagItemDetailSearchBinding
import app.extensions.findFirstVisiblePosition
import app.extensions.hideSoftInputFromView
import app.ui.list.GridSpanItem
import app.feed.model.parseOutfitGender
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestionsRequest as SuggestionsRequest
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener
import com.dorritor.circle.architecture.ui.tips.detail.search.item.PostTipsTagItemDetailSearchBindItem as SearchItem
import com.dorritor.circle.architecture.ui.tips.detail.search.item.PostTipsSizeItem as SizeSelectorItem
import com.dorritor.circle.architecture.ui.tips.detail.search.item.PostTipsTagItButtonItem as TagItButtonItem
import com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.SuggestionListBusinessModel
import app.support.KeyboardUtils
import app.support.ApiErrorMapper as ScreenUtils
import com.dorritor.circle.architecture.ui.tips.detail.TipsTagItemDetailFragmentArgs
import com.dorritor.circle.architecture.ui.tips.detail.TipsTagItemDetailViewModel
import app.toast2.ToastData
import java.util.Locale

class PostTipsItemDetailSearchFragment : BaseNavigationFragment() {

    /**
     * Assigned in onCreateView, and every view access goes through it, so none of the helpers
     * below may run before the view exists.
     */
    private lateinit var binding: FragmentTipsTagItemDetailSearchBinding

    /**
     * Both public lateinit properties are read from onCreateView onward, so they must be assigned
     * before the view is created; reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsHelper: AnalyticsHelper
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Adapter for the keyword suggestion list under the input, created in initSuggestionView; the
     * input listeners clear or fill it as the user types, focuses or submits.
     */
    private lateinit var suggestionListGroupieAdapter: GroupieAdapter
    private lateinit var viewModel: TipsTagItemDetailSearchViewModel
    private lateinit var parentViewModel: TipsTagItemDetailViewModel
    private lateinit var tagItemViewModel: TagItemViewModel
    private lateinit var groupieAdapter: GroupieAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Created in initView. resetItemRecycleViewState resets its paging counters, so it must exist
     * before that method is first called.
     */
    private lateinit var infiniteScrollListener: InfiniteScrollListener

    /**
     * Taken from each response's next-page flag in updateDetectItemList and cleared by
     * resetItemRecycleViewState; onLoadMore requests a further page only while it is true.
     */
    private var nextPageAvailable = false

    // hash code of the fragment that opened this screen
    private var fromFragmentHashCode = -1
    /**
     * Single backing list for the result adapter: rebuilds, impression logging, size changes and
     * expand/collapse all read or edit it, then push it with groupieAdapter.update.
     */
    private val resultList: MutableList<ExpandableGroup> = ArrayList()

    companion object {
        // Stores the opener's hash code under the key that onViewCreated reads back; it is later
        // passed in AddMyClosetItem when a closet add succeeds.
        fun newInstance(fromFragmentHashCode: Int): PostTipsItemDetailSearchFragment {
            return PostTipsItemDetailSearchFragment().apply {
                arguments = Bundle().apply {
                    putInt("from_fragment_hash_code", fromFragmentHashCode)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated through data binding so the layout variables (viewModel, hasFocus,
        // showClearButton, filteredNum and others) can be set from code.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_tips_tag_item_detail_search,
            container,
            false
        )
        // Ties LiveData bindings in the layout to the view lifecycle, so bound values stop
        // updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // Activity-scoped: these TipsTagItemDetailViewModel and TagItemViewModel instances are the
        // ones other fragments of the activity see, which is how itemData and the color list
        // arrive here and how the tagged item travels back.
        parentViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
            .get(TipsTagItemDetailViewModel::class.java)
        tagItemViewModel =
            ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(TagItemViewModel::class.java)
        // Fragment-scoped, so search state such as searchKeyword and the filter lists survives
        // view recreation but not removal of the fragment.
        viewModel =
            ViewModelProvider(viewModelStore, viewModelFactory).get(TipsTagItemDetailSearchViewModel::class.java)
        binding.viewModel = viewModel
        return binding.root
    }

    /**
     * Hides the keyboard whenever the fragment pauses, including when it leaves after an item is
     * tagged.
     */
    override fun onPause() {
        KeyboardUtils.hideKeyboard(binding.productInput)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts with the input unfocused and empty; currentInputText is the text the debounced
        // watcher compares against to decide whether suggestions must be refetched.
        binding.hasFocus = false
        binding.currentInputText = ""
        // Copies the item being tagged from the parent view model and mirrors its chosen size into
        // the detect item. A null value leaves viewModel.itemData null, which makes
        // reloadMyClosetItems do nothing.
        val data = parentViewModel.itemData.value
        viewModel.itemData = data
        viewModel.itemData?.tagOutfitItemData?.detectItem?.sizeName = data?.tagOutfitItemData?.size
        // With arguments but no stored key, getInt returns 0; without arguments the field keeps
        // -1.
        arguments?.run {
            fromFragmentHashCode = getInt("from_fragment_hash_code")
        }
        // initView must come first: it creates the adapters, layout manager and scroll listener
        // that the observers and resetItemRecycleViewState use.
        initView()
        bindObservers()
    }

    /**
     * Clearing focus fires the focus listener, which hides the clear button and empties the
     * suggestion list.
     */
    private fun clearEditTextFocus() {
        binding.productInput.clearFocus()
        KeyboardUtils.hideKeyboard(binding.productInput)
    }

    private fun initSuggestionView() {
        suggestionListGroupieAdapter = GroupieAdapter()
        binding.suggestionRv.run {
            adapter = suggestionListGroupieAdapter
            layoutManager = LinearLayoutManager(context)

            // Any scroll of the suggestion list, dragging or settling, hides the keyboard.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        KeyboardUtils.hideKeyboard(binding.productInput)
                    }
                }
            })
        }
    }

    /**
     * Jumps the result list to its first row without animation; callers post it so it runs after
     * the pending adapter update.
     */
    private fun scrollResultListToTop() {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        layoutManager.scrollToPosition(0)
    }

    private fun scrollResultListToTopDeferred() {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        layoutManager.scrollToPosition(0)
    }

    private fun initView() {
        // Toggles between closet-only results and the mixed closet plus pick-up list; the flag
        // also chooses the search target sent by textSearchOutfitItemList.
        binding.switcher.onThrottledClick {
            viewModel.switcherSelect = !viewModel.switcherSelect
            if (viewModel.switcherSelect) {
                binding.switcher.setImageResource(R.drawable.ic_my_closet_on)
            } else {
                binding.switcher.setImageResource(R.drawable.ic_my_closet_off)
            }
            analyticsHelper.trackEvent(
                UserInteraction(
                    source = "OutfitUpload-SelectItem",
                    actionOn = if (viewModel.switcherSelect) "BtnMyClosetOn" else "BtnMyClosetOff"
                )
            )
            // while a tagged item is shown, only a non-empty search reloads the list
            if (viewModel.isPostTagItem &&
                !(viewModel.isPostTagItem && viewModel.isEmptySearch != null && !viewModel.isEmptySearch!!)
            ) {
                return@onThrottledClick
            }
            // Reached when no tagged item is shown, or the last search was non-empty
            // (isEmptySearch false). With isPostTagItem true and isEmptySearch null or true, the
            // click only flips the icon and logs. From here, the next load starts with an empty
            // accumulated list.
            resetItemRecycleViewState()
            viewModel.clearClosetAndPickUpData = true
            if (viewModel.searchKeyword.isNotEmpty()) {
                textSearchOutfitItemList(1)
            } else {
                reloadMyClosetItems()
            }
        }

        binding.filter.setOnClickListener {
            analyticsHelper.trackEvent(
                UserInteraction(
                    source = "OutfitUpload-SelectItem",
                    actionOn = "FilterButton"
                )
            )
            PostTipsFilterDialogFragment.newInstance().also {
                it.show(
                    childFragmentManager, it.tag
                )
            }
        }

        // While the suggestion list is empty, touches on it are consumed and close the keyboard;
        // once it has rows, returning false lets taps and scrolls reach them.
        binding.suggestionRv.setOnTouchListener { _, _ ->
            if (suggestionListGroupieAdapter.itemCount == 0) {
                KeyboardUtils.hideKeyboard(binding.productInput)
                true
            } else {
                false
            }
        }
        val scope = viewLifecycleScope
        binding.productInput.run {
            // LengthFilter caps the query at 100 characters, pasted text included.
            filters = arrayOf(InputFilter.LengthFilter(100))
            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank input such as spaces only: the field and suggestions are reset, and if
                    // a keyword search was active the default filters and initial list come back
                    // through handleEmptySearchListState before the keyword is forgotten.
                    if (binding.productInput.text.toString().trim().isEmpty()) {
                        binding.productInput.setText("")
                        binding.hasFocus = false
                        binding.showClearButton = false
                        viewModel.isEmptySearch = true
                        suggestionListGroupieAdapter.clear()
                        clearEditTextFocus()
                        if (viewModel.searchKeyword.isNotEmpty()) {
                            // all filter reset and reload closet and pick up data
                            handleEmptySearchListState()
                        }
                        viewModel.searchKeyword = ""
                        return@setOnEditorActionListener true
                    }
                    viewModel.isEmptySearch = false
                    // Submitting the same trimmed keyword again only closes the input and sends no
                    // request. Example: with active keyword "coat", the input " coat " ends here.
                    if (viewModel.searchKeyword == binding.productInput.text.toString().trim()) {
                        binding.productInput.setText(viewModel.searchKeyword)
                        binding.hasFocus = false
                        binding.showClearButton = false
                        suggestionListGroupieAdapter.clear()
                        clearEditTextFocus()
                        return@setOnEditorActionListener true
                    }
                    // New keyword: stored trimmed, logged with the raw field text, written back
                    // trimmed, then searchByKeyWord makes its observer reset the list and load
                    // page 1.
                    viewModel.searchKeyword = binding.productInput.text.toString().trim()
                    analyticsHelper.trackEvent(
                        UserInteraction(
                            source = "OutfitUpload-SelectItem",
                            actionOn = "Search_Button",
                            condition = "st=${SearchCategory.ITEM.key}&ke=${v.text}"
                        )
                    )
                    clearEditTextFocus()
                    binding.productInput.setText(viewModel.searchKeyword)
                    viewModel.searchByKeyWord(viewModel.searchKeyword)
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            // Runs once typing settles. Text set while the field is unfocused, as in restores from
            // code, is only recorded, so it fetches no suggestions.
            addTextChangedListener(object : DebouncedTextWatcher(scope) {
                override fun onAfterTextChanged(requestText: CharSequence?) {
                    if (!binding.productInput.hasFocus()) {
                        binding.currentInputText = requestText.toString()
                        return
                    }
                    if (requestText.toString().trim().isNotEmpty()) {
                        // Refetches only when the trimmed text differs from the last recorded
                        // text: going from "coat" to "coat " sends nothing, while "coat" to
                        // "coats" sends a new request.
                        if (binding.currentInputText.toString().trim() != requestText.toString().trim()) {
                            suggestionListGroupieAdapter.clear()
                            viewModel.getSearchSuggestion(
                                SuggestionsRequest(requestText.toString().trim(), 2)
                            )
                        }
                    }
                    if (requestText.toString().trim().isEmpty()) {
                        suggestionListGroupieAdapter.clear()
                    }
                    binding.currentInputText = requestText.toString()
                    binding.showClearButton = requestText.toString().isNotEmpty()
                }
            })
            // Gaining focus shows the keyboard, logs, and fetches suggestions for any text already
            // present, untrimmed here; losing focus hides the clear button and empties the
            // suggestion list.
            setOnFocusChangeListener { _, hasFocus ->
                binding.hasFocus = hasFocus
                if (hasFocus) {
                    KeyboardUtils.showKeyboard(this)
                    analyticsHelper.trackEvent(
                        UserInteraction(
                            source = "OutfitUpload-SelectItem",
                            actionOn = "Search_Text_Box"
                        )
                    )
                    if (binding.productInput.text.toString().isNotEmpty()) {
                        binding.showClearButton = true
                        viewModel.getSearchSuggestion(
                            SuggestionsRequest(binding.productInput.text.toString(), 2)
                        )
                    } else {
                        binding.showClearButton = false
                    }
                } else {
                    binding.showClearButton = false
                    clearEditTextFocus()
                    suggestionListGroupieAdapter.update(emptyList())
                }
            }
        }

        initSuggestionView()

        groupieAdapter = GroupieAdapter()
        linearLayoutManager = LinearLayoutManager(requireContext())

        infiniteScrollListener = object : InfiniteScrollListener(linearLayoutManager) {
            // Paging applies only to keyword search; closet and pick-up lists load no further
            // pages here even while nextPageAvailable is true. resetItemRecycleViewState restarts
            // the page counter.
            override fun onLoadMore(current_page: Int, totalItemsCount: Int, view: RecyclerView) {
                if (nextPageAvailable) {
                    if (viewModel.searchKeyword.trim().isNotEmpty()) {
                        textSearchOutfitItemList(current_page + 1)
                    }
                }
            }

            // When a scroll starts, any EditText holding focus loses it and the keyboard is hidden
            // through the root view.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    val currentFocus = requireActivity().currentFocus
                    if (currentFocus is EditText) {
                        currentFocus.clearFocus()
                    }
                    this@PostTipsItemDetailSearchFragment.view?.rootView?.let {
                        KeyboardUtils.hideKeyboard(it)
                    }
                }
            }

            // Each scroll step rechecks the visible rows for impressions; rows already logged are
            // skipped.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                handleContentInteraction(recyclerView)
            }
        }

        binding.recyclerView.run {
            // With no item animator, expand, collapse and list replacement show at once.
            itemAnimator = null
            addItemDecoration(ExpendedListDecoration(this.context))
            layoutManager = linearLayoutManager
            adapter = groupieAdapter
            addOnScrollListener(infiniteScrollListener)
        }
        // Shows the loading row before initDataForView decides which list to load.
        resetItemRecycleViewState()
        initDataForView()
    }

    private fun initDataForView() {
        // The default filter is ALL gender only, so the count starts at 1 to match that one entry.
        viewModel.selectGender.add(OutfitGender.ALL)
        viewModel.filterCountChange(1)

        // Whether or not isManualCrop is set, the outcome is the same: a missing
        // tagOutfitItemData, or one with isSolmeRix true, loads closet items, and any other tagged
        // item is shown alone with isPostTagItem set. With no itemData at all, closet items load
        // without the loading row being shown again.
        viewModel.itemData?.run {
            when {
                !this.isManualCrop -> {
                    if (tagOutfitItemData == null) {
                        resetItemRecycleViewState()
                        viewModel.getMyClosetItem(
                            viewModel.selectGender,
                            viewModel.selectedBrandList
                        )
                    } else if (this.tagOutfitItemData?.isSolmeRix == true) {
                        resetItemRecycleViewState()
                        viewModel.getMyClosetItem(
                            viewModel.selectGender,
                            viewModel.selectedBrandList
                        )
                    } else {
                        // Recomputed from the current filter lists; with the defaults this is 1 +
                        // 0 = 1.
                        viewModel.filterCountChange(viewModel.selectGender.size + viewModel.selectedBrandList.size)
                        clearInputText()
                        // While set, the switcher and filter handlers keep the tagged item on
                        // screen until a non-empty search is made.
                        viewModel.isPostTagItem = true
                        showSelectTagItem(viewModel.itemData!!)
                    }
                }
                this.tagOutfitItemData == null -> {
                    resetItemRecycleViewState()
                    viewModel.getMyClosetItem(
                        viewModel.selectGender,
                        viewModel.selectedBrandList
                    )
                }
                this.tagOutfitItemData?.isSolmeRix == true -> {
                    resetItemRecycleViewState()
                    viewModel.getMyClosetItem(
                        viewModel.selectGender,
                        viewModel.selectedBrandList
                    )
                }
                else -> {
                    viewModel.filterCountChange(viewModel.selectGender.size + viewModel.selectedBrandList.size)
                    clearInputText()
                    viewModel.isPostTagItem = true
                    showSelectTagItem(viewModel.itemData!!)
                }
            }
        } ?: run {
            viewModel.getMyClosetItem(viewModel.selectGender, viewModel.selectedBrandList)
        }
    }

    /**
     * Empties the field 100 ms later through the view's message queue rather than at once.
     */
    private fun clearInputText() {
        binding.productInput.apply {
            postDelayed({
                setText("")
            }, 100)
        }
    }

    /**
     * Restores the defaults: gender ALL, no brands, a count of 1 + 0 = 1, and the closet switch
     * off. The icon is reset and a BtnMyClosetOff event is logged even though the switch was not
     * pressed.
     */
    private fun resetFilterState() {
        viewModel.selectGender.clear()
        viewModel.selectGender.add(OutfitGender.ALL)
        viewModel.selectedBrandList.clear()
        viewModel.filterCountChange(viewModel.selectGender.size + viewModel.selectedBrandList.size)
        viewModel.switcherSelect = false
        binding.switcher.setImageResource(R.drawable.ic_my_closet_off)
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "OutfitUpload-SelectItem",
                actionOn = "BtnMyClosetOff"
            )
        )
    }

    /**
     * Replaces the whole list with one expanded group for the tagged item.
     * itemData.tagOutfitItemData must be non-null; initDataForView sets isPostTagItem only in
     * branches where that field is non-null.
     */
    private fun showSelectTagItem(itemData: ItemData) {
        resultList.clear()
        val tagOutfitItemData = itemData.tagOutfitItemData!!
        resultList.add(
            ExpandableGroup(
                SearchItem(
                    tagOutfitItemData,
                    viewModel
                ),
                true
            ).apply {
                add(createExpandedSection(tagOutfitItemData))
            }
        )
        groupieAdapter.update(resultList)
    }

    /**
     * Runs after a gender or brand change: a keyword reruns page 1 of the search, otherwise closet
     * items reload from an empty accumulation. Unlike reloadMyClosetItems, this reloads even when
     * itemData is null.
     */
    private fun updateProfileOptionState() {
        resetItemRecycleViewState() //initialize all
        if (viewModel.searchKeyword.isNotEmpty()) {
            textSearchOutfitItemList(1)
        } else {
            viewModel.clearClosetAndPickUpData = true
            viewModel.getMyClosetItem(viewModel.selectGender, viewModel.selectedBrandList)
        }
    }

    // text search for Itemlist; target 4 searches the closet, 1 the pick-up items
    private fun textSearchOutfitItemList(
        pageNum: Int
    ) {
        // Brand filters are sent by their value codes; gender goes through getCurrentSelectGender.
        val brandCodes = viewModel.selectedBrandList.map { it.value }.toMutableList()
        viewModel.textSearchOutfitItemList(
            viewModel.getCurrentSelectGender(),
            brandCodes,
            viewModel.searchKeyword.trim(),
            if (viewModel.switcherSelect) 4 else 1,
            pageNum
        )
    }

    private fun handleContentInteraction(recyclerView: RecyclerView) {
        handleDifferentContentInteraction(
            dataList = resultList,
            recyclerView = recyclerView
        )
    }

    /**
     * Logs one ContentInteraction per result card that is fully on screen, marking it hasLogged so
     * later scrolls skip it.
     */
    private fun handleDifferentContentInteraction(
        dataList: List<ExpandableGroup>,
        recyclerView: RecyclerView
    ) {
        val size = dataList.size
        if (size == 0) return

        // Reused buffer for getLocationInWindow; index 1 receives the card's top y in window
        // coordinates.
        val keyboardPos = IntArray(2)

        for (i in 0 until recyclerView.childCount) {
            val currentCard = recyclerView.getChildAt(i)

            val pos = recyclerView.getChildAdapterPosition(currentCard)
            // Stops at a child that has no adapter position.
            if (pos < 0 || pos >= groupieAdapter.itemCount) return
            // Only SearchItem rows carry data. Other rows, such as expanded children, the loading
            // placeholder or the no-match row, are skipped.
            val tagOutfitItemData = (groupieAdapter.getItem(pos) as? SearchItem)?.data
            if (tagOutfitItemData == null || tagOutfitItemData.hasLogged) continue

            // The first card whose bottom passes the screen height ends the whole pass with return
            // rather than continue, so cards below it wait for a later scroll.
            currentCard.getLocationInWindow(keyboardPos)

            // only log cards that are fully on screen
            if (keyboardPos[1] + currentCard.measuredHeight > ScreenUtils.getScreenHeight()) return

            // Marked before the event is sent, so the next scroll skips this card.
            tagOutfitItemData.hasLogged = true

            val location = StringBuffer()
            // Only the first selected gender is used, and KIDS_BABY expands to both values.
            // Example: gender [KIDS_BABY] and brands named A and B give "fg=<KIDS value>,<BABY
            // value>&fb=A,B"; no gender and brand A give "fb=A".
            val selectGender = if (viewModel.selectGender.isEmpty()) {
                ""
            } else {
                if (viewModel.selectGender[0] == OutfitGender.KIDS_BABY) "${OutfitGender.KIDS.value},${OutfitGender.BABY.value}"
                else viewModel.selectGender[0].value.toString()
            }
            if (selectGender.isNotEmpty()) {
                location.append("fg=$selectGender")
            }
            val showRack = viewModel.selectedBrandList.joinToString(",") {
                it.displayName
            }
            if (showRack.isNotEmpty()) {
                if (location.toString().isNotEmpty()) {
                    location.append("&")
                }
                location.append("fb=$showRack")
            }

            analyticsHelper.trackEvent(
                ContentInteraction(
                    source = "OutfitUpload-SelectItem",
                    actionOn = "CtnSuggestedItemList",
                    objectType = ObjectType.ITEM.type,
                    objectName = "${tagOutfitItemData.detectItem?.brandName} ${tagOutfitItemData.productName}",
                    objectId = tagOutfitItemData.detectItem?.imageName,
                    condition = location.toString()
                )
            )
        }
    }

    /**
     * Called when a blank search replaces an active keyword: filters go back to defaults, then
     * either the tagged item is shown again or, when itemData is set, the closet list reloads from
     * empty. With neither, the current list stays.
     */
    private fun handleEmptySearchListState() {
        resetFilterState()
        if (viewModel.isPostTagItem) {
            showSelectTagItem(viewModel.itemData!!)
        } else if (viewModel.itemData != null) {
            resetItemRecycleViewState()
            viewModel.clearClosetAndPickUpData = true
            viewModel.getMyClosetItem(viewModel.selectGender, viewModel.selectedBrandList)
        }
    }

    /**
     * Logs that a load ended with no results. The string starts with the search target, and a
     * keyword adds "ke=...&". Example: keyword shirt, gender value V and brand A give
     * "st=<key>&ke=shirt&fg=V&fb=A".
     */
    private fun handleNoMatchFoundEvent() {
        val location = StringBuffer()
        val searchTarget = SearchCategory.ITEM.key
        val searchKeyword =
            if (viewModel.searchKeyword.isEmpty()) "" else "ke=${viewModel.searchKeyword}&"
        location.append(
            "st=$searchTarget&$searchKeyword"
        )
        val selectGender = if (viewModel.selectGender.isEmpty()) {
            ""
        } else {
            if (viewModel.selectGender[0] == OutfitGender.KIDS_BABY) "${OutfitGender.KIDS.value},${OutfitGender.BABY.value}"
            else viewModel.selectGender[0].value.toString()
        }
        if (selectGender.isNotEmpty()) {
            location.append("fg=$selectGender")
        }
        val showRack = viewModel.selectedBrandList.joinToString(",") {
            it.displayName
        }
        if (showRack.isNotEmpty()) {
            if (location.toString().isNotEmpty()) {
                location.append("&")
            }
            location.append("fb=$showRack")
        }

        analyticsHelper.trackEvent(
            ContentInteraction(
                source = "OutfitUpload-SelectItem",
                actionOn = "Search_No_Match_Title",
                condition = location.toString()
            )
        )
    }

    /**
     * clearClosetAndPickUpData marks the first response of a new load: the previous accumulation
     * is dropped and the flag is cleared, so later responses append.
     */
    private fun handleMyClosetData(closetData: List<DetectItem>) {
        if (viewModel.clearClosetAndPickUpData) {
            viewModel.clearClosetAndPickUpData = false
            viewModel.allClosetAndPickUpData.clear()
        }
        viewModel.allClosetAndPickUpData.addAll(closetData)

        // Below 200 accumulated items with the switch off, the list is topped up with pick-up
        // items, unless the only selected brand is the first RemoteDefaultBrandType brandName, in
        // which case the closet items are shown as they are. Example: 150 closet items and no
        // brand filter lead to a pick-up request; 80 pick-up items then give 230, cut to 200 in
        // handlePickUpData.
        if (viewModel.allClosetAndPickUpData.size < 200 && !viewModel.switcherSelect) {
            if (viewModel.selectedBrandList.map { it.value }
                    .contains(RemoteDefaultBrandType.values().first().brandName) && viewModel.selectedBrandList.size == 1) {
                handlerManualColorCodeFromList(viewModel.allClosetAndPickUpData)
                updateDetectItemList(
                    detectItemList = viewModel.allClosetAndPickUpData.take(200),
                    isLocal = false,
                    isNextPageFlg = false
                )
                return
            }
            // myClosetData holds just this response; the loading row shows while pick-up items are
            // fetched.
            viewModel.myClosetData.clear()
            viewModel.myClosetData = closetData.toMutableList()
            resetItemRecycleViewState()
            // fill the rest of the list with pick-up items
            viewModel.getPickUpItem(
                selectGender = viewModel.selectGender,
                selectedBrandList = viewModel.selectedBrandList
            )
            return
        }
        // 200 or more items, or closet-only mode: the first 200 are shown with no further paging.
        handlerManualColorCodeFromList(viewModel.allClosetAndPickUpData)
        updateDetectItemList(
            detectItemList = viewModel.allClosetAndPickUpData.take(200),
            isLocal = false,
            isNextPageFlg = false
        )
    }

    /**
     * Pick-up results are dropped in closet-only mode. Otherwise they are appended to the
     * accumulated closet items, and the combined list is cut to 200 before display.
     */
    private fun handlePickUpData(closetData: List<DetectItem>, isNextPageFlg: Boolean) {
        if (!viewModel.switcherSelect) {
            viewModel.allClosetAndPickUpData =
                (viewModel.allClosetAndPickUpData + closetData).take(200).toMutableList()
            handlerManualColorCodeFromList(viewModel.allClosetAndPickUpData)
            updateDetectItemList(
                detectItemList = viewModel.allClosetAndPickUpData,
                isLocal = false,
                isNextPageFlg = isNextPageFlg
            )
        }
    }

    /**
     * Builds the rows shown when a card expands. With a non-empty sizes array it adds a size
     * title, e.g. "<size subtitle>: M", and adds the size picker only when neither valueMap nor
     * the item has a manual color code. With no sizes, it adds the title only if a size is already
     * chosen. The tag button row is always last.
     */
    private fun createExpandedSection(tagOutfitItemData: TagOutfitItemData): Section {
        val expansionSection = Section()
        tagOutfitItemData.detectItem?.run {
            if (this.sizes != null && this.sizes!!.isNotEmpty()) {
                expansionSection.add(
                    TitleItem(
                        resources.getString(R.string.shared_subtitle_size) + ": " + (tagOutfitItemData.size ?: "")
                    )
                )
                if (valueMap?.manualColorCode.isNullOrEmpty() && this.manualColorCode.isNullOrEmpty()) {
                    expansionSection.add(
                        SizeSelectorItem(
                            tagOutfitItemData,
                            viewModel
                        )
                    )
                }
            } else if (!tagOutfitItemData.size.isNullOrEmpty()) {
                expansionSection.add(
                    TitleItem(
                        resources.getString(R.string.shared_subtitle_size) + ": " + (tagOutfitItemData.size ?: "")
                    )
                )
            }
        }
        expansionSection.add(
            TagItButtonItem(
                tagOutfitItemData,
                viewModel
            )
        )
        return expansionSection
    }

    /**
     * Applies the chosen result to the item being tagged and leaves the screen. Without
     * viewModel.itemData, nothing happens after the analytics event and the screen stays open.
     */
    private fun handleTagItemButtonClick(tagOutfitItemData: TagOutfitItemData) {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "OutfitUpload-SelectItem",
                actionOn = "Auto_Tag_Button",
                objectType = ObjectType.ITEM.type,
                objectName = "${tagOutfitItemData.brandName} ${tagOutfitItemData.productName}",
                objectId = tagOutfitItemData.detectItem?.imageName,
                condition = if (!tagOutfitItemData.size.isNullOrEmpty()) {
                    "size=${tagOutfitItemData.size}"
                } else {
                    null
                }
            )
        )
        viewModel.itemData?.run {
            brandTagView?.run {
                setProductNameFromTagItemDetail(tagOutfitItemData.productName)
                setBrandName(tagOutfitItemData.brandName)
            }
            // The copy is marked tagged and selected, and its color, category and gender are
            // cleared; solmeRixImageUrl is cleared on the outer itemData.
            val itemData = tagOutfitItemData.copy()
            itemData.detectItem?.sizeName = tagOutfitItemData.size
            itemData.detectItem?.isTagged = true
            itemData.isSolmeRix = false
            itemData.isSelected = true
            itemData.size = tagOutfitItemData.size
            solmeRixImageUrl = null
            itemData.colorPickerModel = null
            itemData.category = null
            itemData.gender = null
            this.tagOutfitItemData = itemData
            isUpdated = true
            brandTagView?.isTagged = true
            // Publishing to both activity-scoped view models makes the updated itemData visible to
            // the other screens that share them.
            tagItemViewModel.setUpdatedItemData(this)
            parentViewModel.setItemData(this)
            // Reads the tag's page position and uuid from the parent's navigation arguments and
            // hands them to the previous back-stack entry under TAG_ITEM_FLAG before navigating up
            // from the parent fragment.
            parentFragment?.arguments?.run {
                val position =
                    TipsTagItemDetailFragmentArgs.fromBundle(this).addTagData
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "TAG_ITEM_FLAG",
                    AddTagItem(position.pagePosition, position.uuid)
                )
            }
            parentFragment?.findNavController()?.navigateUp()
        }
    }

    private fun bindObservers() {
        // The color list feeds handlerManualColorCodeFromList. Errors are ignored, so the previous
        // list stays and items get no new palette names until a load succeeds.
        parentViewModel.colorAndCategory.observe(
            viewLifecycleOwner,
            object : ResourceObserver<SearchTagColorValue>() {
                override fun onSuccess(data: SearchTagColorValue) {
                    viewModel.colorPickerModels = data.colorList.toMutableList()
                }

                override fun onError(throwable: Throwable) = Unit
            }
        )

        // Coming back to the search tab resets the field to the last submitted keyword, which
        // drops any unsubmitted text.
        parentViewModel.selectTabPosition.observe(this.viewLifecycleOwner) { tab ->
            if (tab.value == TagItemDetailTab.SEARCH_TAB.value) {
                if (viewModel.searchKeyword.isEmpty()) {
                    binding.productInput.setText("")
                } else {
                    binding.productInput.setText(viewModel.searchKeyword)
                }
            }
        }

        // Example: a count of 2 shows the filter label followed by "(2)", while 0 shows the label
        // alone.
        viewModel.filterCountChange.observe(
            viewLifecycleOwner,
            EventObserver { selectCount ->
                binding.filteredNum = resources.getString(R.string.shared_filter_text) +
                        (if (selectCount == 0) "" else "($selectCount)")
            }
        )

        viewModel.filterAppliedEvents.observe(
            viewLifecycleOwner,
            EventObserver {
                // Focus is cleared before the guard, so the keyboard closes even when the tagged
                // item is kept.
                viewModel.clearEditTextFocus()
                // while a tagged item is shown, only a non-empty search reloads the list
                if (viewModel.isPostTagItem &&
                    !(viewModel.isPostTagItem && viewModel.isEmptySearch != null && !viewModel.isEmptySearch!!)
                ) {
                    return@EventObserver
                }
                // Fires the filterOptionIsChange observer below, which reruns the keyword search
                // or reloads closet items.
                viewModel.filterOptionIsChange()
            }
        )

        viewModel.clearEditTextFocus.observe(
            viewLifecycleOwner,
            EventObserver {
                clearEditTextFocus()
            }
        )

        // Text set here while the field is unfocused is only recorded by the debounced watcher and
        // fetches no suggestions.
        viewModel.inputText.observe(viewLifecycleOwner) {
            binding.productInput.setText(it)
        }

        // Cancel restores the submitted keyword and drops the suggestions without sending any
        // request.
        viewModel.inputCancelClickEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                binding.hasFocus = false
                suggestionListGroupieAdapter.clear()
                clearEditTextFocus()
                binding.productInput.setText(viewModel.searchKeyword)
            }
        )

        // Clearing keeps searchKeyword, so the results change only when the empty field is
        // submitted and takes the blank-search path.
        viewModel.keyWordClearClickEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                binding.productInput.setText("")
                suggestionListGroupieAdapter.clear()
                KeyboardUtils.showKeyboard(binding.productInput)
            }
        )

        // Choosing a suggestion that matches the active keyword only closes the input; a different
        // one is written into the field and searched like a submitted keyword.
        viewModel.suggestionItemClickEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                analyticsHelper.trackEvent(
                    UserInteraction(
                        source = "OutfitUpload-SelectItem",
                        actionOn = "Suggest_Keyword",
                        condition = "st=${SearchCategory.ITEM.key}&ke=$it"
                    )
                )
                if (viewModel.searchKeyword == it) {
                    binding.hasFocus = false
                    binding.showClearButton = false
                    suggestionListGroupieAdapter.clear()
                    clearEditTextFocus()
                    return@EventObserver
                }
                clearEditTextFocus()
                binding.productInput.setText(it)
                suggestionListGroupieAdapter.clear()
                viewModel.searchKeyword = it
                viewModel.isEmptySearch = false
                viewModel.searchByKeyWord(it)
            }
        )

        viewModel.getSearchSuggestion.observe(viewLifecycleOwner,
            object : ResourceObserver<SuggestionListBusinessModel>() {
                override fun onSuccess(data: SuggestionListBusinessModel) {
                    // Late responses are dropped if the field was emptied or left in the meantime;
                    // a null itemList shows no suggestions.
                    if (binding.productInput.text.toString().isEmpty()) return
                    if (!binding.productInput.hasFocus()) return
                    suggestionListGroupieAdapter.update(
                        data.itemList?.map {
                            PostTipsItemDetailSearchSuggestionBindItem(
                                it.keyword,
                                viewModel,
                                viewLifecycleOwner
                            )
                        } ?: emptyList()
                    )
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    activity?.hideSoftInputFromView(binding.productInput)
                    context?.showApiError(throwable, binding.root)
                }
            })

        // Each keyword submit, from the editor action or a suggestion, lands here: the list is
        // reset and page 1 loads, or with an empty keyword, closet items reload.
        viewModel.searchByKeyWord.observe(this@PostTipsItemDetailSearchFragment.viewLifecycleOwner) {
            resetItemRecycleViewState()
            if (viewModel.searchKeyword.isNotEmpty()) {
                textSearchOutfitItemList(1)
            } else {
                reloadMyClosetItems()
            }
        }

        // Without a keyword, reloadMyClosetItems does nothing when itemData is null, and the list
        // is kept.
        viewModel.filterOptionIsChange.observe(this@PostTipsItemDetailSearchFragment.viewLifecycleOwner) {
            if (viewModel.searchKeyword.isNotEmpty()) {
                resetItemRecycleViewState()
                textSearchOutfitItemList(1)
            } else {
                reloadMyClosetItems()
            }
        }

        viewModel.tagItemButtonClick.observe(
            viewLifecycleOwner,
            EventObserver {
                handleTagItemButtonClick(it)
            }
        )

        // Rebuilds the changed card in place, expanded, so the new size shows in its title and
        // picker.
        viewModel.sizeClickEvent.observe(
            viewLifecycleOwner,
            EventObserver { tagOutfitItemData ->
                val position = resultList.indexOfFirst {
                    // Same matching as in searchItemClickEvent: a row with idPfItem 0 and
                    // myClosetId 42 matches a clicked item with myClosetId 42, while a row with
                    // idPfItem 7 matches only idPfItem 7.
                    val itemData = (it.getGroup(0) as? SearchItem)?.data
                    if (itemData != null && itemData.idPfItem == 0) {
                        itemData.myClosetId == tagOutfitItemData.myClosetId
                    } else {
                        itemData?.idPfItem == tagOutfitItemData.idPfItem
                    }
                }
                resultList.removeAt(position)
                resultList.add(
                    position,
                    ExpandableGroup(SearchItem(tagOutfitItemData, viewModel), true).apply {
                        add(createExpandedSection(tagOutfitItemData))
                    })
                groupieAdapter.update(resultList)

                binding.recyclerView.scrollBy(0, 0)
            }
        )

        // Expands one card: logs the click, collapses every card, and after layout scrolls the
        // chosen card to the top and expands only it. A card that is not found or is already
        // expanded is left as it is.
        viewModel.searchItemClickEvent.observe(
            viewLifecycleOwner,
            EventObserver { tagOutfitItemData ->
                val selectGender = StringBuffer()
                val gender = if (viewModel.selectGender.isEmpty()) {
                    ""
                } else {
                    if (viewModel.selectGender[0] == OutfitGender.KIDS_BABY) "${OutfitGender.KIDS.value},${OutfitGender.BABY.value}"
                    else viewModel.selectGender[0].value.toString()
                }
                if (gender.isNotEmpty()) {
                    selectGender.append("fg=$gender")
                }
                val brand = viewModel.selectedBrandList.joinToString(",") {
                    it.displayName
                }
                if (brand.isNotEmpty()) {
                    if (selectGender.toString().isNotEmpty()) {
                        selectGender.append("&")
                    }
                    selectGender.append("fb=$brand")
                }

                analyticsHelper.trackEvent(
                    UserInteraction(
                        source = "OutfitUpload-SelectItem",
                        actionOn = "CtnSuggestedItemList",
                        objectType = ObjectType.ITEM.type,
                        objectName = "${tagOutfitItemData.detectItem?.brandName} ${tagOutfitItemData.productName}",
                        objectId = tagOutfitItemData.detectItem?.imageName,
                        condition = selectGender.toString()
                    )
                )

                // items without idPfItem are matched by their closet id
                val newPosition = resultList.indexOfFirst {
                    val itemData = (it.getGroup(0) as? SearchItem)?.data
                    if (itemData != null && itemData.idPfItem == 0) {
                        itemData.myClosetId == tagOutfitItemData.myClosetId
                    } else {
                        itemData?.idPfItem == tagOutfitItemData.idPfItem
                    }
                }
                if (newPosition == -1) {
                    return@EventObserver
                }
                if (resultList[newPosition].isExpanded) {
                    return@EventObserver
                }
                for (follow in resultList.indices) {
                    resultList[follow].isExpanded = false
                }
                groupieAdapter.update(resultList)
                binding.recyclerView.post {
                    // With every group collapsed, each group is one adapter row, so the group
                    // index minus the first visible position gives the child index. Example:
                    // newPosition 5 with first visible 3 gives child 2; a card that is not laid
                    // out gives null and a scroll of 0.
                    val currentPos = binding.recyclerView.findFirstVisiblePosition()
                    val currentCard = binding.recyclerView.getChildAt(newPosition - currentPos)
                    binding.recyclerView.smoothScrollBy(0, currentCard?.top ?: 0)
                    for (follow in resultList.indices) {
                        resultList[follow].isExpanded = follow == newPosition
                    }
                    groupieAdapter.update(resultList)
                    binding.recyclerView.scrollBy(0, 0)
                }
            }
        )

        // Page 1 arrives after its caller reset the list, so it replaces the loading row; later
        // pages append to resultList.
        viewModel.textSearchOutfitItem.observe(
            viewLifecycleOwner,
            EventObserver { resourcesList ->
                if (resourcesList is Success) {
                    (resourcesList.data as TextSearchResponse).run {
                        updateDetectItemList(
                            detectItemList = handlerManualColorCodeFromList(results.map {
                                // Each result's color and size fields are copied into its
                                // valueMap, with sizes joined by commas, e.g. [S, M] becomes
                                // "S,M"; results with a null valueMap keep null.
                                it.valueMap = it.valueMap?.copy(
                                    colorName = it.colorName,
                                    colorChip = it.colorChip,
                                    manualColorCode = it.colorCode,
                                    sizes = it.sizes?.joinToString(",")
                                )
                                it
                            }.toMutableList()
                            ),
                            isLocal = false,
                            isNextPageFlg = this.isNextPageFlg
                        )
                        if (page == 1) {
                            binding.recyclerView.post {
                                scrollResultListToTop()
                            }
                        }
                    }
                } else if (resourcesList is Error) {
                    // On error, the adapter is emptied without the no-match row, and resultList
                    // keeps whatever it held.
                    groupieAdapter.update(ArrayList())
                    requireContext().showApiError(resourcesList.throwable, binding.rootView)
                }
            }
        )

        // select tag item in visual search tab
        parentViewModel.detectItemList.observe(
            viewLifecycleOwner,
            EventObserver {
                // Replaces the results with the visual-search items; isLocal makes
                // updateDetectItemList stop paging once there are 200 rows.
                resultList.clear()
                updateDetectItemList(
                    handlerManualColorCodeFromList(it.toMutableList()), isLocal = true
                )
                binding.recyclerView.post {
                    scrollResultListToTopDeferred()
                }
            }
        )
        viewModel.getPickUpItem.observe(
            viewLifecycleOwner,
            object : ResourceObserver<GetSuggestItemResponse>() {
                override fun onSuccess(data: GetSuggestItemResponse) {
                    // Pick-up items are mapped to DetectItem positionally; sizes are joined with
                    // commas or become "" when absent, and handlePickUpData receives the
                    // response's next-page flag.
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
                            sizeName = it.sizeName,
                        )
                    }.toMutableList(), data.isNextPageFlg)
                }

                // If a reset emptied the list and nothing has accumulated, the list stays empty;
                // otherwise the accumulated closet and pick-up items are shown again. The error
                // message follows in both cases.
                override fun onError(throwable: Throwable) {
                    if (resultList.isEmpty()) {
                        if (viewModel.allClosetAndPickUpData.isEmpty()) {
                            groupieAdapter.update(ArrayList())
                        } else {
                            showLastLoadedResult()
                        }
                    } else {
                        showLastLoadedResult()
                    }

                    context?.showApiError(throwable, binding.root)
                }
            })
        viewModel.getMyClosetSuggestItem.observe(
            viewLifecycleOwner,
            object : ResourceObserver<GetMyClosetItemResponse>() {
                override fun onSuccess(data: GetMyClosetItemResponse) {
                    // isInMyCloset is derived from the id: any nonzero idMyCloset counts as in the
                    // closet, and 0 counts as not.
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
                            categories = it.categories?.toTypedArray(),
                        )
                    }.toMutableList())
                }

                override fun onError(throwable: Throwable) {
                    if (resultList.isEmpty()) {
                        if (viewModel.allClosetAndPickUpData.isEmpty()) {
                            groupieAdapter.update(ArrayList())
                        } else {
                            showLastLoadedResult()
                        }
                    } else {
                        showLastLoadedResult()
                    }
                    // For an ApiException with a status, codes outside the list below get the
                    // generic error display and return; listed codes get a snackbar whose retry
                    // repeats the closet request with the current filters.
                    if (throwable is ApiException && throwable.statusCode != null) {
                        val statusCode = throwable.statusCode
                        if (statusCode != 509 &&
                            statusCode != ApiErrorType.HTTP_CLIENT_TIMEOUT.httpStatusCode &&
                            statusCode != ApiErrorType.HTTP_GATEWAY_TIMEOUT.httpStatusCode &&
                            statusCode != ApiErrorType.HTTP_METHOD_NOT_ALLOWED.httpStatusCode &&
                            statusCode != ApiErrorType.HTTP_BAD_REQUEST.httpStatusCode &&
                            statusCode != ApiErrorType.HTTP_NOT_FOUND.httpStatusCode &&
                            statusCode != ApiErrorType.HTTP_NOT_ACCEPTABLE.httpStatusCode &&
                            statusCode != ApiErrorType.HTTP_CONFLICT.httpStatusCode &&
                            statusCode != ApiErrorType.HTTP_INTERNAL_ERROR.httpStatusCode &&
                            statusCode != ApiErrorType.HTTP_BAD_GATEWAY.httpStatusCode &&
                            statusCode != ApiErrorType.NETWORK_CONNECTION_ERROR.httpStatusCode
                        ) {
                            context?.showApiError(throwable, binding.root)
                            return
                        }
                        // Some statuses show the server's message and others a local string; any
                        // other listed code, NETWORK_CONNECTION_ERROR included, maps to the
                        // network string. orEmpty guards a null server message.
                        val message = when (statusCode) {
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
                        }
                        requireContext().showSnackbar(
                            binding.root,
                            toastData = ToastData(
                                message.orEmpty(),
                                R.string.shared_connectionError_buttonTryAgain,
                                true,
                                false
                            ),
                            action = {
                                viewModel.getMyClosetItem(
                                    viewModel.selectGender,
                                    viewModel.selectedBrandList
                                )
                            }
                        )
                        return
                    }
                    // Any other failure, such as a non-API exception or an ApiException without a
                    // status, shows the network message with the same retry.
                    requireContext().showSnackbar(
                        binding.root,
                        toastData = ToastData(
                            getString(R.string.shared_apiError_network),
                            R.string.shared_connectionError_buttonTryAgain,
                            true,
                            false
                        ),
                        action = {
                            viewModel.getMyClosetItem(
                                viewModel.selectGender,
                                viewModel.selectedBrandList
                            )
                        }
                    )
                }
            })
        // Clears the shown flags of both filter dialogs in the layout.
        viewModel.dismissCallBack.observe(viewLifecycleOwner,
            EventObserver {
                binding.brandDialogShow = false
                binding.genderDialogShow = false
            })
        // Adding to the closet shows the loading overlay; success hides it, sends AddMyClosetItem
        // with the opener's hash code, then hides the keyboard and goes back.
        viewModel.addMyClosetItem.observe(viewLifecycleOwner,
            object : ResourceObserver<Boolean>() {
                override fun onLoading() {
                    super.onLoading()
                    showLoading()
                }

                override fun onSuccess(data: Boolean) {
                    hideLoading()
                    viewModel.updateMyCloset(AddMyClosetItem(fromFragmentHashCode))

                    activity?.hideSoftInputFromView(binding.productInput)
                    activity?.onBackPressed()
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    hideLoading()
                    context?.showApiError(throwable, binding.root)
                }
            })

        // Gender changes refresh the label first, then rerun the current search or closet load.
        viewModel.genderChangeAction.observe(
            this@PostTipsItemDetailSearchFragment.viewLifecycleOwner,
            EventObserver {
                binding.genderDialogShow = false
                setGenderText()
                updateProfileOptionState()
            }
        )

        // brandNum shows how many brands are selected before the list reloads.
        viewModel.brandChangeAction.observe(
            this@PostTipsItemDetailSearchFragment.viewLifecycleOwner,
            EventObserver {
                binding.brandDialogShow = false
                binding.brandNum = viewModel.selectedBrandList.size
                updateProfileOptionState()
            }
        )
    }

    /**
     * Appends and never replaces: callers clear resultList first through a reset, an explicit
     * clear or showLastLoadedResult. Each DetectItem becomes a TagOutfitItemData in an
     * ExpandableGroup with its expanded section, and the whole list is pushed to the adapter.
     */
    private fun updateDetectItemList(
        detectItemList: List<DetectItem>,
        isLocal: Boolean,
        isNextPageFlg: Boolean = false,
        expandFirstItem: Boolean = false
    ) {
        // Paging follows this batch's flag; for local results with 200 or more rows, it is forced
        // off at the end.
        nextPageAvailable = isNextPageFlg

        // Bottom padding applies to a non-empty list; it is set back to 0 below when the no-match
        // row is shown.
        context?.apply {
            binding.recyclerView.setPadding(
                binding.recyclerView.paddingLeft,
                binding.recyclerView.paddingTop,
                binding.recyclerView.paddingRight,
                this.resources.getDimension(R.dimen.xl_spacing).toInt()
            )
        }
        resultList.addAll(detectItemList.mapIndexed { index, item ->
            if (item.sizes.isNullOrEmpty() && item.valueMap?.sizes != null && (item.valueMap?.sizes
                    ?: "").isNotEmpty()
            ) {
                // Missing sizes are filled from the comma list in valueMap, e.g. "S,M,L" becomes
                // [S, M, L].
                item.sizes = item.valueMap?.sizes?.split(",")?.toTypedArray()
            }
            val data = TagOutfitItemData(
                imageUrl = item.valueMap?.imageUrl ?: "",
                brandName = item.brandName ?: "",
                productName = item.valueMap?.title ?: "",
                isSelected = item.isSelected,
                detectItem = item,
                isPurchased = item.isPurchased,
                idPfItem = item.idPfItem,
                myClosetId = item.idMyCloset,
                isInMyCloset = item.isInMyCloset,
                colorPaletteApiColorRgb = item.colorPaletteApiRgb,
                colorPaletteApiColorName = item.colorPaletteApiColorName
            ).apply {
                // The item's sizeName wins over valueMap.sizeName, and the literal text "null"
                // counts as no size.
                this.size = item.sizeName ?: item.valueMap?.sizeName
                if (this.size == "null") {
                    this.size = null
                }
                this.brandName = item.brandName ?: ""
                // Gender text is uppercased with Locale.US, so the check ignores case and the
                // device locale. "kids,baby", "BABY/KIDS" (any one separator), "KIDS" or "BABY"
                // give KIDS_BABY; another comma list such as "MEN,WOMEN" gives ALL; a single value
                // goes to parseOutfitGender.
                item.valueMap?.gender?.let { gender ->
                    this.gender = when {
                        Regex("(^(BABY)(.)(KIDS)$)|(^(KIDS)(.)(BABY)$)|(^(KIDS)$)|(^(BABY)$)")
                            .matches(gender.uppercase(Locale.US)) -> {
                            OutfitGender.KIDS_BABY
                        }
                        gender.contains(",") -> {
                            OutfitGender.ALL
                        }
                        else -> parseOutfitGender(gender)
                    }
                }
            }
            // Only the first group can start expanded, and only when expandFirstItem is true.
            ExpandableGroup(
                SearchItem(data, viewModel),
                index == 0 && expandFirstItem
            ).apply {
                add(createExpandedSection(data))
            }
        }
        )
        groupieAdapter.update(resultList)
        // With no rows at all, the adapter shows the no-match row instead, which is not added to
        // resultList, and the event is logged.
        if (resultList.isEmpty()) {
            binding.recyclerView.setPadding(
                binding.recyclerView.paddingLeft,
                binding.recyclerView.paddingTop,
                binding.recyclerView.paddingRight,
                0
            )
            groupieAdapter.update(
                listOf(
                    NoMatchFoundItem(
                        resources.getString(R.string.shared_emptyView_title)
                    )
                )
            )
            handleNoMatchFoundEvent()
        }
        binding.recyclerView.scrollBy(0, 0)

        val currentAddItemNum = resultList.size
        // Counts every row in resultList, not just this batch.
        if (isLocal && currentAddItemNum >= 200) {
            nextPageAvailable = false
        }
    }

    private fun hideLoading() {
        binding.loadingLayout.visibility = View.GONE
    }

    private fun showLoading() {
        binding.loadingLayout.visibility = View.VISIBLE
    }

    /**
     * Redraws the accumulated closet and pick-up items after a failed request; paging stays off
     * because isNextPageFlg defaults to false.
     */
    private fun showLastLoadedResult() {
        resultList.clear()
        updateDetectItemList(
            handlerManualColorCodeFromList(viewModel.allClosetAndPickUpData),
            false
        )
    }

    /**
     * Label trace: [KIDS_BABY] or [BABY, KIDS] gives KIDS_BABY; [BABY] gives BABY; an empty list
     * gives ALL; anything else gives the first entry's label.
     */
    private fun setGenderText() {
        binding.genderName =
            if (viewModel.selectGender.contains(OutfitGender.KIDS_BABY)) {
                resources.getString(OutfitGender.KIDS_BABY.stringResId)
            } else if (viewModel.selectGender.contains(OutfitGender.BABY)) {
                if (viewModel.selectGender.contains(OutfitGender.KIDS)) {
                    resources.getString(OutfitGender.KIDS_BABY.stringResId)
                } else {
                    if (viewModel.selectGender.isEmpty()) {
                        resources.getString(OutfitGender.ALL.stringResId)
                    } else {
                        resources.getString(viewModel.selectGender[0].stringResId)
                    }
                }
            } else {
                if (viewModel.selectGender.isEmpty()) {
                    resources.getString(OutfitGender.ALL.stringResId)
                } else {
                    resources.getString(viewModel.selectGender[0].stringResId)
                }
            }
    }

    /**
     * Reloads closet items from an empty accumulation, but only when viewModel.itemData is set;
     * otherwise it does nothing and the list stays.
     */
    private fun reloadMyClosetItems() {
        if (viewModel.itemData != null) {
            viewModel.clearClosetAndPickUpData = true
            resetItemRecycleViewState()
            viewModel.getMyClosetItem(viewModel.selectGender, viewModel.selectedBrandList)
        }
    }

    /**
     * Puts the list back to its first-load state: paging counters and flag reset, groups dropped
     * and a single loading row shown. Call it before requesting page 1, or the new rows are
     * appended to stale ones.
     */
    private fun resetItemRecycleViewState() {
        infiniteScrollListener.resetState()
        resultList.clear()
        nextPageAvailable = false
        groupieAdapter.update(listOf(GridSpanItem(R.layout.common_loading_layout)))
    }

    /**
     * Fills in the color palette name and RGB of every item whose manual color code
     * matches one of the color picker models.
     */
    private fun handlerManualColorCodeFromList(
        detectItemList: List<DetectItem>
    ): List<DetectItem> {
        // Edits the items in place and returns the same list. When several color models match one
        // item, the last one in colorPickerModels wins; with no models loaded, the items come back
        // unchanged.
        viewModel.colorPickerModels.forEach { searchKey ->
            detectItemList.forEach {
                if (searchKey.manualColorCode == it.manualColorCode || searchKey.manualColorCode == it.valueMap?.manualColorCode) {
                    it.colorPaletteApiColorName = searchKey.displayName
                    it.colorPaletteApiRgb = searchKey.hexColorCode
                }
            }
        }
        return detectItemList
    }

}
