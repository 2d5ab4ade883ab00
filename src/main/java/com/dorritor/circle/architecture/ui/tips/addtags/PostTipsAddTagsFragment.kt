/*
 * Lets the user tag clothing items on each selected gallery image, with one pager page per image
 * and one flat list of cropped tag items under the pager. All tags live in
 * `viewModel.tagItemList`, which maps a page index to that page's items. Each view-model event
 * rewrites that map and then rebuilds the single Groupie `section` from the flattened values. On
 * first view, the images come from the activity-scoped `UploadViewModel`, and `handleImage`
 * processes them at the pager's size before the real page fragments are built. Done turns each
 * page's tags into `UploadItemData` with `DetectObject`s, stores them on the shared view model and
 * opens review; back-stack saved-state keys reorder pages after upload and forward new tag items.
 */
package com.dorritor.circle.architecture.ui.tips.addtags

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.architecture.ui.tag.ItemData
import com.dorritor.circle.architecture.ui.tips.UploadItemData
import com.dorritor.circle.architecture.ui.tips.addtags.fragmentItem.PostTipsAddTagItemFragment
import com.dorritor.circle.data.model.DetectItem
import com.dorritor.circle.data.model.DetectObject
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.model.ItemSearchValueMap
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.dorritor.circle.databinding.FragmentPostTipsAddTagsBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import extensions.buildCustomAlert
import app.feed.model.toTraceKey
import com.dorritor.circle.architecture.domain.usecases.post.tips.HandleImageResultModel
import java.util.TreeMap
import java.util.UUID
import javax.inject.Inject
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import app.deeplink.showSnackbar
import app.toast2.ToastData
import com.dorritor.circle.architecture.ui.tips.UploadData
import app.upload.UploadViewModel

class PostTipsAddTagsFragment : BaseNavigationFragment() {

    /**
     * Inflated in onCreateView and bound to the view lifecycle, so it is only valid between
     * onCreateView and the view's destruction.
     */
    private lateinit var binding: FragmentPostTipsAddTagsBinding

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment's own store, so it holds tag state for this screen only.
     */
    private lateinit var viewModel: PostTipsAddTagsViewModel
    /**
     * Scoped to the activity's store, so the same instance is shared with the other upload
     * screens; the gallery images, caption, upload data and the uploading flag are read and
     * written through it.
     */
    private lateinit var activityViewModel: UploadViewModel

    /**
     * Built in onViewCreated from `itemFragments` and `fragmentIds`, and refreshed through
     * `update` whenever the page fragment list is replaced.
     */
    lateinit var postTipsAddTagsPagerAdapter: PostTipsAddTagsPagerAdapter

