/*
 * Renders one push notification setting as a row with a title, an optional subtitle and a switch
 * icon chosen from the model's disabled and selected flags. Taps on the row or the icon go to the
 * view model unless the setting is disabled. The stable id comes from the type's hash code. The
 * extras marker set in init is what NotificationSettingDivider checks before drawing a divider
 * under this row.
 */
package app.notification.ui

import app.databinding.IconTextBinding
import app.item.DataBindingItem
import android.view.View
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.setting.krPush.PushNotificationSettingKrViewModel
import com.dorritor.circle.architecture.ui.setting.push.NotificationSettingModel
import com.dorritor.circle.extension.onDebouncedClick
import com.xwray.groupie.Item

class NotificationSettingItem(
    private val notificationSettingModel: NotificationSettingModel,
    private val viewModel: PushNotificationSettingKrViewModel,
) : DataBindingItem<IconTextBinding>(
    notificationSettingModel.type.hashCode().toLong()
) {
    init {
        // Without this marker, NotificationSettingDivider still reserves space under the row but
        // draws nothing there.
        extras[NOTIFICATION_SETTING_ITEM_KEY] = NOTIFICATION_SETTING_ITEM_VALUE
    }

    override fun getLayout() = R.layout.item_push_notification_setting_kr

    override fun bind(viewBinding: IconTextBinding, position: Int) {
        bindItemView(viewBinding, position)
    }

    fun bindItemView(viewBinding: IconTextBinding, position: Int) {
        when (val notificationSettingType = notificationSettingModel.type) {
            else -> viewBinding.run {
                titleView.setText(notificationSettingModel.type.titleRes)
                // Four icons cover the flag pairs: disabled and selected, disabled and off, on,
                // and off. A disabled row still shows whether it is selected.
                if (notificationSettingModel.isDisable) {
                    if (notificationSettingModel.isSelected) {
                        iconView.setImageResource(R.drawable.ic_switch_disabled)
                    } else {
                        iconView.setImageResource(R.drawable.ic_switch_disabled_off)
                    }
                } else {
                    if (notificationSettingModel.isSelected) {
                        iconView.setImageResource(R.drawable.ic_switch_on)
                    } else {
                        iconView.setImageResource(R.drawable.ic_switch_off)
                    }
                }

                // A value of -1 marks a type without a description. In that case the subtitle is
                // GONE and the row shows only its title.
                if (notificationSettingType.descriptionRes != -1) {
                    subtitleView.visibility = View.VISIBLE
                    subtitleView.setText(notificationSettingType.descriptionRes)
                } else {
                    subtitleView.visibility = View.GONE
                }
                // The whole row and the icon lead to the same toggle, so a tap on either behaves
                // alike.
                root.onDebouncedClick { toggleNotificationSetting() }
                iconView.onDebouncedClick { toggleNotificationSetting() }
            }
        }
    }

    private fun toggleNotificationSetting() {
        // Disabled settings ignore taps. Otherwise the view model's initial-value flag is set to
        // false before the model is handed over for toggling.
        if (notificationSettingModel.isDisable) return
        viewModel.setInitialValue(false)
        viewModel.handleNotificationSettingToggle(notificationSettingModel)
    }

    /**
     * Only isSelected is compared, so changes to other model fields do not count as content
     * changes in this check.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is NotificationSettingItem &&
            notificationSettingModel.isSelected == other.notificationSettingModel.isSelected
    }

    /**
     * Identity rests on NotificationSettingModel's equals, not on the id passed to the
     * constructor.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is NotificationSettingItem && notificationSettingModel == other.notificationSettingModel
    }

    companion object {
        const val NOTIFICATION_SETTING_ITEM_KEY = "NOTIFICATION_SETTING_ITEM_KEY"
        const val NOTIFICATION_SETTING_ITEM_VALUE = "NOTIFICATION_SETTING_ITEM_VALUE"
    }
}
