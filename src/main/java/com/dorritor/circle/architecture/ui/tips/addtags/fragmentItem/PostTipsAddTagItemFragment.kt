/*
 * Shows one page of a multi-page tag editor: it loads a gallery image into a crop image view and
 * keeps that page's list of tag items in the page view model's itemDataListHolder. Events from the
 * parent view model carry a page position, and most observers here ignore events meant for other
 * pages. onViewCreated must first read the arguments and build every view model, then call
 * initView and then observeViewModels, because both use lateinit view models and the page index.
 * Selecting or clearing a tag rebuilds the holder as fresh copies, updates each tag view, and
 * sends the list back to the parent.
 */
package com.dorritor.circle.architecture.ui.tips.addtags.fragmentItem

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dorritor.circle.architecture.common.EventObserver
import app.upload.UploadViewModel
import com.dorritor.circle.architecture.ui.tips.addtags.DispatchTagDataList
import com.dorritor.circle.architecture.ui.tips.addtags.PostTipsAddTagsViewModel
import com.dorritor.circle.architecture.ui.tips.detail.TipsTagItemDetailViewModel
import com.dorritor.circle.databinding.FragmentPostTipsAddTagItemBinding
import com.dorritor.circle.ui.GlideApp
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.tag.ItemData
import com.dorritor.circle.architecture.ui.tag.cropper.CropImageView
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixSharedViewModel
import com.dorritor.circle.architecture.ui.tips.addtags.PostTipsAddTagsFragmentDirections
import com.dorritor.circle.architecture.ui.tips.addtags.AddTagItem
import com.dorritor.circle.data.model.GalleryImage
import java.util.UUID
import javax.inject.Inject
import logging.Logger

/**
 * One pager page. Build it with newInstance, which stores the image and page index under the
 * argument keys that onViewCreated reads back.
 */
class PostTipsAddTagItemFragment : NewBaseFragment() {

