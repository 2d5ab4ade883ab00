/*
 * Renders a reply row. Bind measures the author's name with a TextPaint against textWidth, puts it
 * in front of the reply body in a link-aware text view, and wires link, long-press and avatar taps
 * to the view model. currentTimeInMilli and posting are set from outside. A partial bind with the
 * update_replay_posting payload redraws only the time text. Link taps go to the view model
 * whatever the posting flag is, while long presses are skipped during posting.
 */
package com.dorritor.circle.architecture.ui.comment

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil

import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView
import com.dorritor.circle.architecture.widget.socialTextView.model.LinkedType
import org.jetbrains.anko.sdk25.coroutines.onClick
import com.dorritor.circle.extension.playEnterAnimation
import com.xwray.groupie.Item

import com.dorritor.circle.databinding.ItemCommentSecondLevelBinding

import com.dorritor.circle.extension.toCalculatePastTimePost

import com.dorritor.circle.architecture.data.entities.Comment

import com.xwray.groupie.databinding.GroupieViewHolder

class CommentReplyItem(
    val comment: Comment,
    val viewModel: CommentViewModel,
    private val textWidth: Int,
    val parentComment: Comment?,
    var needsLayoutPadding: Boolean = false
) : Item<GroupieViewHolder<ItemCommentSecondLevelBinding>>() {
    companion object {
        /**
         * Only this exact string triggers the time-only redraw. Because the constant is private,
         * notifiers outside the class can match it only by its string value.
         */
        private const val updatePostingPayload = "update_replay_posting"
    }

    private var currentTime = 0L

    private val textPaint = TextPaint()

    /**
     * Setting this changes nothing on screen until a rebind or the posting payload redraws the
     * time.
     */
    var currentTimeInMilli: Long
        get() = currentTime
        set(value) {
            currentTime = value
        }

    var interactive: Boolean = true

    // Cleared for the reply opened from a notification and for a reply being posted.
    var replyRevealPending: Boolean = false

    // While posting, the time text shows the posting hint and long presses do nothing
    var posting: Boolean = false

    /**
     * Measures with the item's paint at the given width and the view's line spacing, without font
     * padding, so that line counts follow the text view.
     */
    private fun createStaticLayout(text: String, view: TextView, textWidth: Int): StaticLayout {
        return StaticLayout(text, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, view.getLineSpacingMultiplier(), view.getLineSpacingExtra(), false)
    }

    // Cuts a name that needs more than one line, or breaks the line after it when a short text would not fit beside it
    private fun truncateText(commentText: String, tvUserName: TextView, textWidth: Int): String {
        val staticLayout = createStaticLayout(commentText, tvUserName, textWidth)
        // Example: a name whose first line ends at index 12 becomes its first 8 characters plus
        // "...\n". The cut index is never below 0.
        return if (staticLayout.lineCount > 1) {
            "${commentText.substring(0, (staticLayout.getLineEnd(0) - 4).coerceAtLeast(0))}...\n"
        } else {
            // A space, a hash and one more character after the name test whether the body's start
            // still fits on that line. If it does not, a newline pushes the body down.
            val staticLayoutWithNewLine = createStaticLayout("$commentText #\u3042", tvUserName, textWidth)
            if (staticLayoutWithNewLine.lineCount > 1) {
                "$commentText\n"
            } else {
                commentText
            }
        }
    }

    override fun bind(viewHolder: GroupieViewHolder<ItemCommentSecondLevelBinding>, position: Int) {
        val binding = viewHolder.binding
        binding.setComemnt(comment)
        binding.setViewModel(viewModel)
        val context = binding.root.context

        if (needsLayoutPadding) {
            val layoutPadding = binding.replyContainer
            layoutPadding.playEnterAnimation()
            // Cleared after one play so that rebinding this item does not repeat the animation.
            needsLayoutPadding = false
        }

        // The name is measured with the paint prepared here, so textWidth must be
        // the content view's usable width.
        textPaint.textSize = context.resources.getDimension(R.dimen.commentFragmentMinTextSize)
        try {
            textPaint.typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val shownName = truncateText(comment.userApp.userName, viewHolder.binding.tvItemCommentReplayContent, textWidth)
        // The shown name may end in "...\n" or "\n", followed by a space and the body.
        val commentText = shownName + " ${comment.commentDetail}"

        viewHolder.binding.tvItemCommentReplayContent.setLinkClickListener(object : SocialTextView.LinkClickListener {
            override fun onLinkClick(linkType: LinkedType, matchedString: String) {
                when (linkType) {
                    // These taps reach the view model even while posting.
                    LinkedType.HASHTAG -> viewModel.submitHashtag(matchedString)
                    LinkedType.MENTION -> viewModel.submitUserQuery(matchedString)
                    LinkedType.HIGHLITH -> viewModel.selectOutfitUser(comment.userApp)
                    else -> Unit
                }
            }
        })

        // The name as shown, without its trailing newline, is passed as the user name to highlight.
        viewHolder.binding.tvItemCommentReplayContent.setLinkText(text = commentText, highlightStringList = listOf(shownName.trimEnd('\n')))
        // Example: currentTime 1_000_000 minus a post time of 940_000 gives 60_000 for the
        // formatter, unless posting shows the hint instead.
        viewHolder.binding.tvItemCommentReplayTime.text =  if (posting) context.getString(R.string.comment_postTimeHint_posting) else (currentTime - comment.commentPostDatetime).toCalculatePastTimePost(context, " ")
        // Returning false leaves the long press unconsumed. While posting, the view model is not
        // told.
        viewHolder.binding.tvItemCommentReplayContent.setOnLongClickListener {
            if (posting) false else {
                viewModel.onViewClicked(binding.root, viewHolder.adapterPosition)
                false
            }
        }
        viewHolder.binding.root.setOnLongClickListener {
            if (posting) false else {
                viewModel.onViewClicked(it, viewHolder.adapterPosition)
                false
            }
        }
        viewHolder.binding.ivItemCommentReplayAvatar.onClick {
            viewModel.selectOutfitUser(comment.userApp)
        }
    }

    override fun bind(
        viewHolder: GroupieViewHolder<ItemCommentSecondLevelBinding>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Recomputes only the time text for this payload. Other or empty payload lists go to the
        // base Item handling.
        if (payloads.contains(updatePostingPayload)) {
            val context = viewHolder.binding.root.context
            viewHolder.binding.tvItemCommentReplayTime.text = if (posting) context.getString(R.string.comment_postTimeHint_posting) else (currentTime - comment.commentPostDatetime).toCalculatePastTimePost(
                context,
                " "
            )
        } else {
            super.bind(viewHolder, position, payloads)
        }
    }

    /**
     * Inflates the reply layout into a binding with the given view as parent but not attached to
     * it, then wraps the binding in a Groupie holder.
     */
    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemCommentSecondLevelBinding> {
        val viewHolder = GroupieViewHolder<ItemCommentSecondLevelBinding>(
            DataBindingUtil.inflate(
                LayoutInflater.from(itemView.context),
                R.layout.item_comment_second_level,
                itemView as ViewGroup,
                false
            )
        )

        return viewHolder
    }

    override fun getLayout(): Int = R.layout.item_comment_second_level
}
