/*
 * Binds a "view more" entry for popular hash tags by handing ForYouViewModel and the lifecycle
 * owner to the layout. executePendingBindings then applies them at once, so the row is correct
 * before it is drawn.
 */
package com.dorritor.circle.architecture.ui.explore.foryou

import androidx.lifecycle.LifecycleOwner
import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemPopularHashTagViewMoreBinding
import com.xwray.groupie.databinding.BindableItem

class PopularHashTagViewMoreItem(
    private val viewModel: ForYouViewModel,
    private val lifecycleOwner: LifecycleOwner
) : BindableItem<ItemPopularHashTagViewMoreBinding>() {

    override fun bind(viewBinding: ItemPopularHashTagViewMoreBinding, position: Int) {
        viewBinding.vm = viewModel
        viewBinding.lifecycleOwner = lifecycleOwner
        viewBinding.executePendingBindings()
    }

    override fun getLayout(): Int = R.layout.item_popular_hash_tag_view_more
}
