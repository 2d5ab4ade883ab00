/*
 * Shows a header row whose description text contains one clickable label. Tapping that label asks
 * the push setting view model to reload.
 */
package app.notification.ui

import app.databinding.SingleTextBinding
import app.deeplink.setClickableLinks
import app.item.DataBindingItem
import android.view.View
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.data.entities.BoldLabel
import com.dorritor.circle.architecture.ui.setting.krPush.PushNotificationSettingKrViewModel

class NoPushHeaderItem(
    private val viewModel: PushNotificationSettingKrViewModel
) : DataBindingItem<SingleTextBinding>() {
    override fun getLayout(): Int = R.layout.item_notification_no_push_header

    override fun bind(viewBinding: SingleTextBinding, position: Int) {
        bindHeaderView(viewBinding, position)
    }

    fun bindHeaderView(viewBinding: SingleTextBinding, position: Int) {
        viewBinding.textView.apply {
            text =
                viewBinding.root.context.getString(R.string.pushNotificationSetting_switch_pushDescription)
            setClickableLinks(
                BoldLabel.PUSH_SETTING to View.OnClickListener(::onSwitchClicked)
            )
        }
    }

    /**
     * The clicked view is ignored. A tap on the PUSH_SETTING link only triggers
     * viewModel.reload().
     */
    private fun onSwitchClicked(view: View) {
        viewModel.reload()
    }
}
