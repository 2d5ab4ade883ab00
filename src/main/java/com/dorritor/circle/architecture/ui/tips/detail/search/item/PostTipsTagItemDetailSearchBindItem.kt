/*
 * Builds one row of the tag item search list, showing the item's product name and a small round
 * color chip. Each bind resets the chip's border and fill drawables and cancels any Glide load
 * still pending on the fill view. It then fills the chip in one of three ways: a flat palette
 * color, a chip image loaded through Glide, or no chip at all. For list diffing, isSameAs pairs
 * rows by idPfItem and by the expanded state of the group passed in through setExpandableGroup, so
 * that call must have run on both rows before they are compared.
 */
package com.dorritor.circle.architecture.ui.tips.detail.search.item

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat

import com.dorritor.circle.R
import com.dorritor.circle.architecture.image.AvatarTransformation
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData
import com.dorritor.circle.architecture.ui.tips.detail.search.TipsTagItemDetailSearchViewModel
import com.dorritor.circle.architecture.utils.UiUtils
import com.dorritor.circle.databinding.ItemTipsTagItemDetailSearchBinding
import com.dorritor.circle.ui.GlideApp
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class PostTipsTagItemDetailSearchBindItem(
    var data: TagOutfitItemData,
    private val viewModel: TipsTagItemDetailSearchViewModel
) : BindableItem<ItemTipsTagItemDetailSearchBinding>(), ExpandableItem {
    private lateinit var expandableGroup: ExpandableGroup
    override fun bind(viewBinding: ItemTipsTagItemDetailSearchBinding, position: Int) {
        viewBinding.viewModel = viewModel
        viewBinding.data = data
        // A null product name leaves the text view as it is.
        data.productName?.let { viewBinding.productName.text = it }
        // The chip starts shown; only the branch with no chip image and no manual color code hides
        // it.
        viewBinding.showColorChip = true
        // The border and holder drawables are reset, and the previous item's chip load cancelled,
        // on every bind so a recycled row never keeps the previous item's chip.
        ContextCompat.getDrawable(viewBinding.rootView.context, R.drawable.bg_post_color_chip)?.apply {
            // The border is drawn at 12dp, half a dp wider than the 11.5dp fill, so a ring shows
            // around the fill.
            setBounds(0, 0, UiUtils.dp2px(12f), UiUtils.dp2px(12f))
            viewBinding.circleBorder.setImageDrawable(this)
        }
        GlideApp.with(viewBinding.rootView.context).clear(viewBinding.circle)
        ContextCompat.getDrawable(viewBinding.rootView.context, R.drawable.bg_post_color_chip_holder)?.apply {
            setBounds(0, 0, UiUtils.dp2px(11.5f), UiUtils.dp2px(11.5f))
            viewBinding.circle.setImageDrawable(this)
        }

        val color: CharSequence?
        // No color chip but a manual color code: fill the chip with the palette color
        if (data.detectItem?.valueMap?.colorChip.isNullOrEmpty() && !(data.detectItem?.manualColorCode.isNullOrEmpty() && data.detectItem?.valueMap?.manualColorCode.isNullOrEmpty())) {

            color = data.colorPaletteApiColorRgb
            // With no palette RGB, the grey holder from the reset above stays and the chip remains
            // visible.
            if (!color.isNullOrEmpty()) {
                // mutate() gives this row its own copy of the drawable, so setting the color does
                // not tint the shared holder drawable that other rows use.
                ContextCompat.getDrawable(viewBinding.rootView.context, R.drawable.bg_post_color_chip_holder)?.mutate()?.apply {
                    (this as? GradientDrawable)?.color = ColorStateList.valueOf(Color.parseColor(data.colorPaletteApiColorRgb))
                    setBounds(0, 0, UiUtils.dp2px(11.5f), UiUtils.dp2px(11.5f))
                    viewBinding.circle.setImageDrawable(this)
                }
            }
        } else {
            if (!data.detectItem?.valueMap?.colorChip.isNullOrEmpty()) {
                GlideApp.with(viewBinding.rootView.context)
                    .load(data.detectItem?.valueMap?.colorChip)
                    .placeholder(R.drawable.bg_post_color_chip_holder)
                    .transform(AvatarTransformation(viewBinding.rootView.context, false))
                    .into(viewBinding.circle)
            } else {
                viewBinding.showColorChip = false
            }
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // The comparison depends on TagOutfitItemData's equals.
        return other is PostTipsTagItemDetailSearchBindItem && data == other.data
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // A row whose group was expanded or collapsed counts as a different item, so the adapter
        // replaces it instead of rebinding it.
        return other is PostTipsTagItemDetailSearchBindItem
                && data.idPfItem == other.data.idPfItem
                && other.expandableGroup.isExpanded == expandableGroup.isExpanded
    }

    override fun getLayout() = R.layout.item_tips_tag_item_detail_search

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.expandableGroup = onToggleListener
    }
}