    private lateinit var binding: FragmentPostTipsAddTagItemBinding
    private lateinit var viewModel : PostTipsAddTagItemViewModel
    private lateinit var parentViewModel : PostTipsAddTagsViewModel
    private lateinit var tipsTagItemDetailViewModel : TipsTagItemDetailViewModel
    private lateinit var baseSolmeRixSharedViewModel: BaseSolmeRixSharedViewModel
    private lateinit var activityViewModel: UploadViewModel
    private var galleryImage: GalleryImage? = null
    /**
     * Page position used to filter parent events. Only page 0 gets the default brand tag and the
     * image load from file or cache in initView.
     */
    private var currentItemIndex = 0

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Needs all view models assigned first. Observers are bound to viewLifecycleOwner, so they
     * stop when this page's view is destroyed.
     */
    private fun observeViewModels() {
        parentViewModel.updateItemPageCacheData.observe(viewLifecycleOwner,  {
            if(it.pagePosition != currentItemIndex) return@observe
            // Replaces the holder's contents wholesale with the parent's cached list for this
            // page, rather than merging.
            viewModel.itemDataListHolder.clear()
            viewModel.itemDataListHolder.addAll(it.itemDataList)
        })
        parentViewModel.updateItemDataBackFromUpload.observe(viewLifecycleOwner,  {
            if(it.pagePosition != currentItemIndex) return@observe
            viewModel.itemDataListHolder.clear()
            viewModel.itemDataListHolder.addAll(it.itemDataList)
            // Hooks this page's click listener onto each restored item's tag view and points that
            // view back at the restored item.
            viewModel.itemDataListHolder.forEach {
                setupTagListenOnView(it)
            }
            //Remove all unTagged TagView
            binding.cropImageView.removeUnTagBrandTagView()

            //If tag going to display brand tag on First page
            if(it.showDefaultTag && currentItemIndex == 0){
                // Adds the default brand tag only if none is shown yet. Setting pending to true
                // first lets handleAddTagBrand pass its check even after an earlier add has
                // already run.
                if(!binding.cropImageView.hasTagBrandView()) {
                    addTagBrandPending = true
                    handleAddTagBrand()
                    }
            }
        })

        parentViewModel.updateItemDataAfterTapScaleImage.observe(viewLifecycleOwner,  {
            if(it.pagePosition != currentItemIndex) return@observe
            viewModel.itemDataListHolder.clear()
            viewModel.itemDataListHolder.addAll(it.itemDataList)
            binding.cropImageView.removeUnTagBrandTagView()
        })

        // Not filtered by page: any item with the deleted uuid is removed from this page's holder.
        // The event value must be non-null, or the !! below throws.
        parentViewModel.deleteTag.observe(viewLifecycleOwner, {
           //delete the item from the list
            viewModel.itemDataListHolder.removeIf { itemData-> itemData.uuid == it.uuid }
            viewModel.deleteAddView(it!!)
        })


        // Reacts only to events from other pages, so only the page that sent the event keeps a
        // selected tag. The crop action sends this with an empty uuid to clear the other pages.
        parentViewModel.dismissOtherScreenBrandTagItem.observe(viewLifecycleOwner, {
            if(it.pagePosition != currentItemIndex){
                setPreviewStateSelectedItem(null)

                //Hide Tag Brand
                binding.cropImageView.removeUnTagBrandTagView()
            }
        })

        // Result coming back from the tag detail screen for this page.
        parentViewModel.dispatchTagEvent.observe(viewLifecycleOwner,  {
            if(it.pagePosition != currentItemIndex){
                return@observe
            }

            val list: MutableList<ItemData> = mutableListOf()
            list.clear()
            list.addAll(viewModel.itemDataListHolder)

            // Finds the first item whose uuid matches the event, keeping its index so the
            // replacement goes into the same slot.
            val foundItem  = list.asSequence().withIndex().find {
                    indexValue->
                indexValue.value.uuid == it.uuid
            }

            // Known item: replace it in place with a copy under a fresh uuid. For example, holder
            // [A, B, C] with event uuid B becomes [A, B', C].
            if(foundItem != null){
                list.removeAt(foundItem.index)
                val newItem = foundItem.value.copy().apply {
                    this.uuid = UUID.randomUUID().toString()
                }
                setupTagListenOnView(newItem)
                list.add(foundItem.index, newItem)
                viewModel.itemDataListHolder.clear()
                viewModel.itemDataListHolder.addAll(list)
            }
            else {
                // Unknown uuid: append a copy of the item held by the detail view model. If that
                // view model holds no item, nothing is added, but the holder is still sent to the
                // parent below.
                tipsTagItemDetailViewModel.itemData.value?.let {
                    val newItem = it.copy().apply {
                        this.uuid = UUID.randomUUID().toString()
                        // its tag was drawn on the page's earlier view; this page draws it anew
                        this.brandTagView = null
                    }
                    list.add(newItem)
                    viewModel.itemDataListHolder.clear()
                    viewModel.itemDataListHolder.addAll(list)
                    // Deferred to the view's message queue. The listener hookup runs after the two
                    // view model calls and attaches only if newItem.brandTagView is non-null by
                    // then.
                    binding.cropImageView.post {
                        viewModel.setItemDataList(listOf(newItem))
                        viewModel.setUpdatedItemData(newItem)
                        setupTagListenOnView(newItem)
                    }
                }
            }
            // Runs in both branches, so the parent always receives this page's current list after
            // a dispatch.
            parentViewModel.backResultFromTagItem(DispatchTagDataList(currentItemIndex, viewModel.itemDataListHolder))

        })

        // The item is put into both activity-scoped view models before navigating so the detail
        // screen can read it. An IllegalArgumentException from navigate is only logged.
        viewModel.navigateToTagItemDetailAction.observe(viewLifecycleOwner, EventObserver {
            try {
                tipsTagItemDetailViewModel.setItemData(it)
                baseSolmeRixSharedViewModel.setItemData(it)
                findNavController().navigate(PostTipsAddTagsFragmentDirections.toTagItemDetail(AddTagItem(currentItemIndex, it.uuid)))
            } catch (e: IllegalArgumentException) {
                Logger.d(e)
            }
        })

        viewModel.showTagItemMaxLimitToast.observe(viewLifecycleOwner, EventObserver{
            parentViewModel.showTagItemMaxLimitToast()
        })

        // Clears the selection, stores the current crop on the emitted item, and then tells the
        // other pages to clear theirs.
        viewModel.getCroppedImageAction.observe(viewLifecycleOwner, EventObserver {
            viewModel.onTraceUserInteraction("TagList")

            //set Unselect state on Crop Image
            setPreviewStateSelectedItem(null)

            //cache crop image data on ItemData
            it.cropBitmap = binding.cropImageView.getCroppedImage()

            parentViewModel.dismissOtherScreenBrandTagItem(AddTagItem(currentItemIndex, ""))

        })
    }

