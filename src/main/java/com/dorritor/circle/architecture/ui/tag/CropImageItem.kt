/*
 * Binds one cropped image as a Groupie data-binding row: Glide loads the picture, then the item
 * data and view model go to the binding. Any two crop items count as the same row, so diffing
 * rests on item-data equality.
 */
package com.dorritor.circle.architecture.ui.tag

import com.dorritor.circle.databinding.ItemCropImageBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import glide.generated.GlideRequestsHelper
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

class CropImageItem(
    private val viewModel: TagItemViewModel,
    private val itemData: ItemData
) :
    BindableItem<ItemCropImageBinding>() {

    companion object {
        private const val THUMBNAIL_LOAD = 0.5f
    }

    override fun getLayout(): Int {
        return R.layout.item_crop_image
    }

    override fun bind(viewBinding: ItemCropImageBinding, position: Int) {
        GlideRequestsHelper.getRequests(viewBinding.root)
            .asBitmap()
            .load(itemData.cropBitmap ?: itemData.cropImageUrl)
            .apply(
                RequestOptions().centerCrop().placeholder(R.drawable.bg_item_gallery_place_holder)
            )
            .signature(ObjectKey(itemData.hashCode()))
            .thumbnail(THUMBNAIL_LOAD)
            .into(viewBinding.cropImage)
        viewBinding.itemData = itemData
        viewBinding.viewModel = viewModel
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is CropImageItem && this.itemData == other.itemData
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        // The payload is true only when the new item is selected; otherwise it is false.
        return newItem is CropImageItem && newItem.itemData.isSelected
    }

    override fun isSameAs(other: Item<*>): Boolean {
        if (other is CropImageItem) {
            return true
        }
        return false
    }
}
