/*
 * Shows paged search results for one category (outfit, hashtag or item) in a grid, logs analytics
 * for taps and empty results, and lets the user start a new search from the header, open details,
 * and delete or undo the deletion of outfits. onCreate reads the category and text from the
 * arguments, and onViewCreated picks the matching view model from this fragment's store. It then
 * builds the adapter before binding the observers, whose events drive reloads, dialogs and
 * navigation. A header search returning with request code 1001 swaps the view model and rebuilds
 * the adapter and observers in that same order. Outfit deletion spreads state over several
 * methods: deletingOutfitId and deletingOutfitPosition track the pending delete, removedOutfits
 * hides deleted cards from every list sent to the adapter or navigator, and handleDeleteEvents
 * skips one replayed delete event.
 */
package com.dorritor.circle.architecture.ui.search.result

import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardPayload
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.ui.newsearch.result.ItemResultFilterDialogFragment
import com.dorritor.circle.architecture.ui.newsearch.result.filter.HashTagResultFilterDialogFragment
import com.dorritor.circle.architecture.ui.newsearch.result.filter.OutfitResultFilterDialogFragment
import com.dorritor.circle.architecture.ui.newsearch.result.filter.SortingDiaLogFragment
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchCategory
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchSorting
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.extension.onDebouncedClick
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ErrorResource as Failure
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.common.dataOrDefault
import app.databinding.FragmentSearchResultBinding
import app.deeplink.showErrorDialog
import app.deeplink.showErrorSnackbar
import app.deeplink.showSnackbar
import com.dorritor.circle.architecture.widget.itemcard.ItemBusinessModel
import javax.inject.Inject
import app.profile.ProfileViewModel
import app.navigation2.Navigator
import follower.OutfitDeleteModel
import app.ui.list.ErrorState
import app.ui.list.PagingState
import app.ui.list.LoadingState
import app.ui.list.PagingAdapter
import app.ui.list.PagingStatusEmpty
import discover.decoration.BaseSearchResultViewModel
import discover.decoration.GridSpacingDecoration
import com.dorritor.circle.architecture.data.share.DeleteOutfitData
import app.viewmodel.RequestKeys
import app.toast2.ToastData
import app.support.PagePerformanceTracker
import app.support.autoCleared
import com.dorritor.circle.ui.main.MainActivity

/**
 * Open, with its binding, view models, adapter and searchText protected, so subclasses can reach
 * this state.
 */
open class SearchResultFragment : NewBaseFragment() {

    // region Fields
    protected var binding by autoCleared<FragmentSearchResultBinding>()
    /**
     * Taken from the activity's store, so it is shared with the activity; it is only used by
     * trackBack to post the screen name.
     */
    protected lateinit var mainViewModel: ProfileViewModel

    /**
     * Points at whichever category view model is active. Only the model for a category actually
     * shown gets created; the other lateinit stays uninitialized, which is why the outfit-only and
     * item-only paths must match searchCategory.
     */
    protected lateinit var viewModel: BaseSearchResultViewModel
    protected lateinit var outfitSearchResultViewModel: OutfitSearchResultViewModel
    private lateinit var itemSearchResultViewModel: ItemSearchResultViewModel

    protected lateinit var pagingAdapter: PagingAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Key of a SearchCategory; 1 is used when the arguments or a returned intent carry no
     * category.
     */
    private var searchCategory: Int = 1
    protected var searchText: String = ""
    /**
     * One random id per instance. It keys the fragment result listener for swipe positions and is
     * also passed as dataSyncKey when opening GalroLio, so results from that screen come back
     * here.
     */
    private val requestKey = RequestKeys.newRandomId()
    /**
     * -1 means no delete is pending; set by onOutfitDeleteEvent and cleared by removeOutfit or
     * onOutfitUndoEvent.
     */
    private var deletingOutfitId = -1
    /**
     * Adapter index of the card being deleted, or -1 when unknown; used to scroll back after an
     * undo.
     */
    private var deletingOutfitPosition = -1
    /**
     * Keyed by outfitId and holding the exact card that was removed, so filterOutfits can hide it
     * from any later list until an undo removes the entry.
     */
    private val removedOutfits: MutableMap<Int, OutfitCardModel> = LinkedHashMap()
    /**
     * True in normal operation; false only between a header search result and the first delete
     * event replayed to the rebound observer.
     */
    private var handleDeleteEvents: Boolean = true

