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
        viewBinding.item = hashtag
        // Passes the literal "#" as the description binding.
        viewBinding.description = "#"
        viewBinding.root.setOnClickListener { viewModel.onHashTagClick(hashtag) }
    }

    override fun getLayout(): Int {
        return R.layout.item_trendy_hash_tag
    }

    /**
     * The span grows with position, so 0 for positions 0 and 1, then 1, 2 and so on.
     */
    override fun getSpanSize(position: Int, spanCount: Int): Int {
        return position / 2
    }
}
