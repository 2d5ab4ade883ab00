/*
 * Binds one cropped tag image into a Groupie list row. It loads the crop bitmap with Glide and
 * hands both the item and AddTagViewModel to the data binding.
 */
package app.jallero

import com.xwray.groupie.databinding.BindableItem
import app.databinding.ItemTagBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.tag.ItemData
import com.xwray.groupie.Item
import glide.generated.GlideRequestsHelper
import glide.options.GlideRequestOptions

class CropImageItem(private val viewModel: AddTagViewModel, val itemData: ItemData) :
    BindableItem<ItemTagBinding>() {

    override fun bind(viewBinding: ItemTagBinding, position: Int) {
        // A half-size thumbnail shows first, and the crop is fitted inside leftIcon, with the
        // placeholder drawable shown until it loads.
        GlideRequestsHelper.with(viewBinding.x())
            .asBitmap()
            .load(itemData.cropBitmap)
            .apply(
                GlideRequestOptions().fitCenter().placeholder(R.drawable.bg_item_gallery_place_holder)
            ).thumbnail(0.5f)
            .into(viewBinding.leftIcon)
        viewBinding.itemData = itemData
        viewBinding.dataValue = viewModel
    }

    override fun getLayout() = R.layout.item_post_tips_tag_item_crop_image

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other is CropImageItem &&
                itemData == other.itemData &&
                itemData.uuid == other.itemData.uuid &&
                itemData.isSelected == other.itemData.isSelected)
    }

    /**
     * Any two CropImageItems count as the same entry, so list diffing relies on hasSameContentAs
     * to spot changes.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is CropImageItem
    }

    companion object

}
