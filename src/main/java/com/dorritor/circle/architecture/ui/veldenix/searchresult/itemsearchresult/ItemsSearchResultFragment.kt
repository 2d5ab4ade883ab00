/*
 * Shows item search results in a two-column grid, filtered by gender, and logs analytics for list
 * display, item impressions and taps. The list data and the selected gender come from a
 * VeldeNixResultViewModel shared with the parent fragment. The search ids come from an
 * activity-scoped VeldeNixProcessImageViewModel. The first display, each gender change, each size
 * update and resume after a gender change all run filterItemsByGender and then showItems.
 * showItems submits the list, builds a new ItemVisibilityTracker when the list is not empty, and
 * reports the item count back through setPosition. The genderValue and isResumed fields are shared
 * by the observers and the lifecycle callbacks, so a gender change made while paused is applied on
 * resume.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult.itemsearchresult

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.VSActionInteraction
import com.dorritor.circle.architecture.analytics.interactions.VSSelectionInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.databinding.LoadingListBinding
import app.deeplink.disableItemAnimations
import app.extensions.findChildFragment as findFragmentInContainer
import app.navigation2.Navigator
import com.dorritor.circle.architecture.ui.veldenix.process.VeldeNixProcessImageViewModel
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.veldenix.searchresult.VeldeNixResultFragment
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.data.model.ItemSearchResult
import com.dorritor.circle.data.model.ShowingItem
import zk.MainTabFragment
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.dorritor.circle.ui.base.firebase.definition.TargetType
import com.dorritor.circle.ui.veldenix.searchresult.SearchResultTab
import ui.common.ItemVisibilityTracker
import veldenix.VeldeNixResultViewModel
import app.transform.TopSpacingItemDecoration as SpacingItemDecoration
import javax.inject.Inject

class ItemsSearchResultFragment : NewBaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var uiSearchResults: LoadingListBinding
    /**
     * Stays null until the first non-empty list is submitted, so the earlier flush and reset calls
     * do nothing.
     */
    private var impressionHelper: ItemVisibilityTracker? = null
    private lateinit var itemSearchResultAdapter: ItemsSearchResultAdapter
    private lateinit var veldeNixResultViewModel: VeldeNixResultViewModel
    private lateinit var viewModel: VeldeNixProcessImageViewModel
    /**
     * Created in initView with two spans; expandedLiveData switches its scrolling on and off.
     */
    private var favoriteLayoutManager: FavoriteListLayoutManager? = null
    /**
     * The gender shown now; incoming selections equal to it are skipped.
     */
    private var genderValue = Gender.ALL.value
    /**
     * Size of the last list shown, sent again through setPosition when scrollLiveData reports the
     * item tab.
     */
    private var lastItemCount = 0
    /**
     * False from onPause until onResume; while false, gender changes and setPosition calls are
     * held back.
     */
    private var isResumed = true
    private var searchId: String? = ""
    private var searchPath: String? = ""

    companion object {
        fun newInstance(): ItemsSearchResultFragment {
            return ItemsSearchResultFragment()
        }
    }

    override fun getCurrentScreenFirebaseName(): String {
        return "VeldeNix-ItemSearchResult"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Built here because it needs viewLifecycleOwner, and before initView attaches it to the
        // RecyclerView.
        itemSearchResultAdapter = ItemsSearchResultAdapter(requireContext(), viewLifecycleOwner)
        itemSearchResultAdapter.setOnItemSearchClick(::eventOnItemSearchResultClick)
        uiSearchResults = DataBindingUtil.inflate(inflater, R.layout.fragment_veldenix_item_search_result, container, false)
        return uiSearchResults.root
    }

    /**
     * Any value other than ALL, MEN, WOMEN or BABY maps to "KIDS", including 9.
     */
    private fun genderName(genderValue: Int): String {
        return when (genderValue) {
            Gender.ALL.value -> "ALL"
            Gender.MEN.value -> "MEN"
            Gender.WOMEN.value -> "WOMEN"
            Gender.BABY.value -> "BABY"
            else -> "KIDS"
        }
    }

    /**
     * Items are always read from the list at veldeNixResultViewModel.selectedGender, whatever the
     * argument is; the argument only decides whether that list is filtered. If selectedGender is
     * -1 the result is empty. For WOMEN, an item whose gender field is "MEN,WOMEN" is kept, one
     * with "KIDS" is dropped, and one with no valueMap or gender is dropped.
     */
    private fun filterItemsByGender(genderValue: Int): MutableList<ItemSearchResult> {
        val genderName = genderName(genderValue).uppercase()
        val filteredItems = mutableListOf<ItemSearchResult>()

        // ALL and 9 both take the unfiltered branch.
        if (genderValue == Gender.ALL.value || genderValue == 9) {
            if (veldeNixResultViewModel.selectedGender != -1) {
                filteredItems.addAll(veldeNixResultViewModel.items[veldeNixResultViewModel.selectedGender] as List<ItemSearchResult>)
            }
        } else {
            if (veldeNixResultViewModel.selectedGender != -1) {
                filteredItems.addAll(
                    (veldeNixResultViewModel.items[veldeNixResultViewModel.selectedGender] as List<ItemSearchResult>).filter {
                        val genderValueMap = it.valueMap?.gender?.split(",")
                        genderValueMap != null && genderValueMap.indexOfFirst { gen -> gen == genderName } != -1
                    }
                )
            }
        }
        return filteredItems
    }

    override fun onBindViewModel() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the parent fragment's store, so this fragment sees the same selection and item
        // lists as its parent.
        veldeNixResultViewModel = ViewModelProvider(requireParentFragment().viewModelStore, viewModelFactory)[VeldeNixResultViewModel::class.java]
        // VeldeNixProcessImageViewModel is scoped to the activity and supplies the search id and path logged
        // with analytics events.
        viewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)[VeldeNixProcessImageViewModel::class.java]
        // Must run before showItems, since it attaches the adapter and registers the observers.
        initView()
        // genderValue itself stays at ALL here, so a different stored selection is shown again by
        // onResume, with tracking reset.
        val gender = veldeNixResultViewModel.selectedIndexLiveData.value ?: Gender.ALL.value
        // Read before the first showItems so the selection event carries the instance id.
        searchId = viewModel.getInstanceId.value
        searchPath = viewModel.getFaDetectId.value
        showItems(filterItemsByGender(gender), false, false)
    }

    override fun onMoveToNextScreen() {
        super.onMoveToNextScreen()
        impressionHelper?.flushShowingItems()
    }

    override fun onPause() {
        super.onPause()
        // Cleared before flushing, so observer events arriving while paused are ignored.
        isResumed = false
        impressionHelper?.flushShowingItems()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        val selected = veldeNixResultViewModel.selectedIndexLiveData.value
        if (selected != null && selected != genderValue) {
            genderValue = selected
            impressionHelper?.resetTracking()
            showItems(filterItemsByGender(selected), false, true)
        }
        // Outside a Navigator, tracking always restarts on resume.
        if (parentFragment?.parentFragment is Navigator) {
            // Resume tracking only while the search result screen is the one shown in the container
            val fragment = parentFragment?.parentFragment as? MainTabFragment
            if (fragment != null && fragment.findFragmentInContainer(fragment.containerId) is VeldeNixResultFragment) {
                impressionHelper?.resetTracking()
            }
        } else {
            impressionHelper?.resetTracking()
        }
    }

    private fun updateEmptyState(size: Int) {
        // A size of zero or less shows containerLayout in place of the list.
        if (size <= 0) {
            uiSearchResults.containerLayout.visibility = View.VISIBLE
            uiSearchResults.recyclerView.visibility = View.GONE
        } else {
            uiSearchResults.containerLayout.visibility = View.GONE
            uiSearchResults.recyclerView.visibility = View.VISIBLE
        }
    }

    private fun initContentImpression(items: List<ItemSearchResult>) {
        // Each call replaces the previous tracker with one bound to the new items.
        impressionHelper = ItemVisibilityTracker(uiSearchResults.recyclerView, items)
        impressionHelper?.areItemTheSame = ::areItemTheSame
        impressionHelper?.processItem = ::processItem
    }

    private fun observeViewModel() {
        veldeNixResultViewModel.run {
            scrollLiveData.observe(viewLifecycleOwner) {
                if (it == SearchResultTab.ITEM.index) {
                    veldeNixResultViewModel.setPosition(lastItemCount)
                }
            }
            // Re-filters with the current gender and scrolls to the top, then flushes the pending
            // impressions.
            sizeLiveData.observe(viewLifecycleOwner) {
                showItems(filterItemsByGender(genderValue), false, true)
                impressionHelper?.flushShowingItems()
            }
            selectedIndexLiveData.observe(viewLifecycleOwner) {
                // Gender changes are ignored while paused. onResume then applies the latest
                // value if it differs from genderValue.
                if (it != genderValue && isResumed) {
                    genderValue = it!!
                    impressionHelper?.resetTracking()
                    showItems(filterItemsByGender(it), false, true)
                }
            }
            expandedLiveData.observe(viewLifecycleOwner) { enabled ->
                if (enabled) {
                    favoriteLayoutManager?.setScrollingEnabled(true)
                } else {
                    favoriteLayoutManager?.setScrollingEnabled(false)
                }
            }
        }
    }

    private fun showItems(items: List<ItemSearchResult>, isDisableScroll: Boolean, scrollToTopAfterUpdate: Boolean) {
        // Empty when the parent is not a VeldeNixResultFragment; with detect id "d1" and box key
        // "b2", searchPath becomes "d1b2".
        val boxKey = (parentFragment as? VeldeNixResultFragment)?.getBoxKey() ?: ""
        // searchPath is rebuilt on every call from the detect id followed by the box key. A null
        // detect id is treated as empty.
        searchPath = viewModel.getFaDetectId.value.orEmpty() + boxKey

        // Logged for empty results too, with result 0.
        if (parentFragment?.parentFragment is Navigator) {
            analyticsHelper.logEvent(VSSelectionInteraction(
                target = TargetType.ITEM.type,
                result = items.size,
                instance_id = searchId,
                detect_id = searchPath))
        }
        // Every call in this class passes false, so the list is always scrolled to the top before
        // submitting.
        if (!isDisableScroll) {
            uiSearchResults.recyclerView.scrollToPosition(0)
        }
        if (items.isNotEmpty()) {
            analyticsHelper.logEvent(ContentInteraction(
                source = getCurrentScreenFirebaseName(),
                actionOn = "Item_List",
                objectType = ObjectType.ITEM.type,
                condition = "gender=$genderValue"))

            // The callback runs after the new list is committed, so currentList already holds the
            // new items.
            itemSearchResultAdapter.submitList(items) {
                updateEmptyState(itemSearchResultAdapter.currentList.size)
                initContentImpression(items)
                // Tracking restarts 500 ms after the list is committed, not at once.
                Handler().postDelayed({
                    impressionHelper?.resetTracking()
                }, 500)

                // Stored even while paused, so scrollLiveData can send it later.
                lastItemCount = items.size
                if (isResumed)
                veldeNixResultViewModel.setPosition(items.size)
                if (scrollToTopAfterUpdate) {
                    // Posted so the scroll runs after the new rows are laid out; the earlier
                    // scrollToPosition ran before submitList.
                    uiSearchResults.recyclerView.post {
                        uiSearchResults.recyclerView.scrollToPosition(0)
                    }
                }
            }
        } else {
            // The previous tracker is kept; it is not rebuilt for an empty list.
            lastItemCount = 0
            if (isResumed)
            veldeNixResultViewModel.setPosition(0)
            analyticsHelper.logEvent(ContentInteraction(
                source = "VeldeNix-Result",
                actionOn = "Search_No_Match_Title",
                condition = "gender=$genderValue"))
            updateEmptyState(0)
        }
    }

    private fun eventOnItemSearchResultClick(position: Int, item: ItemSearchResult) {
        // Two click events are logged: one keyed by product id and one by image name.
        analyticsHelper.logEvent(UserInteraction(source = "VeldeNix-ItemSearchResult",
            actionOn = "Item_Detail", objectType = ObjectType.ITEM.type, objectName = item.branchName + item.valueMap?.title,
            objectId = "object_id=${item.idPfItem}", actionPosition = position))
        analyticsHelper.logEvent(UserInteraction(source = getCurrentScreenFirebaseName(), actionOn = "CtnItemSearchResult",
            objectType = ObjectType.ITEM.type, objectName = item.branchName + item.valueMap?.title, objectId = item.imageName,
            actionPosition = position))
        (parentFragment?.parentFragment as? Navigator)?.let { navigator ->
            navigator.openItemDetail(productId = item.idPfItem, referrer = "VeldeNix",
                referrerScreenId = "ItemsSearchResultFragment-ItemDetail", itemDetailBrandName = item.branchName, itemDetailProductName = item.valueMap?.title)
            // Positions are logged one-based: a tap on position 0 is logged as 1. This is logged
            // only when a Navigator handled the tap.
            analyticsHelper.logEvent(VSActionInteraction(position = position + 1, instance_id = searchId, detect_id = searchPath))
        }
    }

    private fun areItemTheSame(oldItem: ShowingItem<*>, newItem: ShowingItem<*>): Boolean {
        // Rows count as the same product when idPfItem matches; both items must be
        // ItemSearchResult, or the cast throws.
        return ((oldItem.item as ItemSearchResult).idPfItem == (newItem.item as ItemSearchResult).idPfItem)
    }

    private fun processItem(item: ShowingItem<*>) {
        // Called by the tracker once per item impression, with how long the item was shown and its
        // list position.
        analyticsHelper.logEvent(ContentInteraction(
            source = getCurrentScreenFirebaseName(),
            actionOn = "CtnItemSearchResults",
            duration = item.showingTime,
            objectType = ObjectType.ITEM.type,
            objectId = (item.item as ItemSearchResult).imageName,
            actionPosition = item.positionOnList))
    }

    private fun initView() {
        uiSearchResults.recyclerView.apply {
            setClipToPadding(false)
            tag = "nested"
            // Two columns, matching the span count given to the spacing decoration.
            favoriteLayoutManager = FavoriteListLayoutManager(requireActivity(), 2)

            val topMargin = requireContext().resources.getDimensionPixelSize(R.dimen.itemSearchResultListMarginTop)
            addItemDecoration(SpacingItemDecoration(topMargin, 2))

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls, with positive dy, call requestUndelete.
                    if (dy <= 0) return
                    veldeNixResultViewModel.requestUndelete()
                }
            })
            layoutManager = favoriteLayoutManager
            adapter = itemSearchResultAdapter

            disableItemAnimations()
            itemAnimator = null
        }

        // Observers are registered only after the adapter and layout manager are attached, since
        // their callbacks update the list.
        observeViewModel()
    }

}
