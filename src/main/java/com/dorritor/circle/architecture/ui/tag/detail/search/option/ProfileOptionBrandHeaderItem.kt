/*
 * Renders a header row whose label is a string resource. When selectCount is 3 the label ends in
 * "(3)", and when it is zero the title stands alone.
 */
package com.dorritor.circle.architecture.ui.tag.detail.search.option

import com.xwray.groupie.databinding.BindableItem
import app.databinding.LabelBaseBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.Item

/**
 * The item id is headerTitleId plus selectCount, so a change in the count gives a different id and
 * Groupie treats the header as a new row.
 */
class ProfileOptionBrandHeaderItem(
    val headerTitleId: Int,
    private val selectCount: Int = 0
) : BindableItem<LabelBaseBinding>(headerTitleId.toLong() + selectCount) {

    override fun getLayout(): Int = R.layout.item_profile_brand_option_header

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other is ProfileOptionBrandHeaderItem &&
                other.headerTitleId == headerTitleId &&
                other.selectCount == selectCount)
    }

    override fun bind(viewBinding: LabelBaseBinding, position: Int) {
        if (selectCount!=0)
            viewBinding.label.text = viewBinding.label.context.getString(headerTitleId) + "(${selectCount})"
        else viewBinding.label.setText(headerTitleId)

    }
}
