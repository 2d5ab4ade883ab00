/*
 * Renders one title string as a Groupie data-bound row; any two TitleItems count as the same row,
 * and only a different title counts as changed content.
 */
package com.dorritor.circle.architecture.ui.tag.detail.search.item

import com.xwray.groupie.databinding.BindableItem
import app.databinding.TitleBinding2 as TitleBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.Item

class TitleItem(val title: String) : BindableItem<TitleBinding>() {

    override fun getLayout(): Int = R.layout.item_tag_item_detail_size_title

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is TitleItem && title == other.title
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is TitleItem
    }

    override fun bind(viewBinding: TitleBinding, position: Int) {
        viewBinding.setText(title)
    }
}
