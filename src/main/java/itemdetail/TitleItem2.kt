/*
 * Binds a section title string into the title layout.
 */
package itemdetail

import com.dorritor.circle.databinding.ItemItemDetailTitleBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * Provide a section title of an item detail page.
 */
class TitleItem2(private val title: String) : BindableItem<ItemItemDetailTitleBinding>() {

    /**
     * Any two TitleItem2 rows count as the same item whatever their text, so a new title is seen
     * only as a content change by hasSameContentAs.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is TitleItem2
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is TitleItem2 &&
                other.title == this.title
    }

    override fun getLayout(): Int {
        return R.layout.item_item_detail_title
    }

    override fun bind(viewBinding: ItemItemDetailTitleBinding, position: Int) {
        viewBinding.title = title
    }
}
