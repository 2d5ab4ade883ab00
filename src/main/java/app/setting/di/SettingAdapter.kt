/*
 * Shows a fixed list of SettingItem in a RecyclerView. Items flagged isSeparate are drawn as
 * section headers (view type 0), and the rest as setting rows (view type 1). A row fills its
 * right-hand value according to the item type. It also installs a throttled click that passes the
 * item at the holder's current position to onItemClick. The account-info view appears only on
 * ACCOUNT_INFORMATION rows, and only while showAccountInfo is true. Every index is checked against
 * settingItems.indices before use.
 */
package app.setting.di

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.databinding.ItemSettingBinding
import com.dorritor.circle.databinding.ItemSettingHeaderBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.data.entities.SettingItem
import com.dorritor.circle.extension.onThrottledClick
import com.dorritor.circle.extension.resetView

class SettingAdapter(
    private val settingItems: List<SettingItem>,
    showAccountInfo: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The default does nothing, so clicks before a listener is assigned are ignored.
     */
    var onItemClick: (SettingItem) -> Unit = {}

    var showAccountInfo: Boolean = showAccountInfo
        set(value) {
            field = value
            // The adapter does not track which row shows account info, so every row is rebound.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view types come from getItemViewType: 0 inflates a header, anything else a setting
        // row.
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<ItemSettingHeaderBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_setting_header,
                    parent,
                    false
                )
                HeaderViewHolder(binding)
            }

            else -> {
                val binding = DataBindingUtil.inflate<ItemSettingBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_setting,
                    parent,
                    false
                )
                SettingViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? SettingViewHolder)?.let {
            // Recycled rows are made visible again before binding.
            it.binding.root.visibility = View.VISIBLE
            // Only the last position shows the divider; with 5 items, only position 4 has one, and
            // none shows if the last item is a header.
            it.binding.divider.visibility = if (position != itemCount - 1) View.GONE else View.VISIBLE

            if (position in settingItems.indices) {
                it.bind(settingItems[position])
            }
        } ?: run {
            // Holders that are not setting rows are bound as headers.
            if (position in settingItems.indices) {
                (holder as? HeaderViewHolder)?.bindHeader(settingItems[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return settingItems.count()
    }

    override fun getItemViewType(position: Int): Int {
        // Positions outside the list fall back to the row type 1.
        return if (position in settingItems.indices && settingItems[position].isSeparate)
            0
        else {
            1
        }
    }

    inner class SettingViewHolder(val binding: ItemSettingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(settingItem: SettingItem) {
            binding.titleText.text = binding.root.context.getString(settingItem.titleResourceId)

            with(binding.itemSetting) {
                // VERSION rows pass 0 as the throttle duration, and all other rows pass 500.
                val duration = if (settingItem.type == SettingItem.SettingItemType.VERSION) {
                    0
                } else {
                    500
                }
                // The click handler reads the position again when clicked rather than capturing
                // this item, so moved rows resolve to their current item.
                if (adapterPosition in settingItems.indices) {
                    onThrottledClick(duration.toLong()) { handleClick() }
                }

                // The view is hidden before the when, and only ACCOUNT_INFORMATION may show it
                // again.
                binding.accountInfoView.visibility = View.INVISIBLE
                when (settingItem.type) {
                    SettingItem.SettingItemType.VERSION -> {
                        binding.valueText.text = settingItem.rightValue
                        binding.valueText.visibility = View.VISIBLE
                    }

                    SettingItem.SettingItemType.COUNTRY -> {
                        // rightValue holds a string resource id here
                        if (settingItem.rightValue.isNotEmpty()) {
                            // setText(Int) treats the parsed value as a resource id; an empty
                            // value leaves the previous text in place, and a non-numeric one
                            // throws.
                            binding.valueText.setText(settingItem.rightValue.toInt())
                        }

                        binding.valueText.visibility = View.VISIBLE
                        resetView()
                    }

                    SettingItem.SettingItemType.LANGUAGE -> {
                        binding.valueText.text = settingItem.rightValue

                        binding.valueText.visibility = View.VISIBLE
                        resetView()
                    }

                    SettingItem.SettingItemType.MEASUREMENT_SYSTEM -> {
                        // A null wording resource leaves valueText unchanged.
                        settingItem.rightValueWordingRes?.let {
                            binding.valueText.text = binding.root.context.getString(it)
                        }
                        binding.valueText.visibility = View.VISIBLE
                        resetView()
                    }

                    SettingItem.SettingItemType.ACCOUNT_INFORMATION -> {
                        // accountInfoView is hidden before the when and only made visible here,
                        // so a recycled view does not keep whatever state it had before.
                        if (showAccountInfo) {
                            binding.accountInfoView.visibility = View.VISIBLE
                        }

                        binding.valueText.visibility = View.INVISIBLE
                        resetView()
                    }

                    else -> {
                        // Other types show neither the value text nor account info.
                        binding.valueText.visibility = View.INVISIBLE
                        binding.accountInfoView.visibility = View.INVISIBLE
                        resetView()
                    }
                }
            }
        }

        private fun handleClick() {
            // adapterPosition is NO_POSITION (-1) while the holder is detached or pending layout;
            // -1 falls outside the indices, so the click is ignored.
            val position = adapterPosition
            if (position in settingItems.indices) {
                onItemClick(settingItems[position])
            }
        }
    }

    inner class HeaderViewHolder(val binding: ItemSettingHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindHeader(settingItem: SettingItem) {
            // The "my setting" section header hides its divider; other headers show it, so
            // recycled header views do not keep it hidden.
            if (settingItem.titleResourceId == R.string.setting_sectionHeader_mySetting) {
                // The header whose title is setting_sectionHeader_mySetting drops its spacing
                // view.
                binding.intervalView.visibility = View.GONE
            } else {
                binding.intervalView.visibility = View.VISIBLE
            }
            binding.header.text = binding.root.context.getString(settingItem.titleResourceId)
        }
    }
}
