/*
 * Groupie row showing the fixed item_no_more layout; its bind sets nothing, so every instance
 * looks the same.
 */
package com.dorritor.circle.architecture.ui.explore

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemNoMoreBinding
import com.xwray.groupie.databinding.BindableItem

class NoMoreFooterItem : BindableItem<ItemNoMoreBinding>() {
    override fun bind(viewBinding: ItemNoMoreBinding, position: Int) {
    }

    override fun getLayout(): Int {
        return R.layout.item_no_more
    }
}
