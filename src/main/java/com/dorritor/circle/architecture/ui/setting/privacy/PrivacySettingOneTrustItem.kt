/*
 * Shows a card row whose only behaviour is a click on the whole card, which calls the view model's
 * onOneTrustClick to emit a new Event on oneTrustClickLive.
 */
package com.dorritor.circle.architecture.ui.setting.privacy

import app.databinding.SimilarItemCardBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.databinding.BindableItem

class PrivacySettingOneTrustItem(private val viewModel: PrivacySettingViewModel) :
    BindableItem<SimilarItemCardBinding>() {

    /**
     * Uses the same extras key and value as PrivacySettingItem.
     */
    init {
        extras["NOTIFICATION_SETTING_ITEM_KEY"] = "NOTIFICATION_SETTING_ITEM_VALUE"
    }

    private fun bindViewBinding(viewBinding: SimilarItemCardBinding, position: Int) {
        // setOnClickListener replaces any listener left by an earlier bind, so a reused card
        // triggers only one call per tap.
        viewBinding.root.setOnClickListener {
            viewModel.onOneTrustClick()
        }
    }

    override fun bind(viewBinding: SimilarItemCardBinding, position: Int) {
        bindViewBinding(viewBinding, position)
    }

    override fun getLayout(): Int {
        return R.layout.item_one_trust_setting
    }
}
