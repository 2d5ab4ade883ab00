package itemdetail

import com.dorritor.circle.databinding.ItemDetailEmptyCommentBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * Provide empty view for comment section of an item detail page.
 */
class EmptyCommentItem : BindableItem<ItemDetailEmptyCommentBinding>() {

    /**
     * Only one empty view is expected, so any instance matches any other.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is EmptyCommentItem
    }

    override fun getLayout(): Int {
        return R.layout.item_detail_empty_comment
    }

    /**
     * Without a hasSameContentAs override, content comparison falls back to the BindableItem
     * default.
     */
    override fun bind(viewBinding: ItemDetailEmptyCommentBinding, position: Int) {
        // The layout has nothing to bind.
    }
}
