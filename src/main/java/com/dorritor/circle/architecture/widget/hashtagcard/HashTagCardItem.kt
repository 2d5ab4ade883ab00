/*
 * Wraps one hashtag card model and the shared delegate into a Groupie data-binding row. Its stable
 * id comes from the hashtag id's hash, so the adapter can match rows across updates.
 */
package com.dorritor.circle.architecture.widget.hashtagcard

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ComponentHashCardBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class HashTagCardItem(
    var hashTagCardModel: HashTagCardModel,
    private val hashTagViewModelDelegate: HashTagViewModelDelegate
) : BindableItem<ComponentHashCardBinding>(hashTagCardModel.hashTagId.hashCode().toLong()) {

    override fun bind(viewBinding: ComponentHashCardBinding, position: Int) {
        // Writes the adapter position into the shared model on every bind. Position is a body
        // property, so the equality check below ignores it.
        hashTagCardModel.position = position
        viewBinding.model = hashTagCardModel
        viewBinding.viewModel = hashTagViewModelDelegate
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is HashTagCardItem && other.hashTagCardModel == hashTagCardModel
    }

    override fun getLayout(): Int = R.layout.component_hash_card
}
