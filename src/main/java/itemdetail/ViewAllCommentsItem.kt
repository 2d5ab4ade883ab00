/*
 * Binds the view model, lifecycle owner and l1Code into the view-all-comments layout, and
 * underlines the ivViewAllComments text on each bind.
 */
package itemdetail

import android.graphics.Paint
import androidx.lifecycle.LifecycleOwner
import com.dorritor.circle.databinding.ItemDetailViewAllCommentsBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * Provide the "View All Comments" item.
 */
class ViewAllCommentsItem(
    private val viewModel: ItemDetailViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val l1Code: String
) : BindableItem<ItemDetailViewAllCommentsBinding>() {

    /**
     * Every ViewAllCommentsItem matches every other, so the list keeps one identity for this row.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is ViewAllCommentsItem
    }

    override fun getLayout(): Int {
        return R.layout.item_detail_view_all_comments
    }

    override fun bind(viewBinding: ItemDetailViewAllCommentsBinding, position: Int) {
        // Inside with, the binding's own properties shadow the item's, so the item's fields are
        // reached through this@ViewAllCommentsItem.
        with(viewBinding) {
            this.viewModel = this@ViewAllCommentsItem.viewModel
            setLifecycleOwner(this@ViewAllCommentsItem.lifecycleOwner)
            this.l1Code = this@ViewAllCommentsItem.l1Code
            // Underline is added on top of every other paint flag, such as antialiasing.
            ivViewAllComments.paint.flags = ivViewAllComments.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        }
    }
}
