package com.dorritor.circle.architecture.ui.tag.detail.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.databinding.ItemDetailSearchBinding
import app.deeplink.DebouncedTextWatcher
import app.deeplink.viewLifecycleScope
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener
import app.search.SuggestionsRequest
import app.support.KeyboardUtils
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.architecture.ui.tag.detail.filter.PostFilterDialogFragment
import com.dorritor.circle.architecture.ui.tag.detail.search.item.ExpendedListDecoration
import com.dorritor.circle.extension.onDebouncedClick
import com.xwray.groupie.GroupieAdapter

class ItemDetailSearchFragment : BaseNavigationFragment() {

    private lateinit var binding: ItemDetailSearchBinding

    private lateinit var viewModel: TagItemDetailSearchViewModel

    private lateinit var suggestionListGroupieAdapter: GroupieAdapter

    private lateinit var groupieAdapter: GroupieAdapter
    private var hasNextPage = false

    private lateinit var infiniteScrollListener: InfiniteScrollListener
    private lateinit var linearLayoutManager: LinearLayoutManager

    companion object {
        /**
         * fromType defaults to -1 when not given. fromFragmentCode has no default and is stored
         * under "from_fragment_hash_code".
         */
        fun newInstance(fromType : Int = -1,fromFragmentCode: Int) = ItemDetailSearchFragment().apply {
            val bundle = Bundle()
            bundle.putInt("from_type", fromType)
            bundle.putInt("from_fragment_hash_code", fromFragmentCode)
            arguments = bundle
        }
    }

