/*
 * Groupie row that shows a section title from a string resource; the resource id also serves as
 * the stable item id, so each title keeps one row identity across updates.
 */
package com.dorritor.circle.architecture.ui.setting.push

import androidx.annotation.StringRes
import app.databinding.SingleTextBindingBase
import com.xwray.groupie.databinding.BindableItem
import com.fastretailing.renleria.R

class SectionHeaderItem(@StringRes private val titleRes: Int) :
    BindableItem<SingleTextBindingBase>(titleRes.toLong()) {

    override fun bind(viewBinding: SingleTextBindingBase, position: Int) {
        viewBinding.textView.setText(titleRes)
    }

    override fun getLayout(): Int {
        return R.layout.item_notification_setting_header
    }
}