    /**
     * Holds exactly one `section`, added in initView; every tag list change either calls
     * `section.update` with the full flattened list or removes a single item.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val section = Section()

    /**
     * Page fragments in pager order, where index i shows `galleryImages[i]` and the tags under key
     * i of `tagItemList`; as a fragment field it survives view recreation, which is what lets
     * initView skip setup on return.
     */
    val itemFragments = mutableListOf<PostTipsAddTagItemFragment>()
    /**
     * Images in page order; its size is the denominator of the toolbar title and sets how many
     * `UploadItemData` entries done creates.
     */
    val galleryImages = mutableListOf<GalleryImage>()
    /**
     * Page ids handed to the pager adapter, taken from each fragment's hashCode.
     */
    private val fragmentIds = mutableListOf<Long>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_post_tips_add_tags,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the fragment's own lifecycle rather than the view's; system back opens the same
        // discard dialog as the toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(this, enabled = true) {
            onToolBarBackClicked()
        }

        analyticsHelper.sendEvent(ScreenInteraction(screenName = "TipsUpload-AddTags"))

        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[PostTipsAddTagsViewModel::class.java]
        activityViewModel =
            ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)[UploadViewModel::class.java]

        // On a recreated view `itemFragments` still holds the old pages, so their ids are added
        // before the adapter is built from them.
        itemFragments.forEach {
            fragmentIds.add(it.hashCode().toLong())
        }
        // Must exist before initView assigns it to the pager.
        postTipsAddTagsPagerAdapter = PostTipsAddTagsPagerAdapter(this, itemFragments, fragmentIds)

        // The back-stack observers and the view setup run before observeViewModel, but the
        // `handleImage` request in initView is posted, so it fires after every observer is
        // registered.
        observeBackResults()
        initView()
        observeViewModel()
    }

    private fun initView() {
        binding.apply {
            toolbar.setNavigationOnClickListener {
                analyticsHelper.sendEvent(UserInteraction(source = "TipsUpload-AddTags", actionOn = "BtnReturn"))
                onToolBarBackClicked()
            }
            toolbar.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.menu_done) {
                    analyticsHelper.sendEvent(UserInteraction(source = "TipsUpload-AddTags", actionOn = "BtnNext"))
                    // One upload entry per image, matched by index with `tagItemList`; a missing
                    // key reaches buildDetectObjects as null and yields no detect objects.
                    val postUploadItemDataList = mutableListOf<UploadItemData>()
                    galleryImages.forEachIndexed { index, image ->
                        val tagItems = viewModel.tagItemList[index]
                        postUploadItemDataList.add(
                            UploadItemData(
                                galleryImage = image,
                                itemDatas = tagItems,
                                taggedItems = buildDetectObjects(viewModel.tagItemList[index])
                            )
                        )
                    }
                    // With no upload data yet, a fresh `UploadData` is stored; otherwise upload
                    // progress is carried over below.
                    if (activityViewModel.uploadData == null) {
                        activityViewModel.uploadData = (
                            UploadData(
                                tipsTitle = activityViewModel.tipsCaption,
                                postUploadItemDataList = postUploadItemDataList,
                            )
                        )
                    } else {
                        // Upload state and source file name are copied by index from the previous
                        // list onto the new entries, so the previous list must follow the same
                        // image order.
                        activityViewModel.uploadData?.postUploadItemDataList?.forEachIndexed { index, uploadItemData ->
                            postUploadItemDataList[index].uploadState = uploadItemData.uploadState
                            postUploadItemDataList[index].sourceImageFileName = uploadItemData.sourceImageFileName
                        }
                        activityViewModel.setPostUploadItems(uploadItemDataList = postUploadItemDataList)
                        // The title is only pushed again while an upload is marked in progress,
                        // and the flag is cleared right after.
                        if (activityViewModel.uploading) {
                            activityViewModel.setUploadTipsTitle(activityViewModel.tipsCaption)
                        }
                    }
                    activityViewModel.uploading = false
                    findNavController()
                        .navigate(PostTipsAddTagsFragmentDirections.toTipsUpLoadReview())
                    // Returning true marks the done click as handled; any other menu item falls
                    // through with false.
                    true
                } else {
                    false
                }
            }

            // Animations stay off so full `section.update` rebuilds don't animate; only
            // cancelClick turns on `DefaultItemAnimator` to animate a single removal.
            tagListView.itemAnimator = null
            groupAdapter.add(section)
            tagListView.adapter = groupAdapter
            // Keeps up to 10 pages on each side of the current one alive, so their tag views stay
            // attached while the user swipes.
            viewPager.offscreenPageLimit = 10
            viewPager.adapter = postTipsAddTagsPagerAdapter
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Shows a one-based page counter: position 2 with 5 images gives "3/5".
                    toolbar.title = "${(position + 1)}/${galleryImages.size}"
                }
            })

            // Back from a screen opened over this one (the item picker of a tag), the pages, their
            // images and tags are still held; only the first view sets them up.
            if (itemFragments.isNotEmpty()) return@apply
            // Needs at least one image, since the page for `galleryImages[0]` is created right
            // below.
            galleryImages.addAll(activityViewModel.getGalleryImages())
            // Each page gets an empty tag list up front, so done finds a key for every image.
            galleryImages.forEachIndexed { index, _ ->
                viewModel.tagItemList[index] = mutableListOf()
            }

            // A single page for the first image is shown while processing runs; a successful
            // `handleImage` result replaces it with one page per image.
            val fragment = PostTipsAddTagItemFragment.newInstance(
                galleryImages[0],
                currentItemIndex = 0
            )
            fragmentIds.add(fragment.hashCode().toLong())
            itemFragments.add(fragment)

            // Posted so the pager has been laid out and its width and height are measured rather
            // than zero.
            viewPager.post {
                viewModel.handleImage(
                    width = binding.viewPager.width,
                    height = binding.viewPager.height,
                    list = galleryImages
                )
            }
        }
    }

    private fun observeViewModel() {
        binding.apply {
            // The returned page's list replaces its old entry, and then the whole crop list is
            // rebuilt from all pages.
            viewModel.backResultFromTagItem.observe(viewLifecycleOwner, EventObserver { dispatchTagDataList ->
                viewModel.tagItemList.remove(dispatchTagDataList.pagePosition)
                viewModel.tagItemList[dispatchTagDataList.pagePosition] = dispatchTagDataList.itemDataList.toMutableList()

                // Values are flattened in the map's iteration order; the maps this fragment
                // assigns are TreeMaps, which gives ascending page order.
                val allItems =
                    viewModel.tagItemList.values.flatMap { it.toList() } // Flatten
                // Keeps the last selected index: pages {0: [a, b*], 1: [c]} flatten to [a, b, c]
                // and give 1.
                var selected = -1
                allItems.forEachIndexed { index, itemData ->
                    if (itemData.isSelected) {
                        selected = index
                    }
                }
                // The empty view and the list swap visibility, so exactly one of them shows.
                if (allItems.isEmpty()) {
                    emptyView.visibility = View.VISIBLE
                    tagListView.visibility = View.GONE
                } else {
                    emptyView.visibility = View.GONE
                    tagListView.visibility = View.VISIBLE
                }

                section.update(allItems.map { PostTipsTagItemCropImageItem(viewModel, it) })
                if (selected != -1) {
                    // Scrolling is posted so it runs after the updated section has been laid out.
                    tagListView.post {
                        tagListView.scrollToPosition(selected)
                    }
                }
            })
            viewModel.cropImageClick.observe(viewLifecycleOwner, EventObserver {
                analyticsHelper.sendEvent(UserInteraction(source = "TipsUpload-AddTags", actionOn = "CroppedImage"))
                // Builds a new map in which the tapped item becomes selected and any other
                // selected item becomes unselected; unselected items are reused as they are.
                val updateViewTagItemMap = TreeMap<Int, MutableList<ItemData>>()
                viewModel.tagItemList.forEach { groupPosition, itemDataList ->
                    val copyItemDataList = mutableListOf<ItemData>()
                    itemDataList.forEachIndexed { _, itemData ->
                        if (itemData.uuid == it.uuid) {
                            // The uuid is assigned after copy so the copy keeps the identity that
                            // the uuid lookups below depend on.
                            val copyItemData = itemData.copy(isSelected = true).also { copyItem ->
                                copyItem.uuid = itemData.uuid
                            }
                            // The tag view drawn on the image is repointed at the new copy and its
                            // container is shown (or hidden in the other branch), matching the new
                            // selection.
                            copyItemData.brandTagView?.let { tagView ->
                                tagView.itemData = copyItemData
                                tagView.showTagContainer()
                            }
                            copyItemDataList.add(copyItemData)
                        } else {
                            if (itemData.isSelected) {
                                val copyItemData = itemData.copy(isSelected = false).also { copyItem ->
                                    copyItem.uuid = itemData.uuid
                                }
                                copyItemData.brandTagView?.let { tagView ->
                                    tagView.itemData = copyItemData
                                    tagView.hideTagContainer()
                                }
                                copyItemDataList.add(copyItemData)
                            } else {
                                copyItemDataList.add(itemData)
                            }
                        }
                    }
                    updateViewTagItemMap[groupPosition] = copyItemDataList
                }
                viewModel.tagItemList = updateViewTagItemMap
                // Finds the page that holds the tapped item, while every page's list is also sent
                // back to the view model.
                var currentPagePosition = -1
                viewModel.tagItemList.forEach { groupPosition, itemDataList ->
                    itemDataList.forEach { itemData ->
                        if (itemData.uuid == it.uuid) {
                            currentPagePosition = groupPosition
                        }
                    }
                    viewModel.updateItemDataAfterTapScaleImage(DispatchTagDataList(
                        pagePosition = groupPosition,
                        itemDataList = itemDataList
                    ))
                }

                if (currentPagePosition != -1) {
                    // The pager jumps to that page, so the tapped crop's image comes into view.
                    viewPager.setCurrentItem(currentPagePosition)
                }
                val allItems =
                    viewModel.tagItemList.values.flatMap { it.toList() } // Flatten
                section.update(allItems.map { PostTipsTagItemCropImageItem(viewModel, it) })
            })
            viewModel.updateTagCropListView.observe(viewLifecycleOwner, EventObserver { dispatchTagDataList ->
                tagListView.itemAnimator = null
                viewModel.tagItemList.remove(dispatchTagDataList.pagePosition)
                viewModel.tagItemList[dispatchTagDataList.pagePosition] = dispatchTagDataList.itemDataList.toMutableList()

                val allItems =
                    viewModel.tagItemList.values.flatMap { it.toList() } // Flatten
                if (allItems.isEmpty()) {
                    emptyView.visibility = View.VISIBLE
                    tagListView.visibility = View.GONE
                } else {
                    emptyView.visibility = View.GONE
                    tagListView.visibility = View.VISIBLE
                }
                section.update(allItems.map { PostTipsTagItemCropImageItem(viewModel, it) })

                // The last selected item is looked up inside the post, on the same flattened list
                // given to the section.
                binding.tagListView.post {
                    var scrollToPosition = -1
                    allItems.forEachIndexed { index, itemData ->
                        if (itemData.isSelected) {
                            scrollToPosition = index
                        }
                    }
                    if (scrollToPosition != -1) {
                        tagListView.scrollToPosition(scrollToPosition)
                    }
                }
            })
            viewModel.showTagItemMaxLimitToast.observe(viewLifecycleOwner, EventObserver {
                // Passes "10" as the format argument of the tag-limit message.
                showReachMaxTagLimitToast()
            })
            viewModel.showAllTagItemMaxLimitToast.observe(viewLifecycleOwner, EventObserver {
                // Same message, with "50" as the argument.
                showTagLimitToast()
            })
            viewModel.cancelClick.observe(viewLifecycleOwner, EventObserver {
                // Turns animation on so removing a single item below animates.
                tagListView.itemAnimator = DefaultItemAnimator()
                val updateViewTagItemMap = TreeMap<Int, MutableList<ItemData>>()
                viewModel.tagItemList.forEach { groupPosition, itemDataList ->
                    val copyItemDataList = mutableListOf<ItemData>()
                    // Each page's list is copied first, and matches are removed from the copy by
                    // the index found in the original.
                    copyItemDataList.addAll(itemDataList)
                    itemDataList.forEachIndexed { index, itemData ->
                        if (itemData.uuid == it.uuid) {
                            copyItemDataList.removeAt(index)
                        }
                    }

                    updateViewTagItemMap[groupPosition] = copyItemDataList
                }
                viewModel.tagItemList = updateViewTagItemMap

                val allItems =
                    viewModel.tagItemList.values.flatMap { it.toList() } // Flatten
                // Find the position of the clicked item in the section by its uuid
                val deletedSectionPosition =
                    (0 until section.itemCount).find { position ->
                        val item = section.getItem(position)
                        (item as? PostTipsTagItemCropImageItem)?.itemData?.uuid == it.uuid
                    } ?: -1

                // Remove the item at that position from the section
                section.takeIf { deletedSectionPosition != -1 }?.getItem(deletedSectionPosition)?.let { removedItem ->
                    section.remove(removedItem)
                }

                // The view model is told about the deletion after the local map has already been
                // replaced.
                viewModel.deleteTag(it)

                // Only the empty state is handled here; the list stays visible while items remain.
                if (allItems.isEmpty()) {
                    emptyView.visibility = View.VISIBLE
                    tagListView.visibility = View.GONE
                }

            })
            viewModel.handleImage.observe(viewLifecycleOwner, object : ResourceObserver<HandleImageResultModel>() {
                override fun onLoading() {
                    // Done stays disabled while images are processing.
                    binding.toolbar.menu.findItem(R.id.menu_done).isEnabled = false
                    binding.progressBarLayout.visibility = View.VISIBLE
                }

                override fun onSuccess(data: HandleImageResultModel) {
                    // Any processing error shows a dialog, and the pages are not rebuilt.
                    if (!data.errorData.isNullOrEmpty()) {
                        // The image list from the result is written back to the shared view model
                        // before the dialog opens.
                        activityViewModel.setGalleryImages(data.imageList)
                        val positions = StringBuilder()
                        // Joins the failed selection positions with commas: positions 2 and 5 give
                        // "2,5".
                        data.errorData.forEachIndexed { index, image ->
                            if (index != 0) {
                                positions.append(",${image.selectPosition}")
                            } else {
                                positions.append(image.selectPosition.toString())
                            }
                        }
                        context?.let { buildCustomAlert(it) {
                            setMessage(
                                String.format(resources.getString(R.string.addTags_images_processing_error), positions.toString()))
                            // The dialog cannot be dismissed, so the user's only way on is to
                            // reselect images.
                            setCancelable(false)
                            setPositiveButton(getString(R.string.addTags_dialog_buttonReselectImage)) {
                                // Update SavedStateHandle to indicate status of processing
                                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                    "ADD_TAGS_UPDATE_SELECT_STATUS",
                                    true
                                )
                                findNavController().navigateUp()
                            }
                        } }?.show()
                    } else {
                        binding.toolbar.menu.findItem(R.id.menu_done).isEnabled = true
                        binding.progressBarLayout.visibility = View.GONE
                        // Clearing the list also drops the single first-image page created in
                        // initView.
                        itemFragments.clear()
                        // One page per processed image, each told its own index so it tags under
                        // that page key.
                        data.imageList.forEachIndexed { index, image ->
                            val fragment = PostTipsAddTagItemFragment.newInstance(
                                galleryImage = image,
                                currentItemIndex = index
                            )
                            itemFragments.add(fragment)
                        }

                        postTipsAddTagsPagerAdapter.update(itemFragments)
                    }
                }

                override fun onError(throwable: Throwable) {
                    // On failure the progress layout hides, but done stays disabled.
                    binding.toolbar.menu.findItem(R.id.menu_done).isEnabled = false
                    binding.progressBarLayout.visibility = View.GONE
                }
            })
        }
    }

    private fun showReachMaxTagLimitToast() {
        requireContext().showSnackbar(
            binding.snackBarAnchorView,
            toastData =
                ToastData(
                    messageText = getString(R.string.addTags_toastTagLimitation_text, "10"),
                    isPositive = true
                ),
        )
    }

    private fun showTagLimitToast() {
        requireContext().showSnackbar(
            binding.snackBarAnchorView,
            toastData =
                ToastData(
                    messageText = getString(R.string.addTags_toastTagLimitation_text, "50"),
                    isPositive = true
                ),
        )
    }

    /**
     * Null or empty input gives an empty list; items for which no `DetectItem` can be built are
     * skipped.
     */
    private fun buildDetectObjects(itemDataList: List<ItemData>?): MutableList<DetectObject> {
        val detectObjects = mutableListOf<DetectObject>()
        itemDataList?.forEach { itemData ->
            buildDetectItem(itemData)?.let { detectItem ->
                detectObjects.add(buildDetectObject(itemData, detectItem))
            }
        }
        return detectObjects
    }

    private fun buildDetectItem(itemData: ItemData): DetectItem? {
        // Items without outfit data produce no detect item.
        val tagOutfitItemData = itemData.tagOutfitItemData ?: return null

        // When `isSolmeRix` is set, a manual detect item is built from the outfit fields, with
        // fixed literal values in the unused positions.
        return if (tagOutfitItemData.isSolmeRix) {
            DetectItem(
                tagOutfitItemData.size,
                tagOutfitItemData.colorPickerModel?.manualColorCode,
                tagOutfitItemData.brandName,
                -1,
                tagOutfitItemData.myClosetId,
                tagOutfitItemData.isInMyCloset,
                "",
                -1.0,
                ItemSearchValueMap(
                    gender = tagOutfitItemData.gender?.toTraceKey(),
                    title = tagOutfitItemData.productName,
                    category = tagOutfitItemData.category?.categoryName ?: "",
                    imageUrl = tagOutfitItemData.imageUrl ?: "",
                    colorName = null, colorChip = null, colorCode = null, sizes = null,
                    manualColorCode = null, sizeName = null
                ),
                null
            ).apply {
                isSelected = true
                isManual = true
            }
        } else {
            // Otherwise the item's existing detect item is copied and given the chosen size; with
            // no detect item the result is null.
            tagOutfitItemData.detectItem?.copy()?.apply {
                size = tagOutfitItemData.size
                isSelected = true
                isManual = false
            }
        }
    }

    // Copies the item's own detect object with the new results, or builds a new one from the item's rect.
    private fun buildDetectObject(itemData: ItemData, detectItem: DetectItem): DetectObject {
        // Each side of the rect becomes 0 when the rect is null.
        val rectF = listOf(
            itemData.rect?.left ?: 0,
            itemData.rect?.top ?: 0,
            itemData.rect?.right ?: 0,
            itemData.rect?.bottom ?: 0,
        )
        val results = mutableListOf<DetectItem>()
        // Non-manual crops keep the earlier results and append the new one: results [x, y] give
        // [x, y, d], while a manual crop gives just [d].
        if (!itemData.isManualCrop) {
            itemData.detectObject?.results?.let { results.addAll(it) }
        }
        results.add(detectItem)
        // Fall back to a new detect object when the item has none
        val detectObject = itemData.detectObject?.copy(
            results = results,
        )
            ?: DetectObject("", rectF, 0.0, 0, false, results)
        // Only `isSolmeRix` items are flagged as a manual add; a brand id of -1 is not copied.
        itemData.tagOutfitItemData?.let {
            if (it.isSolmeRix) {
                it.brand?.let { brand ->
                    if (brand.id != -1) {
                        detectObject.isBrandMstId = brand.id
                    }
                }
                detectObject.isAddTagManualType = true
            }
        }

        return detectObject
    }

    private fun observeBackResults() {
        // Retrieve and observe results when navigating back
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("BACK_FROM_UPLOAD")
            ?.observe(viewLifecycleOwner) {
                // Reorders everything to follow the upload list: for each upload entry, the page
                // whose argument image has the same id keeps its tags and moves to that entry's
                // index.
                val updateViewTagItemMap = TreeMap<Int, MutableList<ItemData>>()
                val itemFragmentUpdates = mutableListOf<PostTipsAddTagItemFragment>()
                val newGalleryImages = mutableListOf<GalleryImage>()
                // Example: upload list [B, A] with pages [A, B] moves page 1's tags to key 0 and
                // page 0's to key 1, and the pages become [B, A]; images with no upload entry drop
                // out.
                activityViewModel.uploadData?.postUploadItemDataList?.forEachIndexed { uploadIndex, uploadItemData ->
                    itemFragments.forEachIndexed { position, fragmentItem ->
                        val fragmentImage = fragmentItem.arguments?.getParcelable<GalleryImage>("GALLERY_IMAGE")

                        if (fragmentImage != null && uploadItemData.galleryImage.id == fragmentImage.id) {
                            val itemDataList = viewModel.tagItemList[position]
                            itemDataList?.let {
                                updateViewTagItemMap[uploadIndex] = it
                            }

                            // The fragment is told its new index so its later tag events use the
                            // new key.
                            fragmentItem.setPageIndex(uploadIndex)
                            itemFragmentUpdates.add(fragmentItem)
                            val galleryImage = galleryImages.find { it.id == uploadItemData.galleryImage.id }
                            galleryImage?.let { newGalleryImages.add(it) }
                        }
                    }
                }
                viewModel.tagItemList = updateViewTagItemMap
                // Every item is copied unselected, with its on-image tag hidden and a fresh random
                // uuid, so later uuid matching only hits these copies.
                val deepCopyMap = TreeMap<Int, MutableList<ItemData>>()
                viewModel.tagItemList.forEach { position, itemDataList ->
                    val tempList = mutableListOf<ItemData>()
                    itemDataList.forEach { itemData ->
                        val copy = itemData.copy()
                        copy.isSelected = false
                        itemData.brandTagView?.hideTagContainer()
                        copy.brandTagView = itemData.brandTagView

                        copy.uuid = UUID.randomUUID().toString()
                        tempList.add(copy)
                    }
                    deepCopyMap[position] = tempList
                }
                viewModel.tagItemList = deepCopyMap

                val allItems =
                    viewModel.tagItemList.values.flatMap { it.toList() } // Flatten
                if (allItems.isEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.tagListView.visibility = View.GONE
                } else {
                    binding.emptyView.visibility = View.GONE
                    binding.tagListView.visibility = View.VISIBLE
                }
                val cropImageItems = allItems.map { PostTipsTagItemCropImageItem(viewModel, it) }
                section.update(cropImageItems)

                // Posted so the list scrolls back to its first item after the new section has been
                // laid out.
                binding.tagListView.post {
                    val viewManager = binding.tagListView.layoutManager as? LinearLayoutManager
                    viewManager?.scrollToPositionWithOffset(0, 0)
                }

                // Update data and UI components on returning from upload task
                itemFragments.clear()
                itemFragments.addAll(itemFragmentUpdates)

                // The progress layout is shown with a white background over the pager while the
                // page list is swapped, then hidden 500 ms after the pager's next layout pass,
                // when its background color is set back.
                binding.progressBarLayout.setBackgroundColor(Color.parseColor("#ffffff"))
                binding.progressBarLayout.visibility = View.VISIBLE
                postTipsAddTagsPagerAdapter.update(itemFragments)
                binding.viewPager.post {
                    Handler().postDelayed({
                        binding.progressBarLayout.visibility = View.GONE
                        binding.progressBarLayout.setBackgroundColor(Color.parseColor("#4d1B1B1B"))
                    }, 500)
                }

                // Images are replaced in the new page order, so the index matching with pages and
                // tag keys still holds.
                galleryImages.clear()
                galleryImages.addAll(newGalleryImages)

                binding.toolbar.title = "1/${galleryImages.size}"
                // Jumps to the first page without smooth scrolling, matching the "1/n" title.
                binding.viewPager.setCurrentItem(0, false)

                // Each page's tags are resent to the view model; showDefaultTag is true only when
                // no page has any tag.
                if (viewModel.tagItemList.isNotEmpty()) {
                    viewModel.tagItemList.forEach { pagePosition, itemDataList ->
                        viewModel.updateItemDataBackFromUpload(
                            DispatchTagDataList(
                                pagePosition = pagePosition,
                                itemDataList = itemDataList,
                                showDefaultTag = cropImageItems.isEmpty()
                            )
                        )
                    }
                } else {
                    // With no tags at all, each remaining page is sent an empty list.
                    itemFragments.forEachIndexed { position, _ ->
                        viewModel.updateItemDataBackFromUpload(
                            DispatchTagDataList(
                                pagePosition = position,
                                itemDataList = listOf(),
                                showDefaultTag = cropImageItems.isEmpty()
                            )
                        )
                    }
                }
            }

        // Tag items placed in this entry's saved state by another screen are forwarded to the view
        // model.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<AddTagItem>("TAG_ITEM_FLAG")
            ?.observe(viewLifecycleOwner) {
                viewModel.dispatchTagEvent(it)
            }
    }

    /**
     * Handles the click event for the toolbar's back button by opening the discard dialog.
     */
    private fun onToolBarBackClicked() {
        // The positive button is labelled cancel and only closes the dialog; the negative discard
        // button finishes the whole activity, which leaves the upload flow.
        AlertDialogBuilder(requireContext())
            .setMessage(R.string.addTags_dialogDiscard_message)
            .setPositiveButton(R.string.shared_dialog_buttonCancel) { dialog, _ ->
                analyticsHelper.sendEvent(UserInteraction(source = "TipsUpload-AddTags", actionOn = "BtnCancel"))
                dialog.dismiss()
            }.setNegativeButton(R.string.addTags_dialogSaveDraft_buttonDiscard) { dialog, _ ->
                dialog.dismiss()
                analyticsHelper.sendEvent(UserInteraction(source = "TipsUpload-AddTags", actionOn = "BtnDiscard"))
                activity?.finish()
            }.show()
    }

    companion object
}