    private fun initSuggestionView() {
        suggestionListGroupieAdapter = GroupieAdapter()
        binding.suggestionList.let {
            it.adapter = suggestionListGroupieAdapter
            it.layoutManager = LinearLayoutManager(it.context)
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Any drag or fling of the suggestion list hides the keyboard. The IDLE state
                    // is ignored so that stopping a scroll does not trigger it.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        //keyBoard
                        KeyboardUtils.hideKeyboard(binding.productInput)
                    }
                }

            })
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        binding.switcher.onDebouncedClick {
            viewModel.switcherSelect = !viewModel.switcherSelect
            if (viewModel.switcherSelect) {
                binding.switcher.setImageResource(R.drawable.ic_my_closet_on)
            } else {
                binding.switcher.setImageResource(R.drawable.ic_my_closet_off)
            }
            val txtSwitchCloset = if (viewModel.switcherSelect) {
                "BtnMyClosetOn"
            } else {
                "BtnMyClosetOff"
            }
            analyticsHelper.logInteraction(UserInteraction(source = "OutfitUpload-SelectItem",
                                                           actionOn = txtSwitchCloset))
            // When the item is for a post tag, the toggle only updates the icon and logs the
            // event, and never reloads results unless isEmptySearch() returns false. The
            // right-hand side is true whenever the isPostTagItem() call on the left is, so the
            // condition reduces to isPostTagItem() and (isEmptySearch() is null or true).
            if (viewModel.isPostTagItem() && (!viewModel.isPostTagItem() || viewModel.isEmptySearch() == null || viewModel.isEmptySearch()!!)) {
                return@onDebouncedClick
            }
            // Results are cleared before reloading. With clearClosetAndPickUpData set, the next
            // load replaces the list instead of appending to it.
            resetItemRecycleViewState()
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

        binding.suggestionList.setOnTouchListener { _, _ ->
            if (suggestionListGroupieAdapter.itemCount == 0) {
                KeyboardUtils.hideKeyboard(binding.productInput)
                return@setOnTouchListener true
            }
            return@setOnTouchListener false
        }

        with(binding.productInput) {
            // Input is capped at 100 characters, which also bounds the prefix sent in
            // SuggestionsRequest.
            filters = arrayOf(InputFilter.LengthFilter(100))
            setOnEditorActionListener { textView, actionId, event ->
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || ((event != null) && (event.keyCode == KeyEvent.KEYCODE_ENTER))) {
                    // Search text
                    if (viewModel.isPostTagItem() && !viewModel.isPostTagItem() && viewModel.isEmptySearch() != null && viewModel.isEmptySearch()!!) {
                        return@setOnEditorActionListener true
                    }
                    suggestionListGroupieAdapter.m()
                    resetItemRecycleViewState()
                    KeyboardUtils.hideKeyboard(textView)
                    if (viewModel.isPickUpScreen() && !viewModel.isOpenFromProfile()) {
                        // Not search in Label/pickup item tab
                        return@setOnEditorActionListener false
                    }
                    val strSearch = textView?.text.toString().trim()
                    if (strSearch.isNotEmpty()) {
                        if (viewModel.clickOnSuggestion) {
                            if (viewModel.isPostTagItem()) {
                                if (viewModel.openFromProfile) {
                                    // Call api get all pick up item
                                    viewModel.getPickUpItem(1, strSearch)
                                } else {
                                    viewModel.searchItemPagination(1, strSearch, viewModel.switcherSelect, viewModel.selectGender)
                                }
                            } else {
                                // Open from item detail screen
                                viewModel.searchItemPagination(1, strSearch, false, viewModel.selectGender)
                            }
                            // A search started from a suggestion leaves clickOnSuggestion true,
                            // and a typed search resets it to false, so the next IME action takes
                            // the same branch again until focus is regained.
                            viewModel.clickOnSuggestion = true
                        } else {
                            if (viewModel.openFromProfile && viewModel.isPostTagItem()) {
                                // Call api get all pick up item
                                viewModel.getPickUpItem(1, strSearch)
                            } else {
                                // The boolean result decides whether to show the no-data toast.
                                // Here the closet flag passed is isPostTagItem(), not
                                // switcherSelect as in the suggestion branch.
                                val noVoiceData = viewModel.searchItemPagination(1, strSearch, viewModel.isPostTagItem(), viewModel.selectGender)
                                if (noVoiceData) {
                                    Toast.makeText(requireContext(), R.string.no_data_search_warning, Toast.LENGTH_SHORT).show()
                                }
                            }
                            viewModel.clickOnSuggestion = false
                        }
                    }
                    // This value is discarded because the branch has no return label. For every
                    // search or Enter action, including the pick-up early exit above, the listener
                    // falls through and returns false.
                    true
                }
                return@setOnEditorActionListener false
            }
            addTextChangedListener(object : DebouncedTextWatcher(viewLifecycleScope) {

                override fun onAfterTextChanged(s: CharSequence?) {
                    // Text set from code while the field is unfocused only updates the title. It
                    // never requests suggestions or turns on loading.
                    if (!hasFocus()) {
                        binding.title = s.toString()
                        return
                    }
                    // Suggestions are only fetched when the trimmed text differs from
                    // binding.searchText, so restoring the committed keyword does not trigger
                    // another request.
                    if (s.toString().trim().isNotEmpty() && binding.searchText.toString().trim() != s.toString().trim()) {
                        suggestionListGroupieAdapter.m()
                        viewModel.getSearchSuggestion(
                            SuggestionsRequest(
                                prefix = s.toString().trim(),
                                type = 2
                            )
                        )
                    }
                    if (s.toString().trim().isEmpty()) {
                        suggestionListGroupieAdapter.m()
                    }
                    binding.title = s.toString()
                    // Loading follows the raw text, so text made only of spaces still shows
                    // loading even though the suggestions were just cleared.
                    binding.loading = s.toString().isNotEmpty()
                }
            })
            setOnFocusChangeListener { view, hasSearchFocus ->
                if (!hasSearchFocus) {
                    KeyboardUtils.hideKeyboard(view)
                    // Losing focus commits the trimmed binding.searchText as the keyword, and both
                    // the paging and closet-toggle paths later use that keyword to pick text
                    // search over the default list.
                    viewModel.setKeyword(binding.searchText.toString().trim())
                    hint = getString(if (viewModel.isOpenFromProfile()) R.string.search_pick_up_item else R.string.post_item_search, "")
                    return@setOnFocusChangeListener
                }
                // Every time the field gains focus, clickOnSuggestion is reset to true, so the
                // first search after that takes the suggestion branch.
                viewModel.clickOnSuggestion = true
                if (viewModel.isPostTagItem()) {
                    AnalyticsHelper.logContextUserInteraction(
                        EventData(
                            module = AppTrackingDefine.Module.OUTFIT, submodule = AppTrackingDefine.SubModule.NONE,
                            feature = AppTrackingDefine.Feature.SEARCH_AREA, action = AppTrackingDefine.Action.SEARCH_BAR,
                            source = AppTrackingDefine.Source.SELECT_ITEM
                        )
                    )
                }
            }
        }
        initSuggestionView()
        groupieAdapter = GroupieAdapter()
        linearLayoutManager = LinearLayoutManager(requireContext())
        infiniteScrollListener = object : InfiniteScrollListener(linearLayoutManager) {
            override fun onLoadMore(currentPage: Int, totalItemsCount: Int, view: RecyclerView) {
                // Paging loads page currentPage + 1 only while hasNextPage is true. With no
                // keyword, more pages are fetched only when the screen was opened from a profile,
                // and otherwise loading stops after the first page.
                if (hasNextPage) {
                    if (viewModel.searchKeyword.trim().isNotEmpty()) {
                        textSearchOutfitItemList(currentPage + 1)
                    } else {
                        if (viewModel.isOpenFromProfile()) {
                            // Call api pickup item
                            viewModel.getPickUpItem(currentPage + 1,viewModel.selectGender,viewModel.selectedBrandList)
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    // Clearing focus from the EditText runs its focus-lost listener, which commits
                    // the keyword and resets the hint before the keyboard is hidden.
                    val focusedView = requireActivity().currentFocus
                    if (focusedView is EditText) {
                        focusedView.clearFocus()
                    }
                    view?.rootView?.let { KeyboardUtils.hideKeyboard(it) }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                handleContentInteraction(recyclerView)
            }
        }
        binding.resultList.apply {
            // The item animator is removed, so list changes are applied without animation.
            itemAnimator = null
            addItemDecoration(ExpendedListDecoration(context))
            layoutManager = linearLayoutManager
            adapter = groupieAdapter
            addOnScrollListener(infiniteScrollListener)
        }
        binding.includedToolbar.genderContainer.onDebouncedClick {
            onGenderContainerClick(binding.includedToolbar.imageViewGender,
                                   binding.includedToolbar.imageViewArrow,
                                   binding.includedToolbar.textViewGender)
        }
        binding.includedToolbar.brandContainer.onDebouncedClick {
            onBrandContainerClick(binding.includedToolbar.imageViewBrand,
                                  binding.includedToolbar.imageViewArrow2,
                                  binding.includedToolbar.textViewTitle)
        }
        // Initial data is requested only after the adapters, layout manager and scroll listener
        // are attached, so the first results land in a list that is already set up.
        initDataForView()
    }
}
