/*
 * Shows one message row by copying the text given at construction into the message view of
 * item_privacy_setting_message.
 */
package com.dorritor.circle.architecture.ui.setting.privacy

import com.dorritor.circle.databinding.ItemPrivacySettingMessageBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.databinding.BindableItem

/**
 * titleStringRes is a String holding the text itself, so bindTitle assigns it directly without a
 * resource lookup.
 */
class PrivacySettingMessageItem(private val titleStringRes: String) : BindableItem<ItemPrivacySettingMessageBinding>() {

    private fun bindTitle(viewBinding: ItemPrivacySettingMessageBinding, position: Int) {
        viewBinding.message.text = titleStringRes
    }

    override fun bind(viewBinding: ItemPrivacySettingMessageBinding, position: Int) {
        bindTitle(viewBinding, position)
    }

    override fun getLayout(): Int {
        return R.layout.item_privacy_setting_message
    }
}
