/*
 * Runs the tag-adding step of an outfit upload: it shows the photo in a crop view and lists the
 * item crops under it. The crops come from a saved draft, from fresh detection, or from manual
 * crops. All crops live in the activity-scoped TagItemViewModel's itemDataListHolder, and the view
 * model's lastSelectedPosition marks the one selected entry. selectPoint and unSelectPoint swap
 * that entry for a copy with the flag changed, and updateCropList then rebuilds the Groupie list
 * from the holder. Next turns the tagged crops into DetectObjects and a Draft for the upload
 * screen. Back, or the toolbar icon, saves or discards the draft and then finishes the activity.
 */
package com.dorritor.circle.architecture.ui.tag

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CropImageBinding3
import com.fastretailing.renleria.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.architecture.data.db.entities.Draft
import com.dorritor.circle.architecture.ui.post.upload.review.base.OutfitScreenState
import com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailViewModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixSharedViewModel
import com.dorritor.circle.architecture.utils.FileUtils
import com.dorritor.circle.architecture.widget.toast.CustomToast
import com.dorritor.circle.data.model.DetectItem
import com.dorritor.circle.data.model.DetectObject
import com.dorritor.circle.data.model.ItemSearchValueMap
import com.dorritor.circle.data.source.LocalRepository
import com.xwray.groupie.GroupieAdapter
import com.dorritor.circle.ui.upload.confirm.ConfirmOutfitViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.extensions.OutfitStateSerializer
import com.dorritor.circle.extension.getScreenWidth
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.gallery.LoadingDialog
import logging.Logger
import org.threeten.bp.Instant
import app.outfit.review.BrilaVelViewModel
import popup.PopupRegistry
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.toast2.ToastData
import app.feed.model.toTraceKey
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import extensions.showDialog
import app.deeplink.showSnackbar

/**
 * Tracking names for this screen and its interactions; the same string values are passed as
 * literals to analyticsHelper and onTraceUserInteraction below.
 */
const val UBT_SCREEN_NAME = "OutfitUpload-AddTags"
const val UBT_MANUAL_TAG_LIST = "TagList"
const val UBT_CROP_IMAGE = "CroppedImage"
const val UBT_AUTO_TAG_ITEM = "AutoDetectTag_Item"
const val UBT_AUTO_TAG_ICON = "AutoDetectTag_Icon"

class TagItemFragment : BaseNavigationFragment() {

    companion object {
        /**
         * Next is allowed while the list has at most this many crops, so 15 crops proceed and 16
         * open the limit dialog.
         */
        private const val TAG_LIMIT = 15
        private const val TUTORIAL_AUTO_DISSMISS_SHORT_DURATION: Long = 1500
    }

    private lateinit var outfitUploadViewModel: BrilaVelViewModel
    private lateinit var viewModel: TagItemViewModel
    private lateinit var tagItemDetailViewModel: TagItemDetailViewModel
    private lateinit var confirmOutfitViewModel: ConfirmOutfitViewModel
    private lateinit var binding: CropImageBinding3
    private lateinit var baseSolmeRixSharedViewModel: BaseSolmeRixSharedViewModel
    /**
     * The manual crop made most recently; the next manual crop uses it to decide which existing
     * crops are dropped.
     */
    private var lastManualCropItemData: ItemData? = null
    /**
     * True when onCreateView found the binding already inflated, meaning the view was kept while
     * the item picker was on top.
     */
    private var isViewKept = false
    /**
     * Subscription to detection results; it is disposed before each resubscribe and in onDestroy,
     * so it outlives view recreation.
     */
    private var itemsDisposable: Disposable? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private var autoSavingModal: LoadingDialog? = null

    /**
     * The same adapter instance is handed to the view model in bindUi, so the view model and the
     * RecyclerView update one adapter.
     */
    private val groupAdapter = GroupieAdapter()

    /**
     * Used by buildDraft to serialize the crop list; JSON parsing elsewhere creates its own Gson
     * instances.
     */
    private val gson = Gson()

    private var onBackPressedCallback: OnBackPressedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle and is enabled, so system back opens
        // the save-draft dialog instead of popping the screen.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // All four view models come from the activity's store, so they are shared with the detail
        // and upload screens; they must exist before bindUi and bindObserves run in onViewCreated.
        viewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
            .get(TagItemViewModel::class.java)

        tagItemDetailViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
            .get(TagItemDetailViewModel::class.java)

        outfitUploadViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
            .get(BrilaVelViewModel::class.java)

        baseSolmeRixSharedViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
            .get(BaseSolmeRixSharedViewModel::class.java)

        // The item picker replaces this screen in the graph: its view is kept for the way back
        isViewKept = ::binding.isInitialized
        if (!isViewKept) binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tag_item, container, false)
        // Set on every call, even for a kept binding, because each new view has its own
        // viewLifecycleOwner.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared activity-scoped view model drops the view's adapter and selection whenever
        // the view is destroyed; a view kept for the way back takes them up again in onViewCreated.
        viewModel.reset()
    }

    override fun onDestroy() {
        // Disposed here rather than in onDestroyView, so a result that arrives while the view is
        // kept can still be handled.
        itemsDisposable?.dispose()
        itemsDisposable = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen event is sent on every view creation, including returns to a kept view.
        analyticsHelper.trackEvent(ScreenInteraction("OutfitUpload-AddTags"))
        bindUi()
        bindObserves()
        // back from the item picker: the kept view shows the items as they are now
        if (isViewKept) return updateGroupAdapterData()
        // With no tagItemUiModel nothing is loaded, and the screen stays empty.
        viewModel.tagItemUiModel?.let { tagItemUiModel ->
            if (tagItemUiModel.type == 1) {
                // Draft branch: the stored draft becomes the working draft, and its JSON crop list
                // is parsed. An empty string gives an empty list; a null list leaves itemDataList
                // null, so handleDetectedImages is skipped.
                val itemDataList = tagItemUiModel.draft?.let { item ->
                    viewModel.draft = item
                    item.imageUrl?.let {
                        getImageSize(it)
                    }
                    item.itemDataList?.let {
                        if(it.isNotEmpty()){
                            // A parameterized ArrayList<ItemData> type makes Gson build ItemData
                            // elements instead of generic maps.
                            Gson().fromJson<List<ItemData>>(
                                it,
                                TypeToken.getParameterized(ArrayList::class.java, ItemData::class.java).type)!!
                        }else {
                            emptyList()
                        }
                    }
                }
                itemDataList?.let{handleDetectedImages(itemDataList)}
            } else {
                // Detection branch: the view model is built directly, with the detected objects
                // and the image path; a null path becomes an empty string.
                confirmOutfitViewModel = ConfirmOutfitViewModel(
                    localRepository = LocalRepository(requireContext()),
                    detectObjects = tagItemUiModel.detectItemResponse.resultObjects.toMutableList(),
                    uri = tagItemUiModel.galleryImage.absoluteFilePath?: ""
                )

                // Stored on the draft so that a later save keeps the source image and caption.
                viewModel.draft.imageUrl = tagItemUiModel.galleryImage.absoluteFilePath
                viewModel.draft.caption = tagItemUiModel.galleryImage.caption

                getImageSize(tagItemUiModel.galleryImage.absoluteFilePath?: "")

                // The previous subscription is dropped first so that only one subscriber handles
                // the detection results.
                itemsDisposable?.dispose()
                itemsDisposable = confirmOutfitViewModel.itemsSubject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::handleDetectedImages)
                // Detection results for the current screen width arrive on itemsSubject and are
                // handled on the main thread.
                confirmOutfitViewModel.getListImageDetect(requireContext().getScreenWidth())
            }
            // Both branches load the crop view from the gallery image path, not from the draft's
            // imageUrl.
            loadDefaultImageView(tagItemUiModel.galleryImage.absoluteFilePath?:"")
        }
    }

    private fun bindObserves() {
        viewModel.apply {
            dismissToast.observe(viewLifecycleOwner, EventObserver {
                PopupRegistry.dismissForAnchor(binding.toolbar)
            })
            // The popup is shown only while the fragment has an activity; afterwards the view
            // model records that the tag toast was shown.
            toastMessage.observe(viewLifecycleOwner, EventObserver {
                it?.let {
                    activity?.let { context ->
                        PopupRegistry.show(
                            this@TagItemFragment,
                            binding.toolbar,
                            context.resources.getString(it.messageId)
                        )
                        putShowedTagToast()
                    }
                }
            })

            navigateToTagItemDetailAction.observe(viewLifecycleOwner, EventObserver {
                // The chosen item is handed to both shared view models before navigating, so the
                // detail screen reads it when it starts.
                tagItemDetailViewModel.setItemData(it)
                baseSolmeRixSharedViewModel.setItemData(it)
                try {
                    // navigate throws IllegalArgumentException when the action is not valid from
                    // the current destination, for example after a double tap; it is logged
                    // instead of crashing.
                    findNavController().navigate(TagItemFragmentDirections.toTagItemDetail())
                } catch (exception: IllegalArgumentException) {
                    Logger.error(exception)
                }
            })

            getCroppedImageAction.observe(viewLifecycleOwner, EventObserver { itemData ->
                itemData.cropBitmap = binding.cropImageView.getCroppedImage()
                val cloneItemDataList = mutableListOf<ItemData>()
                // This is not the first manual tag
                if(lastManualCropItemData != null){
                    // An existing crop counts as the previous manual crop if its type, rect or
                    // center matches. Such crops survive only when they carry tag data, and then
                    // they are unselected; all other crops are kept, unselected. For example, an
                    // untagged previous manual crop is dropped when a new one is made.
                    viewModel.itemDataListHolder.forEachIndexed { index, item->
                        if(lastManualCropItemData!!.detectObject?.type == item.detectObject?.type ||
                            lastManualCropItemData!!.rect == item.rect ||
                            lastManualCropItemData!!.center == item.center) {
                            // Items matching the previous manual crop are kept unselected only when they have tag data
                            item.apply {
                                if (isSelected) {
                                    if (this.tagOutfitItemData != null){
                                        cloneItemDataList.add(this.copy(isSelected = false))
                                    }
                                }else if(this.tagOutfitItemData != null){
                                    cloneItemDataList.add(this.copy(isSelected = false))
                                }
                            }
                        }else{
                            item.apply {
                                var copyItem = item
                                if (isSelected) copyItem = copy(isSelected = false)
                                cloneItemDataList.add(copyItem)
                            }
                        }
                    }
                }
                // First manual crop: keep all current items
                if(lastManualCropItemData == null){
                    // Selection flags are kept at this point; hideOthersTagContainer clears them
                    // below.
                    cloneItemDataList.addAll(viewModel.itemDataListHolder)
                }
                // The list is refilled in place, so every holder of the view model's list sees the
                // new contents.
                viewModel.itemDataListHolder.clear()
                viewModel.itemDataListHolder.addAll(cloneItemDataList)
                if(viewModel.itemDataListHolder.isEmpty()){
                    this@TagItemFragment.groupAdapter.clear()
                }
                // Recorded before the new crop is appended, so the next manual crop compares
                // against this one.
                lastManualCropItemData = itemData
                viewModel.onTraceUserInteraction("TagList")
                hideOthersTagContainer()
                viewModel.itemDataListHolder.add(itemData)
                // updateGroupAdapterData reselects whichever crop still has isSelected, which is
                // at most the new crop after hideOthersTagContainer.
                updateGroupAdapterData()
            })

            scrollPosition.observe(viewLifecycleOwner, EventObserver {
                val recyclerView = binding.recyclerView
                // Posted so the scroll runs after the RecyclerView has laid out the updated items;
                // the item lands 10 px below the top edge.
                recyclerView.post {
                    val layoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(it, 10)
                }
            })

            insertDraftResult.observe(viewLifecycleOwner, EventObserver {
                when (it) {
                    is Success -> {
                        // On success the inserted id is logged, the draft red dot is turned on,
                        // and the activity finishes once the delay runs.
                        Logger.info("insert id: ${it.data}")
                        viewModel.showDraftRedDot()
                        // The 500 ms delay keeps the loading dialog visible briefly before the
                        // toast is shown and the activity finishes. The posted action shows
                        // the toast only while the fragment is still attached.
                        Handler().postDelayed({
                            dismissLoadingProgressModal()
                            context?.let { ctx ->
                                CustomToast.show(
                                    ctx,
                                    binding.root as ViewGroup,
                                    ctx.getString(R.string.uploadReview_toast_draftSaved)
                                )
                            }
                            navigationUp()
                        }, 500)
                    }
                    is Error -> {
                        // On failure only the loading dialog is closed, and the user stays on the
                        // screen; Loading needs no action.
                        dismissLoadingProgressModal()
                    }
                    is Loading -> {
                    }
                }
            })

            showTagItemMaxLimitToast.observe(viewLifecycleOwner, EventObserver { showReachMaxTagLimitToast() })

            // Only success is handled: after a discard, the red dot is cleared and the activity is
            // finished.
            deleteDraftAction.observe(viewLifecycleOwner, object : ResourceObserver<String>() {
                override fun onSuccess(data: String) {
                    viewModel.dismissDraftRedDot()
                    navigationUp()
                }
            })

            cancelClick.observe(viewLifecycleOwner, EventObserver { itemData ->
                val removeIndex = viewModel.itemDataListHolder.indexOfFirst{it.rect == itemData.rect && it.detectObject?.type == itemData.detectObject?.type}
                if(removeIndex<=lastSelectedPosition){
                    lastSelectedPosition-=1
                }
                viewModel.itemDataListHolder.removeAt(removeIndex)
                this@TagItemFragment.groupAdapter.update(viewModel.itemDataListHolder.map { item -> CropImageItem(viewModel, item) })
                if (viewModel.itemDataListHolder.isEmpty()) {
                    showNoMatchesLayout()
                } else {
                    showDetectedImagesLayout()
                }
                // The view model is told about the deletion only after the list and adapter
                // already show it.
                viewModel.deleteCropImage(itemData)
            })

            cropImageClick.observe(viewLifecycleOwner, EventObserver {itemData ->
                viewModel.onTraceUserInteraction("CroppedImage")
                // The order matters: unSelectPoint clears the old position before selectPoint
                // overwrites lastSelectedPosition.
                unSelectPoint()
                selectPoint(itemData)
                updateCropList()
            })
        }
    }

    private fun getImageSize(imageUri: String) {
        val localRepository = LocalRepository(requireContext())

        // The bitmap is loaded off the main thread, and only its width and height are kept on the
        // view model. On error the stored size is left unchanged, and the subscription is not
        // kept.
        localRepository.getImageBitmap(imageUri, 1f)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel.originImageWidth = it.width
                viewModel.originImageHeight = it.height
            }, {
                Logger.error(it)
            })
    }

    private fun bindUi() {
        binding.toolbar.apply {
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_next -> {
                        // check the tag count limit
                        if(viewModel.itemDataListHolder.size <= TAG_LIMIT)
                            onTagItemNextClicked()
                        else {
                             context?.let {
                                 it.showDialog(
                                     message = getString(R.string.addTags_toastTagLimitation_text, TAG_LIMIT.toString()),
                                     stringIdRedButton = R.string.shared_dialog_buttonOK,
                                     buttonGreenVisible = false
                                 )
                             }
                        }
                        // The Next click is always reported as handled, whether it navigates or
                        // shows the dialog.
                        true
                    }
                    else -> false
                }
            }
            setNavigationIcon(R.drawable.ic_toolbar_back)
            // The toolbar back icon leads to the same save-or-discard dialog as system back.
            setNavigationOnClickListener {
                showSaveDraftDialog()
            }
        }
        viewModel.groupAdapter = groupAdapter
        binding.recyclerView.apply {
            // Without an item animator, replacing items with flipped-selection copies redraws them
            // without change animations.
            itemAnimator = null
            adapter = groupAdapter
        }
        binding.cropImageView.apply {
            // Rebound on every view creation, so the crop view observes through the current view
            // lifecycle.
            setTagItemViewModel(viewModel)
            setLifecycleOwner(viewLifecycleOwner)
            bindObservers()
        }
    }

    private fun onTagItemNextClicked() {
        viewModel.tagItemUiModel?.let { tagItemUiModel ->
            if (tagItemUiModel.type == 1) {
                outfitUploadViewModel.outfitScreenState.apply {
                    sourceType = 3
                    imagePath = tagItemUiModel.galleryImage.absoluteFilePath
                    sourceImageFileName = tagItemUiModel.detectItemResponse.sourceImageFileName
                    caption = tagItemUiModel.galleryImage.caption
                    taggedItems = buildDetectObjects()
                }
                val screenState =
                    viewModel.draft.outfitScreenState?.let {
                        Gson().fromJson(it, OutfitScreenState::class.java)
                    }
                screenState?.let { state ->
                    outfitUploadViewModel.outfitScreenState.apply {
                        heightValue = state.heightValue
                        unit = state.unit
                        genderValue = state.genderValue
                        caption = state.caption
                        location = state.location
                    }
                }
            } else {
                val screenState =
                    viewModel.draft.outfitScreenState?.let {
                        Gson().fromJson(it, OutfitScreenState::class.java)
                    }
                screenState?.let { state ->
                    outfitUploadViewModel.apply {
                        outfitScreenState = state
                    }
                }
                // The final state is a new one with sourceType 1 and the tagged items; only the
                // five fields from the draft's saved state are copied onto it.
                outfitUploadViewModel.outfitScreenState = (
                    OutfitScreenState(
                        sourceType = 1,
                        imagePath = tagItemUiModel.galleryImage.absoluteFilePath,
                        sourceImageFileName = tagItemUiModel.detectItemResponse.sourceImageFileName,
                        caption = tagItemUiModel.galleryImage.caption,
                        taggedItems = buildDetectObjects()
                    )
                )
                screenState?.let { state ->
                    outfitUploadViewModel.outfitScreenState.apply {
                        heightValue = state.heightValue
                        unit = state.unit
                        genderValue = state.genderValue
                        caption = state.caption
                        location = state.location
                    }
                }
            }
            // buildDraft runs here on the main thread and may write crop bitmaps to files before
            // navigating.
            outfitUploadViewModel.draft = buildDraft()
            try {
                findNavController().navigate(
                    TagItemFragmentDirections.toOutfitUploadFragment()
                )
            } catch (exception: IllegalArgumentException) {
                Logger.error(exception)
            }
        }
    }

    private fun buildDraft(): Draft {
        val detectItemResponse =
            viewModel.tagItemUiModel?.detectItemResponse?.let{OutfitStateSerializer.serialize(it)}
        // Only crops with a bitmap but no file yet are written, so repeated builds reuse earlier
        // files. A failed write leaves cropImageUrl null, so the next build tries again.
        viewModel.itemDataListHolder.forEach {itemData->
            if(itemData.cropBitmap != null && itemData.cropImageUrl == null){
                val file = FileUtils.saveBitmapAsDraft(requireContext(), itemData.cropBitmap!!)
                itemData.cropImageUrl = file?.absolutePath
            }
        }
        val itemDataList = gson.toJson(viewModel.itemDataListHolder)
        // The working draft object itself is updated and returned; no copy is made.
        viewModel.draft.apply {
            this.detectItemResponse = detectItemResponse
            this.itemDataList = itemDataList
            updateTime = Instant.now().toEpochMilli()
        }
        return viewModel.draft
    }

    private fun buildDetectObjects(): List<DetectObject> {
        val items = mutableListOf<DetectObject>()

        // Only crops marked isUpdated count, and a crop is dropped when buildDetectItem returns
        // null for it.
        val selectedItems =
            viewModel.itemDataListHolder.filter {
                it.isUpdated
            }

        selectedItems.forEach { selectedItem ->
            buildDetectItem(selectedItem)?.let {
                items.add(buildDetectObject(selectedItem, it))
            }
        }

        return items
    }

    private fun buildDetectItem(itemData: ItemData): DetectItem? {
        // The inner itemData is the crop's tag data and shadows the parameter. There are two
        // cases: a manually entered product becomes a new DetectItem, and a detected product is a
        // copy with the chosen size. Both are marked selected. Null is returned when there is no
        // tag data, or when a detected product has no detectItem.
        itemData.tagOutfitItemData?.let { itemData ->
            if (itemData.isSolmeRix) {
                return DetectItem(
                    itemData.size,
                    itemData.colorPickerModel?.manualColorCode,
                    itemData.brandName,
                    -1,
                    itemData.myClosetId,
                    itemData.isInMyCloset,
                    "",
                    -1.0,
                    ItemSearchValueMap(
                        gender = itemData.gender?.let { it.toTraceKey() },
                        title = itemData.productName,
                        category = itemData.category?.categoryName.orEmpty(),
                        imageUrl = itemData.imageUrl.orEmpty(),
                        colorName = null, colorChip = null, colorCode = null, sizes = null,
                        manualColorCode = null, sizeName = null
                    ),
                    null
                ).apply {
                    isSelected = true
                    isManual = true
                }
            } else {
                return itemData.detectItem?.copy()?.apply {
                    size = itemData.size
                    isSelected = true
                    isManual = false
                }
            }
        }
        return null
    }

    private fun buildDetectObject(item: ItemData, detectItem: DetectItem): DetectObject {
        val rect = item.rect
        // The box is ordered left, top, right, bottom, and a missing rect gives four zeros; it is
        // used only when no detectObject exists.
        val rectArr = listOf(rect?.left ?: 0, rect?.top ?: 0, rect?.right ?: 0, rect?.bottom ?: 0)
        val detectItemList: MutableList<DetectItem> = mutableListOf()
        // Auto-detected crops keep their detection results and get the chosen item appended last,
        // so results [a, b] with choice c become [a, b, c]. Manual crops carry only the chosen
        // item.
        if (!item.isManualCrop) item.detectObject?.results?.let { detectItemList.addAll(it) }
        detectItemList.add(detectItem)
        // copy keeps the detected type, box and score but takes the new results list.
        val detectObj = item.detectObject?.copy(results = detectItemList) ?: DetectObject(
            type = "",
            box = rectArr,
            score = 0.0,
            total = 0,
            nextPageFlg = false,
            results = detectItemList
        )

        item.tagOutfitItemData?.let { itemData ->
            if (itemData.isSolmeRix) {
                itemData.brand?.let {
                    // A brand id of -1 is not copied onto the object.
                    if (it.id != -1) detectObj.isBrandMstId = it.id
                }
                detectObj.isAddTagManualType = true
            }
        }

        return detectObj
    }

    private fun saveDraft() {
        lifecycleScope.launch {
            // The draft is built on the IO dispatcher because it may write bitmap files; the
            // insert then runs back on lifecycleScope's main dispatcher.
            val draft = withContext(Dispatchers.IO) {buildDraft()}
            viewModel.insertDraft(draft)
        }
    }

    private fun showReachMaxTagLimitToast() {
        requireContext().showSnackbar(
            binding.coordinatorLayout,
            toastData = ToastData(getString(R.string.addTags_toastTagLimitation_text, TAG_LIMIT.toString()))
        )
    }

    private fun showDetectedImagesLayout() {
        binding.emptyText.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    private fun showNoMatchesLayout() {
        binding.emptyText.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    private fun handleDetectedImages(detectedImages: List<ItemData>) {
        // An empty result shows the empty text and leaves the list alone.
        if (detectedImages.isEmpty()) {
            showNoMatchesLayout()
        } else {
            showDetectedImagesLayout()
            // Results are appended to the holder, not swapped in, so each emission adds to what is
            // there. The view model list and adapter are updated 500 ms later, on the crop view's
            // handler.
            viewModel.itemDataListHolder.addAll(detectedImages)
            binding.cropImageView.postDelayed({
                viewModel.setItemDataList(detectedImages)
                updateGroupAdapterData()
            }, 500)
        }
    }

    private fun hideOthersTagContainer() {
        // Unlike selectPoint, this changes the items in place instead of replacing them with
        // copies.
        viewModel.itemDataListHolder.forEach { item ->
            item.brandTagView?.hideTagContainer()
            item.isSelected = false
        }
    }

    private fun updateGroupAdapterData() {
        if (viewModel.itemDataListHolder.isEmpty()) {
            showNoMatchesLayout()
        } else {
            showDetectedImagesLayout()
        }

        // Each tag button's listener captures the crop's index at this call and is reset on the
        // next call. When several crops are selected the last one wins, and selectPoint then
        // re-finds it and shows its tag container.
        var lastSelectedItem: ItemData? = null
        viewModel.itemDataListHolder.forEachIndexed { index, item ->
            item.brandTagView?.tagBtn?.setOnClickListener {
                updateGroupAdapterDataClick(item,index)
            }
            if(item.isSelected) {
                lastSelectedItem = item
                viewModel.lastSelectedPosition = index
            }
        }
        if(lastSelectedItem == null){
            viewModel.lastSelectedPosition = -1
        }else{
            selectPoint(lastSelectedItem!!)
        }
        updateCropList()
    }
    private fun updateGroupAdapterDataClick(item: ItemData, index:Int){
        // Only auto-detected crops send the icon interaction; the scroll is posted so it runs
        // after the list update.
        if (!item.isManualCrop) viewModel.onTraceUserInteraction("AutoDetectTag_Icon")
        unSelectPoint()
        selectPoint(item)
        updateCropList()
        binding.recyclerView.post {
            viewModel.scrollToPosition(index)
        }
    }

    private fun updateCropList(){
        // The adapter is rebuilt from the whole holder on each call, so it mirrors the holder's
        // current order and contents.
        groupAdapter.update(viewModel.itemDataListHolder.mapIndexed { _, it -> CropImageItem(viewModel, it) })
    }


    private fun selectPoint(itemData: ItemData) {
        // The crop is found by rect and detected type, and the first match wins. With no match the
        // position becomes -1 and nothing is selected.
        viewModel.itemDataListHolder.indexOfFirst {
            it.rect == itemData.rect && it.detectObject?.type == itemData.detectObject?.type
        }.let { position ->
            viewModel.lastSelectedPosition = position
        }
        if (viewModel.lastSelectedPosition != -1 && viewModel.lastSelectedPosition < viewModel.itemDataListHolder.size) {
            val tableItemData = viewModel.itemDataListHolder[viewModel.lastSelectedPosition]
            // The entry is swapped for a copy so the adapter sees a changed item. The tag view is
            // re-pointed at the copy before its container is shown.
            viewModel.itemDataListHolder.removeAt(viewModel.lastSelectedPosition).apply {
                viewModel.itemDataListHolder.add(
                    viewModel.lastSelectedPosition,
                    tableItemData.copy(isSelected = true).apply {
                        this.brandTagView?.itemData = this
                        this.brandTagView?.showTagContainer()
                    })
            }
        }
    }

    private fun unSelectPoint(){
        // The bounds check stops a stale position, such as one left after removals, from indexing
        // past the list.
        if (viewModel.lastSelectedPosition != -1 && viewModel.lastSelectedPosition < viewModel.itemDataListHolder.size) {
            val tableItemData = viewModel.itemDataListHolder[viewModel.lastSelectedPosition]
            viewModel.itemDataListHolder.removeAt(viewModel.lastSelectedPosition).apply {
                viewModel.itemDataListHolder.add(
                    viewModel.lastSelectedPosition,
                    tableItemData.copy(isSelected = false).apply {
                        this.brandTagView?.itemData = this
                        this.brandTagView?.hideTagContainer()
                    })
            }
        }
    }

    private fun loadDefaultImageView(filePath: String) {
        // An empty path gives File(""), which the crop view is still asked to load.
        binding.cropImageView.setImageUriAsync(Uri.fromFile(File(filePath)))
    }

    private fun showSaveDraftDialog() {
        // a draft can only be saved when there is enough free storage
        if(!FileUtils.hasEnoughFreeSpace()) {
            showNoEnoughSpaceDialog()
        } else {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.addTags_dialogSaveDraft_title)
                .setMessage(R.string.addTags_dialogSaveDraft_message)
                .setNegativeButton(R.string.addTags_dialogSaveDraft_buttonSave) { dialog, which ->
                    dialog.dismiss()
                    showLoadingProgressModal()
                    saveDraft()
                }
                .setPositiveButton(R.string.addTags_dialogSaveDraft_buttonDiscard) { dialog, which ->
                    dialog.dismiss()
                    // The image file is removed before the draft record; the deleteDraftAction
                    // observer finishes the activity once the record is deleted.
                    deleteDraftImageFile()
                    viewModel.deleteDraft(viewModel.draft)
                }.show()
        }
    }

    private fun showNoEnoughSpaceDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.addTags_dialogSaveDraftError_title)
            .setMessage(R.string.addTags_dialogSaveDraftError_message)
            .setNegativeButton(R.string.addTags_dialogSaveDraftError_button) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    private fun deleteDraftImageFile() {
        // For a fresh detection, onViewCreated set imageUrl to the gallery image path, so that
        // file is the one removed; the result of delete is ignored.
        val filePath = viewModel.draft.imageUrl
        if (filePath != null) {
            val file = File(filePath)
            if (file.exists()) file.delete()
        }
    }

    private fun onBackPressed() {
        showSaveDraftDialog()
    }

    private fun navigationUp() {
        // The whole activity is finished rather than popping back one screen.
        activity?.finish()
    }

    private fun showLoadingProgressModal() {
        // A single dialog instance is created lazily and then reused by later saves.
        if (autoSavingModal == null) {
            autoSavingModal =
                LoadingDialog(requireContext(), savingContent = requireContext().getString(R.string.addTags_saving_text))
        }
        autoSavingModal?.show()
    }

    private fun dismissLoadingProgressModal() {
        // The dialog is dismissed only while it is showing, so the success and error paths can
        // both call this.
        autoSavingModal?.run {
            if (isShowing) dismiss()
        }
    }
}
