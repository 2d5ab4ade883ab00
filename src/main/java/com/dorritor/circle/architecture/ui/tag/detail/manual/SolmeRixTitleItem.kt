/*
 * Shows a SolmeRixTitleData through data binding as a title row in a Groupie list.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual

import com.xwray.groupie.databinding.BindableItem
import androidx.databinding.ViewDataBinding
import app.databinding.SolmeRixTitleBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.Item

class SolmeRixTitleItem(val data: SolmeRixTitleData) : BindableItem<ViewDataBinding>() {

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        bind(viewBinding as SolmeRixTitleBinding, position)
    }

    override fun getLayout(): Int = R.layout.item_manual_tag_title

    fun bind(viewBinding: SolmeRixTitleBinding, position: Int) {
        viewBinding.setTitleData(data)
        // Pushes the new title data onto the views now instead of waiting for the next frame.
        viewBinding.executePendingBindings()
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Only the title is compared, so a change in the flags alone does not mark the content as
        // changed.
        return other is SolmeRixTitleItem && data.title == other.data.title
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Any two title items count as the same item, whatever their data.
        return other is SolmeRixTitleItem
    }
}
