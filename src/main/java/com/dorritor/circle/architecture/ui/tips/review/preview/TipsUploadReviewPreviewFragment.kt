/*
 * Shows a preview image for a tips upload review and draws tag circles over it for its tagged
 * items. The preview data arrives in the arguments bundle and is copied into the view model in
 * onViewCreated. initView then takes one of two paths: it sets a gallery bitmap directly, or it
 * loads a remote image through Glide. Either way, tags are drawn only after the image is in place,
 * by posting to the image view. createTagOutfitBoxes turns each tagged item into a box through
 * LocalRepository, using the root layout size, the source image size and the scaled image size
 * from ImageScaleTracker.
 */
package com.dorritor.circle.architecture.ui.tips.review.preview

import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.architecture.widget.tagitem.TagCircleView
import com.dorritor.circle.data.model.TagOutfitBox
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem
import com.dorritor.circle.architecture.ui.tag.ItemData
import app.databinding.ImageContainerBinding
import app.support.ImageScaleTracker
import glide.generated.GlideRequestsHelper
import javax.inject.Inject

class TipsUploadReviewPreviewFragment : BaseNavigationFragment() {

    companion object {
        /**
         * The bundle key must match the one onViewCreated reads, or the fragment silently falls
         * back to default data.
         */
        fun newInstance(tipsPreviewData: PostTipsUploadReviewPreviewData):
                TipsUploadReviewPreviewFragment =
            TipsUploadReviewPreviewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("PostTipsUploadReviewPreviewData", tipsPreviewData)
                }
            }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: PostTipsUploadReviewPreviewViewModel
    private lateinit var binding: ImageContainerBinding
    private lateinit var localRepository: LocalRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_post_tips_upload_preview,
            container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before any tag drawing, since createTagOutfitBoxes uses it from posted
        // callbacks.
        localRepository = LocalRepository(requireContext())
        viewModel =
            ViewModelProvider(viewModelStore, viewModelFactory).get(
                PostTipsUploadReviewPreviewViewModel::class.java)
        // A missing argument yields a freshly constructed default, so the rest of the code always
        // has a non-null data object to read.
        viewModel.data =
            requireArguments().getParcelable("PostTipsUploadReviewPreviewData") ?:
                                    PostTipsUploadReviewPreviewData()
        initView()
    }

    private fun initView() {
        // The early return keeps the Glide load from starting when a gallery image is shown.
        if (viewModel.data.isFromPostTips) {
            showUploadedImage()
            return
        }
        loadTransferImage()
    }

    private fun loadTransferImage() {
        // With no transfer data, no image is loaded and no tags are drawn. Each tagged item's
        // imageName is blanked before loading.
        viewModel.data.editTipsTransferData?.let { transferData ->
            transferData.taggedItemWrapper?.taggedItems?.forEach { taggedItem ->
                taggedItem.imageName = ""
            }
            GlideRequestsHelper.getRequests(requireContext())
                .asBitmap()
                .load(transferData.url)
                .placeholder(R.drawable.bg_upload_review_perview_placeholder)
                .error(R.drawable.bg_upload_review_perview_placeholder)
                .signature(com.bumptech.glide.signature.ObjectKey(id))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Returning false lets Glide apply the error drawable to the target as
                        // usual; no tags are drawn on failure.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Tags are refreshed only on success. Returning false lets Glide still put
                        // the bitmap into iconView.
                        refreshTaggedItems(transferData.taggedItemWrapper?.taggedItems)
                        return false
                    }
                })
            .into(binding.iconView)
        }

    }

    /**
     * Shows the uploaded gallery image and its tags.
     */
    private fun showUploadedImage() {
        // If there is no gallery image, the view stays empty and no tags are drawn.
        viewModel.data.uploadItemData?.galleryImage?.let { galleryImage ->
            binding.iconView.setImageBitmap(galleryImage.bitmap)
            refreshTaggedItems(buildTaggedItems())
        }
    }

    /**
     * Builds tagged items during tips upload.
     */
    private fun buildTaggedItems() = viewModel.data.uploadItemData?.itemDatas?.filterIsInstance<ItemData>()?.map { item ->
        val rect = if (item.rect != null) {
            // The rect is flattened in left, top, right, bottom order; a null rect gives an empty
            // box list.
            listOf(item.rect!!.left,
                item.rect!!.top,
                item.rect!!.right,
                item.rect!!.bottom)
        } else {
            emptyList()
        }
        // Missing tag data gives idPfItem -1 and brandName "". itemId is always -1 and price is
        // always null on this path.
        TaggedItem(idPfItem = item.tagOutfitItemData?.idPfItem ?: -1,
            itemId = -1,
            brandName = item.tagOutfitItemData?.brandName ?: "",
            imageName = "",
            productName = item.tagOutfitItemData?.productName,
            price = null,
            objectBoxes = rect)
    }

    /**
     * Requires iconView to already hold a drawable, because its bounds are read without a null
     * check.
     */
    private fun createTagOutfitBoxes(taggedItem: List<TaggedItem>?): List<TagOutfitBox> {
        val tagOutfitBoxes = mutableListOf<TagOutfitBox>()
        val imageMatrix = binding.iconView.imageMatrix
        val drawableBounds = binding.iconView.drawable.bounds
        val values = FloatArray(9)
        imageMatrix.getValues(values)

        //get image total size
        val actualImageWidth = drawableBounds.width()
        val actualImageHeight = drawableBounds.height()
        // Must run before scaledWidth and scaledHeight are read below, so they reflect the current
        // image view.
        ImageScaleTracker.updateScale(binding.iconView)

        if (taggedItem != null) {
            (taggedItem.filterNotNull() as List<TaggedItem>).forEach {
                localRepository.getTagOutfitBox(
                    it,
                    Point(binding.rootLayout.width, binding.rootLayout.height),
                    if (viewModel.data.isFromPostTips) {
                        // The source size comes from the path initView chose: gallery bitmap
                        // dimensions here, transfer width and height otherwise. The non-null
                        // assertions assume the matching data is present.
                        Point(
                            viewModel.data.uploadItemData!!.galleryImage.bitmap!!.width,
                            viewModel.data.uploadItemData!!.galleryImage.bitmap!!.height
                        )
                    } else {
                        Point(
                            viewModel.data.editTipsTransferData!!.width,
                            viewModel.data.editTipsTransferData!!.height
                        )
                    },
                    Point(ImageScaleTracker.scaledWidth,
                        ImageScaleTracker.scaledHeight)
                )?.apply {
                    tagOutfitBoxes.add(this)
                }
            }
        }
        return tagOutfitBoxes
    }

    private fun refreshTaggedItems(taggedItem: List<TaggedItem>?) {
        // Posting defers drawing until queued layout work has run, so the root layout and image
        // view have real sizes when boxes are computed.
        binding.iconView.post { drawTagCircles(taggedItem) }
    }

    /**
     * Draws tags by tagged items.
     */
    private fun drawTagCircles(taggedItem: List<TaggedItem>?) {
        // update tag with new imageview size
        TagCircleView.showTags(
            binding.iconView,
            binding.rootLayout,
            createTagOutfitBoxes(taggedItem)
        )
        // Forces the root layout to redraw with the new tag circles.
        binding.rootLayout.invalidate()
    }

}
