/*
 * Shows one "view all" row in a Groupie comment list: it hands the tip id and the detail view
 * model to the data-binding layout, underlines the label, then flushes the bindings so the row
 * shows current values before it is drawn.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail

import android.graphics.Paint
import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemTipsCommentsViewAllBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class TisCommentViewAllItem(var tipsId: Int, var vm: TipsDetailViewModel) :
    BindableItem<ItemTipsCommentsViewAllBinding>() {


    override fun bind(viewBinding: ItemTipsCommentsViewAllBinding, position: Int) {
        viewBinding.vm = vm
        viewBinding.tipsId = tipsId

        viewBinding.tvCommentViewAll.apply {
            // The OR keeps the existing paint flags and only adds underline.
            setPaintFlags(paintFlags or Paint.UNDERLINE_TEXT_FLAG)
        }

        viewBinding.executePendingBindings()
    }

    /**
     * Any two instances count as the same item, whatever their tip id.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is TisCommentViewAllItem

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is TisCommentViewAllItem

    override fun getLayout(): Int = R.layout.item_tips_comments_view_all
}
