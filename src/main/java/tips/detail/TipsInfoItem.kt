/*
 * Groupie row that binds one TipsUser into the tips info layout and flushes the binding
 * immediately.
 */
package tips.detail

import app.databinding.TipsTextBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class TipsInfoItem(private val user: TipsUser) : BindableItem<TipsTextBinding>() {

    override fun bind(viewBinding: TipsTextBinding, position: Int) {
        viewBinding.item = user
        viewBinding.executePendingBindings()
    }

    override fun getLayout() = R.layout.item_tips_info_item

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is TipsInfoItem && other.user == user
    }

    /**
     * Any two TipsInfoItems count as the same row, so a new user shows up as a content change and
     * the row is rebound in place.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is TipsInfoItem
    }
}
