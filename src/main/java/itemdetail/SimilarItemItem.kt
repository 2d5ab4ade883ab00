package itemdetail

import androidx.lifecycle.LifecycleOwner
import com.dorritor.circle.databinding.ItemItemDetailSimilarItemBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.SimilarItem
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * Render a similar item of the item detail.
 */
internal class SimilarItemItem(
    private val viewModel: ItemDetailViewModel,
    private val similarItem: SimilarItem,
    private val lifecycleOwner: LifecycleOwner
) : BindableItem<ItemItemDetailSimilarItemBinding>() {

    /**
     * Similar items match by their item id, so rows keep their identity when the list is
     * reordered or entries are inserted or removed.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is SimilarItemItem &&
                other.similarItem.idPfItem == this.similarItem.idPfItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Relies on SimilarItem equality; an unchanged value skips the rebind.
        return other is SimilarItemItem &&
                other.similarItem == this.similarItem
    }

    override fun getLayout(): Int {
        return R.layout.item_item_detail_similar_item
    }

    override fun bind(viewBinding: ItemItemDetailSimilarItemBinding, position: Int) {
        viewBinding.setSimilar(similarItem)
        viewBinding.viewModel = viewModel
        // The lifecycle owner lets LiveData bound in the layout update while the owner is active.
        viewBinding.setLifecycleOwner(lifecycleOwner)
        viewBinding.executePendingBindings()
    }
}
