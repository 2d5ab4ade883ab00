/*
 * Groupie list item that shows the underlined control under a parent comment for viewing, hiding
 * or loading earlier replies. On tap, bind gives the view model a CommentReplyState holding the
 * parent comment, the holder's position, adapterIndex and the current controllerType, and the view
 * model decides what follows. The label is chosen from controllerType, so a caller changes
 * controllerType or replyCount and rebinds to update it. createViewHolder inflates the controller
 * layout through data binding.
 */
package com.dorritor.circle.architecture.ui.comment

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.Item
import app.databinding.CommentTextBinding
import app.feed.model.CommentReplyState
import com.dorritor.circle.architecture.data.entities.Comment
import comment.item.CommentViewHolder

class CommentReplyControllerItem(
    val parentComment: Comment,
    var controllerType: ControllerType = ControllerType.CLOSE_TYPE,
    private val viewModel: CommentViewModel,
    var replyCount: Int? = 0
) : Item<CommentViewHolder>() {
    enum class ControllerType {
        CLOSE_TYPE,
        OPEN_TYPE_WITHOUT_MORE,
        OPEN_TYPE_WITH_MORE
    }

    var position = 0
    var adapterIndex = 0
    private var clickable = true

    override fun bind(viewHolder: CommentViewHolder, position: Int) {
        // The cast holds only for holders made by createViewHolder from the controller layout; any
        // other binding type throws ClassCastException.
        val binding = viewHolder.binding as CommentTextBinding

        binding.setViewModel(viewModel)

        binding.contentText.setOnClickListener {
            if (!clickable) return@setOnClickListener
            // adapterPosition is read at tap time rather than bind time, so it reflects moves
            // since the last bind.
            viewModel.selectCommentItem(
                CommentReplyState(
                    parentComment,
                    viewHolder.adapterPosition,
                    adapterIndex,
                    controllerType
                )
            )
            clickable = true
        }

        // CLOSE_TYPE counts the parent's replyCount, while OPEN_TYPE_WITH_MORE uses this item's
        // own replyCount field.
        val string = when (controllerType) {
            ControllerType.CLOSE_TYPE ->
                SpannableString(
                    binding.root.context.resources.getString(
                        R.string.comment_button_viewReplies,
                        parentComment.replyCount
                    )
                )

            ControllerType.OPEN_TYPE_WITHOUT_MORE ->
                SpannableString(
                    binding.root.context.resources.getString(R.string.comment_button_hideReplies)
                )

            ControllerType.OPEN_TYPE_WITH_MORE ->
                SpannableString(
                    binding.root.context.resources.getString(
                        R.string.comment_button_viewPreviousReplies,
                        replyCount
                    )
                )
        }

        // The underline covers the whole label, from 0 to its length, and EXCLUSIVE_EXCLUSIVE
        // keeps it from spreading to text inserted at either edge.
        string.setSpan(UnderlineSpan(), 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.contentText.text = string
    }

    override fun createViewHolder(itemView: View): CommentViewHolder {
        // Inflates a fresh copy of the layout, using itemView only for layout params and not
        // attaching it; the holder is built from this new binding.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(itemView.context),
            R.layout.item_comment_second_level_controller, itemView as ViewGroup, false
        )
        return CommentViewHolder(binding)
    }

    /**
     * Groupie also uses this id as the item's view type by default.
     */
    override fun getLayout() = R.layout.item_comment_second_level_controller
}
