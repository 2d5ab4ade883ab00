/*
 * Renders a dialog section title from a string resource as a Groupie list item.
 */
package com.dorritor.circle.architecture.widget.foryou

import androidx.annotation.StringRes
import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemOptionCommentHeaderBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class OptionDialogHeaderItem(@StringRes val headerTitleId: Int) : BindableItem<ItemOptionCommentHeaderBinding>() {

    override fun bind(viewBinding: ItemOptionCommentHeaderBinding, position: Int) {
        viewBinding.optionTitle.setText(headerTitleId)
    }

    /**
     * Content matches only when the resource ids are equal, so a changed title rebinds while an
     * unchanged one is skipped.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is OptionDialogHeaderItem && other.headerTitleId == headerTitleId
    }

    override fun getLayout(): Int {
        return R.layout.item_option_comment_header
    }
}
