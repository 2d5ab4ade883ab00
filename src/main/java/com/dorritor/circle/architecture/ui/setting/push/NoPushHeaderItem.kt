/*
 * Shows the push description text as a Groupie row and makes the BoldLabel.U1 part clickable, so
 * that tapping it asks the view model to open the settings screen.
 */
package com.dorritor.circle.architecture.ui.setting.push

import android.view.View
import app.databinding.SingleTextBinding
import app.deeplink.setClickableLinks
import com.xwray.groupie.databinding.BindableItem
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.data.entities.BoldLabel

class NoPushHeaderItem(private val viewModel: PushNotificationSettingViewModel) :
    BindableItem<SingleTextBinding>() {

    override fun bind(viewBinding: SingleTextBinding, position: Int) {
        val context = viewBinding.root.context
        viewBinding.textView.text = context.getString(R.string.pushNotificationSetting_switch_pushDescription)
        // The tap calls onNavigateToSettings, which posts a new Event on navigationLiveData for
        // whoever observes it.
        viewBinding.textView.setClickableLinks(
            arrayOf(
                BoldLabel.U1 to View.OnClickListener {
                    viewModel.onNavigateToSettings()
                }
            )
        )
    }

    override fun getLayout(): Int {
        return R.layout.item_notification_no_push_header
    }
}
