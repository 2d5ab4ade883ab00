/*
 * Trailing "view more" cell of the popular-hashtag strip. It gives the data binding the
 * ForYouViewModel and lifecycle owner, so the layout's binding expressions supply its content.
 */
package app.explore.body

import com.xwray.groupie.databinding.BindableItem
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemPopularHashTagViewMoreBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel

class PopularHashTagViewMoreItem(
    private val viewModel: ForYouViewModel,
    private val lifecycleOwner: LifecycleOwner
) : BindableItem<ItemPopularHashTagViewMoreBinding>() {
    override fun getLayout(): Int = R.layout.item_popular_hash_tag_view_more

    override fun bind(viewBinding: ItemPopularHashTagViewMoreBinding, position: Int) {
        bindViewMore(viewBinding, position)
    }

    fun bindViewMore(viewBinding: ItemPopularHashTagViewMoreBinding, position: Int) {
        viewBinding.viewModel = viewModel
        // Without a lifecycle owner, LiveData referenced in the layout would not update the view.
        viewBinding.setLifecycleOwner(lifecycleOwner)
        viewBinding.q()
    }
}
