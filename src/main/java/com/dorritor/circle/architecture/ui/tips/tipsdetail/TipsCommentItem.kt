/*
 * Groupie row for one comment, shown through SocialTextView with the commenter's name highlighted.
 * createViewHolder binds the view, sets the text once and installs a link listener that sends
 * hashtag taps to the view model. bind resets the text each time the holder is reused.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail

import android.view.View

import androidx.databinding.DataBindingUtil

import com.dorritor.circle.R
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView
import com.dorritor.circle.architecture.widget.socialTextView.model.LinkedType
import com.dorritor.circle.databinding.ItemTipsCommentBinding
import com.dorritor.circle.ui.explore.detail.businessmodel.Comment
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder

class TipsCommentItem(
  var comment: Comment,
  var vm: TipsDetailViewModel
) : BindableItem<ItemTipsCommentBinding>() {

  /**
   * Assigned in createViewHolder; bind uses its parameter rather than this field.
   */
  private lateinit var viewBinding: ItemTipsCommentBinding

  override fun createViewHolder(itemView: View): GroupieViewHolder<ItemTipsCommentBinding> {
    // The !! throws if the item view is not a data-binding layout.
    viewBinding = DataBindingUtil.bind(itemView)!!
    viewBinding.tvComment.setLinkText(
      comment.commentText,
      highlightStringList = listOf(comment.userName)
    )
    // The listener captures vm from the item that created this holder.
    viewBinding.tvComment.setLinkClickListener(object : SocialTextView.LinkClickListener {
      override fun onLinkClick(linkType: LinkedType, matchedText: String) {
        when (linkType) {
          // Only hashtag links are acted on; other link types are ignored.
          LinkedType.HASHTAG -> {
            vm.onHashTagClicked(matchedText)
          }
          else -> { /* Nothing to do */
          }
        }
      }
    })
    return GroupieViewHolder(viewBinding)
  }

  override fun bind(viewBinding: ItemTipsCommentBinding, position: Int) {
    // Needed because a reused holder still shows the text of the comment it was created for.
    viewBinding.tvComment.setLinkText(
      comment.commentText,
      highlightStringList = listOf(comment.userName)
    )
    viewBinding.executePendingBindings()
  }

  override fun isSameAs(other: Item<*>): Boolean {
    // Any comment item counts as the same item, so the diff relies on content equality to spot
    // changes.
    return other is TipsCommentItem
  }

  override fun hasSameContentAs(other: Item<*>): Boolean {
    return other is TipsCommentItem && other.comment == this.comment
  }

  override fun getLayout() = R.layout.item_tips_comment
}
