/*
 * Binds the comments "view all" row, passing the view model and tips id to its layout and
 * underlining the title text.
 */
package tips.detail

import android.graphics.Paint
import app.databinding.ItemTipsCommentsViewAllBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class TipsViewAllItem(
    private val tipsId: Int,
    private val vm: TipsDetailViewModel
) : BindableItem<ItemTipsCommentsViewAllBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_tips_comments_view_all
    }

    /**
     * Both checks accept any TipsViewAllItem, so a list diff keeps the existing row even when the
     * tips id differs.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is TipsViewAllItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is TipsViewAllItem
    }

    override fun bind(viewBinding: ItemTipsCommentsViewAllBinding, position: Int) {
        viewBinding.viewModel = vm
        viewBinding.index = tipsId
        // OR-ing keeps the paint flags already set and adds the underline.
        viewBinding.titleView.paintFlags = viewBinding.titleView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        viewBinding.q()
    }
}
