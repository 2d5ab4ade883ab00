/*
 * Renders one notification setting as a Groupie row: a title, an optional description and a switch
 * image chosen from the model's disabled and selected flags. Taps on the row and on the switch
 * both go through toggleSetting, which ignores disabled rows and otherwise hands the model to the
 * view model. The stable id comes from the setting type's hash, and content equality compares
 * models, so the adapter can match rows across payloads.
 */
package com.dorritor.circle.architecture.ui.setting.push

import android.view.View
import com.dorritor.circle.databinding.ItemPushNotificationSettingBinding
import com.xwray.groupie.databinding.BindableItem
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.onDebouncedClick
import com.xwray.groupie.Item

/**
 * The id is the type's hash code widened to Long, so each setting type keeps the same id when the
 * lists are rebuilt.
 */
class NotificationSettingItem(
    private val notificationSettingModel: NotificationSettingModel,
    private val viewModel: PushNotificationSettingViewModel,
) :
    BindableItem<ItemPushNotificationSettingBinding>(notificationSettingModel.type.hashCode().toLong()) {
    init {
        // Marks this item so the divider decoration can recognise it
        extras["NOTIFICATION_SETTING_ITEM_KEY"] = "NOTIFICATION_SETTING_ITEM_VALUE"
    }

    private fun toggleSetting() {
        // On a disabled row a tap does nothing, so no analytics event is tracked and no update
        // request is sent.
        if (notificationSettingModel.isDisable) return
        viewModel.onNotificationSettingToggled(notificationSettingModel)
    }

    override fun bind(viewBinding: ItemPushNotificationSettingBinding, position: Int) {
        notificationSettingModel.type.let { type ->
            viewBinding.title.setText(type.titleRes)
            // Four images are possible, disabled on or off and enabled on or off; isDisable picks
            // the set and isSelected picks within it.
            when (notificationSettingModel.isDisable) {
                true -> {
                    if(notificationSettingModel.isSelected){
                        viewBinding.switcher.setImageResource(R.drawable.ic_switch_disabled)
                    }else{
                        viewBinding.switcher.setImageResource(R.drawable.ic_switch_disabled_off)
                    }
                }
                false -> {
                    if(notificationSettingModel.isSelected){
                        viewBinding.switcher.setImageResource(R.drawable.ic_switch_on)
                    }else{
                        viewBinding.switcher.setImageResource(R.drawable.ic_switch_off)
                    }
                }
            }
            // A descriptionRes of -1 means the type has no description, and GONE keeps the empty
            // view from taking space.
            if (type.descriptionRes != -1) {
                viewBinding.description.visibility = View.VISIBLE
                viewBinding.description.setText(type.descriptionRes)
            } else {
                viewBinding.description.visibility = View.GONE
            }


            // Listeners are set again on each bind, so a recycled view always toggles the model of
            // the item bound to it.
            viewBinding.root.onDebouncedClick {
                toggleSetting()
            }
            viewBinding.switcher.onDebouncedClick {
                toggleSetting()
            }

        }
    }

    override fun getLayout(): Int {
        return R.layout.item_push_notification_setting
    }

    /**
     * With the same id and equal models the adapter can treat the row as unchanged.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is NotificationSettingItem && notificationSettingModel == other.notificationSettingModel
    }
}
