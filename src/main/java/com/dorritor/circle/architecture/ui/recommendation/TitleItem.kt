/*
 * Provides a header row that shows one text string. Its id is the text's hashCode and
 * hasSameContentAs compares the text, so two headers with equal text count as the same item.
 */
package com.dorritor.circle.architecture.ui.recommendation

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemRecommendationHeaderBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class TitleItem(private val userNameContent: String) :
    BindableItem<ItemRecommendationHeaderBinding>(userNameContent.hashCode()) {

    override fun bind(viewBinding: ItemRecommendationHeaderBinding, position: Int) {
        viewBinding.title.text = userNameContent
    }

    override fun getLayout(): Int {
        return R.layout.item_recommendation_header
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other is TitleItem && other.userNameContent == userNameContent)
    }
}
