/*
 * Shows the "view all comments" link as a Groupie row: the view model, the lifecycle owner and
 * l1Code go to the data-binding layout, and the link text gets an underline.
 */
package com.dorritor.circle.architecture.ui.explore.item

import itemdetail.ItemDetailViewModel
import android.graphics.Paint
import androidx.lifecycle.LifecycleOwner
import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemDetailViewAllCommentsBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class ViewAllCommentsItem(
    private val viewModel: ItemDetailViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val l1Code: String
) : BindableItem<ItemDetailViewAllCommentsBinding>() {
    override fun bind(viewBinding: ItemDetailViewAllCommentsBinding, position: Int) {
        viewBinding.viewModel = viewModel
        viewBinding.lifecycleOwner = lifecycleOwner
        // Passed to the layout's binding alongside the view model.
        viewBinding.l1Code = l1Code
        // Underline is added on top of every other paint flag, such as anti-aliasing.
        viewBinding.ivViewAllComments.paint.flags =
            viewBinding.ivViewAllComments.paint.flags or Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * Every instance matches every other as the same row, so a list holds it in one place.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is ViewAllCommentsItem
    }

    override fun getLayout(): Int {
        return R.layout.item_detail_view_all_comments
    }
}
