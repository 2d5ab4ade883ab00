/*
 * The expandable header row of one search result. It binds the item, shows the product name, and
 * draws a colour chip inside a border. The chip comes from a Glide-loaded colorChip URL; failing
 * that, from the holder tinted with colorPaletteApiColorRgb when only a manual colour code exists;
 * failing both, it is hidden. As an ExpandableItem it receives its ExpandableGroup through
 * setExpandableGroup, and that group's expanded state takes part in isSameAs.
 */
package com.dorritor.circle.architecture.ui.tag.detail.search.item

import com.xwray.groupie.databinding.BindableItem
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData
import com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Item
import androidx.core.content.ContextCompat as ColorCompat
import com.dorritor.circle.databinding.ItemTagItemDetailSearchBinding as TagItemDetailSearchBinding
import app.image.AvatarTransformation
import glide.generated.GlideRequestsHelper
import app.util.DimensionUtils

class TagItemDetailSearchBindItem(
    var data: TagOutfitItemData,
    private val viewModel: TagItemDetailSearchViewModel
) : BindableItem<TagItemDetailSearchBinding>(), ExpandableItem {

    /**
     * lateinit: it is set only by setExpandableGroup. isSameAs reads it on both items, so both
     * must belong to a group before diffing.
     */
    private lateinit var expandableGroup: ExpandableGroup

    override fun getLayout(): Int {
        return R.layout.item_tag_item_detail_search
    }

    override fun bind(viewBinding: TagItemDetailSearchBinding, position: Int) {
        // Without an item name the item image is center-cropped to fill its bounds.
        if (data.imName.isNullOrEmpty()) {
            viewBinding.img.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        viewBinding.viewModel = viewModel
        viewBinding.data = data

        // Written only when non-null; otherwise the text from the binding stays.
        data.productName?.let {
            viewBinding.productName.text = it
        }

        // Chip shown first; it is hidden only further down, when there is neither a color chip nor
        // a manual color code.
        viewBinding.showColorChip = true
        // The 12dp border sits around the 11.5dp chip drawn below.
        ColorCompat.getDrawable(viewBinding.rootView.context, R.drawable.bg_post_color_chip)?.let {
            it.setBounds(
                0,
                0,
                DimensionUtils.dpToPx(12f),
                DimensionUtils.dpToPx(12f)
            )
            viewBinding.circleBorder.setImageDrawable(it)
        }

        // The recycled row's chip load is cancelled and the empty holder shown first so the
        // thumbnail is never left with the image of a recycled row.
        GlideRequestsHelper.getRequests(viewBinding.rootView.context).clear(viewBinding.circle)
        ColorCompat.getDrawable(viewBinding.rootView.context, R.drawable.bg_post_color_chip_holder)
            ?.also {
                it.setBounds(
                    0,
                    0,
                    DimensionUtils.dpToPx(11.5f),
                    DimensionUtils.dpToPx(11.5f)
                )
                viewBinding.circle.setImageDrawable(it)
            }

        // No color chip but a manual color code: tint the holder with the palette color
        if (data.detectItem?.valueMap?.colorChip.isNullOrEmpty()
            && (!data.detectItem?.manualColorCode.isNullOrEmpty()
                    || !data.detectItem?.valueMap?.manualColorCode.isNullOrEmpty())
        ) {
            // If the palette RGB is empty, the plain holder drawn above stays. Color.parseColor
            // throws IllegalArgumentException for strings it cannot parse.
            if (!data.colorPaletteApiColorRgb.isNullOrEmpty()) {
                // mutate() gives this drawable its own state, so tinting it does not recolour the
                // holder shared by other rows.
                ColorCompat.getDrawable(
                    viewBinding.rootView.context,
                    R.drawable.bg_post_color_chip_holder
                )
                    ?.mutate()
                    ?.also {
                        // Drawables that are not a GradientDrawable are still shown, only without
                        // the tint.
                        val itemDraw = it as? GradientDrawable
                        if (itemDraw != null) {
                            val color: ColorStateList =
                                ColorStateList.valueOf(Color.parseColor(data.colorPaletteApiColorRgb))
                            itemDraw.color = color
                        }

                        it.setBounds(
                            0,
                            0,
                            DimensionUtils.dpToPx(11.5f),
                            DimensionUtils.dpToPx(11.5f)
                        )
                        viewBinding.circle.setImageDrawable(it)
                    }
            }
        } else {
            // takeUnless lets only a non-empty chip URL through; Glide shows the holder until the
            // image arrives.
            data.detectItem?.valueMap?.colorChip.takeUnless { it.isNullOrEmpty() }?.let {
                GlideRequestsHelper.getRequests(viewBinding.rootView.context)
                    .load(data.detectItem?.valueMap?.colorChip)
                    .placeholder(R.drawable.bg_post_color_chip_holder)
                    .transform(
                        AvatarTransformation(viewBinding.rootView.context, false)
                    )
                    .into(viewBinding.circle)
            } ?: run {
                // Reached only when there is neither a chip URL nor a manual color code, so the
                // row shows no colour chip.
                viewBinding.showColorChip = false
            }
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other is TagItemDetailSearchBindItem && this.data == other.data)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // The expansion state is part of identity, so toggling a row makes the diff treat it as a
        // different item instead of a content change.
        return (other is TagItemDetailSearchBindItem && this.data.idPfItem == other.data.idPfItem && other.expandableGroup.isExpanded == expandableGroup.isExpanded)
    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        // Called by ExpandableGroup with itself when this item becomes its header.
        this.expandableGroup = onToggleListener
    }
}
