/*
 * Groupie row that binds the add-comment hint layout to the shared ItemDetailViewModel, a
 * lifecycle owner for live bindings, and the l1Code passed in by the caller.
 */
package itemdetail

import com.xwray.groupie.databinding.BindableItem
import com.dorritor.circle.databinding.ItemDetailAddCommentHintBinding
import androidx.lifecycle.LifecycleOwner
import com.fastretailing.renleria.R
import com.xwray.groupie.Item

class AddCommentHintItem(
    private val viewModel: ItemDetailViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val l1Code: String
) : BindableItem<ItemDetailAddCommentHintBinding>() {
    override fun bind(viewBinding: ItemDetailAddCommentHintBinding, position: Int) {
        viewBinding.apply {
            setViewModel(this@AddCommentHintItem.viewModel)
            setLifecycleOwner(this@AddCommentHintItem.lifecycleOwner)
            setL1Code(this@AddCommentHintItem.l1Code)
        }
    }

    override fun getLayout() = R.layout.item_detail_add_comment_hint

    /**
     * Any two AddCommentHintItem instances count as the same row for diffing, even with different
     * l1Code values.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is AddCommentHintItem
    }
}
