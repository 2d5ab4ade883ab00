/*
 * Fills an image cell in one of three states: an image path loaded with Glide, a bitmap, or an
 * empty prompt to add a picture. Both the path and bitmap states show fourthImage and make
 * firstImage open the image chooser. The empty state shows a label and thirdImage, which opens the
 * same chooser.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual

import com.xwray.groupie.databinding.BindableItem
import android.graphics.Bitmap
import android.view.View
import app.databinding.ImageGridBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixViewModel
import com.dorritor.circle.extension.onDebouncedClick
import com.xwray.groupie.Item
import glide.generated.GlideRequestsHelper

class SolmeRixImageItem(
    private val viewModel: BaseSolmeRixViewModel,
    private val bitmap: Bitmap? = null,
    private val imagePath: String? = null
) : BindableItem<ImageGridBinding>() {
    override fun getLayout(): Int {
        return R.layout.item_manual_tag_image
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is SolmeRixImageItem) {
            // With a path, only the paths are compared; otherwise bitmap hash codes are compared,
            // with null counting as 0, so two items without bitmaps match.
            if (null != imagePath) {
                other.imagePath == imagePath
            } else {
                (other.bitmap?.hashCode() ?: 0) == (bitmap?.hashCode() ?: 0)
            }
        } else {
            // isSameAs is false for any other item type, so this branch always returns false.
            isSameAs(other)
        }
    }

    /**
     * Any two image items count as the same item, so a diff updates this cell in place rather than
     * replacing it.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is SolmeRixImageItem
    }

    override fun bind(viewBinding: ImageGridBinding, position: Int) {
        // When imagePath is present it wins over bitmap, and the bitmap is never shown.
        if (null != imagePath) {
            viewBinding.fourthImage.setBackgroundResource(R.drawable.bg_manual_tag_add_image_3_4)
            GlideRequestsHelper.getRequests(viewBinding.root.context).load(imagePath).into(viewBinding.fourthImage)
            setAlertTitleVisible(false, viewBinding)
            return
        }
        viewBinding.fourthImage.apply {
            bitmap?.let {
                setBackgroundResource(R.drawable.bg_manual_tag_add_image_3_4)
                setImageBitmap(it)
                setAlertTitleVisible(false, viewBinding)
            }
            if (null == bitmap) setAlertTitleVisible(true, viewBinding)
        }
    }

    private fun setAlertTitleVisible(isVisible: Boolean, binding: ImageGridBinding) {
        // In each state the click handler is attached to whichever view is visible, and both
        // handlers call showChooseImageOption.
        if (isVisible) {
            binding.label.visibility = View.VISIBLE
            binding.secondImage.visibility = View.VISIBLE
            binding.firstImage.visibility = View.GONE
            binding.thirdImage.visibility = View.VISIBLE
            onDebouncedClick(binding.thirdImage) {
                viewModel.showChooseImageOption()
            }
            binding.fourthImage.visibility = View.GONE
        } else {
            binding.fourthImage.visibility = View.VISIBLE
            binding.label.visibility = View.GONE
            binding.secondImage.visibility = View.GONE
            binding.thirdImage.visibility = View.GONE
            onDebouncedClick(binding.firstImage.apply {
                visibility = View.VISIBLE
            }) {
                viewModel.showChooseImageOption()
            }
        }
    }
}
