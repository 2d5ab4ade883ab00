/*
 * Renders one comment in a comment detail list and forwards taps to the shared
 * CommentLikeDelegate. Binding sets the model, the delegate, the relative timestamp and the
 * linkified message text. A mention tap inside the text raises clickSuppressed before calling
 * onMentionClicked. If a body tap follows, onItemClick skips onHttpStateClicked that one time and
 * clears the flag. Taps on the reply container always reach onHttpStateClicked.
 */
package app.comment4

import com.xwray.groupie.databinding.BindableItem
import android.view.View
import com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate
import com.dorritor.circle.databinding.ItemCommentDetailItemBinding
import app.explore.comment.CommentItemBusinessModel
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView
import com.dorritor.circle.architecture.widget.socialTextView.model.LinkedType
import com.xwray.groupie.Item

class CommentDetailItem(
  private val data: CommentItemBusinessModel,
  private val commentLikeDelegate: CommentLikeDelegate) : BindableItem<ItemCommentDetailItemBinding>() {

  /**
   * Set only by a mention tap and cleared by the next body tap, so a single body tap is swallowed
   * after each mention.
   */
  private var clickSuppressed = false

  override fun bind(viewBinding: ItemCommentDetailItemBinding, position: Int) {
    val data = this.data
    viewBinding.apply {
      setData(data)
      vm = commentLikeDelegate
      timestamp = data.getTimeAgo(root.context)
      parentComment.apply {
        tvContent.apply {
          setLinkText(data.getDisplayMessage(parentComment.userName.context))
          setOnClickListener { onItemClick(this@CommentDetailItem, it) }
          setLinkClickListener(object : SocialTextView.LinkClickListener {
            override fun onLinkClick(linkType: LinkedType, matchedText: String) {
              when (linkType) {
                LinkedType.MENTION -> {
                  clickSuppressed = true // the body click listener skips this click
                  commentLikeDelegate.onMentionClicked(data, matchedText, data.httpState)
                }
                else -> {
                }
              }
            }
          })
          // Unlike the body listener, this ignores clickSuppressed and leaves it unchanged.
          replyContainer.setOnClickListener { onLikeButtonClick(this@CommentDetailItem, it) }
        }
      }
      executePendingBindings()
    }
  }

  companion object {
    private fun onItemClick(item: CommentDetailItem, view: View) {
      item.apply {
        // The flag is cleared whether or not the call was skipped, so only one body tap is
        // swallowed.
        if (!clickSuppressed) commentLikeDelegate.onHttpStateClicked(data, data.httpState)
        clickSuppressed = false //reset default flag
      }
    }
    
    private fun onLikeButtonClick(item: CommentDetailItem, view: View) {
      item.apply {
        commentLikeDelegate.onHttpStateClicked(data, data.httpState)
      }
    }
  }

  override fun getLayout(): Int = R.layout.item_comment_detail_item

  /**
   * Compares the wrapped models by equals, so a changed model makes Groupie rebind the row.
   */
  override fun hasSameContentAs(other: Item<*>): Boolean = other is CommentDetailItem && other.data == data
  /**
   * Any two CommentDetailItem instances count as the same row, whatever their data.
   */
  override fun isSameAs(other: Item<*>): Boolean = other is CommentDetailItem
}