    // <region Tag Views Creation & Processing>
    private var addTagBrandPending = true
    /**
     * Both flags drive handleAddTagBrand. Pending starts true so that page 0's first call
     * schedules the add, and scheduled blocks a second post while one is waiting.
     */
    private var addTagBrandScheduled = false

    /**
     * Acts only on page 0. Both flags are reset inside the delayed task before addTagBrand runs,
     * so a failing add is swallowed and is not retried unless pending is set to true again.
     */
    private fun handleAddTagBrand(){
        if(currentItemIndex ==0 && addTagBrandPending && !addTagBrandScheduled){
            // The brand tag is added after a 600 ms delay on the view's handler; while one add is
            // scheduled, further calls made before it runs do not schedule another.
            addTagBrandScheduled = true
            binding.cropImageView.postDelayed({
                try{
                    addTagBrandScheduled = false
                    addTagBrandPending = false
                    binding.cropImageView.addTagBrand()
                }catch(e : Exception) {
                    // ignored
                }
            }, 600)
        }
    }

    /**
     * Does nothing for items without a tag view. The listener captures this itemData, and
     * selection later matches by uuid, so the later copies that keep the uuid are still found.
     */
    private fun setupTagListenOnView(itemData: ItemData) {
        itemData.brandTagView?.also {
            it.itemData = itemData
            it.tagBtn.setOnClickListener {
                binding.cropImageView.removeUnTagBrandTagView()
                parentViewModel.dismissOtherScreenBrandTagItem(AddTagItem(currentItemIndex, ""))
                viewModel.onTraceUserInteraction("Tag_Icon")

                //create a new List item on Selected state
                setPreviewStateSelectedItem(itemData)
            }
        }
    }

    /**
     * Rebuilds every item as a copy: the one whose uuid equals itemData's is marked selected and
     * its tag container shown, all others are unselected and hidden. Callers pass null to clear
     * the selection. For example, [A, B] with B passed gives A hidden and B shown.
     */
    private fun setPreviewStateSelectedItem(itemData : ItemData?) {
        val list: MutableList<ItemData> = mutableListOf()
        viewModel.itemDataListHolder.forEach {
            if(it.uuid == itemData?.uuid){
                val newItem = it.copy().apply {
                    // The tag view is shared by the old and new copy, so its itemData is pointed
                    // at the new copy below.
                    this.uuid = it.uuid
                    this.isSelected = true
                }
                newItem.brandTagView?.also { tagView ->
                    tagView.itemData = newItem
                    tagView.showTagContainer()
                }
                list.add(newItem )
            }
            else {
                // create a new object
                val newItem = it.copy().apply {
                    this.uuid = it.uuid
                    this.isSelected = false
                }
                newItem.brandTagView?.also { tagView ->
                    tagView.itemData = newItem
                    tagView.hideTagContainer()
                }
                list.add(newItem  )
            }
        }

        //refresh Records
        viewModel.itemDataListHolder.clear()
        // The refreshed holder is then sent to the parent's updateTagCropListView, tagged with
        // this page's index.
        viewModel.itemDataListHolder.addAll(list)
        //update parent PageState
        parentViewModel.updateTagCropListView(DispatchTagDataList(currentItemIndex, viewModel.itemDataListHolder))
    }

