/*
 * Shows the outfits found by an image search as a two-column grid and keeps them in step with
 * events from several shared view models. Results arrive from the Rx stream subscribed in
 * onViewCreated or from the search LiveData. Both paths end in handleOutfitVeldeNixSuccess, which
 * stores one outfit list per response entry in resultPages and shows the entry picked by the
 * parent's selectedGender or column value. outfitItems mirrors what was last sent to the adapter,
 * and each edit (star, comment, delete, undo, insert) rebuilds it and submits a fresh copy.
 * Observers are attached only in initView, so onCreateView must first set up the view models,
 * adapter and binding.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult.outfitsearchresult

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.analytics.interactions.VSActionInteraction
import com.dorritor.circle.architecture.analytics.interactions.VSSelectionInteraction as VsSelectionInteraction
import app.databinding.ProgressListBinding
import app.deeplink.showSnackbar
import app.deeplink.disableItemAnimations
import app.deeplink.showErrorDialog
import app.extensions.singleIoToMain
import app.navigation2.Navigator
import app.profile.ProfileViewModel
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.support.ResultHandler
import app.toast2.ToastData
import com.dorritor.circle.architecture.data.share.DeleteOutfitData
import com.dorritor.circle.architecture.data.share.OutfitStarInfo
import com.dorritor.circle.architecture.ui.veldenix.process.VeldeNixProcessImageViewModel
import ui.common.ItemVisibilityTracker
import decoration.SpaceItemDecoration
import veldenix.VeldeNixResultViewModel
import app.talritra.VeldeNixHomeViewModel as VisualSearchHomeViewModel
import app.outfit2.OutfitSearchResultViewModel2
import app.outfit2.OutfitsSearchResultAdapter
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.architecture.ui.veldenix.searchresult.VeldeNixResultFragment
import com.dorritor.circle.data.model.BackPressEvent
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent
import com.dorritor.circle.data.model.ForceUpdateEvent
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.data.model.Outfit
import com.dorritor.circle.data.model.ShowingItem
import com.dorritor.circle.data.model.StarInfoEvent
import com.dorritor.circle.data.model.UnAuthorizeEvent
import com.dorritor.circle.data.model.UpdateCommentEvent
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import com.dorritor.circle.data.source.remote.response.OutfitVeldeNixResponse
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.dorritor.circle.ui.base.firebase.definition.TargetType
import com.dorritor.circle.architecture.ui.veldenix.searchresult.itemsearchresult.FavoriteListLayoutManager
import com.dorritor.circle.ui.veldenix.searchresult.SearchResultTab

internal class OutfitsSearchResultFragment : NewBaseFragment() {

    companion object {
        fun newInstance() = OutfitsSearchResultFragment()
    }

    /**
     * Matches the "VeldeNix-Result" literal that most analytics events below pass as their source.
     */
    override fun getCurrentScreenFirebaseName(): String =
        "VeldeNix-Result"

    /**
     * Resolved from the activity store, so it is shared with other screens of the same activity.
     * viewModel below asks the same store for the same class, so both fields point to one
     * instance.
     */
    private lateinit var veldeNixProcessImageViewModel: VeldeNixProcessImageViewModel
    private lateinit var veldeNixResultViewModel: VeldeNixResultViewModel
    private lateinit var outfitSearchResultViewModel: OutfitSearchResultViewModel2
    private lateinit var veldeNixHomeViewModel: VisualSearchHomeViewModel
    private lateinit var mainViewModel: ProfileViewModel
    private lateinit var viewModel: VeldeNixProcessImageViewModel
    private lateinit var adapter: OutfitsSearchResultAdapter
    private lateinit var ui: ProgressListBinding
    /**
     * Replaced after every list submit in submitOutfits. It stays null until the first result is
     * shown, so the null-safe calls in the lifecycle hooks do nothing before then.
     */
    private var itemVisibilityTracker: ItemVisibilityTracker? = null

    /**
     * Must be assigned before onCreateView runs, because every ViewModelProvider there reads it,
     * and an unset lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Kept so updateFavoriteListScroll can switch scrolling on and off. It is assigned in
     * initView.
     */
    private var layoutManager: FavoriteListLayoutManager? = null
    /**
     * The ItemVisibilityTracker is built over this same instance, so it is always cleared and
     * refilled in place and never reassigned.
     */
    private val outfitItems: MutableList<Outfit> = ArrayList()
    /**
     * Holds one outfit list per entry of response.result, in response order. It is indexed by the
     * gender or column value, so that value must be below its size or the lookup throws.
     */
    private var resultPages: MutableList<List<Outfit>> = ArrayList()
    /**
     * Written only by onGenderChanged. It is used in the "gender=" analytics conditions and to
     * choose the search filter.
     */
    private var selectedGender: Int = Gender.ALL.value
    /**
     * -1 means no pending selection. It is set while a delete is handled and reset after an undo
     * insert made by this fragment.
     */
    private var selectedOutfitId: Int = -1
    private var selectedOutfitIndex: Int = -1
    /**
     * Set true when a retry starts, and false when a load finishes or fails.
     */
    private var isLoadingResults = true
    private var faInstanceId: String = ""
    private var faDetectId: String = ""
    /**
     * Gates setPosition in submitOutfits and all handling in onGenderChanged, so hidden instances
     * ignore these.
     */
    private var isResumed = false
    private var isAnonymousUser = false
    /**
     * Set by onColumnChanged and consumed once in the submit callback of submitOutfits.
     */
    private var shouldScrollToTop = false
    private var currentTime : Long = 0
    /**
     * The outfit taken out by selectOutfit, kept so onUndoOutfitSuccess can put it back at
     * selectedOutfitIndex.
     */
    private var selectedOutfit: Outfit? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        veldeNixProcessImageViewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            viewModelFactory
        ).get(VeldeNixProcessImageViewModel::class.java)
        // requireParentFragment throws if this fragment is not nested. The result view model is
        // shared with sibling tabs through the parent's store.
        veldeNixResultViewModel = ViewModelProvider(
            requireParentFragment().viewModelStore, viewModelFactory
        ).get(VeldeNixResultViewModel::class.java)

        // Scoped to this fragment, so the star and delete requests it handles belong to this
        // instance only.
        outfitSearchResultViewModel = ViewModelProvider(
            viewModelStore, viewModelFactory
        ).get(OutfitSearchResultViewModel2::class.java)

        veldeNixHomeViewModel = ViewModelProvider(
            requireActivity().viewModelStore, viewModelFactory
        ).get(VisualSearchHomeViewModel::class.java)

        mainViewModel = ViewModelProvider(
            requireActivity().viewModelStore, viewModelFactory
        ).get(ProfileViewModel::class.java)

        viewModel = ViewModelProvider(
            requireActivity().viewModelStore, viewModelFactory
        ).get(VeldeNixProcessImageViewModel::class.java)

        adapter = OutfitsSearchResultAdapter(viewLifecycleOwner, veldeNixHomeViewModel)

        ui = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_veldenix_outfit_search_result,
            container,
            false
        )

        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only Success resources change isAnonymousUser. See onAnonymousStateReceived.
        veldeNixHomeViewModel.anonymousUserLiveData().observe(viewLifecycleOwner) {
            this.onAnonymousStateReceived(it)
        }
        adapter.onItemClick = { this.handleOnSingleTap(it) }
        adapter.onItemDoubleTap = { position: Int, item: Outfit -> this.handleOnDoubleTap(position, item) }
        // Both ids are read once here. faDetectId is rebuilt with the box-key suffix on every
        // submit.
        faInstanceId = viewModel.getInstanceId.value ?: ""
        faDetectId = viewModel.getFaDetectId.value ?: ""
        // doFinally clears the loading flag whether the stream succeeds, fails or is disposed.
        // Results from this path are appended to resultPages without clearing them first.
        viewModel.outfitVeldeNixObserver
            .singleIoToMain()
            .doFinally { onLoadingFinished() }
            .subscribe(
                { this.handleOutfitVeldeNixSuccess(it) },
                { this.handleOutfitVeldeNixError(it) })

        // Observers are attached inside initView, so they start after the Rx subscription above.
        initView()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from a started activity restarts impression timing, so time spent away is not
        // counted.
        itemVisibilityTracker?.resetTracking()
    }

    override fun onMoveToNextScreen() {
        super.onMoveToNextScreen()
        // Leaving the screen reports the items shown so far before they stop being visible.
        itemVisibilityTracker?.flushShowingItems()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        // Flushing on pause and resetting on resume keeps each visible period counted as its own
        // impression.
        itemVisibilityTracker?.flushShowingItems()
    }
    override fun onResume() {
        super.onResume()
        isResumed = true
        itemVisibilityTracker?.resetTracking()
    }

    /**
     * Left empty, so this screen sends nothing for these events or bindings.
     */
    override fun trackEventScreenOpenFromBackGround(event: ComeBackFromBackGroundEvent) {
    }

    override fun trackUsrOnDeviceBackPressEvent(event: BackPressEvent) {
    }

    override fun onBindViewModel() {
    }

    /**
     * Appends one list per response entry. For example, a response with 3 entries and
     * selectedGender 1 adds 3 pages and shows the second one. Nothing is shown while resultPages
     * is empty or selectedGender is -1.
     */
    private fun handleOutfitVeldeNixSuccess(response: OutfitVeldeNixResponse) {
        trackSearchResults(response)

        currentTime = response.currentTime
        response.result.forEach { result ->
            resultPages.add(result.similarOutfits)
        }

        if (resultPages.isNotEmpty() && -1 != veldeNixResultViewModel.selectedGender) {
            submitOutfits(resultPages[veldeNixResultViewModel.selectedGender], currentTime)

        }
    }

    /**
     * The tracker compares items by outfit id and sends each finished impression to processItem.
     * It reads outfitItems directly, so the list must already hold the new items when this runs.
     */
    private fun initContentImpression() {
        itemVisibilityTracker = ItemVisibilityTracker(
            ui.recyclerView,
            outfitItems
        ).apply {
            areItemTheSame = { oldItem, newItem ->
                this@OutfitsSearchResultFragment.areItemTheSame(
                    oldItem,
                    newItem
                )
            }
            processItem = { this@OutfitsSearchResultFragment.processItem(it) }
        }
    }

    /**
     * Called for every full list change: a new result, a column switch or a gender page. It
     * updates the empty state and analytics, then rebuilds the tracker once the adapter has
     * applied the list.
     */
    private fun submitOutfits(data: List<Outfit>, currentTime: Long) {
        val parent = (parentFragment as? VeldeNixResultFragment)?.getBoxKey() ?: ""
        // faDetectId is rebuilt on every submit from the detect id plus the box key of the parent
        // fragment. If there is no such parent, an empty suffix is used.
        faDetectId = (viewModel.getFaDetectId.value ?: "") + parent
        // The selection event is sent only when the grandparent fragment is a Navigator, the same
        // host that handleOnSingleTap uses for opening outfits.
        if((parentFragment?.parentFragment as? Navigator) != null) {
            analyticsHelper.trackEvent(VsSelectionInteraction(target = TargetType.OUTFIT.type, result = data.size, instance_id = faInstanceId, detect_id = faDetectId))
        }

        // The adapter and outfitItems receive separate list copies, so later in-place edits of
        // outfitItems do not change the list the adapter is diffing.
        val list = ArrayList<Outfit>()
        list.addAll(data)
        outfitItems.clear()
        outfitItems.addAll(list)
        if (isResumed) {
            veldeNixResultViewModel.setPosition(outfitItems.size)
        }

        ui.progressBar.visibility = View.GONE
        // An empty result shows the container and hides the grid. Any other result does the
        // reverse.
        if (data.isEmpty()) {
            ui.container.visibility = View.VISIBLE
            ui.recyclerView.visibility = View.GONE
        } else {
            ui.container.visibility = View.GONE
            ui.recyclerView.visibility = View.VISIBLE
        }

        if (list.isEmpty()) {
            trackNoMatch()
        }
        // The callback runs after the diff is applied. The new tracker is built first, and its
        // tracking is reset 500 ms later so items are counted only once the layout has settled.
        adapter.submitList(list) {
            initContentImpression()
            Handler().postDelayed({ itemVisibilityTracker?.resetTracking() }, 500)

            // The scroll-to-top request is consumed once, so later submits keep the scroll
            // position.
            if (shouldScrollToTop) {
                shouldScrollToTop = false
                val layoutManager = ui.recyclerView.layoutManager as? GridLayoutManager
                layoutManager?.scrollToPosition(0)
            }
        }
    }

    /**
     * Puts an outfit back at position, as after an undo. position must be between 0 and
     * outfitItems.size, or list.add throws. outfitItems itself changes only in the commit
     * callback, after the adapter holds the new list.
     */
    fun insertOutfit(outfit: Outfit, position: Int, id: Int) {
        analyticsHelper.trackEvent(ContentInteraction(source = "VeldeNix-Result", actionOn = "Outfit_List", objectType = ObjectType.OUTFIT.type, objectName = outfit.caption, objectId = outfit.idOutFit.toString(), condition = "gender=${selectedGender}"))

        if (outfitItems.isEmpty()) {
            ui.container.visibility = View.GONE
            ui.recyclerView.visibility = View.VISIBLE
        }
        val list: MutableList<Outfit> = ArrayList()
        outfitItems.forEach { list.add(it) }
        list.add(position, outfit)
        if (list.isEmpty()) {
            trackNoMatch()
        }
        adapter.submitList(list) {
            outfitItems.add(position, outfit)
            ui.recyclerView.scrollToPosition(position)
            // Only the fragment whose hashCode started the delete clears its pending selection.
            // Other instances keep theirs.
            if (id == hashCode()) {
                selectedOutfitId = -1
                selectedOutfitIndex = -1
            }
        }
    }

    /**
     * removeAt throws for a position outside outfitItems. The removed outfit is reported, and a
     * copy of the list is submitted so the adapter does not hold outfitItems itself.
     */
    fun removeOutfit(position: Int) {
        val removedOutfit = outfitItems.removeAt(position)
        val isEmpty = outfitItems.isEmpty()
        if (isEmpty) {
            ui.container.visibility = View.VISIBLE
            ui.recyclerView.visibility = View.GONE
            trackNoMatch()
        }
        analyticsHelper.trackEvent(ContentInteraction(source = "VeldeNix-Result", actionOn = "Outfit_List", objectType = ObjectType.OUTFIT.type, objectName = removedOutfit.caption, objectId = removedOutfit.idOutFit.toString(), condition = "gender=${selectedGender}"))
        adapter.submitList(ArrayList(outfitItems))
    }

    private fun trackNoMatch() {
        analyticsHelper.trackEvent(ContentInteraction(source = "VeldeNix-Result", actionOn = "Search_No_Match_Title", condition = "gender=${selectedGender}"))
    }

    private fun handleOnSingleTap(position: Int) {
        // Taps on positions outside the current list are ignored.
        if (position >= 0 && position < outfitItems.size) {

            analyticsHelper.trackEvent(UserInteraction(source = currentScreenFirebaseName, actionOn = "Outfit_Detail", objectType = ObjectType.OUTFIT.type,
                objectName =  if(outfitItems[position].caption.length > 100) {
                    outfitItems[position].caption.substring(0, 100)
                } else {
                    outfitItems[position].caption
                }
                , objectId = outfitItems[position].idOutFit.toString()))
            val outfit = outfitItems[position]
            val navigator = this.parentFragment?.parentFragment as? Navigator
            navigator?.run {
                // The fragment's hashCode goes along with the opened outfit, so a later delete
                // event can be matched back to this instance in onOutfitDeleted and insertOutfit.
                this.openGalroLio(
                    1100,
                    outfit.idOutFit,
                    fragmentHashCode = this@OutfitsSearchResultFragment.hashCode()
                )
                // The action event uses 1-based positions, so the first grid cell is reported as
                // 1.
                analyticsHelper.trackEvent(
                    VSActionInteraction(
                        position = position + 1,
                        instance_id = faInstanceId,
                        detect_id = faDetectId
                    )
                )
            }
        }
    }

    /**
     * Casts the tracked item to Outfit. A tracker fed with any other type would throw here.
     */
    private fun processItem(item: ShowingItem<*>) {
        analyticsHelper.trackEvent(ContentInteraction(source = "VeldeNix-OutfitSearchResult", actionOn = "CtnOutfitSearchResult", duration=item.showingTime, objectType = ObjectType.OUTFIT.type, objectId = (item.item as Outfit).idOutFit.toString(), actionPosition = item.positionOnList))
    }

    /**
     * Returns early when selectedOutfitId is -1. onDeleteOutfitSuccess sets it to the deleted id
     * first, so the guard passes unless that id is -1. If the id is not in the list, the selection
     * is reset and nothing is removed.
     */
    private fun selectOutfit(outfitId: Int) {
        if (selectedOutfitId == -1) {
            return
        }
        selectedOutfitId = outfitId
        selectedOutfitIndex = outfitItems.indexOfFirst {
            it.idOutFit == selectedOutfitId
        }
        if (selectedOutfitIndex == -1) {
            selectedOutfitId = -1
            return
        }

        selectedOutfit = outfitItems[selectedOutfitIndex]
        removeOutfit(selectedOutfitIndex)
    }
    /**
     * Shows a star before the server answers. outfitItems gets a new Outfit with starFlag true,
     * while the adapter's own item at position is changed in place and rebound with the
     * "UpdateStarStatus" payload. position must be valid in adapter.currentList.
     */
    private fun updateStarCount(starCountResponse: PostOutfitStarResponse, position: Int) {
        val list: MutableList<Outfit> = ArrayList()
        list.addAll(adapter.currentList)
        val item = list[position]

        val outfit = Outfit(item.idOutFit, item.sourceImageURL, item.userApp, item.caption, starCountResponse.starCount, true, item.outfitPostDatetime, item.commentCount,item.currentTime, item.hasLogged)

        outfitItems.clear()
        list.forEachIndexed { index, element ->
            if (index != position) {
                outfitItems.add(element)
            } else {
                outfitItems.add(outfit)
            }
        }
        adapter.currentList[position].starCount = starCountResponse.starCount
        adapter.currentList[position].starFlag = true
        adapter.notifyItemChanged(position,"UpdateStarStatus")
    }

    private fun setProgressVisibility(visibility : Int) {
        ui.progressBar.visibility = visibility
    }

    /**
     * Two impressions count as the same item when their outfit ids match. Both items are cast to
     * Outfit.
     */
    private fun areItemTheSame(
        oldItem: ShowingItem<*>,
        newItem: ShowingItem<*>
    ): Boolean {
        return (oldItem.item as Outfit).idOutFit == (newItem.item as Outfit).idOutFit
    }

    private fun handleOnDoubleTap(position: Int, item: Outfit) {
        // The double tap is logged before any check, so anonymous taps and taps on starred outfits
        // are reported too.
        analyticsHelper.trackEvent(UserInteraction(actionType = ActionType.DOUBLE_TAP, source = "VeldeNix-Result", actionOn = "BtnOutfitStar", objectType = ObjectType.OUTFIT.type, objectName = item.caption, objectId = item.idOutFit.toString()))
        // Anonymous users only trigger postScreenView, and nothing is starred.
        if (isAnonymousUser) {
            mainViewModel.postScreenView("VeldeNix-Result")
            return
        } else if(position >= 0 && position < outfitItems.size && !item.starFlag) {
            val itemStar : Outfit = outfitItems[position]
            outfitSearchResultViewModel.postStarCountUp(itemStar.idOutFit, position)
            updateStarCount(PostOutfitStarResponse(itemStar.starCount + 1L), position)
        }
    }

    private fun handleOutfitVeldeNixError(error: Throwable) {
        ui.container.visibility = View.GONE
        // 401 and 426 are passed to the activity's session and force-update handlers. Both return
        // without the error dialog, even when the activity is not a BaseActivity.
        if (error is ApiException && error.statusCode == 401) {
            if (activity is BaseActivity)
                (activity as BaseActivity).handleWhenSessionExpired(UnAuthorizeEvent(error))
            return
        } else if (error is ApiException && error.statusCode == 426) {
            if (activity is BaseActivity)
                (activity as BaseActivity).handleWhenForceUpdate(ForceUpdateEvent(error))
            return
        }
        context?.showErrorDialog(error)
    }

    /**
     * Applies a comment count change to the first outfit with the event's id. itemChangeIndex
     * keeps the first matching index, and the rebuilt outfit replaces the one at that index.
     */
    private fun handleCommentUpdate(event: UpdateCommentEvent) {
        val commentUpdatedOutfit : Outfit? = outfitItems.firstOrNull{ it.idOutFit == event.idOutfit }
        var itemChangeIndex : Int = -1
        val itemChangedOutfit: Outfit? = commentUpdatedOutfit?.let { item ->
            val result = outfitItems.mapIndexed { index, outfit ->
                if (outfit.idOutFit == event.idOutfit) {
                    if (itemChangeIndex == -1) {
                        itemChangeIndex = index
                    }
                    // An added comment raises the count by itemCount and a removal lowers it. With
                    // a count of 3, adding 2 gives 5 and removing 1 gives 2.
                    if (event.isAddNewComment)
                        Outfit(
                            outfit.idOutFit,
                            outfit.sourceImageURL,
                            outfit.userApp,
                            outfit.caption,
                            outfit.starCount,
                            outfit.starFlag,
                            outfit.outfitPostDatetime,
                            outfit.commentCount + event.itemCount, outfit.currentTime, outfit.hasLogged
                            )
                    else
                        Outfit(
                            outfit.idOutFit,
                            outfit.sourceImageURL,
                            outfit.userApp,
                            outfit.caption,
                            outfit.starCount,
                            outfit.starFlag,
                            outfit.outfitPostDatetime,
                            outfit.commentCount - event.itemCount,
                            outfit.currentTime, outfit.hasLogged)
                }
                else
                    outfit
            }
            result.find { outfit ->
                outfit.idOutFit == event.idOutfit
            }
        }
        if (itemChangedOutfit != null && itemChangeIndex != -1) {
            var list = mutableListOf<Outfit>()
            list.addAll(outfitItems)
            list.removeAt(itemChangeIndex)
            list.add(itemChangeIndex, itemChangedOutfit)

            outfitItems.clear()
            outfitItems.addAll(list)

            if (list.isEmpty()) {
                trackNoMatch()
            }
            // After the adapter applies the list, the same count is written back into resultPages,
            // so switching pages keeps it.
            adapter.submitList(list) { updateCommentCount(itemChangedOutfit) }
            analyticsHelper.trackEvent(ContentInteraction(source = "VeldeNix-Result", actionOn = "Outfit_List", objectType = ObjectType.OUTFIT.type, objectName = outfitItems.firstOrNull { it.idOutFit == event.idOutfit }?.caption, objectId = event.idOutfit.toString(), condition = "gender=${selectedGender}"))
        }
    }

    /**
     * Called once per view from initView. Every observer is bound to viewLifecycleOwner, so all of
     * them stop when the view is destroyed.
     */
    private fun observeViewModels() {
        outfitSearchResultViewModel.getStarCountUpResult().observe(
            viewLifecycleOwner,
            Observer(this::ignoreStarResult)
        )
        outfitSearchResultViewModel.updateOutfitStarEvent.observe(
            viewLifecycleOwner,
            Observer(this::onOutfitStarInfoChanged)
        )
        veldeNixResultViewModel.expandedLiveData.observe(
            viewLifecycleOwner, this::updateFavoriteListScroll
        )

        veldeNixHomeViewModel.starInfo().observe(
            viewLifecycleOwner, this::onStarInfoEvent
        )
        veldeNixHomeViewModel.commentUpdate().observe(viewLifecycleOwner, this::onUpdateCommentEvent)

        veldeNixResultViewModel.columnLiveData.observe(viewLifecycleOwner, this::onColumnChanged)
        veldeNixResultViewModel.scrollLiveData.observe(
            viewLifecycleOwner,
            Observer(this::onSearchTabSelected)
        )
        veldeNixResultViewModel.selectedIndexLiveData.observe(
            viewLifecycleOwner, this::onGenderChanged
        )
        outfitSearchResultViewModel.getVeldeNixResult().observe(
            viewLifecycleOwner, this::handleSearchResult
        )
        outfitSearchResultViewModel.getPageResult().observe(viewLifecycleOwner, this::handleDelete)
        outfitSearchResultViewModel.deleteOutfit.observe(
            viewLifecycleOwner,
            Observer(this::onDeleteOutfitSuccess)
        )
        outfitSearchResultViewModel.unDeleteOutfit.observe(
            viewLifecycleOwner,
            Observer(this::onUndoOutfitSuccess)
        )
    }
    private fun onStarInfoEvent(event: StarInfoEvent) {
        handleStarInfo(event)
    }
    private fun onUpdateCommentEvent(event: UpdateCommentEvent) {
        handleCommentUpdate(event)
    }
    /**
     * Rebuilds the shown page with the new star state. The page index is the column value, or
     * selectedGender when no column value is set. The page replaces its entry in resultPages and
     * is shown in full.
     */
    private fun onOutfitStarInfoChanged(outfitStarInfo: OutfitStarInfo) {
        if (resultPages.isNotEmpty() && -1 != veldeNixResultViewModel.selectedGender) {
            val index = veldeNixResultViewModel.columnLiveData.value ?: veldeNixResultViewModel.selectedGender
            val list = ArrayList<Outfit>()
            for (outfit in resultPages[index]) {
                if (outfit.idOutFit == outfitStarInfo.outfitId) {
                    list.add(outfit.copy(starCount = outfitStarInfo.starCount, starFlag = outfitStarInfo.starFlag))
                    continue
                }
                list.add(outfit)
            }
            resultPages.removeAt(index)
            resultPages.add(index, list)
            outfitItems.clear()
            outfitItems.addAll(list)
            adapter.submitList(list)
            if (list.isEmpty()) {
                trackNoMatch()
            }
        }
    }

    /**
     * Star request results need no handling, because handleOnDoubleTap already updated the UI.
     */
    private fun ignoreStarResult(result: Resource<*>) {
        return
    }

    /**
     * The received value is used as an index into resultPages, and !! throws if it is null.
     * Impressions of the old page are flushed before the new page replaces it, and the grid
     * scrolls to the top once the new list is applied.
     */
    private fun onColumnChanged(columnCount: Int?) {
        if (resultPages.isNotEmpty()) {
            itemVisibilityTracker?.flushShowingItems()
            shouldScrollToTop = true
            submitOutfits(resultPages[columnCount!!], currentTime)
        }
    }

    /**
     * Reports this tab's item count only when the outfit tab is the one selected.
     */
    private fun onSearchTabSelected(selectedTabId: Int?) {
        if (selectedTabId != null && selectedTabId == SearchResultTab.OUTFIT.index) {
            veldeNixResultViewModel.setPosition(adapter.itemCount)
        }
    }

    /**
     * Runs only for a changed gender while resumed. The grid is emptied, then the search runs
     * again using the stored item search, with no gender filter for Gender.ALL.
     */
    private fun onGenderChanged(genderId: Int?) {
        if (selectedGender != genderId && isResumed) {
            selectedGender = genderId!!
            val accesses = veldeNixProcessImageViewModel.itemSearchLiveData.value
            if (accesses != null) {
                // With no items, both the empty state and the grid stay hidden while the new
                // search loads.
                if (outfitItems.isEmpty()) {
                    ui.container.visibility = View.GONE
                    ui.recyclerView.visibility = View.GONE
                } else {
                    outfitItems.clear()
                    adapter.submitList(mutableListOf())
                }

                outfitSearchResultViewModel.submitVeldeNix(accesses, if (selectedGender != Gender.ALL.value) selectedGender else null)
            }
        }
    }

    /**
     * The retry, success and error callbacks given here control the progress bar and the loading
     * flag.
     */
    private fun handleSearchResult(result: Resource<OutfitVeldeNixResponse>) {
        ResultHandler.handle(result,
            this::onSearchRetry,
            this::onSearchSuccess,
            this::onSearchError
        )
    }

    private fun onSearchRetry() {
        setProgressVisibility(View.VISIBLE)
        isLoadingResults = true
    }

    private fun onSearchError(error: Throwable) {
        isLoadingResults = false
        setProgressVisibility(View.GONE)
        ui.container.visibility = View.GONE
        handleOutfitVeldeNixError(error)
    }

    /**
     * Unlike the Rx path, this clears resultPages before appending, so the new response replaces
     * the pages instead of adding to them.
     */
    private fun onSearchSuccess(result: OutfitVeldeNixResponse) {
        isLoadingResults = false
        resultPages.clear()
        setProgressVisibility(View.GONE)
        handleOutfitVeldeNixSuccess(result)
    }

    /**
     * Handles the result of the submitPage call made by the snackbar's undo action.
     */
    private fun handleDelete(result: Resource<OutfitDeleteResponse>) {
        ResultHandler.handle(result,
            this::ignoreDeleteLoading,
            this::onDeleteSuccess,
            this::onDeleteError
        )
    }

    private fun ignoreDeleteLoading() {
        return
    }

    /**
     * Passes this fragment's hashCode with the outfit id. insertOutfit later compares that value
     * to decide whether to clear the pending selection.
     */
    private fun onDeleteSuccess(response: OutfitDeleteResponse) {
        outfitSearchResultViewModel.unDeleteUpdateOutfit(
            DeleteOutfitData(
                hashCode(),
                response.outfitId
            )
        )
    }

    private fun onDeleteError(error: Throwable) {

        context?.showErrorDialog(error)
    }

    /**
     * Sets selectedOutfitId before selectOutfit runs, so the guard there accepts the id.
     */
    private fun onDeleteOutfitSuccess(data: DeleteOutfitData) {
        selectedOutfitId = data.outfitId
        onOutfitDeleted(selectedOutfitId, data.fragmentHashCode)
    }

    private fun onUndoOutfitSuccess(data: DeleteOutfitData) {
        // The held outfit is put back only when it had a valid index. It is cleared in every case,
        // so a second undo event inserts nothing.
        selectedOutfit?.takeIf { selectedOutfitIndex != -1 }?.let {
            insertOutfit(it, selectedOutfitIndex, data.fragmentHashCode)
        }
        selectedOutfit = null
    }

    private fun onAnonymousStateReceived(anonymousResource: Resource<Boolean>) {
        if (anonymousResource is Success<Boolean>) {
            // A null value counts as a signed-in user.
            isAnonymousUser = anonymousResource.data ?: false
        }
    }

    private fun onLoadingFinished() {
        isLoadingResults = false
    }

    /**
     * Replaces the first outfit with the event's id with a copy holding the new star count and
     * flag. It then writes that state back into resultPages after the adapter applies the list, as
     * handleCommentUpdate does for comments.
     */
    private fun handleStarInfo(event: StarInfoEvent) {
        val outfit = outfitItems.mapIndexed { index, outfit ->
            if (outfit.idOutFit == event.id) {
                Outfit(
                    outfit.idOutFit,
                    outfit.sourceImageURL,
                    outfit.userApp,
                    outfit.caption,
                    event.starCount,
                    event.starFlag,
                    outfit.outfitPostDatetime,
                    outfit.commentCount, outfit.currentTime, outfit.hasLogged
                )
            } else {
                outfit
            }
        }.find { outfit ->
            outfit.idOutFit == event.id
        }
        if (outfit != null) {
            val result = outfitItems.indexOfFirst { it.idOutFit == event.id }
            if (result != -1) {
                var list = mutableListOf<Outfit>()
                list.addAll(outfitItems)
                list.removeAt(result)
                list.add(result, outfit)

                outfitItems.clear()
                outfitItems.addAll(list)

                if (list.isEmpty()) {
                    trackNoMatch()
                }
                adapter.submitList(list) { updateStarState(outfit) }
                analyticsHelper.trackEvent(ContentInteraction(source = "VeldeNix-Result", actionOn = "Outfit_List", objectType = ObjectType.OUTFIT.type, objectName = outfit.caption, objectId = outfit.idOutFit.toString(), condition = "gender=${selectedGender}"))
            }
        }
    }

    /**
     * Sets up a two-column grid with spacing and a scroll listener, then attaches the observers.
     * It must run after the adapter and binding exist.
     */
    private fun initView() {

        ui.recyclerView.apply {
            addItemDecoration(
                SpaceItemDecoration(
                    0,
                    requireContext().resources.getDimensionPixelSize(R.dimen.exploreFragmentItemImageSpace),
                    2
                )
            )
            this@OutfitsSearchResultFragment.layoutManager = FavoriteListLayoutManager(requireContext(), 2)
            layoutManager = this@OutfitsSearchResultFragment.layoutManager
            clipToPadding = false
            tag = "nested"
            adapter = this@OutfitsSearchResultFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Only downward scrolls (dy > 0) call requestUndelete. Upward and zero scrolls
                    // do nothing.
                    if (dy <= 0) {
                        return
                    }
                    veldeNixResultViewModel.requestUndelete()
                }
            })

            // Item animations are turned off, so list swaps and in-place rebinds show no
            // animation.
            disableItemAnimations()
        }
        observeViewModels()
    }

    /**
     * Every instance removes the matching outfit. Only the instance whose hashCode matches id
     * shows the undo snackbar, and pressing its button calls submitPage with the deleted id.
     */
    private fun onOutfitDeleted(outfitId: Int, id: Int) {
        selectOutfit(outfitId)
        if (id == hashCode()) {
            val message = getString(R.string.galroLio_toast_deleted)
            val actionText = R.string.galroLio_toast_buttonUndo
            requireContext().showSnackbar(
                ui.root,
                null,
                ToastData(message, actionText, hasAction = true)
            ) {
                outfitSearchResultViewModel.submitPage(outfitId)
            }
        }
    }

    /**
     * Writes the new comment count into the cached page in place, so the outfit must be mutable
     * there and the page index valid. A missing id changes nothing.
     */
    private fun updateCommentCount(item: Outfit) {
        val index = veldeNixResultViewModel.columnLiveData.value ?: veldeNixResultViewModel.selectedGender
        val list: List<Outfit> = resultPages[index]
        list.firstOrNull { it.idOutFit == item.idOutFit }?.commentCount = item.commentCount
    }

    /**
     * Same write-back as updateCommentCount, for the star count and star flag.
     */
    private fun updateStarState(item: Outfit) {
        val index = veldeNixResultViewModel.columnLiveData.value ?: veldeNixResultViewModel.selectedGender
        val list: List<Outfit> = resultPages[index]
        list.firstOrNull { it.idOutFit == item.idOutFit }?.let {
            it.starCount = item.starCount
            it.starFlag = item.starFlag
        }
    }

    /**
     * Scrolling is on only while the parent reports the list as expanded.
     */
    private fun updateFavoriteListScroll(isExpanded: Boolean) {
        if (isExpanded) {
            layoutManager?.setScrollingEnabled(true)
        } else {
            layoutManager?.setScrollingEnabled(false)
        }
    }

    /**
     * Sends one list event for every outfit in every response entry, not only for the page that is
     * shown.
     */
    private fun trackSearchResults(response: OutfitVeldeNixResponse) {
        response.result.forEach { veldeNixResult ->
            veldeNixResult.similarOutfits.forEach { item ->
                analyticsHelper.trackEvent(ContentInteraction(source = currentScreenFirebaseName, actionOn = "Outfit_List", objectType = ObjectType.OUTFIT.type, objectName = item.caption, objectId = item.idOutFit.toString(), condition = "gender=${selectedGender}"))
            }
        }
    }
}
