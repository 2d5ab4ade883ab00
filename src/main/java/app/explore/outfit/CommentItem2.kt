/*
 * A Groupie data-binding row that renders one comment in a SocialTextView, passing the commenter's
 * user name as the userNames list alongside the comment text. createViewHolder binds the layout
 * once, sets the text and installs a link listener that forwards only hashtag taps to the shared
 * view model. bind then resets the text for whichever comment the holder is showing. Diffing
 * treats all instances as one row and compares whole Comment objects for content.
 */
package app.explore.outfit

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ItemSocialTextBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel
import com.dorritor.circle.architecture.widget.socialTextView.model.LinkedType
import com.dorritor.circle.ui.explore.detail.businessmodel.Comment
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder

class CommentItem2(
    val comment: Comment,
    val vm: ExploreGalroLioViewModel,
) : BindableItem<ItemSocialTextBinding>() {

    /**
     * Set only in createViewHolder; renderBinding uses the binding passed to bind.
     */
    private lateinit var viewBinding: ItemSocialTextBinding

    override fun bind(viewBinding: ItemSocialTextBinding, position: Int) {
        renderBinding(viewBinding, position)
    }

    private fun renderBinding(
        viewBinding: ItemSocialTextBinding,
        position: Int,
    ) {
        // Resetting the text on every bind matters because a recycled holder may have been created
        // for a different comment; the listener from createViewHolder stays attached.
        viewBinding.socialText.setLinkText(
            comment.commentText,
            userNames = listOf(comment.userName)
        )
        viewBinding.executePendingBindings()
    }

    override fun getLayout(): Int {
        return R.layout.outfit_comment_item
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is CommentItem2 && other.comment == comment
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is CommentItem2
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemSocialTextBinding> {
        viewBinding = DataBindingUtil.bind(itemView)!!
        viewBinding.socialText.setLinkText(comment.commentText, userNames = listOf(comment.userName))
        // The listener is set once per holder and captures this item's vm, so when the holder is
        // rebound to another comment it keeps that reference.
        viewBinding.socialText.setLinkClickListener { linkType, matchedText ->
            when (linkType) {
                LinkedType.HASHTAG -> {
                    vm.onHashtagClick(matchedText)
                    return@setLinkClickListener
                }

                else -> {
                    // Mention, URL or any other link type is ignored here.
                    return@setLinkClickListener
                }
            }
        }
        return GroupieViewHolder(viewBinding)
    }
}