    /**
     * Reads the companion-level screenName, so it reports the last value written by any instance
     * of this class.
     */
    override fun getCurrentScreenFirebaseName(): String {
        return screenName
    }

    /**
     * When false, neither onViewCreated nor a returned header search starts a load; callers must
     * set it before the view is created.
     */
    var shouldLoadOnStart = true
    // endregion

    // region Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        if (args != null) {
            // Missing keys fall back to category 1 and, for the text, to the given default.
            searchCategory = args.getInt(ARG_SEARCH_CATEGORY, 1)
            searchText = args.getString(ARG_SEARCH_TEXT, null)
            // Builds the analytics screen name from the category, e.g. the outfit key gives
            // "Search-Result-Outfit"; any key other than outfit or hashtag gives
            // "Search-Result-Item". Without arguments the shared screenName keeps its previous
            // value.
            screenName = String.format("Search-Result-%s",
                when (searchCategory) {
                    SearchCategory.OUTFIT.key -> "Outfit"
                    SearchCategory.HASHTAG.key -> "Hashtag"
                    else -> "Item"
                })
        }
        // Starts the render trace early; it is closed by finishRender on the first success or
        // failure result.
        PagePerformanceTracker.startPageTrace(screenName)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchResultBinding.inflate(inflater, container, false)
        // Tags the content layout with the screen name computed in onCreate.
        binding.contentLayout.tag = screenName

        binding.toolbar.setNavigationOnClickListener {
            analyticsHelper.logEvent(UserInteraction(source = screenName, actionOn = "Search_Back_Button"))
            finish()
        }
        // Lets data-binding expressions observe LiveData for the lifetime of the view only.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsHelper.logEvent(ScreenInteraction(screenName))
        // Activity scope, so this model outlives the fragment.
        mainViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(ProfileViewModel::class.java)
        // Category view models come from this fragment's own store, so they survive view
        // recreation and keep their loaded pages.
        when (searchCategory) {
            SearchCategory.OUTFIT.key, SearchCategory.HASHTAG.key -> {
                outfitSearchResultViewModel = ViewModelProvider(this.viewModelStore, viewModelFactory).get(OutfitSearchResultViewModel::class.java)
                viewModel = outfitSearchResultViewModel
            }
            SearchCategory.ITEM.key -> {
                itemSearchResultViewModel = ViewModelProvider(this.viewModelStore, viewModelFactory).get(ItemSearchResultViewModel::class.java)
                viewModel = itemSearchResultViewModel
            }
        }
        binding.setViewModel(viewModel)
        // Receives swipe positions posted under requestKey by the screen opened in
        // navigateToGalroLio.
        setFragmentResultListener(requestKey) { _, bundle ->
            onSwipeResult(bundle)
        }
        // initUI must run first: it creates pagingAdapter, which every observer in bindObservers
        // writes to.
        initUI()
        bindObservers()
        setupFilterButtons()

        // Each first load starts with all genders selected, so the search begins unfiltered by
        // gender.
        if (shouldLoadOnStart) {
            when (val model = viewModel) {
                is OutfitSearchResultViewModel -> {
                    model.selectedGenders = listOf(OutfitGender.ALL)
                }
                is ItemSearchResultViewModel -> {
                    model.genderFilters = mutableListOf(OutfitGender.ALL)
                }
            }
            loadSearch(true)
        }
    }

    /**
     * Observers are bound in onViewCreated instead, because they depend on the category chosen
     * there.
     */
    override fun onBindViewModel() {
        // no-op
    }

    @Suppress("DEPRECATION")
    override fun onComeBackForResult(fragment: Fragment?, requestCode: Int, resultCode: Int, data: Intent?) {
        super.onComeBackForResult(fragment, requestCode, resultCode, data)
        when (requestCode) {
            // 1001 is the request code openSearchFromHeader passes, so this branch handles only a
            // new search started from the header; other codes and results are ignored.
            1001 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Set before the view model and observers are rebound so that the kept
                        // delete event sent again to the rebound observer is skipped; bindObservers
                        // clears it when no delete is kept.
                        handleDeleteEvents = false
                        if (data != null) {
                            // A missing keyword becomes an empty string and a missing category
                            // becomes 1.
                            searchText = data.getStringExtra("keyword") ?: ""
                            searchCategory = data.getIntExtra("category", 1)
                            screenName = String.format("Search-Result-%s",
                                when (searchCategory) {
                                    SearchCategory.OUTFIT.key -> "Outfit"
                                    SearchCategory.HASHTAG.key -> "Hashtag"
                                    else -> "Item"
                                })
                            // Pushes the new category and keyword into the header binding.
                            this.setHeaderValues()
                            when (searchCategory) {
                                SearchCategory.OUTFIT.key, SearchCategory.HASHTAG.key -> {
                                    outfitSearchResultViewModel = ViewModelProvider(this.viewModelStore, viewModelFactory).get(OutfitSearchResultViewModel::class.java)
                                    viewModel = outfitSearchResultViewModel
                                }
                                SearchCategory.ITEM.key -> {
                                    itemSearchResultViewModel = ViewModelProvider(this.viewModelStore, viewModelFactory).get(ItemSearchResultViewModel::class.java)
                                    viewModel = itemSearchResultViewModel
                                }
                            }
                            // The adapter and observers are rebuilt because both depend on the
                            // view model and category just swapped in. The plain observers bound
                            // before are dropped first, so no event reaches this screen twice.
                            setupRecyclerView()
                            if (this::outfitSearchResultViewModel.isInitialized) {
                                outfitSearchResultViewModel.deleteOutfit.removeObservers(viewLifecycleOwner)
                                outfitSearchResultViewModel.unDeleteResult.removeObservers(viewLifecycleOwner)
                                outfitSearchResultViewModel.unDeleteOutfit.removeObservers(viewLifecycleOwner)
                            }
                            if (this::itemSearchResultViewModel.isInitialized) {
                                itemSearchResultViewModel.pagingLiveData.removeObservers(viewLifecycleOwner)
                            }
                            bindObservers()

                            if (shouldLoadOnStart) {
                                when (val model = viewModel) {
                                    is OutfitSearchResultViewModel -> {
                                        // Unlike the first load, this also clears any region
                                        // filter left over from the previous search.
                                        model.selectedRegions = null
                                        model.selectedGenders = listOf(OutfitGender.ALL)
                                    }
                                    is ItemSearchResultViewModel -> {
                                        model.genderFilters = mutableListOf(OutfitGender.ALL)
                                    }
                                }
                                loadSearch(true)
                            }
                        }
                    }
                }
            }
        }
    }
    // endregion

    // region Outfit Handling
    private fun onOutfitResource(it: Resource<List<OutfitCardModel>>) {
        // Handles the outfit result stream: success closes the trace and fills the adapter,
        // failure shows the error row and a snack bar, loading shows the loading row.
        when (it) {
            is Success -> {
                PagePerformanceTracker.finishRender(screenName)
                val data = it.data.orEmpty()
                if (data.isEmpty()) {
                    // An empty result logs a no-match event whose condition joins the category key
                    // and text, e.g. text "denim" ends with "&ke=denim".
                    analyticsHelper.logEvent(
                        ContentInteraction(
                            screenName,
                            "Search_No_Match_Title",
                            condition = "st=${SearchCategory.fromKey(searchCategory).key}&ke=$searchText"
                        )
                    )
                }
                pagingAdapter.setItems(data)
            }
            is Failure -> {
                PagePerformanceTracker.finishRender(screenName)
                pagingAdapter.applyStatus(ErrorState)
                context?.showErrorSnackbar(it.throwable, binding.root)
            }
            is Loading -> {
                pagingAdapter.applyStatus(LoadingState)
            }
        }
    }

    /**
     * Acts only while a delete is pending. Dropping the id from removedOutfits makes filterOutfits
     * show the card again, and the list is rebuilt from the view model's current cards.
     */
    private fun onOutfitUndoEvent(k_: DeleteOutfitData) {
        if (deletingOutfitId != -1) {
            removedOutfits.remove(k_.outfitId)
            (outfitSearchResultViewModel.outfitCardModelsResource.value)?.let { resource ->
                resource.dataOrDefault(emptyList())?.let { outfits ->
                    val filteredList = filterOutfits(outfits)
                    pagingAdapter.setItems(filteredList)
                }

            }
            // An event carrying another fragment's hash code still refreshes the list, but only
            // the originating fragment scrolls back to the card and clears the pending state.
            if (k_.fragmentHashCode == hashCode()) {
                if (deletingOutfitPosition != -1)
                    binding.recyclerView.scrollToPosition(deletingOutfitPosition)
                deletingOutfitId = -1
                deletingOutfitPosition = -1
            }
        }
    }

    // The kept delete event sent again after a new search was opened from the header is skipped
    private fun onOutfitDeleteEvent(k_: DeleteOutfitData) {
        // The kept delete event sent again to the observer rebound after a header search is
        // consumed without action and turns handling back on, so every later event is processed.
        if (!handleDeleteEvents) {
            handleDeleteEvents = true
        } else {
            // With handling on, every event records its id, even one from another fragment;
            // showOutfitDeletedToast removes the card locally but offers undo only to the fragment
            // whose hash code matches.
            deletingOutfitId = k_.outfitId
            showOutfitDeletedToast(deletingOutfitId, k_.fragmentHashCode)
        }
    }

    /**
     * Returns with no change when the view model holds no cards yet. Example: ids [5, 8, 9] with 8
     * deleted gives position 1, stores card 8 in removedOutfits and sends [5, 9] to the adapter.
     */
    private fun removeOutfit(outfitId: Int) {
        val data = outfitSearchResultViewModel.outfitCardModelsResource.value?.dataOrDefault(emptyList()) ?: return

        // If the id appears more than once, the last index and model win.
        data.forEachIndexed { index, model ->
            if (model.outfitId == outfitId) {
                deletingOutfitPosition = index
                removedOutfits[outfitId] = model
            }
        }

        // An id not present in this list drops the pending delete.
        if (deletingOutfitPosition == -1) {
            deletingOutfitId = -1
        } else {
            val filteredList = filterOutfits(data)
            if (filteredList.isNotEmpty()) {
                pagingAdapter.setItems(filteredList)
            } else {
                // When the last visible card goes, the adapter shows the empty state rather than
                // an empty grid.
                pagingAdapter.applyStatus(
                    PagingStatusEmpty(
                        R.drawable.ic_graphic_image_unhappy,
                        getString(R.string.profile_outfits_emptyText)
                    )
                )
            }
        }
    }

    /**
     * Does nothing unless the parent fragment is a Navigator.
     */
    private fun navigateToGalroLio(outfitCardPayload: OutfitCardPayload) {
        val navigator = parentFragment as? Navigator
        // Passes only the ids of visible cards, so removed outfits cannot be paged to. The request
        // key and hash code let the opened screen send swipe results and delete events back to
        // this instance.
        navigator?.openGalroLioWithAnimation(
            requestCode = 2020,
            outfitId = outfitCardPayload.outfitCardModel.outfitId,
            outfits = filterOutfits(outfitSearchResultViewModel.currentOutfitsOrEmpty()).map { it.outfitId },
            dataSyncKey = requestKey,
            fragmentHashCode = this.hashCode()
        )
    }

    /**
     * removeOutfit runs first because it sets deletingOutfitPosition, which decides whether the
     * snack bar appears.
     */
    private fun showOutfitDeletedToast(outfitId: Int, fragmentHashCode: Int) {
        removeOutfit(outfitId)
        if (fragmentHashCode == this.hashCode() && deletingOutfitPosition != -1) {
            // The undo action asks the view model to restore the outfit; the unDeleteResult
            // observer in bindObservers then calls unDeleteUpdateOutfit with this fragment's hash
            // code and the pending id.
            requireContext().showSnackbar(
                binding.root,
                toastData = ToastData(
                    messageText = getString(R.string.galroLio_toast_deleted),
                    actionRes = R.string.galroLio_toast_buttonUndo,
                    hasAction = true
                ),
                action = { outfitSearchResultViewModel.unDeleteOutfit(outfitId) }
            )
        }
    }

    /**
     * Keeps each card unless it equals the model stored under its id. With removedOutfits {8:
     * card8}, [5, 8, 9] becomes [5, 9], but a card with id 8 that is not equal to card8 is kept.
     */
    private fun filterOutfits(data: List<OutfitCardModel>): MutableList<OutfitCardModel> {
        val resultList: MutableList<OutfitCardModel> = ArrayList()
        data.forEach {
            if (it != removedOutfits[it.outfitId]) {
                resultList.add(it)
            }
        }
        return resultList
    }

    // endregion

    private fun setupFilterButtons() {
        // Logs the tap with the category and text, then opens the filter dialog that matches the
        // category.
        binding.searchHeader.filterContainer.onDebouncedClick {
            analyticsHelper.logEvent(
                UserInteraction(
                    source = screenName,
                    actionOn = "Search_Result_Filter_Button",
                    condition = "st=${SearchCategory.fromKey(searchCategory).key}&ke=$searchText"
                )
            )
            showFilterDialog()
        }
        // Logs the sorting tap with the same condition, then calls clearFilters on the view model.
        binding.searchHeader.recencyContainer.onDebouncedClick {
            analyticsHelper.logEvent(
                UserInteraction(
                    source = screenName,
                    actionOn = "Search_Result_Sorting_Button",
                    condition = "st=${SearchCategory.fromKey(searchCategory).key}&ke=$searchText"
                )
            )
            viewModel.clearFilters()
        }
    }

    // region Observer Binding
    private fun bindObservers()  {
        // Tells the adapter whether to ask for another page when the list end is reached.
        viewModel.hasNextPage.observe(viewLifecycleOwner, EventObserver<Boolean> { hasNext ->
            pagingAdapter.hasMore = hasNext
        })

        // The pair holds the available sort options and the index of the selected one; the dialog
        // gets every option plus the selected option's text, e.g. index 1 marks the second option
        // as current.
        viewModel.sortingOptions.observe(viewLifecycleOwner, EventObserver<Pair<Array<SearchSorting>, Int>> { sortingOptions ->
            val fragment =
                    SortingDiaLogFragment.newInstance(
                            sortingOptions.first.toList(),
                            sortingOptions.first[sortingOptions.second].text,
                            searchCategory)
            fragment.show(childFragmentManager, fragment.tag)
        })

        // A tab change updates the header count and reloads from page 1.
        viewModel.selectedTab.observe(viewLifecycleOwner, EventObserver<Int> { index ->
            binding.searchHeader.setFilteredNum(index)
            reloadSearch()
        })

        viewModel.sortingSelection.observe(viewLifecycleOwner, EventObserver<Unit> {
            reloadSearch()
        })

        // Both popularity variants log as popularity; every other sort logs as time.
        viewModel.sortingChanged.observe(viewLifecycleOwner, EventObserver<SearchSorting> { searchSorting ->

            // track the sort
            analyticsHelper.logEvent(
                UserInteraction(
                    source = screenName,
                    actionOn = if (searchSorting == SearchSorting.POPULARITY ||
                            searchSorting == SearchSorting.POPULARITY_ITEM) {
                        "Search_Sorting_Popularity"
                    } else {
                        "Search_Sorting_Time"
                    },
                    condition = "st=${SearchCategory.fromKey(searchCategory).key}&ke=$searchText"
                )
            )

            reloadSearch()
        })

        // Opens the search form; its result comes back through onComeBackForResult with code 1001.
        viewModel.searchBoxClick.observe(viewLifecycleOwner, EventObserver<Unit> {
            // track the click
            analyticsHelper.logEvent(
                UserInteraction(source = screenName, actionOn = "Search_Text_Box")
            )

            openSearchFromHeader()
        })

        // This branch must match the view model created for searchCategory, since the other
        // category's lateinit is still uninitialized.
        when (searchCategory) {
            SearchCategory.OUTFIT.key, SearchCategory.HASHTAG.key -> {
                outfitSearchResultViewModel.selectedStateEvent.observe(viewLifecycleOwner, EventObserver { onOutfitResource(it) })
                outfitSearchResultViewModel.navigateToGalroLio.observe(viewLifecycleOwner, EventObserver { navigateToGalroLio(it)})
                // Shows the login prompt only when hosted by MainActivity, then posts the screen
                // view again.
                outfitSearchResultViewModel.navigate2SignInAction.observe(viewLifecycleOwner, EventObserver {
                    (activity as? MainActivity)?.showLoginPrompt()
                    trackBack()
                })
                // Observed without EventObserver, so the latest value is sent again each time the
                // view is recreated. With no value kept nothing is sent again, and nothing is to be
                // skipped after a header search.
                if (outfitSearchResultViewModel.deleteOutfit.value == null) handleDeleteEvents = true
                outfitSearchResultViewModel.deleteOutfit.observe(viewLifecycleOwner) { onOutfitDeleteEvent(it) }
                // On success, the id passed is deletingOutfitId, which is -1 if the pending delete
                // was already cleared.
                outfitSearchResultViewModel.unDeleteResult.observe(viewLifecycleOwner, object : ResourceObserver<OutfitDeleteModel>() {
                    override fun onSuccess(data: OutfitDeleteModel) {
                        outfitSearchResultViewModel.unDeleteUpdateOutfit(DeleteOutfitData(this@SearchResultFragment.hashCode(), deletingOutfitId))
                    }

                    override fun onError(throwable: Throwable) {
                        showError(throwable)
                    }
                })
                outfitSearchResultViewModel.unDeleteOutfit.observe(viewLifecycleOwner) { onOutfitUndoEvent(it) }
            }
            SearchCategory.ITEM.key -> {
                // Same handling as onOutfitResource, except that item results are not filtered
                // against removedOutfits.
                itemSearchResultViewModel.pagingLiveData.observe(viewLifecycleOwner, object : ResourceObserver<List<ItemBusinessModel>>() {
                    override fun onSuccess(data: List<ItemBusinessModel>) {
                        PagePerformanceTracker.finishRender(screenName)
                        if (data.isEmpty()) {
                            analyticsHelper.logEvent(
                                ContentInteraction(
                                    screenName,
                                    "Search_No_Match_Title",
                                    condition = "st=${SearchCategory.fromKey(searchCategory).key}&ke=$searchText"
                                )
                            )
                        }
                        pagingAdapter.setItems(data)
                    }

                    override fun onError(throwable: Throwable) {
                        PagePerformanceTracker.finishRender(screenName)
                        pagingAdapter.applyStatus(ErrorState)
                        context?.showErrorSnackbar(throwable, binding.root)
                    }

                    override fun onLoading() {
                        pagingAdapter.applyStatus(LoadingState)
                    }
                })                      // Item Search Results liveData
                itemSearchResultViewModel.navigateToItemDetail.observe(viewLifecycleOwner, EventObserver {
                    openItemDetail(it)
                 })             // Tapped Item from the results
                // Only re-posts the screen view; no login prompt is shown for items.
                itemSearchResultViewModel.navigateToLoginAction.observe(viewLifecycleOwner, EventObserver {
                    trackBack()
                 })
            }
        }
    }
    // endregion

    // region UI Initialization
    private fun initUI() {
        // Header values go in before the adapter is built, both from the current category and
        // text.
        setHeaderValues()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // Any existing decoration is removed before the spacing is added, so a rebuild after a
        // header search does not stack spacing.
        val space = resources.getDimensionPixelSize(R.dimen.explore_outfit_image_grid_space)
        (0 until binding.recyclerView.itemDecorationCount).forEach { index ->
            binding.recyclerView.removeItemDecorationAt(index)
        }
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(space))
        // A new adapter on each call. The item factory captures searchText and viewModel as they
        // are now, which is why a category switch must rebuild it. The load-more callback passes
        // the requested page number to loadPage.
        pagingAdapter = PagingAdapter(
            SearchResultItemFactory(requireContext(), searchText, viewModel, analyticsHelper, this.lifecycleScope, 2),
            { viewModel.loadPage(it) }, {
            // Lets the view model attach its own handling to the recycler view along with the
            // analytics helper.
            viewModel.bindRecyclerView(it, analyticsHelper)
        })
        pagingAdapter.attachToRecyclerView(binding.recyclerView)
    }

    // Toolbar Header
    private fun setHeaderValues() {
        binding.setCategory(SearchCategory.fromKey(searchCategory))
        binding.setKeyword(searchText)
    }
    // endregion

    // region Helper Methods
    private fun openItemDetail(item: ItemBusinessModel) {
        // Does nothing unless the parent fragment is a Navigator; the referrer values are fixed
        // for text search.
        val navigator = parentFragment as? Navigator
        navigator?.openItemDetail(
            productId = item.idPfItem,
            referrer = "TextSearch",
            referrerScreenId = "SearchResult-ItemDetail",
            itemDetailBrandName = item.brandName,
            itemDetailProductName = item.itemName
        )
    }

    private fun openSearchFromHeader() {
        val navigator = (parentFragment as? Navigator)
        // Passes request code 1001 with the current category and text, so the form opens
        // prefilled.
        navigator?.openReviewForm(
            1001,
            false,
            searchCategory,
            searchText
        )

    }

    /**
     * Restarts the render trace, resets the adapter status and loads page 1 with the current
     * filters.
     */
    private fun reloadSearch() {
        PagePerformanceTracker.startPageTrace(screenName)
        pagingAdapter.applyStatus(PagingState)
        viewModel.loadPage(1)
    }

    fun loadSearch(isFirstLaunch: Boolean? = true) {
        // The nullable flag is passed through to the view model unchanged.
        viewModel.applySearch(searchText, searchCategory, isFirstLaunch)
    }

    private fun scrollTo(layoutManager: RecyclerView.LayoutManager?, position: Int) {
        // Does nothing when the recycler view has no layout manager.
        layoutManager?.scrollToPosition(position)
    }

    private fun showFilterDialog() {
        // A key matching no category shows no dialog.
        when(searchCategory) {
            SearchCategory.OUTFIT.key ->
                OutfitResultFilterDialogFragment.newInstance().show(childFragmentManager, tag)
            SearchCategory.HASHTAG.key ->
                HashTagResultFilterDialogFragment.newInstance().show(childFragmentManager, tag)
            SearchCategory.ITEM.key ->
                ItemResultFilterDialogFragment.newInstance().show(childFragmentManager, tag)
        }
    }

    fun showError(throwable: Throwable) {
        activity?.showErrorDialog(throwable)
    }

    protected fun trackBack() {
        // Posts the current shared screen name to the activity-scoped model.
        mainViewModel.postScreenView(screenName)
    }

    private fun onSwipeResult(bundle: Bundle) {
        // Defaults to 0 when the bundle carries no position.
        val swipePosition = bundle.getInt("swipe_position")
        val layoutManager = binding.recyclerView.layoutManager
        val outfitList = outfitSearchResultViewModel.outfitCardModelsResource.value
            ?.dataOrDefault(emptyList())
        outfitList?.let {
            // Clamps to the last visible card, e.g. 10 cards with 2 removed leaves 8, so a swipe
            // position of 9 scrolls to 7. Scrolling is posted so it runs after pending layout;
            // with no cards loaded nothing happens.
            if (swipePosition >= filterOutfits(it).size) {
                binding.recyclerView.post {
                    scrollTo(
                        layoutManager,
                        filterOutfits(outfitList).size - 1
                    )
                }
            } else binding.recyclerView.post { scrollTo(layoutManager, swipePosition) }
        }
    }
    // endregion

    // region Companion Object
    companion object {

        /**
         * Argument keys written by newInstance and read in onCreate.
         */
        private const val ARG_SEARCH_CATEGORY = "search_category"
        private const val ARG_SEARCH_TEXT = "search_text"

        /**
         * Companion-level, so one value is shared by all instances; it is written only here, in
         * onCreate and in onComeBackForResult.
         */
        var screenName = "Search-Result"
            private set

        /**
         * The category key and text travel in the arguments bundle, so they are restored with the
         * fragment and read again in onCreate.
         */
        fun newInstance(category: Int, text: String): SearchResultFragment {
            val fragment = SearchResultFragment()
            val args = Bundle()
            args.putInt(ARG_SEARCH_CATEGORY, category)
            args.putString(ARG_SEARCH_TEXT, text)
            fragment.arguments = args
            return fragment
        }
    }
    // endregion
}
