/*
 * Shows one uploaded image as a circle-cropped thumbnail in a horizontal, draggable Groupie row.
 * The view model's upload lists decide which item is last, and the last item loses its right
 * margin. A tap hands the item's position back to the view model.
 */
package tips.upload.items

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import app.databinding.CardBinding
import com.dorritor.circle.architecture.ui.tips.review.base.BaseTipsUploadReviewViewModel
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.onDebouncedClick
import com.xwray.groupie.databinding.BindableItem
import com.bumptech.glide.Glide

class TipsUploadImageItem(
    private var viewModel: BaseTipsUploadReviewViewModel,
    private val bitmap: Bitmap? = null,
    private val imageUrl: String? = null
) : BindableItem<CardBinding>() {

    override fun bind(viewBinding: CardBinding, position: Int) {

        // Only the first item shows the title text.
        viewBinding.titleText.isVisible = position == 0

        // The last index is the larger of the two list sizes minus one. For example, sizes 3 and 5
        // make position 4 last. With both lists empty the target is -1, so every item keeps the 8
        // dp margin.
        if (position == maxOf(viewModel.userHeightData.postUploadItemDataList.size, viewModel.userHeightData.editTipsImageIds.size) - 1) {
            (viewBinding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = 0
        } else {
            (viewBinding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin =
                viewBinding.root.context.resources.getDimensionPixelSize(R.dimen.dp_8)
        }

        // A non-null bitmap is loaded in preference to the URL.
        Glide.with(viewBinding.root.context)
            .load(bitmap ?: imageUrl)
            .circleCrop()
            .placeholder(R.drawable.bg_item_tips_place_holder)
            .into(viewBinding.iconView)

        // The position is captured when the item binds, so the value sent is the one from the
        // latest bind.
        viewBinding.root.onDebouncedClick { removeItemAt(position) }
    }

    override fun getLayout(): Int = R.layout.item_tips_upload_image

    /**
     * START and END allow dragging along the horizontal axis.
     */
    override fun getDragDirs(): Int = ItemTouchHelper.START or ItemTouchHelper.END

    private fun removeItemAt(position: Int) {
        viewModel.postHeightPickerEvent(position)
    }
}
