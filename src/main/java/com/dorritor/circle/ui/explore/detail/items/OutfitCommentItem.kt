/*
 * Shows one comment as a row in a Groupie list, with the commenter's name highlighted in the text
 * and hashtag taps passed to the view model. The binding and the link listener are made once, when
 * the view holder is created. After that, bind only refreshes the text, and the diff callbacks
 * decide whether an existing row is kept and bound again.
 */
package com.dorritor.circle.ui.explore.detail.items

import android.view.View
import androidx.databinding.DataBindingUtil
import com.dorritor.circle.R
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView
import com.dorritor.circle.architecture.widget.socialTextView.model.LinkedType
import com.dorritor.circle.databinding.OutfitCommentItemBinding
import com.dorritor.circle.ui.explore.detail.businessmodel.Comment
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder

class OutfitCommentItem(
    var comment: Comment,
    var vm: ExploreGalroLioViewModel
) : BindableItem<OutfitCommentItemBinding>() {
    private lateinit var viewBinding: OutfitCommentItemBinding
    override fun createViewHolder(itemView: View): GroupieViewHolder<OutfitCommentItemBinding> {
        viewBinding = DataBindingUtil.bind(itemView)!!
        viewBinding.tvComment.setLinkText(
            comment.commentText,
            highlightStringList = listOf(comment.userName)
        )
        // Only hashtag links reach the view model; every other link type is ignored.
        viewBinding.tvComment.setLinkClickListener(object : SocialTextView.LinkClickListener {
            override fun onLinkClick(linkType: LinkedType, matchedText: String) {
                when (linkType) {
                    LinkedType.HASHTAG -> {
                        vm.onHashTagClicked(matchedText)
                    }
                    else -> {
                    }
                }
            }
        })


        return GroupieViewHolder(viewBinding)
    }

    /**
     * The text is set again on each bind because a view holder keeps the text of whichever comment
     * it showed before.
     */
    override fun bind(viewBinding: OutfitCommentItemBinding, position: Int) {
        viewBinding.tvComment.setLinkText(
            comment.commentText,
            highlightStringList = listOf(comment.userName)
        )

        viewBinding.executePendingBindings()
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Any two comment items count as the same row, so the diff then relies on
        // hasSameContentAs, which uses Comment's equals.
        return other is OutfitCommentItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as? OutfitCommentItem)?.comment == this.comment
    }

    override fun getLayout(): Int {
        return R.layout.outfit_comment_item
    }
}
