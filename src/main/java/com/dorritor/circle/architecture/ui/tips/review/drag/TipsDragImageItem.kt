/*
 * Groupie item that shows one upload image in a draggable list and forwards taps to the review
 * view model. On each bind it derives its look from its position: the first item shows the label,
 * and the last item drops its right margin.
 */
package com.dorritor.circle.architecture.ui.tips.review.drag

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.tips.review.base.BaseTipsUploadReviewViewModel
import com.dorritor.circle.extension.setOnSafeClick
import com.xwray.groupie.databinding.BindableItem
import databinding.ItemTipsUploadImageBinding

class TipsDragImageItem(
    var viewModel: BaseTipsUploadReviewViewModel,
    private val bitmap: Bitmap? = null,
    private val imageUrl: String? = null
) : BindableItem<ItemTipsUploadImageBinding>() {

    override fun bind(viewBinding: ItemTipsUploadImageBinding, position: Int) {
        // LABEL
        with(viewBinding.label) {
            if (position == 0) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // CONTAINER
        with(viewBinding.container) {
            // The size comes from the view model's current upload images, so with three images the
            // item at position 2 gets margin 0. With no images, lastItem is -1 and no position
            // matches.
            val lastItem = viewModel.getUploadImages().getItems().size - 1
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            if (position == lastItem) {
                params?.rightMargin = 0
            } else {
                params?.rightMargin = viewBinding.root.context.resources.getDimensionPixelSize(R.dimen.dp_8)
            }
        }

        // IMAGE
        com.bumptech.glide.Glide.with(viewBinding.root.context)
            .load(bitmap ?: imageUrl)
            .centerCrop()
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
            .placeholder(R.drawable.bg_item_tips_place_holder)
            .into(viewBinding.image)

        // CLICK
        viewBinding.root.setOnSafeClick {
            // Passes the position given at bind time.
            viewModel.onUploadImageClick(position)
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_tips_upload_image
    }

    override fun getDragDirs(): Int {
        // Allows dragging toward the start and end only, not up or down.
        return ItemTouchHelper.START or ItemTouchHelper.END
    }
}
