/*
 * Renders one cropped tag image as a Groupie data-binding row, loading the item's crop bitmap
 * through Glide and handing the item and the shared view model to the layout binding.
 */
package com.dorritor.circle.architecture.ui.tips.addtags

import com.bumptech.glide.request.RequestOptions
import com.dorritor.circle.R
import com.dorritor.circle.architecture.ui.tag.ItemData
import com.dorritor.circle.databinding.ItemPostTipsTagItemCropImageBinding
import com.dorritor.circle.ui.GlideApp
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * This class is item tag Crop in AddTags screen.
 */
class PostTipsTagItemCropImageItem(
    private val viewModel: PostTipsAddTagsViewModel,
    val itemData: ItemData
) : BindableItem<ItemPostTipsTagItemCropImageBinding>() {
    companion object {
        /**
         * Glide thumbnail size multiplier: a first pass at half the target size, so a 400x400 view
         * shows a 200x200 preview before the full image.
         */
        private const val THUMBNAIL_LOAD = 0.5f
    }

    override fun bind(viewBinding: ItemPostTipsTagItemCropImageBinding, position: Int) {
        val requestOptions = RequestOptions()
            .fitCenter().placeholder(R.drawable.bg_item_gallery_place_holder)
        viewBinding.run {
            GlideApp.with(root)
                .asBitmap()
                .load(this@PostTipsTagItemCropImageItem.itemData.cropBitmap)
                .apply(requestOptions)
                .thumbnail(THUMBNAIL_LOAD)
                .into(cropImage)
            this.itemData = this@PostTipsTagItemCropImageItem.itemData
            this.viewModel = this@PostTipsTagItemCropImageItem.viewModel
        }
    }

    override fun getLayout() = R.layout.item_post_tips_tag_item_crop_image

    /**
     * Any two crop items count as the same item, so list diffs match them by position and rely on
     * hasSameContentAs to decide whether to rebind.
     */
    override fun isSameAs(other: Item<*>) = other is PostTipsTagItemCropImageItem

    /**
     * Content matches only if equals holds and uuid and isSelected also agree; any mismatch
     * rebinds the row.
     */
    override fun hasSameContentAs(other: Item<*>) = other is PostTipsTagItemCropImageItem
            && itemData == other.itemData
            && itemData.uuid == other.itemData.uuid
            && itemData.isSelected == other.itemData.isSelected
}
