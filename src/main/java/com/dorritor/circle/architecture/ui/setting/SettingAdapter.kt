/*
 * Feeds a RecyclerView from a fixed list of SettingItem, where items flagged isSeparate are drawn
 * as section headers and all others as setting rows. getItemViewType sorts each position into one
 * of two view types, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands
 * the item at that position to the matching holder. Rows show a right-hand value or an account
 * badge depending on the item type, and report taps through onItemClicked. Changing accountVisible
 * rebinds the whole list.
 */
package com.dorritor.circle.architecture.ui.setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dorritor.circle.databinding.ItemSettingBinding
import com.dorritor.circle.databinding.ItemSettingHeaderBinding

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
    /**
     * Starts as a no-op, so taps do nothing until a caller assigns a handler; it receives the item
     * at the row's position when the tap happens.
     */
    var onItemClicked: (settingItem: SettingItem) -> Unit = {}
    /**
     * Assigning this value rebinds every row through notifyDataSetChanged, so an
     * ACCOUNT_INFORMATION row already on screen shows or hides its badge straight away.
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
        // A position outside the list falls back to the row type 1, so it is never treated as a
        // header.
        return if (position >= 0 && position < settingItems.count()) {
            val settingItem = settingItems[position]
            if (settingItem.isSeparate) 0 else 1
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            holder.binding.root.visibility = View.VISIBLE
            // Only the very last position in the whole list gets the divider. With 10 items, only
            // position 9 shows it, and every other row has it reset to GONE on each bind.
            holder.binding.divider.visibility =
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

    /**
     * Any view type other than 1 gets the header layout, so the 0 from getItemViewType lands in
     * the else branch.
     */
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
            binding.titleText.text = itemView.context.getString(settingItem.titleResourceId)
            // The click listener is only attached while the holder has a valid position in this
            // adapter.
            if (bindingAdapterPosition >= 0 && bindingAdapterPosition < settingItems.count()) {
                // The interval argument is 0 for VERSION rows and 500 for every other row type.
                binding.itemSetting.setOnClickWithInterval(
                    if (settingItem.type == SettingItem.SettingItemType.VERSION) 0 else 500
                ) {
                    // The position is read again when the tap happens instead of using the bound
                    // settingItem, so the handler gets whatever item sits at the row's current
                    // position.
                    val position = bindingAdapterPosition
                    if (position >= 0 && position < settingItems.count()) {
                        onItemClicked(settingItems[position])
                    }
                }
            }
            binding.accountInfoView.visibility = View.INVISIBLE
            when (settingItem.type) {
                SettingItem.SettingItemType.ACCOUNT_INFORMATION -> {
                    // The badge is hidden before the when and only made visible here, so a
                    // recycled row does not keep its earlier state.
                    if (accountVisible) {
                        binding.accountInfoView.visibility = View.VISIBLE
                    }
                    binding.valueText.visibility = View.INVISIBLE
                }
                SettingItem.SettingItemType.MEASUREMENT_SYSTEM -> {
                    // The text is only set when a wording resource id is present.
                    settingItem.rightValueWordingRes?.let {
                        binding.valueText.text = binding.root.context.getString(it)
                    }
                    binding.valueText.visibility = View.VISIBLE
                }
                SettingItem.SettingItemType.LANGUAGE -> {
                    binding.valueText.text = settingItem.rightValue
                    binding.valueText.visibility = View.VISIBLE
                }
                SettingItem.SettingItemType.COUNTRY -> {
                    if (settingItem.rightValue.isNotEmpty()) {
                        // The value holds a string resource id
                        binding.valueText.setText(settingItem.rightValue.toInt())
                    }
                    // The value is shown even when rightValue is empty, in which case the text is
                    // left as it was.
                    binding.valueText.visibility = View.VISIBLE
                }
                SettingItem.SettingItemType.VERSION -> {
                    binding.valueText.text = settingItem.rightValue
                    binding.valueText.visibility = View.VISIBLE
                    // Returning here skips applyClickEffect, so VERSION rows never get the click
                    // effect applied.
                    return
                }
                else -> {
                    // Types without a case of their own hide both the value text and the badge.
                    binding.valueText.visibility = View.INVISIBLE
                    binding.accountInfoView.visibility = View.INVISIBLE
                }
            }
            // Reached for every row type except VERSION.
            binding.itemSetting.applyClickEffect()
        }
    }

    inner class SectionHeaderViewHolder(private val binding: ItemSettingHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindHeader(settingItem: SettingItem) {
            // The "my setting" header has no divider above it; other headers show it, so recycled
            // headers do not keep it hidden.
            if (settingItem.titleResourceId == R.string.setting_sectionHeader_mySetting) {
                binding.intervalView.visibility = View.GONE
            } else {
                binding.intervalView.visibility = View.VISIBLE
            }
            // The header text always comes from the item's title resource, whether or not the
            // divider above it is shown.
            binding.header.text = itemView.context.getString(settingItem.titleResourceId)
        }
    }

    private companion object
}
