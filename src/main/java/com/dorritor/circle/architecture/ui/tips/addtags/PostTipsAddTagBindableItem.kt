/*
 * Wraps one gallery image as a grid cell for a Groupie adapter, which uses its id, content check
 * and change payload to decide how to update the list.
 */
package com.dorritor.circle.architecture.ui.tips.addtags

import androidx.lifecycle.LifecycleOwner

import com.dorritor.circle.R
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.databinding.ItemPostTipsAddTagBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * The item id is derived from the image's hashCode.
 */
class PostTipsAddTagBindableItem(
    val viewLifecycleOwner: LifecycleOwner,
    val data: GalleryImage,
    var viewModel: PostTipsAddTagsViewModel
) : BindableItem<ItemPostTipsAddTagBinding>(data.hashCode().toLong()) {

    override fun bind(viewBinding: ItemPostTipsAddTagBinding, position: Int) {

    }

    /**
     * With a span count of 3 each cell takes 1 span, so three fit per row; with 6 each takes 2.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount / 3

    override fun getLayout() = R.layout.item_post_tips_add_tag

    override fun hasSameContentAs(other: Item<*>): Boolean {
        val compareItem = (other as? PostTipsAddTagBindableItem)?.data
        // Only id, canSelect and selectPosition are compared, so changes to other image fields do
        // not count as a content change.
        return compareItem != null && data.id == compareItem.id && data.canSelect == compareItem.canSelect
                && data.selectPosition == compareItem.selectPosition
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        val compareItem = (newItem as? PostTipsAddTagBindableItem)?.data
        // The payload is the new image's path in a one-element list, or null when the new item is
        // of another type.
        return compareItem?.let { listOf(compareItem.getImagePath()) }
    }
}
