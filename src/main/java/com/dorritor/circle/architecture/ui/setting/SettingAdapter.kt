package com.dorritor.circle.architecture.ui.setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import binding.ItemSettingBinding
import binding.ItemSettingHeaderBinding

import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.data.entities.SettingItem
import com.dorritor.circle.extension.applyClickEffect
import com.dorritor.circle.extension.setOnClickWithInterval

/**
 *This is an adapter to bind data for setting screen item
 * @param [settingItems] is a property, model to show setting item information
 * @param [isAccountVisible] is a property to show or hide SettingItemType.ACCOUNT_INFORMATION UI
 */
class SettingAdapter(
    private val settingItems: List<SettingItem>,
    isAccountVisible: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClicked: (settingItem: SettingItem) -> Unit = {}
    /**
     * Changing this rebinds every row so the account badge follows the new value.
     */
    var accountVisible: Boolean = isAccountVisible
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return settingItems.count()
    }

    // 0: section header, 1: setting item
    override fun getItemViewType(position: Int): Int {
        // Positions outside the list fall back to the item type 1.
        return if (position >= 0 && position < settingItems.count()) {
            val settingItem = settingItems[position]
            if (settingItem.isHeader) 0 else 1
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Makes the row visible again, since recycled views are reused.
        if (holder is ItemViewHolder) {
            holder.binding.root.visibility = View.VISIBLE
            // Only the last row shows the bottom divider.
            holder.binding.bottomDivider.visibility =
                if (position == itemCount - 1) View.VISIBLE else View.GONE
            if (position >= 0 && position < settingItems.count()) {
                holder.bindItem(settingItems[position])
            }
        } else {
            if (position >= 0 && position < settingItems.count()) {
                if (holder is SectionHeaderViewHolder) {
                    holder.bindHeader(settingItems[position])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        return if (itemType == 1) {
            val settingItemBinding: ItemSettingBinding = DataBindingUtil.inflate<ItemSettingBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_setting,
                parent,
                false
            )
            ItemViewHolder(settingItemBinding)
        } else {
            val headerBinding: ItemSettingHeaderBinding = DataBindingUtil.inflate<ItemSettingHeaderBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_setting_header,
                parent,
                false
            )
            SectionHeaderViewHolder(headerBinding)
        }
    }

    inner class ItemViewHolder(val binding: ItemSettingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(settingItem: SettingItem) {
            binding.settingTitle.text = itemView.context.getString(settingItem.titleRes)
            // The click reads the item at the holder's current position when tapped, not the item
            // bound here, so it stays right after rows move.
            if (j() >= 0 && j() < settingItems.count()) {
                binding.itemSetting.setOnClickWithInterval(
                    if (settingItem.type == SettingItem.SettingItemType.VERSION) 0 else 500
                ) {
                    onItemClicked(settingItems[j()])
                }
            }
            when (settingItem.type) {
                SettingItem.SettingItemType.ACCOUNT_INFORMATION -> {
                    // The badge is only ever set to visible here; it is hidden only by the else
                    // branch, so a recycled account row keeps its earlier state.
                    if (accountVisible) {
                        binding.accountBadge.visibility = View.VISIBLE
                    }
                    binding.settingValue.visibility = View.INVISIBLE
                }
                SettingItem.SettingItemType.MEASUREMENT_SYSTEM -> {
                    settingItem.valueRes?.let {
                        binding.settingValue.text = binding.root.context.getString(it)
                    }
                    binding.settingValue.visibility = View.VISIBLE
                }
                SettingItem.SettingItemType.LANGUAGE -> {
                    binding.settingValue.text = settingItem.value
                    binding.settingValue.visibility = View.VISIBLE
                }
                SettingItem.SettingItemType.COUNTRY -> {
                    if (settingItem.value.isNotEmpty()) {
                        // The value holds a string resource id
                        binding.settingValue.setText(settingItem.value.toInt())
                    }
                    binding.settingValue.visibility = View.VISIBLE
                }
                SettingItem.SettingItemType.VERSION -> {
                    binding.settingValue.text = settingItem.value
                    binding.settingValue.visibility = View.VISIBLE
                    // Returns early, so the version row gets no click effect.
                    return
                }
                else -> {
                    binding.settingValue.visibility = View.INVISIBLE
                    binding.accountBadge.visibility = View.INVISIBLE
                }
            }
            binding.itemSetting.applyClickEffect()
        }
    }

    inner class SectionHeaderViewHolder(private val binding: ItemSettingHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindHeader(settingItem: SettingItem) {
            // The "my setting" header has no divider above it; the divider is never made visible
            // again, so recycled headers keep it hidden.
            if (settingItem.titleRes == R.string.setting_sectionHeader_mySetting) {
                binding.divider.visibility = View.GONE
            }
            binding.headerTitle.text = itemView.context.getString(settingItem.titleRes)
        }
    }

    private companion object
}
