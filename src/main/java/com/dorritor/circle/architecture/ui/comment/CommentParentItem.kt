/*
 * Renders a top-level comment row in a Groupie list. Bind measures the author's name with a
 * TextPaint against textWidth and puts the name in front of the comment body in a link-aware text
 * view. It also wires hashtag, mention, name, avatar and long-press actions to the view model. The
 * posting flag and currentTime are set from outside and read when bind runs. A partial bind
 * carrying PostingUpdate or TimeUpdate redraws only the time text.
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

import com.dorritor.circle.databinding.ItemCommentFirstLevelBinding

import com.dorritor.circle.extension.toCalculatePastTimePost

import com.dorritor.circle.architecture.data.entities.Comment

import com.xwray.groupie.databinding.GroupieViewHolder

/**
 * A row for a top-level comment. The name prefix is measured against textWidth with a paint set up
 * in bind, so both must match the text view's real width and font.
 */
class CommentParentItem(
    val comment: Comment,
    val viewModel: CommentViewModel,
    private val textWidth: Int,
    private var needsLayoutPadding: Boolean = false
) : Item<GroupieViewHolder<ItemCommentFirstLevelBinding>>() {
    /**
     * These are the payload keys matched by the three-argument bind. A change notified with either
     * key refreshes only the time text.
     */
    companion object {
        val PostingUpdate = "update_parent_posting"
        val TimeUpdate = "update_parent_time"
    }

    /**
     * Set from outside before a rebind. The relative time is currentTime minus comment.commentPostDatetime,
     * so 0 makes the age negative.
     */
    private var currentTime = 0L
    private var posting = false

    private val textPaint = TextPaint()
    /**
     * The author's name as it fits the row, recomputed on each bind.
     */
    private var truncatedName: String = ""

    /**
     * Setting this does not touch the view, so a TimeUpdate payload or a full bind must follow
     * before the new age shows.
     */
    var currentTimeInMilli: Long
        get() = currentTime
        set(value) {
            currentTime = value
        }

    /**
     * The link and long-press listeners read the field when they fire, so they see a change at
     * once. The time text changes only after a PostingUpdate payload or a rebind.
     */
    var isPosting: Boolean
        get() = posting
        set(value) {
            posting = value
        }

    /**
     * Takes line spacing from the target view so that line counts match it; includePad is false.
     */
    private fun createStaticLayout(text: String, userName: TextView, totalTextWidth: Int): StaticLayout = StaticLayout(
        text,
        textPaint,
        totalTextWidth,
        Layout.Alignment.ALIGN_NORMAL,
        userName.lineSpacingMultiplier,
        userName.lineSpacingExtra,
        false
    )

    // Cuts a name that needs more than one line, or breaks the line after it when a short text would not fit beside it
    private fun truncateText(commentText: String, tvUserName: TextView, textWidth: Int): String {
        val staticLayout = createStaticLayout(commentText, tvUserName, textWidth)
        // Example: if the name's first line ends at index 20, it becomes its first 16 characters
        // plus "...\n". A first line ending before index 4 leaves only "...\n".
        return if (staticLayout.lineCount > 1) {
            "${commentText.substring(0, (staticLayout.getLineEnd(0) - 4).coerceAtLeast(0))}...\n"
        } else {
            // The name fits on one line. Adding a space, a hash and one more character tests
            // whether the start of the body still fits beside it. If it does not, the body starts
            // on the next line.
            val staticLayoutWithNewLine = createStaticLayout(
                "$commentText #\u3042",
                tvUserName,
                textWidth
            )
            if (staticLayoutWithNewLine.lineCount > 1) {
                "$commentText\n"
            } else {
                commentText
            }
        }
    }

    override fun bind(viewHolder: GroupieViewHolder<ItemCommentFirstLevelBinding>, position: Int) {
        val binding = viewHolder.binding
        binding.setComment(comment)
        binding.setViewModel(viewModel)
        val context = binding.root.context
        // The paint must be sized and styled before truncateText measures with it. If the font
        // load throws, the paint keeps its earlier typeface.
        textPaint.textSize = context.resources.getDimension(R.dimen.commentFragmentMinTextSize)
        try {
            textPaint.typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (needsLayoutPadding) {
            val layoutPadding = binding.commentContainer
            layoutPadding.playEnterAnimation()
            // Cleared so that later binds of this item do not replay the animation.
            needsLayoutPadding = false
        }

        truncatedName = truncateText(comment.userApp.userName, viewHolder.binding.tvCommentItemFirstContent, textWidth)

        // Any "..." or newline added by truncateText stays in the name prefix.
        val commentText = "$truncatedName ${comment.commentDetail}"

        viewHolder.binding.tvCommentItemFirstContent.setLinkClickListener(object : SocialTextView.LinkClickListener {
            override fun onLinkClick(linkType: LinkedType, matchedString: String) {
                when (linkType) {
                    LinkedType.HASHTAG -> {
                        // Hashtag and mention taps are ignored while posting, but a tap on the
                        // highlighted name always opens the author.
                        if (!posting) {
                            viewModel.submitHashtag(matchedString)
                        }
                    }
                    LinkedType.MENTION -> {
                        if (!posting) {
                            viewModel.submitUserQuery(matchedString)
                        }
                    }
                    LinkedType.HIGHLITH -> viewModel.selectOutfitUser(comment.userApp)
                    else -> Unit
                }
            }
        })

        // The highlight string is truncatedName as returned, trailing newline included.
        viewHolder.binding.tvCommentItemFirstContent.setLinkText(commentText, highlightStringList = listOf(truncatedName))
        // Both branches return false, so the long press is not consumed. While posting, the view
        // model is not told.
        viewHolder.binding.tvCommentItemFirstContent.setOnLongClickListener {
            if (posting) false else {
                viewModel.onViewClicked(binding.root, viewHolder.adapterPosition)
                false
            }
        }
        // Example: a currentTime of 1_000_000 and a commentPostDatetime of 940_000 pass 60_000 to
        // toCalculatePastTimePost.
        binding.tvCommentItemFirstTime.text =
            if (posting) context.getString(R.string.comment_postTimeHint_posting) else (currentTime - comment.commentPostDatetime).toCalculatePastTimePost(
                context,
                " "
            )
        binding.root.setOnLongClickListener {
            if (posting) false else {
                viewModel.onViewClicked(it, viewHolder.adapterPosition)
                false
            }
        }
        binding.ivCommentItemFirstUserAvatar.onClick {
            viewModel.selectOutfitUser(comment.userApp)
        }
    }

    override fun bind(
        viewHolder: GroupieViewHolder<ItemCommentFirstLevelBinding>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Either payload recomputes only the time text from posting and currentTime. Any other
        // payload list goes to the base Item handling.
        if (payloads.contains(PostingUpdate)) {
            val context = viewHolder.binding.root.context
            viewHolder.binding.tvCommentItemFirstTime.text = if (posting) context.getString(R.string.comment_postTimeHint_posting) else (currentTime - comment.commentPostDatetime).toCalculatePastTimePost(
                context,
                " "
            )
        } else if (payloads.contains(TimeUpdate)) {
            val context = viewHolder.binding.root.context
            viewHolder.binding.tvCommentItemFirstTime.text = if (posting) context.getString(R.string.comment_postTimeHint_posting) else (currentTime - comment.commentPostDatetime).toCalculatePastTimePost(
                context,
                " "
            )
        } else {
            super.bind(viewHolder, position, payloads)
        }
    }

    override fun getLayout(): Int = R.layout.item_comment_first_level

    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemCommentFirstLevelBinding> {
        val viewHolder = GroupieViewHolder<ItemCommentFirstLevelBinding>(
            DataBindingUtil.inflate(
                LayoutInflater.from(itemView.context),
                R.layout.item_comment_first_level,
                itemView as ViewGroup,
                false
            )
        )
        return viewHolder
    }
}
