package app.setting

import android.view.View
import com.dorritor.circle.architecture.data.entities.BoldLabel
import com.dorritor.circle.architecture.extension.makeLinks
import com.dorritor.circle.architecture.ui.setting.krPush.PushNotificationSettingKrViewModel
import com.dorritor.circle.databinding.ItemNotificationNoPushHeaderBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.databinding.BindableItem

/**
 * The banner above the Korean push settings while system notifications are off; its link opens
 * the system settings through the view model.
 */
class ParentNotificationSettingItem(val viewModel: PushNotificationSettingKrViewModel) :
    BindableItem<ItemNotificationNoPushHeaderBinding>() {

    override fun bind(viewBinding: ItemNotificationNoPushHeaderBinding, position: Int) {
        val textView = viewBinding.tvContent
        textView.text =
            viewBinding.root.context.getString(R.string.pushNotificationSetting_switch_pushDescription)
        textView.makeLinks(arrayOf(Pair(BoldLabel.U1, View.OnClickListener { viewModel.onReload() })))
    }

    override fun getLayout() = R.layout.item_notification_no_push_header
}
