/*
 * Groupie row that shows one announcement-option section title. Its id is the title's hash, and
 * content equality compares titles, so two headers with equal titles count as the same row.
 */
package announcement.option

import androidx.databinding.ViewDataBinding
import app.databinding.TextItemBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.Item
import groupie.BindableItem

class HeaderItem(private val title: String) : BindableItem<ViewDataBinding>(title.hashCode().toLong()) {

    override fun getLayout(): Int = R.layout.item_announcement_option_title_item

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        // The cast assumes the layout inflates to a TextItemBinding; any other binding class makes
        // it throw ClassCastException.
        bindTitle(viewBinding as TextItemBinding, position)
    }

    fun bindTitle(viewBinding: TextItemBinding, position: Int) {
        viewBinding.setText(title)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is HeaderItem && title == other.title
    }

}
