/*
 * Groupie row that shows one comment as linked text, passing the commenter's name to the social
 * text view, and forwards hashtag taps to the tips detail view model. createViewHolder runs once
 * per inflated view and sets up the link text and click listener; bind only resets the text and
 * flushes the bindings.
 */
package tips.detail

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.SocialTextBinding2
import com.xwray.groupie.databinding.BindableItem
import binding.BindingViewHolder
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView
import com.dorritor.circle.architecture.widget.socialTextView.model.LinkedType
import com.dorritor.circle.ui.explore.detail.businessmodel.Comment
import com.xwray.groupie.Item
import com.dorritor.circle.architecture.ui.explore.item.CommentItem

class CommentItem2(
    private val comment: Comment,
    val viewModel: TipsDetailViewModel
) : BindableItem<SocialTextBinding2>() {

    /**
     * Set only in createViewHolder; bind works on its own parameter instead.
     */
    private lateinit var viewBinding: SocialTextBinding2

    override fun bind(viewBinding: SocialTextBinding2, position: Int) {
        viewBinding.socialText.setLinkText(comment.commentText, userNames = listOf(comment.userName))
        viewBinding.executePendingBindings()
    }

    override fun getLayout() = R.layout.item_tips_comment

    // Content and identity are compared against this tips comment item type.
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is CommentItem2 && other.comment == comment
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is CommentItem2
    }

    override fun createViewHolder(itemView: View): BindingViewHolder<SocialTextBinding2> {
        // The inflated layout must already carry a data binding; if getBinding returns null, the
        // !! throws.
        viewBinding = DataBindingUtil.getBinding(itemView)!!
        viewBinding.socialText.setLinkText(comment.commentText, userNames = listOf(comment.userName))
        // Only HASHTAG links reach the view model; taps on every other link type are ignored.
        viewBinding.socialText.setLinkClickListener { linkType, matchedText ->
            when (linkType) {
                LinkedType.HASHTAG -> viewModel.onHashTagClicked(matchedText)
                else -> {}
            }
        }
        return BindingViewHolder(viewBinding)
    }
}