    /**
     * Sets up the crop view: tips mode, a limit of 10 tags, the page and parent view models and
     * the view lifecycle owner, all before bindObservers. It then loads the image.
     */
    private fun initView() {
        binding.cropImageView.apply {
            setPostTips()
            setTagLimit(10)
            setTagItemViewModel(viewModel)
            setPostTipsAddTagsViewModel(parentViewModel)
            setLifecycleOwner(viewLifecycleOwner)
            bindObservers()

            // With no bitmap in the GalleryImage, only page 0 loads anything: from the file when
            // the upload view model has no valid cached bitmap, from the cached bitmap when it is
            // present and not recycled, and otherwise from the file again.
            galleryImage?.also { image ->
                if (image.bitmap == null) {
                    if (currentItemIndex == 0) {
                        if (binding.cropImageView.imageView != null) {
                            if (activityViewModel.getValidCachedBitmap() == null) {
                                // The signature ties Glide's cache key to both the image id and
                                // this fragment instance's hash code. skipMemoryCache keeps the
                                // decoded bitmap out of Glide's memory cache, while the disk cache
                                // stays on.
                                GlideApp.with(context).asBitmap()
                                    .signature(com.bumptech.glide.signature.ObjectKey(image.id + this@PostTipsAddTagItemFragment.hashCode())).fitCenter()
                                    .load(image.absoluteFilePath).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                                    .skipMemoryCache(true)
                                    .into(
                                        object : com.bumptech.glide.request.target.CustomViewTarget<CropImageView, Bitmap>(binding.cropImageView) {

                                            override fun onResourceReady(
                                                resource: Bitmap,
                                                transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                                            ) {
                                                try {
                                                    // A mutable ARGB_8888 copy is handed to the view so
                                                    // it does not hold the bitmap Glide manages for this
                                                    // target. Exceptions are swallowed and leave the
                                                    // view unchanged.
                                                    view.setImageBitmap(
                                                        resource.copy(
                                                            Bitmap.Config.ARGB_8888,
                                                            true
                                                        )
                                                    )
                                                } catch (e: Exception) {
                                                    // ignored
                                                }
                                            }

                                            // Failure and clearing are no-ops, so the view keeps
                                            // whatever it showed before.
                                            override fun onLoadFailed(errorDrawable: Drawable?) {}

                                            override fun onResourceCleared(placeholder: Drawable?) {}
                                        }
                                    )
                            } else {
                                // The cached bitmap is used only if it exists and has not been
                                // recycled. getValidCachedBitmap is called again for each check
                                // and for the load.
                                if (activityViewModel.getValidCachedBitmap()?.bitmap != null && activityViewModel.getValidCachedBitmap()?.bitmap?.isRecycled == false) {
                                    GlideApp.with(context).asBitmap()
                                        .signature(com.bumptech.glide.signature.ObjectKey(image.id + this@PostTipsAddTagItemFragment.hashCode())).fitCenter()
                                        .load(activityViewModel.getValidCachedBitmap()?.bitmap)
                                        .into(
                                            object :
                                                com.bumptech.glide.request.target.CustomViewTarget<CropImageView, Bitmap>(binding.cropImageView) {

                                                override fun onResourceReady(
                                                    resource: Bitmap,
                                                    transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                                                ) {
                                                    try {
                                                        view.setImageBitmap(
                                                            resource.copy(
                                                                Bitmap.Config.ARGB_8888,
                                                                true
                                                            )
                                                        )
                                                    } catch (e: Exception) {
                                                        // ignored
                                                    }
                                                }

                                                override fun onLoadFailed(errorDrawable: Drawable?) {}

                                                override fun onResourceCleared(placeholder: Drawable?) {}
                                            }
                                        )
                                } else {
                                    GlideApp.with(context).asBitmap()
                                        .signature(com.bumptech.glide.signature.ObjectKey(image.id + this@PostTipsAddTagItemFragment.hashCode())).fitCenter()
                                        .load(image.absoluteFilePath).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                                        .skipMemoryCache(true)
                                        .into(
                                            object :
                                                com.bumptech.glide.request.target.CustomViewTarget<CropImageView, Bitmap>(binding.cropImageView) {

                                                override fun onResourceReady(
                                                    resource: Bitmap,
                                                    transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                                                ) {
                                                    try {
                                                        view.setImageBitmap(
                                                            resource.copy(
                                                                Bitmap.Config.ARGB_8888,
                                                                true
                                                            )
                                                        )
                                                    } catch (e: Exception) {
                                                        // ignored
                                                    }
                                                }

                                                override fun onLoadFailed(errorDrawable: Drawable?) {}

                                                override fun onResourceCleared(placeholder: Drawable?) {}
                                            }
                                        )
                                }
                            }
                        }
                    }

                    // The no-bitmap path stops here, skipping sizing and the default brand tag.
                    // Pages other than 0 get no image from this method.
                    return
                }

                image.bitmap?.also { bitmap ->
                    val params =
                        binding.cropImageView.layoutParams as?
                                ConstraintLayout.LayoutParams

                    params?.also {
                        // Sizes the view along the bitmap's longer side in pixels. For example,
                        // 1080x1920 sets height to 1920 and 1920x1080 sets width to 1920; a square
                        // bitmap takes the width branch. Nothing changes unless the params are
                        // ConstraintLayout params.
                        if (bitmap.height > bitmap.width) {
                            params.height = bitmap.height
                        } else {
                            params.width = bitmap.width
                        }

                        binding.cropImageView.layoutParams = params
                    }

                    // Records the source bitmap's size in the page view model.
                    viewModel.originImageWidth = bitmap.width
                    viewModel.originImageHeight = bitmap.height
                }

                setImageBitmap(image.bitmap)

                //add the default tag brand on the first page
                if (currentItemIndex == 0) {
                    // Scheduled only after the bitmap is set, so the delayed add runs against a
                    // view that already has its image.
                    handleAddTagBrand()
                    }
            }
        }
    }

