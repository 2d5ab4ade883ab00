/*
 * Draws one header row of the notification settings list as a Groupie item and turns taps on it
 * into calls on PushNotificationSettingKrViewModel. The item ID is the type's title resource, so
 * headers with the same title share an ID. bind sets the title, picks one of four switch drawables
 * from notification permission and isChecked, shows or hides the description, and gives the row
 * and the switch the same tap action. A tap on an enabled header clears the first-load flag and
 * selects this header, then switches it off through updateNotificationSetting, or, when switching
 * on, hands an Event with a HeaderToggleRequest to the header toggle event.
 */
package com.dorritor.circle.architecture.ui.setting.krPush

import android.view.View
import com.dorritor.circle.architecture.ui.setting.push.NotificationSettingModel
import org.jetbrains.anko.sdk25.coroutines.onClick
import com.xwray.groupie.databinding.BindableItem
import jk.NotificationSettingKrHeaderBinding
import pj.NotificationPermissionChecker
import com.dorritor.circle.architecture.common.Event

class NotificationSettingKrHeaderItem(
    val notificationSettingModel: NotificationSettingModel,
    private val viewModel: PushNotificationSettingKrViewModel
) : BindableItem<NotificationSettingKrHeaderBinding>(notificationSettingModel.type.titleRes.toLong()) {

    init {
        // Tags the item under a fixed key in Groupie's extras map; bind itself never reads it.
        extras["NOTIFICATION_SETTING_ITEM_KEY"] = "NOTIFICATION_SETTING_ITEM_VALUE"
    }

    override fun bind(viewBinding: NotificationSettingKrHeaderBinding, position: Int) {
        viewBinding.run {
            this.title.setText(notificationSettingModel.type.titleRes)
            // Read from the title's Context on every bind, so a rebind picks up a permission
            // granted or revoked since the last one.
            val isPermissionDenied =
                !NotificationPermissionChecker.hasPermission(this.title.context)
            // Denied permission swaps in the disabled drawables but still shows the checked state:
            // denied and checked gives ic_switch_disabled, granted and unchecked gives
            // ic_switch_off.
            when {
                isPermissionDenied -> {
                    when {
                        notificationSettingModel.isChecked -> {
                            this.switcher.setImageResource(com.fastretailing.renleria.R.drawable.ic_switch_disabled)
                        }
                        else -> {
                            this.switcher.setImageResource(com.fastretailing.renleria.R.drawable.ic_switch_disabled_off)
                        }
                    }
                }
                !isPermissionDenied -> {
                    when {
                        notificationSettingModel.isChecked -> {
                            this.switcher.setImageResource(com.fastretailing.renleria.R.drawable.ic_switch_on)
                        }
                        else -> {
                            this.switcher.setImageResource(com.fastretailing.renleria.R.drawable.ic_switch_off)
                        }
                    }
                }
            }
            when {
                // A reused view may have shown a description, so it is hidden when this type has
                // none (-1).
                notificationSettingModel.type.descriptionRes != -1 -> {
                    this.description.visibility = View.VISIBLE
                    this.description.setText(notificationSettingModel.type.descriptionRes)
                }
                else -> {
                    this.description.visibility = View.GONE
                }
            }
            // isDisabled is read at tap time, so a disabled header ignores taps on both the row
            // and the switch.
            root.onClick {
                if (!notificationSettingModel.isDisabled)
                    toggleNotificationSetting()
            }
            this.switcher.onClick {
                if (!notificationSettingModel.isDisabled)
                    toggleNotificationSetting()
            }
        }
    }

    private fun toggleNotificationSetting() {
        // Repeats the listeners' check so that no caller can toggle a disabled header.
        if (notificationSettingModel.isDisabled) return
        viewModel.setFirstLoad(false)
        viewModel.selectHeaderSetting(notificationSettingModel)
        when {
            // Switching off updates right away with both flags false; switching on is left to
            // whoever observes the header toggle event, with true in the request.
            notificationSettingModel.isChecked -> viewModel.updateNotificationSetting(
                notificationSettingModel,
                false, false
            )
            else -> viewModel.getHeaderToggleEvent().n(
                Event(
                    PushNotificationSettingKrViewModel.HeaderToggleRequest(
                        notificationSettingModel,
                        true
                    )
                )
            )
        }
    }

    override fun getLayout() = com.fastretailing.renleria.R.layout.item_notification_setting_kr_header
}
