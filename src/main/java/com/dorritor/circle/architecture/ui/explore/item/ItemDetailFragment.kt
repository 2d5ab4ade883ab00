/*
 * Shows one product's detail screen as a two-column grouped RecyclerView with a top item, a
 * comments block, similar items and a titled outfit section, each filled from the view model's
 * LiveData states. Arguments are read in onCreateView, and onViewCreated builds the sections
 * before it triggers the first load and starts observing, so every handler finds its Section
 * ready. Outfit deletion runs in two stages that share outfitIndex and outfitModelsById: a delete
 * request hides the card locally and offers undo, and a later delete-data event rebuilds the list
 * and scrolls back to the same place. Scrolling drives outfit impression logging, paged loading of
 * similar items and a toolbar that animates between transparent and white.
 */
package com.dorritor.circle.architecture.ui.explore.item

import app.profile.ProfileViewModel
import com.dorritor.circle.databinding.FragmentItemDetailNewBinding
import app.extensions.customAlert
import app.extensions.NavigationHelper
import app.extensions.getStatusBarHeight
import app.deeplink.showErrorDialog
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.deeplink.showSnackbar
import app.toast2.ToastData
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.common.dataOrDefault
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardItem
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.data.model.AvailableColorItems
import com.dorritor.circle.data.model.ItemDetail
import com.dorritor.circle.data.model.ItemDetailComment
import com.dorritor.circle.data.model.SimilarItem
import com.dorritor.circle.data.model.StarInfoEvent
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.network.RxBus
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.dorritor.circle.architecture.data.entities.ItemDetailAllResponse
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener
import decoration.SpaceItemDecoration
import com.dorritor.circle.architecture.domain.usecases.explore.item.GetAllItemDetailParams
import com.dorritor.circle.architecture.domain.usecases.explore.item.ItemDetailSimilarParams
import app.navigation2.Navigator
import app.storage.LocalStore
import com.dorritor.circle.architecture.data.share.DeleteOutfitData
import com.dorritor.circle.architecture.data.share.ItemPinInfo
import app.viewmodel.RequestKeys
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardPayload
import app.explore3.ProductInfo
import itemdetail.AddCommentHintItem
import itemdetail.EmptyCommentItem
import itemdetail.ItemDetailTopItem
import itemdetail.ItemDetailViewModel
import itemdetail.SimilarItemsItem
import itemdetail.TitleItem2
import itemdetail.ViewAllCommentsItem
import ui.common.ClearCacheUtils
import app.support.ApiErrorMapper
import app.support.PagePerformanceTracker
import app.support.ResultHandler
import com.dorritor.circle.architecture.utils.autoCleared
import logging.Logger
import javax.inject.Inject

/**
 * Works both inside a parent fragment that implements Navigator and directly in an activity, and
 * navigation and error handling check which case applies before acting.
 */