    /**
     * onViewCreated overwrites this from the arguments whenever arguments are present.
     */
    fun setPageIndex(pageIndex : Int){
        currentItemIndex = pageIndex
    }

    // </region Tag Views Creation & Processing

    override fun getCurrentScreenFirebaseName(): String? =
        ""


    override fun onBindViewModel() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the fragment manager adds the root to the container.
        binding = DataBindingUtil.inflate<FragmentPostTipsAddTagItemBinding>(
            inflater,
            R.layout.fragment_post_tips_add_tag_item,
            container, false
        ) as FragmentPostTipsAddTagItemBinding
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Scopes differ on purpose: the detail, shared and upload view models are activity-wide, the
     * page view model belongs to this fragment, and the parent view model is shared by all pages
     * of the parent fragment. That sharing is why parent events carry a page position.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tipsTagItemDetailViewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            factory =
            viewModelFactory
        ).get(TipsTagItemDetailViewModel::class.java)

        viewModel = ViewModelProvider(
            viewModelStore,
            factory =
            viewModelFactory
        ).get(PostTipsAddTagItemViewModel::class.java)

        parentViewModel = ViewModelProvider(
            requireParentFragment().viewModelStore,
            factory =
            viewModelFactory
        ).get(PostTipsAddTagsViewModel::class.java)

        baseSolmeRixSharedViewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            factory = viewModelFactory,
        ).get(BaseSolmeRixSharedViewModel::class.java)

        activityViewModel = requireActivity().run {
            ViewModelProvider(viewModelStore, viewModelFactory).get(UploadViewModel::class.java)
        }
        // Read before initView, which uses both the image and the page index.
        arguments?.also {
            galleryImage = it.getParcelable("GALLERY_IMAGE")
            currentItemIndex = it.getInt("CURRENT_ITEM_INDEX")
        }

        initView()
        observeViewModels()
    }


    companion object {
        /**
         * The keys here must match the ones read in onViewCreated.
         */
        fun newInstance(galleryImage: GalleryImage, currentItemIndex: Int) : PostTipsAddTagItemFragment {
            return PostTipsAddTagItemFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("GALLERY_IMAGE", galleryImage)
                    putInt("CURRENT_ITEM_INDEX", currentItemIndex)
                }
            }

        }
    }

}
