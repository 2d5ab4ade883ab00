/*
 * Shows one hashtag in a grid cell, binding it with a "#" description and forwarding clicks to
 * TrendyHashTagViewModel.
 */
package hashtag

import app.databinding.ItemDetailBinding3
import app.feed.model.HashTag
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.hashtag.trendy.TrendyHashTagViewModel
import com.xwray.groupie.databinding.BindableItem

class TrendyHashTagItem(
    private val viewModel: TrendyHashTagViewModel,
    private var hashtag: HashTag
) : BindableItem<ItemDetailBinding3>() {

    override fun bind(viewBinding: ItemDetailBinding3, position: Int) {
        // The hashtag is bound again on every bind call, so a recycled view shows this item's
        // data.
        viewBinding.item = hashtag
        viewBinding.description = "#"
        viewBinding.root.setOnClickListener { viewModel.onHashTagClick(hashtag) }
    }

    override fun getLayout(): Int {
        return R.layout.item_trendy_hash_tag
    }

    /**
     * Each item takes half of the row's spans, so two items share one row.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Integer division: 4 spans give 2, while 3 spans give 1.
        return spanCount / 2
    }
}
