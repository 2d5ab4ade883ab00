/*
 * Binds one row of the kr push notification settings list to a NotificationSettingModel. The
 * switch icon depends on both the system notification permission and the model's selected state,
 * and the subtitle is shown or hidden. Taps on the row and on the switch both lead to
 * toggleSetting. When the setting is off, toggleSetting emits a sheet event on the shared view
 * model; otherwise it asks the view model to update the setting.
 */
package com.dorritor.circle.architecture.ui.setting.krPush

import com.xwray.groupie.databinding.BindableItem
import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.ItemProductBinding
import com.dorritor.circle.architecture.common.Event
import app.support.NotificationPermissionHelper
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.setting.push.NotificationSettingModel
import com.dorritor.circle.extension.onDebouncedClick

/**
 * The item id is the title resource, so two models with the same title resource get the same id.
 */
class NotificationSettingKrItem(
    private val notificationSettingModel: NotificationSettingModel,
    private val viewModel: PushNotificationSettingKrViewModel
) : BindableItem<ViewDataBinding>(notificationSettingModel.type.titleRes.toLong()) {

    init {
        extras["NOTIFICATION_SETTING_ITEM_KEY"] = "NOTIFICATION_SETTING_ITEM_VALUE"
    }

    /**
     * Each toggle first calls setInitialValue(false) and then tracking. A selected setting is
     * updated directly with both flags false. An unselected one only emits a sheet event with the
     * flag true and then returns.
     */
    private fun toggleSetting() {
        if (notificationSettingModel.isDisable) return
        viewModel.setInitialValue(false)
        viewModel.trackNotificationSetting(notificationSettingModel)
        if (!notificationSettingModel.isSelected) {
            viewModel.notificationSheetData.value = (Event(
                PushNotificationSettingKrViewModel.NotificationSheetPayload(
                    notificationSettingModel,
                    true
                )
            ))
            return
        }
        viewModel.updatePutSettingOld(
            notificationSettingModel,
            false,
            false
        )
    }

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        // The cast throws ClassCastException if the binding is not an ItemProductBinding.
        bindViewBinding(viewBinding as ItemProductBinding, position)
    }

    override fun getLayout(): Int = R.layout.item_notification_setting_kr_header

    fun bindViewBinding(viewBinding: ItemProductBinding, position: Int) {
        viewBinding.titleText.setText(notificationSettingModel.type.titleRes)
        val context = viewBinding.titleText.context

        val permissionEnabled = NotificationPermissionHelper.isEnabled(context)

        // There are four icons: with permission off, a selected setting gets ic_switch_disabled
        // and an unselected one gets ic_switch_disabled_off; with permission on, the icon is on or
        // off according to isSelected.
        if (!permissionEnabled) {
            if (notificationSettingModel.isSelected)
                viewBinding.imageView.setImageResource(R.drawable.ic_switch_disabled)
            else
                viewBinding.imageView.setImageResource(R.drawable.ic_switch_disabled_off)
        } else {
            if (notificationSettingModel.isSelected)
                viewBinding.imageView.setImageResource(R.drawable.ic_switch_on)
            else
                viewBinding.imageView.setImageResource(R.drawable.ic_switch_off)
        }

        // -1 means the type has no description. The subtitle is hidden then, so a recycled
        // view does not keep a previous row's subtitle.
        if (notificationSettingModel.type.descriptionRes != -1) {
            viewBinding.subtitleText.visibility = View.VISIBLE
            viewBinding.subtitleText.setText(notificationSettingModel.type.descriptionRes)
        } else {
            viewBinding.subtitleText.visibility = View.GONE
        }

        // Listeners are set again on every bind, so a recycled view calls back into the item it is
        // bound to now.
        viewBinding.root.onDebouncedClick { onRowClicked(this@NotificationSettingKrItem) }
        viewBinding.imageView.onDebouncedClick { onSwitchClicked(this@NotificationSettingKrItem) }
    }

    private fun onRowClicked(item: NotificationSettingKrItem) {
        if (!item.notificationSettingModel.isDisable) item.toggleSetting()
    }

    private fun onSwitchClicked(item: NotificationSettingKrItem) {
        if (!item.notificationSettingModel.isDisable) item.toggleSetting()
    }

}
