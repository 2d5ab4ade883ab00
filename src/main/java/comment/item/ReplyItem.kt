/*
 * Renders a second-level reply row through its own view holder: createViewHolder inflates the
 * binding and sets up a TextPaint with the row's minimum text size and font, which ellipsizeText
 * then uses to measure the author's name before bindReply joins the name and the comment text. The
 * posting flag and timestamp decide the time label both on full binds and on payload binds
 * carrying UPDATE_REPLAY_POSTING, so a caller can change those fields and notify with that payload
 * to refresh only the label. replyRevealPending makes the first bind flash the reply container
 * once.
 */
package comment.item

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.CommentBinding3
import extensions.toElapsedTimeText
import app.feed.model.OutfitComment
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.comment.CommentViewModel
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView
import com.dorritor.circle.architecture.widget.socialTextView.model.LinkedType
import com.dorritor.circle.extension.animateBackgroundFlash
import com.dorritor.circle.extension.onDebouncedClick
import com.xwray.groupie.Item
import androidx.core.content.res.ResourcesCompat as FontLoader

class ReplyItem(
    val comment: OutfitComment,
    val viewModel: CommentViewModel,
    private val maxTextWidth: Int,
    val parentComment: OutfitComment?,
    private var replyRevealPending: Boolean = false
) : Item<CommentViewHolder>() {

    /**
     * Reference time from which commentPostDatetime is subtracted to build the elapsed-time label.
     */
    var timestamp: Long = 0
    /**
     * While true, the time label shows the posting hint and both long-press handlers skip the view
     * model.
     */
    var posting = false
    var highlighted = true

    override fun bind(viewHolder: CommentViewHolder, position: Int) {
        bindReply(viewHolder, position)
    }

    override fun bind(viewHolder: CommentViewHolder, position: Int, payloads: List<Any>) {
        bindPayloads(viewHolder, position, payloads)
    }

    /**
     * Only a payload list containing UPDATE_REPLAY_POSTING takes the shortcut that rewrites the
     * time label; any other list falls back to the base bind, which leads to a full bindReply.
     */
    private fun bindPayloads(viewHolder: CommentViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.contains(UPDATE_REPLAY_POSTING)) {
            val binding = viewHolder.binding as CommentBinding3
            val context = binding.root.context
            binding.timeText.text = if (posting) {
                context.getString(R.string.comment_postTimeHint_posting)
            } else {
                (timestamp - comment.commentPostDatetime).toElapsedTimeText(context, " ")
            }
        } else {
            super.bind(viewHolder, position, payloads)
        }
    }

    override fun getLayout() = R.layout.item_comment_second_level

    /**
     * Inflates the row here so the holder carries the CommentBinding3 that bindReply and
     * bindPayloads cast to.
     */
    override fun createViewHolder(itemView: View): CommentViewHolder {
        val inflated: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(itemView.context),
            R.layout.item_comment_second_level,
            itemView as ViewGroup,
            false
        )
        return CommentViewHolder(inflated).also {
            val binding = it.binding as CommentBinding3
            val context = binding.root.context
            // ellipsizeText measures with this size and font; if loading the font throws, the
            // error is printed and the paint keeps its previous typeface.
            textPaint.textSize = context.resources.getDimension(R.dimen.commentFragmentMinTextSize)
            try {
                textPaint.typeface = FontLoader.getFont(context, R.font.roboto_medium)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private val textPaint = TextPaint()

    /**
     * Lays the text out at maxWidth with the view's line spacing and without include-padding, only
     * so the line count and line ends can be read.
     */
    private fun createStaticLayout(str: String, valueText: TextView, maxWidth: Int): StaticLayout {
        return StaticLayout(
            str,
            textPaint,
            maxWidth,
            Layout.Alignment.ALIGN_NORMAL,
            valueText.lineSpacingMultiplier,
            valueText.lineSpacingExtra,
            false
        )
    }

    // Cuts the name to its first line, or breaks the line when more text would not fit after it.
    private fun ellipsizeText(str: String, valueText: TextView, maxWidth: Int): String {
        var result = str
        var staticLayout = createStaticLayout(result, valueText, maxWidth)
        if (staticLayout.lineCount > 1) {
            val replyEnd = staticLayout.getLineEnd(0)
            // Example: if the first line ends at index 20, characters 0 to 15 are kept and "...\n"
            // is appended, so the comment body starts on a new line.
            result = result.substring(0, replyEnd - 4) + "...\n"
        } else {
            // Checks whether a space and a short tag would still fit after the name; if that
            // wraps, a newline is appended so the comment body starts on the next line.
            staticLayout = createStaticLayout("$result #あ", valueText, maxWidth)
            if (staticLayout.lineCount > 1) {
                result += "\n"
            }
        }
        return result
    }

    private fun bindReply(viewHolder: CommentViewHolder, position: Int) {
        val binding = viewHolder.binding as CommentBinding3
        binding.comment = comment
        binding.viewModel = viewModel

        val context = binding.root.context

        // Cleared after the first flash so later rebinds of the same item do not replay the
        // animation.
        if (replyRevealPending) {
            binding.replyContainer.animateBackgroundFlash()
            replyRevealPending = false
        }

        val userName = comment.userApp.userName
        val text = ellipsizeText(userName, binding.tvItemCommentReplayContent, maxTextWidth) + " " + comment.commentDetail

        // Hashtag and mention taps go to the view model's submit methods, a HIGHLITH tap opens the
        // comment author, and other link types are ignored.
        binding.tvItemCommentReplayContent.setLinkClickListener(object : SocialTextView.LinkClickListener {
            override fun onLinkClicked(linkType: LinkedType, matchedText: String) {
                when (linkType) {
                    LinkedType.HASHTAG -> viewModel.submitHashtag(matchedText)
                    LinkedType.MENTION -> viewModel.submitUserName(matchedText)
                    LinkedType.HIGHLITH -> viewModel.selectOutfitUser(comment.userApp)
                    else -> {}
                }
            }
        })

        // The author's name is passed as the only highlight string, matching the prefix built
        // above.
        binding.tvItemCommentReplayContent.setLinkText(text, highlightStringList = listOf(comment.userApp.userName))

        binding.timeText.text = if (posting) {
            context.getString(R.string.comment_postTimeHint_posting)
        } else {
            (timestamp - comment.commentPostDatetime).toElapsedTimeText(context, " ")
        }

        // Both long-press handlers pass the adapter position to the view model and return false,
        // so the press is not marked as consumed.
        binding.tvItemCommentReplayContent.setOnLongClickListener {
            if (!posting) {
                viewModel.onViewClicked(binding.root, viewHolder.adapterPosition)
            }
            false
        }
        binding.root.setOnLongClickListener { view ->
            if (!posting) {
                viewModel.onViewClicked(view, viewHolder.adapterPosition)
            }
            false
        }

        // Avatar taps go through onDebouncedClick and open the comment author.
        binding.ivItemCommentReplayAvatar.onDebouncedClick {
            viewModel.selectOutfitUser(comment.userApp)
        }
    }

    companion object {
        /**
         * Payload key that an adapter notification must carry to refresh only the time label.
         */
        const val UPDATE_REPLAY_POSTING = "update_replay_posting"
    }
}
