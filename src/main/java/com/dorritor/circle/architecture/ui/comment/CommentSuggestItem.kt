/*
 * Groupie row showing one suggested comment text. Its title and the CommentViewModel are handed to
 * the layout binding.
 */
package com.dorritor.circle.architecture.ui.comment

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemSuggestCommentBinding
import com.xwray.groupie.databinding.BindableItem

class CommentSuggestItem(
    val title: String,
    val viewModel: CommentViewModel
) : BindableItem<ItemSuggestCommentBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_suggest_comment
    }

    /**
     * Any tap behaviour comes from the layout calling into the bound view model with this title.
     */
    override fun bind(viewBinding: ItemSuggestCommentBinding, position: Int) {
        viewBinding.title = title
        viewBinding.viewModel = viewModel
    }
}
