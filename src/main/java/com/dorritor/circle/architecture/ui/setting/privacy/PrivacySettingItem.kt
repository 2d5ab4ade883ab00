/*
 * Renders one privacy setting as a list row with a title, a four-state switch image and an
 * optional description with a link. Binding reads only the data model given at construction.
 * Tapping the switch hands that model to the view model's updatePrivacySetting, which inverts
 * isSelected to build the request. Tapping the link in the description reports the row's type
 * through onSwitchClick. The stable id comes from the type's hash, and hasSameContentAs compares
 * data models, so the list can redraw a row in place when a new model for the same type arrives.
 */
package com.dorritor.circle.architecture.ui.setting.privacy

import android.content.Context
import android.view.View
import com.dorritor.circle.databinding.ItemPushNotificationSettingBinding
import app.deeplink.setClickableLinks
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.data.entities.BoldLabel
import com.dorritor.circle.extension.onDebouncedClick
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class PrivacySettingItem(
    private val privacySettingDataModel: PrivacySettingDataModel,
    private val viewModel: PrivacySettingViewModel,
    private val context: Context,
    private val switcherImageList: MutableList<Int> = ArrayList<Int>()
) : BindableItem<ItemPushNotificationSettingBinding>(privacySettingDataModel.type.hashCode().toLong()) {

    /**
     * The order of these adds fixes the indexes bindViewBinding reads: 0 is disabled and on, 1 is
     * on, 2 is off, and 3 is disabled and off.
     */
    init {
        switcherImageList.add(R.drawable.ic_switch_disabled)
        switcherImageList.add(R.drawable.ic_switch_on)
        switcherImageList.add(R.drawable.ic_switch_off)
        switcherImageList.add(R.drawable.ic_switch_disabled_off)
        // Tags the item in Groupie's extras with the same key and value that
        // PrivacySettingOneTrustItem sets.
        extras["NOTIFICATION_SETTING_ITEM_KEY"] = "NOTIFICATION_SETTING_ITEM_VALUE"
    }

    private fun bindViewBinding(viewBinding: ItemPushNotificationSettingBinding, position: Int) {
        val type = privacySettingDataModel.type
        viewBinding.title.setText(type.titleRes)
        // Picks the image from the two flags; for example, isDisable false and isSelected true
        // gives index 1, the on switch.
        if (privacySettingDataModel.isDisable) {
            if (privacySettingDataModel.isSelected) {
                viewBinding.switcher.setImageResource(switcherImageList[0])
            } else {
                viewBinding.switcher.setImageResource(switcherImageList[3])
            }
        } else {
            if (privacySettingDataModel.isSelected) {
                viewBinding.switcher.setImageResource(switcherImageList[1])
            } else {
                viewBinding.switcher.setImageResource(switcherImageList[2])
            }
        }
        // A descriptionRes of -1 means no description, and the view is hidden so a reused row
        // shows none.
        if (type.descriptionRes != -1) {
            viewBinding.description.visibility = View.VISIBLE
            viewBinding.description.setText(type.descriptionRes)
            bindDescription(viewBinding)
        } else {
            viewBinding.description.visibility = View.GONE
        }

        // The row does not flip its own image; it only changes when combinedSettings emits a new
        // list holding a new data model.
        viewBinding.switcher.onDebouncedClick {
            toggleSetting()
        }
    }

    private fun toggleSetting() {
        viewModel.updatePrivacySetting(privacySettingDataModel)
    }

    /**
     * Pairs the BoldLabel.U1 label with a listener that reports this row's type, and passes it to
     * setClickableLinks with the complementary colour.
     */
    private fun bindDescription(viewBinding: ItemPushNotificationSettingBinding) {
        val textView = viewBinding.description
        val itemSpan: Pair<BoldLabel, View.OnClickListener> =
            Pair(BoldLabel.U1, View.OnClickListener {
                viewModel.onSwitchClick(privacySettingDataModel.type)
            })
        textView.setClickableLinks(
            links = arrayOf(itemSpan), colorLinks = true,
            linkColor = R.color.complementary
        )
    }

    override fun bind(viewBinding: ItemPushNotificationSettingBinding, position: Int) {
        bindViewBinding(viewBinding, position)
    }

    override fun getLayout(): Int {
        return R.layout.item_push_notification_setting
    }

    /**
     * Data class equality covers type, isSelected and isDisable, so a change to either flag makes
     * Groupie rebind the row.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is PrivacySettingItem && privacySettingDataModel == other.privacySettingDataModel
    }
}
