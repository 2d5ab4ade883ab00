/*
 * Groupie row showing the fixed item_not_match layout; bind is empty, so each instance renders
 * identically and carries no data.
 */
package com.dorritor.circle.architecture.ui.explore

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemNotMatchBinding
import com.xwray.groupie.databinding.BindableItem

class NoMatchItem : BindableItem<ItemNotMatchBinding>() {
    override fun bind(viewBinding: ItemNotMatchBinding, position: Int) {
    }

    override fun getLayout(): Int {
        return R.layout.item_not_match
    }
}
