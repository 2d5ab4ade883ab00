/*
 * Shows a list of similar items as one row holding a nested RecyclerView. The nested adapter is
 * filled once at construction, with one SimilarItemItem per entry, and is attached to the
 * RecyclerView on each bind. Scroll events are forwarded to the view model for logging.
 */
package itemdetail

import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.GroupieViewHolder
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRecyclerBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.SimilarItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item

class SimilarItemsItem(private val similarItemList: List<SimilarItem>, private val viewModel: ItemDetailViewModel, private val lifecycleOwner: LifecycleOwner) : BindableItem<ViewDataBinding>() {
    /**
     * Owned by this row; a new SimilarItemsItem with a different list brings its own adapter
     * rather than updating this one.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    init {
        val similarItemsItems = similarItemList.map {
            SimilarItemItem(viewModel, it, lifecycleOwner)
        }
        adapter.update(similarItemsItems)
    }

    override fun bind(viewBinding: ViewDataBinding, position: Int) = bindView(viewBinding as ItemRecyclerBinding, position)

    fun bindView(viewBinding: ItemRecyclerBinding, position: Int) {
        viewBinding.recyclerView.adapter = adapter
        viewBinding.setLifecycleOwner(lifecycleOwner)
    }

    override fun getLayout(): Int = R.layout.item_item_detail_similar

    /**
     * Any two SimilarItemsItem rows count as the same row; their content is compared by list
     * equality of the SimilarItem entries.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = (other as? SimilarItemsItem)?.similarItemList == similarItemList

    override fun isSameAs(other: Item<*>): Boolean = other is SimilarItemsItem

    override fun createViewHolder(itemView: View): com.xwray.groupie.databinding.GroupieViewHolder<ViewDataBinding> {
        val viewHolder = super.createViewHolder(itemView)
        // The scroll listener is added once per view holder, not once per bind, so rebinding does
        // not stack listeners. It reads the list from whichever item the holder has bound at the
        // time, and falls back to this row's list.
        DataBindingUtil.bind<ItemRecyclerBinding>(itemView)?.run {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Reports every scroll event together with the full list of the item
                    // currently bound to this holder, leaving any visibility logic to the view model.
                    val currentList = (viewHolder.item as? SimilarItemsItem)?.similarItemList ?: similarItemList
                    viewModel.logVisibleSimilarItems(recyclerView, currentList)
                }
            })
        }
        return viewHolder
    }
}
