/*
 * A section header row whose title is one string resource.
 */
package com.dorritor.circle.architecture.ui.setting.push

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemNotificationSettingHeaderBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * The resource id doubles as the item id, so two headers with the same title get the same id.
 */
class NotificationSettingHeaderItem(private val titleStringResId: Int) :
    BindableItem<ItemNotificationSettingHeaderBinding>(titleStringResId.toLong()) {

    override fun bind(viewBinding: ItemNotificationSettingHeaderBinding, position: Int) {
        viewBinding.title.setText(titleStringResId)
    }

    override fun getLayout() = R.layout.item_notification_setting_header
}
