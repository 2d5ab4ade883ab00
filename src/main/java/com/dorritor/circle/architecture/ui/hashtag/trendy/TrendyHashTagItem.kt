/*
 * Groupie item that binds one HashTag into the trendy hashtag layout with a "#" prefix and
 * forwards taps to TrendyHashTagViewModel. In a grid it takes half the span count.
 */
package com.dorritor.circle.architecture.ui.hashtag.trendy

import com.dorritor.circle.R
import com.dorritor.circle.architecture.data.entities.HashTag
import com.dorritor.circle.databinding.ItemTrendyHashTagBinding
import com.xwray.groupie.databinding.BindableItem

class TrendyHashTagItem(
    private val viewModel: TrendyHashTagViewModel,
    var hashtag: HashTag
) : BindableItem<ItemTrendyHashTagBinding>() {
    /**
     * Reads hashtag at bind time, so reassigning the var takes effect on the next bind.
     */
    override fun bind(viewBinding: ItemTrendyHashTagBinding, position: Int) {
        viewBinding.apply {
            setHashTag(hashtag)
            setPrefix("#")
            root.setOnClickListener {
                viewModel.onHashTagClick(hashtag)
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_trendy_hash_tag

    /**
     * Integer division: spanCount 4 gives 2 (two items per row), while spanCount 3 gives 1 (three
     * per row).
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount / 2
}
