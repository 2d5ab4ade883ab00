/*
 * Groupie row showing a tip's caption, its relative post time and its author, all read from the
 * given TipsCaption and TipsUser.
 */
package tips.detail

import android.view.View
import app.databinding.TextPairBinding2
import com.xwray.groupie.databinding.BindableItem
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel
import com.xwray.groupie.Item

class TipsCaptionItem(
    private val tipsCaption: TipsCaption,
    private val tipsUser: TipsUser,
    private val viewModel: TipsDetailViewModel
) : BindableItem<TextPairBinding2>() {

    override fun bind(viewBinding: TextPairBinding2, position: Int) {
        // Both branches set visibility, so a recycled view whose title was hidden is shown again
        // for a non-empty caption.
        if (tipsCaption.caption.isEmpty()) {
            viewBinding.titleView.visibility = View.GONE
        } else {
            viewBinding.titleView.visibility = View.VISIBLE
            viewBinding.titleView.text = tipsCaption.caption
        }
        // Formatting the relative time needs a Context, which is taken here from the bound view.
        val context = viewBinding.titleView.context
        viewBinding.label = tipsCaption.getRelativeTimeText(context)
        viewBinding.item = tipsUser
        viewBinding.executePendingBindings()
    }

    override fun getLayout() = R.layout.item_tips_caption_item

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // TipsCaption is a data class whose equality also covers its timestamps, so a new
        // currentTime alone makes the content differ.
        return other is TipsCaptionItem && other.tipsCaption == tipsCaption && other.tipsUser == tipsUser
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is TipsCaptionItem
    }
}
