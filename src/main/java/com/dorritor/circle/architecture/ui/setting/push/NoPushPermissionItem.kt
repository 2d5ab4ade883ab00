/*
 * A list row whose description text comes from a string resource. Its BoldLabel.U1 segment becomes
 * clickable, and a tap calls the view model's onNavigateToSettings.
 */
package com.dorritor.circle.architecture.ui.setting.push

import android.view.View
import android.widget.TextView

import com.dorritor.circle.R
import com.dorritor.circle.architecture.data.entities.BoldLabel
import com.dorritor.circle.architecture.extension.makeLinks
import com.dorritor.circle.databinding.ItemNotificationNoPushHeaderBinding
import com.xwray.groupie.databinding.BindableItem

class NoPushPermissionItem(val viewModel: PushNotificationSettingViewModel) :
    BindableItem<ItemNotificationNoPushHeaderBinding>() {

    override fun bind(viewBinding: ItemNotificationNoPushHeaderBinding, position: Int) {
        val textView = viewBinding.tvContent
        textView.text =
            viewBinding.root.context.getString(R.string.pushNotificationSetting_switch_pushDescription)

        // BoldLabel.U1 is the only label given a listener, so any other label in the text stays
        // plain.
        textView.makeLinks(arrayOf(
            Pair(BoldLabel.U1, View.OnClickListener {
                viewModel.onNavigateToSettings()
            })
        ))
    }

    /**
     * The item passes no id to BindableItem, so Groupie's default id is used.
     */
    override fun getLayout() = R.layout.item_notification_no_push_header
}
