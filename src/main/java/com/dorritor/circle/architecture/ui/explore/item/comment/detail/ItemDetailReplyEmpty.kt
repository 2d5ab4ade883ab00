/*
 * A Groupie list row for the comment detail screen that inflates the empty-reply layout and shows
 * the caller-supplied emptyStr in its replyEmpty view.
 */
package com.dorritor.circle.architecture.ui.explore.item.comment.detail

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemCommentDetailReplyEmptyBinding
import com.xwray.groupie.databinding.BindableItem

// 评论详情界面，回复为空时的提示item
class ItemDetailReplyEmpty(
    var emptyStr: String
) : BindableItem<ItemCommentDetailReplyEmptyBinding>() {

    override fun bind(viewBinding: ItemCommentDetailReplyEmptyBinding, position: Int) {
        // emptyStr is read at bind time, so a new value shows only once the row is bound again.
        viewBinding.replyEmpty.text = emptyStr
    }

    override fun getLayout(): Int {
        return R.layout.item_comment_detail_reply_empty
    }
}
