/*
 * Binds the add-comment hint row by passing the view model, lifecycle owner and l1Code into the
 * layout's binding variables.
 */
package com.dorritor.circle.architecture.ui.explore.item

import androidx.lifecycle.LifecycleOwner
import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemDetailAddCommentHintBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class AddCommentInputItem(
    private val viewModel: ItemDetailViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val l1Code: String
) : BindableItem<ItemDetailAddCommentHintBinding>() {
    override fun bind(viewBinding: ItemDetailAddCommentHintBinding, position: Int) {
        viewBinding.viewModel = viewModel
        viewBinding.lifecycleOwner = lifecycleOwner
        viewBinding.l1Code = l1Code
    }

    /**
     * Any two instances count as the same row, so one such hint row is expected per list.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is AddCommentInputItem

    override fun getLayout(): Int = R.layout.item_detail_add_comment_hint
}
