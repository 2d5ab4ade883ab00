/*
 * Groupie row that shows one ItemDetailComment through data binding: the comment, the view model
 * as author, formatted like and reply counts, and a SocialTextView whose mention links call
 * triggerUserName. Any other tap on the text reports onActionEvent with the comment's l1Code, and
 * a flag on the text view keeps a mention tap from doing both.
 */
package itemdetail

import com.xwray.groupie.databinding.BindableItem
import app.databinding.CommentItemBinding5
import app.extensions.DisplayFormatter
import androidx.lifecycle.LifecycleOwner
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView
import com.dorritor.circle.architecture.widget.socialTextView.model.LinkedType
import com.dorritor.circle.data.model.ItemDetailComment
import com.xwray.groupie.Item

internal class CommentItem2(
    private val viewModel: ItemDetailViewModel,
    private val itemDetailComment: ItemDetailComment,
    private val lifecycleOwner: LifecycleOwner
) : BindableItem<CommentItemBinding5>() {
    override fun bind(viewBinding: CommentItemBinding5, position: Int) {
        viewBinding.apply {
            comment = itemDetailComment
            setAuthor(viewModel)
            setLifecycleOwner(lifecycleOwner)

            contentText.apply {
                setLinkText(itemDetailComment.mentions.message)
                setLinkClickListener(object : SocialTextView.LinkClickListener {
                    // Only MENTION links act here; other link types fall into the empty branch.
                    override fun onLinkClick(linkType: LinkedType, matchedText: String) {
                        when (linkType) {
                            LinkedType.MENTION -> {
                                contentText.onShouldInterceptClickEvent = true
                                viewModel.triggerUserName(
                                    matchedText
                                )
                            }
                            else -> {
                            }
                        }
                    }
                })
                setOnClickListener { onItemClick(contentText) }
            }
            likeCount = DisplayFormatter.formatCount(itemDetailComment.likeCount)
            replyCount = DisplayFormatter.formatCount(itemDetailComment.replyCount)

            // Applies the pending binding changes now instead of on the next frame, so a recycled
            // row shows this comment at once.
            executePendingBindings()
        }
    }


    override fun getLayout() = R.layout.item_detail_comment_item

    /**
     * Every CommentItem2 shares one row identity, so this equals check on the comments decides
     * whether a row is rebound.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is CommentItem2 && other.itemDetailComment == itemDetailComment
    }

    override fun isSameAs(other: Item<*>): Boolean = other is CommentItem2

    private fun onItemClick(contentText: SocialTextView) {
        // A mention click sets the intercept flag so that the same tap does not open the comment
        if (!contentText.onShouldInterceptClickEvent) {
            viewModel.onActionEvent(
                "item_detail_comment_item",
                itemDetailComment.l1Code
            )
        }
        // Cleared after every tap, set or not, so only the tap that hit a mention is skipped and
        // the next plain tap opens the comment.
        contentText.onShouldInterceptClickEvent = false
    }
}
