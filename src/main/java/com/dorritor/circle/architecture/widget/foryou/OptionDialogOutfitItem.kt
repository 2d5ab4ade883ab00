/*
 * Shows one outfit option in a list row, with its title and a tap that reports the option.
 */
package com.dorritor.circle.architecture.widget.foryou

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemOptionCommentContentBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * One choice of an outfit's options (edit, delete, report); a tap hands the choice to [onClick].
 */
class OptionDialogOutfitItem(private val option: OptionType, private val onClick: (OptionType) -> Unit) :
    BindableItem<ItemOptionCommentContentBinding>() {
    override fun bind(viewBinding: ItemOptionCommentContentBinding, position: Int) {
        viewBinding.contentOptionText.setText(option.title)
        // Always false, so no option is drawn as selected.
        viewBinding.isSelect = false
        viewBinding.contentOptionLayout.setOnClickListener { onClick(option) }
    }

    /**
     * Identity and content both compare the option alone, so an item differing only in its onClick
     * is not rebound when the list is diffed.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = (other as? OptionDialogOutfitItem)?.option == option

    override fun isSameAs(other: Item<*>): Boolean = (other as? OptionDialogOutfitItem)?.option == option

    override fun getLayout(): Int = R.layout.item_option_comment_content
}