class ItemDetailFragment : NewBaseFragment() {
    /**
     * This screen keeps the footer bar hidden.
     */
    override fun isShowFooterBar(): Boolean {
        return false
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var videoService: LocalStore

    /**
     * Assigned in onCreateView and scoped to this fragment's own viewModelStore, so nothing may
     * read it before onCreateView has run.
     */
    lateinit var viewModel: ItemDetailViewModel

    /**
     * Scoped to the activity's viewModelStore, so it is the same instance other fragments in that
     * activity get, and it receives this screen's view name through postScreenView.
     */
    private lateinit var mainViewModel: ProfileViewModel

    /**
     * Tied to the view lifecycle, so it must only be read while the view exists, and the toolbar
     * animator end listeners guard their binding access against IllegalStateException for that
     * reason.
     */
    private var binding by autoCleared<FragmentItemDetailNewBinding>()

    private var groupieAdapter by autoCleared<GroupAdapter<GroupieViewHolder>>()

    private lateinit var topSection: Section

    private lateinit var commentsSection: Section

    private lateinit var similarSection: Section

    /**
     * Holds the "how to wear" title followed by outfitSection as a nested group, and it is empty
     * whenever there are no outfits to show.
     */
    private lateinit var outfitSectionWithTitle: Section

    /**
     * Reaches the adapter only as a child of outfitSectionWithTitle, never on its own.
     */
    private lateinit var outfitSection: Section

    /**
     * The order of this list fixes the order of rows in the adapter: top, comments, similar items,
     * outfits.
     */
    private lateinit var itemGroups: MutableList<Section>

    private lateinit var infiniteScrollListener: InfiniteScrollListener

    private var whiteToolbarAnimator: AnimatorSet? = null

    private var transparentToolbarAnimator: AnimatorSet? = null

    /**
     * Stays -1 until the arguments are read, and changes when a colour chip switches the screen to
     * another item.
     */
    private var itemId = -1

    /**
     * -1 means the screen was not opened from an outfit, and in that case no outfit attribution
     * token or condition is logged.
     */
    private var outfitId = -1

    private var sourceUtm = ""

    /**
     * Passed to setResult on every back press, and showError replaces it with one carrying the
     * not-found flag.
     */
    private var resultIntent = Intent()

    /**
     * Set when a delete is requested and reset to -1 once hideDeletedOutfit has found and hidden
     * that outfit.
     */
    private var deletedOutfitId = -1

    /**
     * Index in viewModel.outfitCardList of the outfit most recently hidden, where -1 means no
     * delete is pending, and onOutfitDeleteData only acts while it is not -1.
     */
    private var outfitIndex = -1

    /**
     * Outfits hidden locally, keyed by outfit id, and filterOutRemovedOutfits drops each card that
     * equals the stored model.
     */
    private var outfitModelsById: MutableMap<Int, OutfitCardModel> = mutableMapOf()

    /**
     * A new random key for each instance, used both for the fragment result listener and as the
     * dataSyncKey when opening GalroLio, so results come back to this instance only.
     */
    private val requestKey: String = RequestKeys.newRandomId()

    override fun getCurrentScreenFirebaseName(): String = "ItemDetail"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The page trace starts before any view exists, and initData later marks the start of the
        // API call inside it.
        PagePerformanceTracker.startPageTrace("ItemDetail")
        // Registered in onCreate so the listener is already in place when a screen opened from
        // here returns its result.
        setFragmentResultListener(requestKey) { _, bundle -> onFragmentResult(bundle) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        var brandName: String? = null
        var productName: String? = null
        arguments?.run {
            // Bundle.getInt yields 0 for a missing key, and newInstance always writes both ids,
            // putting -1 in place of a null outfit.
            itemId = getInt("KEY_ID_PF_ITEM")
            outfitId = getInt("KEY_ID_OUTFIT")
            sourceUtm = getString("KEY_SOURCE_UTM", "")
            brandName = getString("KEY_BRAND_NAME", null)
            productName = getString("KEY_PRODUCT_NAME", null)
        }

        var screenObjectName: String? = null
        // A name is logged only when both parts are non-empty, so brand "X" and product "Shirt"
        // give "X Shirt", while a null or empty part leaves the name null.
        if (brandName != null && brandName?.isNotEmpty() == true && productName != null && productName?.isNotEmpty() == true) {
            screenObjectName = "$brandName $productName"
        }
        //Log screen view event
        analyticsHelper.logEvent(
            ScreenInteraction(
                screenName = "ItemDetail",
                attributionToken = if (-1 != outfitId) "outfit_id=$outfitId" else null,
                objectId = itemId.toString(),
                objectType = ObjectType.ITEM.type,
                objectName = screenObjectName
            )
        )

        // The fragment-scoped view model holds this screen's state, and the activity-scoped one is
        // shared across the activity.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(ItemDetailViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(ProfileViewModel::class.java)

        binding = FragmentItemDetailNewBinding.inflate(inflater, container, false)
        // Lets data-binding expressions in the layout observe LiveData for as long as the view
        // lives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.back.setOnClickListener {
            analyticsHelper.logEvent(
                UserInteraction(source = "ItemDetail", actionOn = "BtnReturn")
            )

            (activity as? BaseActivity)?.onBackPressed()
        }

        groupieAdapter = GroupAdapter<GroupieViewHolder>().apply {
            // The span count has to be set before the layout manager is built, because the
            // GridLayoutManager reads it from the adapter.
            spanCount = 2
        }

        val layoutManager = GridLayoutManager(requireContext(), groupieAdapter.spanCount).apply {
            // The adapter's lookup lets each item choose its own width in the two-span grid, so
            // full-width rows and half-width cards can sit in the same list.
            spanSizeLookup = groupieAdapter.spanSizeLookup
        }

        infiniteScrollListener = object : InfiniteScrollListener(layoutManager) {
            override fun onLoadMore(
                currentPage: Int,
                totalItemsCount: Int,
                view: RecyclerView
            ) {
                // Similar items load 50 at a time, using the page number the view model tracks,
                // and no request is made once it reports there is no next page.
                if (viewModel.isHasNextPage) {
                    viewModel.triggerItemDetailSimilar(ItemDetailSimilarParams(itemId, 50,
                            viewModel.pageNumber))
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Impression logging and the toolbar colour update on every scroll event, before
                // the base listener handles the same event.
                handleContentInteraction(recyclerView)
                updateToolbarColorByScroll()
                super.onScrolled(recyclerView, dx, dy)
            }
        }

        //Init RecyclerView
        binding.itemDetailRecycler.run {
            adapter = groupieAdapter
            this.layoutManager = layoutManager
            // Add item decoration
            val imageSpace = resources.getDimensionPixelSize(R.dimen.exploreFragmentItemImageSpace)
            // The image spacing comes from the exploreFragmentItemImageSpace dimension.
            addItemDecoration(SpaceItemDecoration(0, imageSpace, 2))
            addOnScrollListener(infiniteScrollListener)
        }

        // initUI must run before initData and observeViewModel, because the state handlers call
        // update on the lateinit sections it creates.
        disableItemAnimations()
        initUI()
        initData()
        observeViewModel()
    }

    override fun onBindViewModel() {
    }

    override fun onBackPressFragment() {
        super.onBackPressFragment()
        // The result is set on every back press, so it carries whatever resultIntent holds at that
        // moment.
        setResult(Activity.RESULT_OK, resultIntent)
    }

    private fun initUI() {
        // outfitSection is left out on purpose and only joins through outfitSectionWithTitle once
        // outfits are known to exist.
        itemGroups = mutableListOf()
        topSection = Section()
        commentsSection = Section()
        similarSection = Section()
        outfitSectionWithTitle = Section()
        outfitSection = Section()
        itemGroups.add(topSection)
        itemGroups.add(commentsSection)
        itemGroups.add(similarSection)
        itemGroups.add(outfitSectionWithTitle)
        // All four sections start empty, so the adapter has no rows until the first success state
        // arrives.
        groupieAdapter.update(itemGroups)
    }

    private fun initData() {
        // The API-call trace opened here is closed in onItemDetailState on both success and error.
        PagePerformanceTracker.startApiCall("ItemDetail")
        viewModel.triggerGetAllItemDetail(GetAllItemDetailParams(itemId))
    }

    private fun disableItemAnimations() {
        binding.itemDetailRecycler.itemAnimator?.let {
            // Zero durations and no change animations make notifyChanged on the top item and
            // section updates redraw in place, without fades or cross-fades.
            it.addDuration = 0L
            it.changeDuration = 0L
            it.removeDuration = 0L
            if (it is SimpleItemAnimator) {
                it.supportsChangeAnimations = false
            }
        }
    }

    private fun observeViewModel() {
        viewModel.openGalroLioEvent.observe(viewLifecycleOwner, EventObserver { openGalroLio(it) })

        // A login-required event from an outfit card only triggers the view model's anonymous
        // check.
        viewModel.outfitLoginRequiredEvent.observe(viewLifecycleOwner, EventObserver { viewModel.triggerAnonymousCheck() })

        viewModel.loadingState.observe(viewLifecycleOwner) { ignoreState(it) }
        // The detail text is forwarded to the activity-scoped view model as a screen view.
        viewModel.detailState.observe(viewLifecycleOwner, EventObserver { onMainTextChanged(it) })

        viewModel.videoState.observe(viewLifecycleOwner, EventObserver { playVideo(it) })

        viewModel.colorItemsState.observe(viewLifecycleOwner, EventObserver { onColorChipSelected(it) })

        viewModel.itemDetailState.observe(viewLifecycleOwner) { onItemDetailState(it) }

        viewModel.outfitListState.observe(viewLifecycleOwner) { handleOutfitsState(it) }

        viewModel.starUpState.observe(viewLifecycleOwner) { onStarAdded(it) }
        viewModel.starDownState.observe(viewLifecycleOwner) { onStarRemoved(it) }

        viewModel.pinFlagState.observe(viewLifecycleOwner) { ignoreStarState(it) }

        viewModel.pinState.observe(viewLifecycleOwner) { onPinState(it) }

        viewModel.similarItemState.observe(viewLifecycleOwner, EventObserver { onSimilarItemClicked(it) })

        viewModel.deleteOutfitState.observe(viewLifecycleOwner) { onDeleteOutfitState(it) }

        viewModel.deleteOutfit.observe(viewLifecycleOwner) { onOutfitDeleteRequested(it) }
        viewModel.deleteOutfitDataState.observe(viewLifecycleOwner) { onOutfitDeleteEvent(it) }

        viewModel.brandPageState.observe(viewLifecycleOwner) { openBrandPage(it) }

        viewModel.firstPinFlagState.observe(viewLifecycleOwner) { showPushTutorial(it) }

        viewModel.unDeleteOutfit.observe(viewLifecycleOwner) { onUnitEvent(Unit) }

        viewModel.userNameState.observe(viewLifecycleOwner, EventObserver { onProfileClicked(it) })

        viewModel.actionEventState.observe(viewLifecycleOwner, EventObserver { handleCommentAction(it) })
    }

    private fun ignoreState(@Suppress("UNUSED_PARAMETER") it: Resource<*>) {

    }

    private fun onMainTextChanged(it: String) {
        mainViewModel.postScreenView(it)
    }

    private fun onColorChipSelected(it: AvailableColorItems) {
        analyticsHelper.logEvent(
            UserInteraction(
                source = "ItemDetail",
                actionOn = "BtnItemColorChip",
                objectId = it.id_pf_item.toString(),
                objectType = ObjectType.ITEM.type,
                objectName = viewModel.itemDetail?.let { detail -> "${detail.brandName} ${detail.productName}" },
                condition = "color=${it.colorCode}"
            )
        )
        // The response already on screen is reused and edited in place so the old item's images
        // and star state disappear at once, and the full reload for the new colour follows below.
        val existentItemDetail = viewModel.itemDetailState.value as Resource<*>?
        if (existentItemDetail != null) {
            val existentItemWithOutfit = existentItemDetail.dataOrDefault(null) as ItemDetailAllResponse?
            if (existentItemWithOutfit != null) {
                viewModel.itemDetail = existentItemWithOutfit.itemDetail
                with(existentItemWithOutfit.itemDetail) {
                    imName = it.imName
                    colorName = it.colorName
                    colorCode = it.colorCode
                    // The image is cleared and the star flag reset, because both belong to the
                    // previous colour variant until the new detail arrives.
                    sourceImage = ""
                    starFlag = false
                    // Similar items and outfit cards get the "placeHolder" image URL, so their old
                    // pictures are not shown for the new variant.
                    similarItemList?.forEach { item -> item.sourceImageUrl = "placeHolder" }
                }
                val existentOutfitCardModelItems =
                    viewModel.outfitListState.value as Resource<*>?
                val list =
                    existentOutfitCardModelItems?.dataOrDefault(null) as List<OutfitCardModel>?
                list?.forEach {
                    it.apply {
                        imageUrl = "placeHolder"
                    }
                }

                // A full refresh is used because the models were changed in place and no section
                // received new items.
                groupieAdapter.notifyDataSetChanged()
            }
        }
        // itemId is updated before the reload, so the success handler builds the top item, and
        // later analytics are logged, with the new id.
        itemId = it.id_pf_item
        viewModel.triggerGetAllItemDetail(GetAllItemDetailParams(it.id_pf_item))
    }

    /**
     * Used as an expression, so the Success branch ends in Unit to give every branch the same
     * type.
     */
    private fun onItemDetailState(it: Resource<ItemDetailAllResponse>) = when (it) {
        is Success -> {
            PagePerformanceTracker.endApiCall("ItemDetail")
            // The top section always holds exactly one ItemDetailTopItem, and onStarAdded,
            // onStarRemoved and updatePinCount all read it at index 0.
            topSection.update(listOf(ItemDetailTopItem(requireActivity(),itemId,
                    it.data!!.itemDetail, viewModel,
                    viewLifecycleOwner, videoService)))
            val similarItemListEntity = it.data!!.itemDetail.similarItemList
            // A null list leaves the section as it was, an empty list clears it, and a non-empty
            // one becomes a title plus one item that holds the whole list.
            if (similarItemListEntity != null) {
                if (similarItemListEntity.size > 0) {
                    similarSection.update(
                        listOf(
                            TitleItem2(requireContext().getString(R.string.itemDetail_sectionHeader_similarItems)),
                            SimilarItemsItem(
                                similarItemListEntity,
                                viewModel, viewLifecycleOwner
                            )
                        )
                    )
                } else {
                    similarSection.clear()
                }
            }
            val similarOutfits = it.data!!.galroLio.similarOutfits
            // Only the title and the nested outfitSection are placed here, and the cards
            // themselves arrive separately through outfitListState into onOutfitCardsLoaded.
            if (similarOutfits != null) {
                if (similarOutfits.size > 0) {
                    outfitSectionWithTitle.update(
                        listOf(
                            TitleItem2(requireContext().getString(R.string.itemDetail_sectionHeader_howToWear)),
                            outfitSection
                        )
                    )
                } else {
                    outfitSectionWithTitle.clear()
                }
            }
            // Null comments remove the block, an empty list shows title, empty placeholder and
            // add-comment hint, and a non-empty list shows title, comments, view-all link and
            // hint, with l1Code passed to the link items.
            if (it.data!!.itemDetail.comments == null) {
                commentsSection.clear()
            } else {
                val comments = it.data!!.itemDetail.comments!!
                val title = TitleItem2(requireContext().getString(R.string.itemDetail_sectionHeader_itemComments))
                if (comments.isEmpty()) {
                    commentsSection.update(
                        listOf(
                            title,
                            EmptyCommentItem(),
                            AddCommentHintItem(
                                viewModel, viewLifecycleOwner,
                                it.data!!.itemDetail.l1Code
                            )
                        )
                    )
                } else {
                    commentsSection.update(
                        listOf(
                            title,
                            CommentSectionItem(comments as MutableList<ItemDetailComment>, viewModel, viewLifecycleOwner),
                            ViewAllCommentsItem(
                                viewModel,
                                viewLifecycleOwner,
                                it.data!!.itemDetail.l1Code
                            ),
                            AddCommentHintItem(
                                viewModel,
                                viewLifecycleOwner,
                                it.data!!.itemDetail.l1Code
                            )
                        )
                    )
                }
            }
            // The no-argument Handler uses the current thread's Looper, which is the main thread
            // in an observer callback.
            val handler = Handler()
            // Waits 500 ms so the new top row can lay out before the toolbar colour is matched to
            // its position, and any exception is dropped in case the view is gone by then.
            handler.postDelayed(
                {
                    try {
                        updateToolbarColorByScroll()
                    }
                    catch(e: java.lang.Exception){}
                }, 500)
            Unit
        }
        is Error -> {
            PagePerformanceTracker.endApiCall("ItemDetail")
            // Both error paths in showError end by closing the screen.
            showError(it.throwable)
        }
        is Loading -> {
        }
    }

    private fun handleOutfitsState(state: Resource<List<OutfitCardModel>>) {
        // Only the success case is handled here, and it goes to onOutfitCardsLoaded.
        ResultHandler.handle(state, onSuccess = ::onOutfitCardsLoaded)
    }

    private fun onOutfitCardsLoaded(outfits: List<OutfitCardModel>) {
        // Cards are built from the filtered list, so an outfit hidden after a delete request stays
        // hidden even if the list is delivered again.
        outfitSection.update(
            filterOutRemovedOutfits(outfits).map { item ->
                OutfitCardItem(
                    outfitCardModel = item,
                    outfitCardViewModelDelegate = viewModel,
                    lifecycleCoroutineScope = lifecycleScope,
                    onSingleTapTrace = { position -> trackOutfitImpression(item, position) },
                    onDoubleTapTrace = { success, position -> onOutfitDoubleTap(item, success, position) }
                )
            }
        )
    }

    private fun trackOutfitImpression(item: OutfitCardModel, position: Int) {
        analyticsHelper.logEvent(
            UserInteraction(
                source = "ItemDetail",
                actionOn = "CtnSimilarOutfitList",
                objectType = ObjectType.OUTFIT.type,
                objectName = item.caption,
                objectId = item.outfitId.toString()
            )
        )
    }

    private fun onOutfitDoubleTap(item: OutfitCardModel, success: Boolean, position: Int) {
        if (success) {
            // The cache is cleared only when the double tap succeeded, but the DOUBLE_TAP event is
            // logged either way.
            ClearCacheUtils.clearCache(requireContext())
        }
        analyticsHelper.logEvent(
            UserInteraction(
                actionType = ActionType.DOUBLE_TAP,
                source = "ItemDetail",
                actionOn = "CtnSimilarOutfitList",
                objectType = ObjectType.OUTFIT.type,
                objectName = item.caption.toString(),
                objectId = item.outfitId.toString()
            )
        )
    }

    private fun onStarAdded(it: Resource<PostOutfitStarResponse>) {
        // The new count is derived from the top item on screen, so a count of 12 becomes 13 with
        // pinned true, and onStarRemoved turns 12 into 11 with pinned false.
        if (it is Success) updatePinCount((topSection.getItem(0) as ItemDetailTopItem).itemDetail.starCount + 1, true)
    }

    private fun onStarRemoved(it: Resource<PostOutfitStarResponse>) {
        if (it is Success) updatePinCount((topSection.getItem(0) as ItemDetailTopItem).itemDetail.starCount - 1, false)
    }

    private fun ignoreStarState(@Suppress("UNUSED_PARAMETER") it: Unit) {

    }

    private fun onPinState(it: Resource<Unit>) {
        if (it is Success) {
            // Asking for the first-pin flag can lead to firstPinFlagState, which showPushTutorial
            // uses to show the push tutorial once.
            viewModel.triggerGetFirstPinFlag()
            viewModel.updatePinSuccess(true)
        }
    }

    private fun onSimilarItemClicked(it: SimilarItem) {
        // Navigation needs a parent that implements Navigator, and without one the tap does
        // nothing.
        val navigator = parentFragment as? Navigator
        navigator?.openItemDetail(it.idPfItem, "ItemDetail_SB", "ItemDetail-ItemDetail",itemDetailBrandName = it.brandName,itemDetailProductName = it.productName)
    }

    private fun onDeleteOutfitState(it: Resource<OutfitDeleteResponse>) {
        ResultHandler.handle(
            state = it,
            onSuccess = {
                onOutfitDeleteResponse(it)
            },
            onError = {
                onOutfitDeleteError(it)
            }
        )
    }

    private fun onOutfitDeleteResponse(outfitDelete: OutfitDeleteResponse) {
        // The fragment's hashCode is attached so instances receiving the resulting
        // DeleteOutfitData can tell whether they started the delete.
        viewModel.deleteOutfitId(DeleteOutfitData(hashCode(), outfitDelete.outfitId))
    }

    private fun onOutfitDeleteError(it: Throwable) {
        showDeleteError(it)
    }

    private fun onOutfitDeleteRequested(it: DeleteOutfitData) {
        // Records the id, and showOutfitDeletedToast then hides the card in every instance but
        // shows the undo snackbar only in the one that started the delete.
        deletedOutfitId = it.outfitId
        showOutfitDeletedToast(it.outfitId, it.fragmentHashCode)
    }

    private fun onOutfitDeleteEvent(it: DeleteOutfitData) {
        onOutfitDeleteData(it)
    }

    private fun openBrandPage(it: ItemDetail) {
        analyticsHelper.logEvent(
            UserInteraction(
                source = "ItemDetail",
                actionOn = "BtnShopNow",
                objectId = itemId.toString(),
                objectType = ObjectType.ITEM.type,
                objectName = viewModel.itemDetail?.let { detail -> "${detail.brandName} ${detail.productName}" },
                condition = if (outfitId != -1) "outfit_id=$outfitId" else null
            )
        )
        // Adds utm_medium, utm_source and utm_term to the brand page URL, and appendQueryParameter
        // encodes each value.
        val uri = Uri.parse(it.brandPageUrl).buildUpon()
            .appendQueryParameter(
                "utm_medium", getString(R.string.fa_utm_app_name)
            )
            .appendQueryParameter("utm_source", sourceUtm)
            .appendQueryParameter("utm_term", viewModel.getUserId()).build()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // setDataAndType replaces the data given to the constructor and sets the MIME type from
        // the browserType string in the same call.
        intent.setDataAndType(uri, getString(R.string.browserType))
        requireActivity().startActivity(intent)
    }

    private fun showPushTutorial(it: Boolean) {
        if (it) {
            // The flag is reset before the snackbar is shown, so a later flag event does not show
            // the tutorial again.
            viewModel.resetFirstPinFlag()
            requireContext().showSnackbar(
                view = binding.root,
                toastData = ToastData(getString(R.string.shared_noticeReceivePushTutorialAboutSavedItem_text))
            )
        }
    }

    private fun onUnitEvent(unit: Unit?) {
    }

    private fun onProfileClicked(it: String) {
        analyticsHelper.logEvent(
            UserInteraction(
                source = "ItemDetail",
                actionOn = "BtnProfile",
                objectId = it,
                objectType = ObjectType.USER.type,
                objectName = it
            )
        )
        (parentFragment as? Navigator)?.openPostForm(
            6822,
            false,
            it, false, "ItemDetailComment"
        )
    }

    private fun showError(throwable: Throwable) {
        val e = throwable as? ApiException
        // A 404 ApiException gets a non-cancelable alert with the server's message, and any other
        // error gets the generic error dialog, but both close the screen the same way.
        if (e != null && e.statusCode == 404) {
            context?.customAlert {
                setTitle(getString(R.string.shared_dialog_titleError))
                setMessage(e.messageError)
                setCancelable(false)
                setItemAction(getString(R.string.shared_dialog_buttonOK)) {
                    // Inside a Navigator parent the not-found flag is stored in resultIntent,
                    // which onBackPressFragment hands to setResult, while a standalone activity
                    // sets its own result and finishes with a slide-out animation.
                    if (parentFragment is Navigator){
                        resultIntent=Intent().apply {putExtra("KEY_NOTIFICATION_NOT_FOUND", true)}
                        finish()
                    } else{
                        activity?.setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("KEY_NOTIFICATION_NOT_FOUND", true)
                        })
                        activity?.finish()
                        activity?.overridePendingTransition(R.anim.nothing,R.anim.slide_out_right)
                    }
                }
            }?.show()
        } else {
            context?.showErrorDialog(throwable,onYesClicked = {
                if (parentFragment is Navigator){
                    resultIntent=Intent().apply {putExtra("KEY_NOTIFICATION_NOT_FOUND", true)}
                    finish()
                } else{
                    activity?.setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("KEY_NOTIFICATION_NOT_FOUND", true)
                    })
                    activity?.finish()
                    activity?.overridePendingTransition(R.anim.nothing,R.anim.slide_out_right)
                }
            })
        }
    }

    /**
     * The first value picks the action and the second carries the comment id or code, and the
     * return value is whatever openCommentList returns, or null when the parent is not a
     * Navigator.
     */
    fun handleCommentAction(commentList: Pair<String, String>): Unit? {
        return if (commentList.first == "item_detail_add_comment_hint") {
            analyticsHelper.logEvent(
                UserInteraction(
                    source = "ItemDetail",
                    actionOn = "BtnAddComment"
                )
            )
            (parentFragment as? Navigator)?.openCommentList(
                commentList.second,
                true
            )
        } else if (commentList.first == "item_detail_comment_item") {
            // A tap on a single comment logs that comment's value as both object name and id.
            analyticsHelper.logEvent(
                UserInteraction(
                    source = "ItemDetail",
                    actionOn = "BtnItemComment",
                    objectType = ObjectType.PRODUCT_COMMENT.type,
                    objectName = commentList.second,
                    objectId = commentList.second
                )
            )
            (parentFragment as? Navigator)?.openCommentList(
                commentList.second
            )
        } else {
            // Any tag other than the two above is handled as the view-all link.
            analyticsHelper.logEvent(
                UserInteraction(
                    source = "ItemDetail",
                    actionOn = "BtnViewAllComments"
                )
            )
            (parentFragment as? Navigator)?.openCommentList(
                commentList.second
            )
        }
    }

    private fun updatePinCount(pinCount: Long, pined: Boolean) {
        // The top item's model is changed in place and redrawn, then the change goes out on RxBus
        // so other screens can sync the item's star state, and finally it is passed to the view
        // model.
        val item = topSection.getItem(0) as ItemDetailTopItem
        val itemDetail = item.itemDetail
        itemDetail.starFlag = pined
        itemDetail.starCount = pinCount
        item.notifyChanged()
        RxBus.publish(StarInfoEvent(itemId, pinCount, pined, isItem = true))

        viewModel.updatePin(ItemPinInfo(itemId, pinCount, pined))
    }

    private fun showDeleteError(it: Throwable) {
        // Re-enables the undo button so the user can act again after a failed delete.
        binding.tvUndo.isEnabled = true
        context?.showErrorDialog(it)
    }

    private fun onOutfitDeleteData(deleteOutfitData: DeleteOutfitData) {
        // Only acts while a delete is pending, and it drops the hidden entry so the cards are
        // rebuilt from the view model's current list as it stands.
        if (outfitIndex != -1) {
            outfitModelsById.remove(deleteOutfitData.outfitId)
            val filteredOutfits = filterOutRemovedOutfits(viewModel.outfitCardList)
            val outfitCardItems = filteredOutfits.map { model ->
                OutfitCardItem(
                    outfitCardModel = model,
                    outfitCardViewModelDelegate = viewModel,
                    lifecycleCoroutineScope = lifecycleScope,
                    onSingleTapTrace = { position ->
                        trackOutfitImpressionAgain(model, position)
                    },
                    onDoubleTapTrace = { success, position ->
                        onOutfitLikeFeedbackAgain(model, success, position)
                    }
                )
            }
            // If hiding the last card cleared the titled section, the title and the nested section
            // have to be put back before the cards are shown.
            if (outfitSectionWithTitle.groupCount != 0) {
                outfitSection.update(outfitCardItems)
            } else {
                outfitSectionWithTitle.run {
                    update(
                        listOf(
                            TitleItem2(requireContext().getString(R.string.itemDetail_sectionHeader_howToWear)),
                            outfitSection
                        )
                    )
                    outfitSection.update(outfitCardItems)
                }
            }
            // Only the instance that started the delete scrolls back and clears outfitIndex, while
            // the other instances keep their pending index.
            if (deleteOutfitData.fragmentHashCode == hashCode()) {
                if (outfitIndex != -1) {
                    // The target is the section start plus 1 for the title row plus the index, so
                    // a section at 5 and index 1 give position 7.
                    binding.itemDetailRecycler.smoothScrollToPosition(
                        groupieAdapter.getAdapterPosition(
                            outfitSectionWithTitle
                        ) + 1 + outfitIndex
                    )
                }
                outfitIndex = -1
            }
        }
    }

    private fun filterOutRemovedOutfits(data: List<OutfitCardModel>): List<OutfitCardModel> {
        val outfits = mutableListOf<OutfitCardModel>()
        for (outfit in data) {
            val removedOutfit = outfitModelsById[outfit.outfitId]
            // The check compares against the stored model with equals rather than by id alone, and
            // any outfit absent from the map always passes.
            if (outfit != removedOutfit) {
                outfits.add(outfit)
            }
        }
        return outfits
    }

    private fun showOutfitDeletedToast(outfitId: Int, fragmentHashCode: Int) {
        hideDeletedOutfit(outfitId)
        // The hide runs in every instance that receives the event, but only the instance whose
        // hashCode matches shows the undo snackbar.
        if (fragmentHashCode == hashCode()) {
            requireContext().showSnackbar(
                view = binding.root,
                toastData = ToastData(
                    getString(R.string.galroLio_toast_deleted),
                    R.string.galroLio_toast_buttonUndo,
                    true,
                    true
                ),
                action = {
                    undoOutfitDelete(outfitId)
                }
            )
        }
    }

    private fun undoOutfitDelete(outfitId: Int) {
        // Undo asks the view model to restore the outfit.
        viewModel.restoreOutfit(outfitId)
    }

    private fun trackOutfitTap(outfit: OutfitCardModel, realPosition: Int) {
        analyticsHelper.logEvent(
            ContentInteraction(
                source = "ItemDetail",
                actionPosition = realPosition,
                actionOn = "CtnSimilarOutfitList",
                objectType = ObjectType.OUTFIT.type,
                objectName = outfit.caption,
                objectId = outfit.outfitId.toString()
            ))
    }

    private fun hideDeletedOutfit(outfitId: Int) {
        // Remember the deleted outfit so it stays filtered out until the deletion is undone
        viewModel.outfitCardList.forEachIndexed { index, item ->
            if (item.outfitId == outfitId) {
                // Every match is recorded, so if the id occurred twice the last index would win,
                // and for ids [10, 20, 30] deleting 20 sets outfitIndex to 1.
                outfitIndex = index
                outfitModelsById[outfitId] = item
            }
        }

        if (outfitIndex != -1) {
            val filteredOutfits = filterOutRemovedOutfits(viewModel.outfitCardList)
            val outfitCardItems = filteredOutfits.map { model ->
                OutfitCardItem(
                    outfitCardModel = model,
                    outfitCardViewModelDelegate = viewModel,
                    lifecycleCoroutineScope = lifecycleScope,
                    onSingleTapTrace = { position ->
                        trackOutfitImpressionFromItem(model, position)
                    },
                    onDoubleTapTrace = { success, position ->
                        onOutfitLikeFeedback(model, success, position)
                    }
                )
            }
            // When the hidden card was the last one, the whole titled section is cleared rather
            // than left with a lone title.
            if (outfitCardItems.isEmpty()) {
                outfitSectionWithTitle.clear()
            } else {
                outfitSection.update(outfitCardItems)
            }
            deletedOutfitId = -1
        }
    }

    private fun trackOutfitImpressionAgain(model: OutfitCardModel, position: Int) {
        analyticsHelper.logEvent(
            UserInteraction(
                source = "ItemDetail",
                actionOn = "CtnSimilarOutfitList",
                objectType = ObjectType.OUTFIT.type,
                objectName = model.caption,
                objectId = model.outfitId.toString()
            )
        )
    }

    private fun onOutfitLikeFeedbackAgain(model: OutfitCardModel, success: Boolean, position: Int) {
        if (success) {
            ClearCacheUtils.clearCache(requireContext())
        }
    }

    private fun trackOutfitImpressionFromItem(model: OutfitCardModel, position: Int) {
        analyticsHelper.logEvent(
            UserInteraction(
                source = "ItemDetail",
                actionOn = "CtnSimilarOutfitList",
                objectType = ObjectType.OUTFIT.type,
                objectName = model.caption,
                objectId = model.outfitId.toString()
            )
        )
    }

    private fun onOutfitLikeFeedback(model: OutfitCardModel, success: Boolean, position: Int) {
        if (success) {
            ClearCacheUtils.clearCache(requireContext())
        }
    }

    private fun openGalroLio(outfitCardPayload: OutfitCardPayload) {
        (parentFragment as? Navigator)?.openGalroLioWithAnimation(
            2221,
            outfitCardPayload.outfitCardModel.outfitId,
            viewModel.outfitCardList.map { it.outfitId },
            dataSyncKey = requestKey,
            backStack = "ItemDetail-GalroLio",
            fragmentHashCode = hashCode()
        )
    }

    private fun playVideo(videoItem: ProductInfo) {
        // Opens the report screen through the navigator found for this fragment, and does nothing
        // when none is found.
        NavigationHelper.getNavigator(this)?.openReport(videoItem.id, videoItem.name)
    }

    private fun onFragmentResult(bundle: Bundle) {
        // Bundle.getInt gives 0 if the key is missing, which scrolls to the first outfit card.
        val swipePosition = bundle.getInt("swipe_position")
        val layoutManager = binding.itemDetailRecycler.layoutManager
        // The scroll is posted to run after any pending layout, so the position is valid once the
        // screen returns.
        binding.itemDetailRecycler.post { scrollToOutfitSection(layoutManager, swipePosition) }
    }

    private fun scrollToOutfitSection(
        layoutManager: RecyclerView.LayoutManager?,
        swipePosition: Int
    ) {
        // Adds 1 to skip the title row, so a section starting at 4 and a swipe position of 3
        // scroll to 8.
        layoutManager?.scrollToPosition(
            swipePosition + groupieAdapter.getAdapterPosition(outfitSectionWithTitle) + 1
        )
    }

    private fun handleContentInteraction(recyclerView: RecyclerView) {
        val itemCount = outfitSection.itemCount
        // With no outfit cards there is nothing to log.
        if (itemCount == 0) return
        val outfitStart = groupieAdapter.getAdapterPosition(outfitSectionWithTitle) + 1

        for (i in 0 until recyclerView.childCount) {
            val view = recyclerView.getChildAt(i)
            // Child adapter positions are turned into indexes within the outfit list, and the loop
            // stops at the first child past the section's last card.
            val position = recyclerView.getChildAdapterPosition(view) - outfitStart
            // Child adapter positions are made relative to the outfit section, past its title row.
            if (position < 0) continue
            if (position >= itemCount) return

            // The index is applied to viewModel.outfitCardList, and the loop stops if no model
            // exists at that index.
            val model = viewModel.outfitCardList.getOrNull(position) ?: return

            // pinned marks a card whose impression has already been logged, so each card is logged
            // only once.
            if (model.pinned) continue

            // Only cards whose bottom is within the screen height are logged, and the loop stops
            // at the first card that reaches past it.
            if (view.bottom > ApiErrorMapper.getScreenHeight()) return
            model.pinned = true

            trackOutfitTap(model, position)
        }
    }

    private fun buildWhiteToolbarAnimator(context: Context) {
        // Fades the toolbar background from transparent to white while the back arrow's tint goes
        // from white to black, both over 300 ms.
        whiteToolbarAnimator = AnimatorSet().apply {
            duration = 300
            playTogether(
                ObjectAnimator.ofInt(
                    binding.toolBarBg, "backgroundColor", context.getColor(R.color.transparent),
                    context.getColor(R.color.white)
                ).apply {
                    // ArgbEvaluator blends each colour channel separately, whereas plain int
                    // interpolation would pass through unrelated colours.
                    setEvaluator(ArgbEvaluator())
                },
                ObjectAnimator.ofInt(
                    binding.back.drawable.mutate(), "tint", context.getColor(R.color.white),
                    context.getColor(R.color.black)
                ).apply {
                    setEvaluator(ArgbEvaluator())
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator?) {
                        }

                        override fun onAnimationEnd(animation: Animator?) {
                            try {
                                // At the end the toolbar becomes clickable and the arrow is set to
                                // solid black, whatever tint the animation left it at.
                                binding.toolBarBg.isClickable = true
                                binding.back.drawable.mutate().setTint(
                                    Color.rgb(
                                        0, 0, 0
                                    )
                                )
                            }
                            catch (e:IllegalStateException)
                            {
                                Logger.w("binding already recycle")
                            }
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                        }

                        override fun onAnimationRepeat(animation: Animator?) {
                        }

                    })
                }
            )
        }
    }

    private fun buildTransparentToolbarAnimator(context: Context) {
        // Reverses the white animator: white fades to transparent and the arrow tint goes from
        // black to white over 300 ms.
        transparentToolbarAnimator = AnimatorSet().apply {
            duration = 300
            playTogether(
                ObjectAnimator.ofInt(
                    binding.toolBarBg, "backgroundColor", context.getColor(R.color.white),
                    context.getColor(R.color.transparent)
                ).apply {
                    setEvaluator(ArgbEvaluator())
                },
                ObjectAnimator.ofInt(
                    binding.back.drawable.mutate(), "tint", context.getColor(R.color.black),
                    context.getColor(R.color.white)
                ).apply {
                    setEvaluator(ArgbEvaluator())
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator?) {
                        }

                        override fun onAnimationEnd(animation: Animator?) {
                            try {

                                binding.toolBarBg.isClickable = false
                                // At the end the toolbar stops being clickable and the arrow is
                                // swapped for the white back icon resource.
                                binding.back.setImageResource(R.drawable.ic_toolbar_back_white)
                            }
                            catch (e:IllegalStateException)
                            {
                                Logger.w("binding already recycle")
                            }
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                        }

                        override fun onAnimationRepeat(animation: Animator?) {
                        }

                    })
                }
            )
        }
    }

    private fun updateToolbarColorByScroll() {
        val layoutManager = binding.itemDetailRecycler.layoutManager
        // Watches the first child of the top row, and if that row has scrolled out of layout the
        // lookup returns null and the toolbar is left as it is.
        val view = layoutManager?.findViewByPosition(0)
        val constraintLayout = view as? ConstraintLayout
        if (constraintLayout != null) {
            val childView = constraintLayout.getChildAt(0)
            if (childView != null) {
                val location = IntArray(2)
                childView.getLocationInWindow(location)
                context?.let {
                    // Once the child's top in the window rises above the status bar height the
                    // toolbar turns white, so with a 72 px status bar a top at 40 px turns it
                    // white and a top at 100 px turns it transparent.
                    if (location[1] < it.getStatusBarHeight()) {
                        val colorDrawable = binding.toolBarBg.background as? ColorDrawable
                        // Nothing happens unless the background is a ColorDrawable that is not
                        // already white, so repeated scroll events do not restart the animation.
                        if (colorDrawable?.color != null && colorDrawable.color != it.getColor(
                                R.color.white
                            )
                        ) {
                            // The opposite animation is cancelled first, so the two animators
                            // never drive the colour at the same time.
                            transparentToolbarAnimator?.run {
                                if (isRunning) {
                                    cancel()
                                }
                            }
                            // Each animator is built on first use and then reused, and it is not
                            // restarted while it is running.
                            if (whiteToolbarAnimator != null) {
                                if (whiteToolbarAnimator?.isRunning == false) {
                                    whiteToolbarAnimator?.start()
                                }
                            } else {
                                buildWhiteToolbarAnimator(it)
                                whiteToolbarAnimator?.start()
                            }
                        }

                    } else {
                        val colorDrawable = binding.toolBarBg.background as? ColorDrawable
                        // The mirror of the branch above, which only acts while the background is
                        // not already transparent.
                        if (colorDrawable?.color != null && colorDrawable.color != it.getColor(
                                R.color.transparent
                            )
                        ) {
                            whiteToolbarAnimator?.run {
                                if (isRunning) {
                                    cancel()
                                }
                            }
                            if (transparentToolbarAnimator != null) {
                                if (transparentToolbarAnimator?.isRunning == false) {
                                    transparentToolbarAnimator?.start()
                                }
                            } else {
                                buildTransparentToolbarAnimator(it)
                                transparentToolbarAnimator?.start()
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(
            idPfItem: Int,
            outfitId: Int?,
            utmSource: String,
            brandName: String?,
            productName: String?
        ): ItemDetailFragment {
            val fragment = ItemDetailFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_ID_PF_ITEM", idPfItem)
            // A null outfit id is stored as -1, the value the fragment reads as not opened from an
            // outfit.
            bundle.putInt("KEY_ID_OUTFIT", outfitId ?: -1)
            bundle.putString("KEY_SOURCE_UTM", utmSource)
            bundle.putString("KEY_BRAND_NAME", brandName)
            bundle.putString("KEY_PRODUCT_NAME", productName)
            fragment.arguments = bundle
            return fragment
        }
    }
}
