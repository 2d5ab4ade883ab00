package com.dorritor.circle.architecture.ui.setting.privacy

import app.databinding.TitleBinding6
import com.fastretailing.renleria.R
import com.xwray.groupie.databinding.BindableItem

/**
 * Despite its name, the parameter holds display text, and it is bound directly as the title.
 */
class PrivacySettingMessageItem(private val titleStringRes: String) : BindableItem<TitleBinding6>() {

    private fun bindTitle(viewBinding: TitleBinding6, position: Int) {
        viewBinding.title = titleStringRes
    }

    override fun bind(viewBinding: TitleBinding6, position: Int) {
        bindTitle(viewBinding, position)
    }

    override fun getLayout(): Int {
        return R.layout.item_privacy_setting_message
    }
}
