/*
 * Binds one searched product row that sits inside an expandable group: the view model becomes the
 * binding's handler, the data fills the row, and a 12dp badge and an 11.5dp color chip are set up
 * on each bind. The chip starts as a holder drawable and is then replaced by a remote image,
 * tinted with a palette color, or left as it is. Identity for list diffing combines the product id
 * with the group's expanded state, so setExpandableGroup has to run before any comparison.
 */
package tagdetail.item

import app.tag.search.TagSearchViewModel
import app.databinding.TagOutfitItemBindingBase
import app.image.AvatarTransformation
import app.support.DisplayUtils
import com.xwray.groupie.databinding.BindableItem
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.Item
import glide.generated.GlideRequestsHelper
import androidx.core.content.ContextCompat as ColorCompat

class SearchItem(
        val data: TagOutfitItemData,
        private val viewModel: TagSearchViewModel
) : BindableItem<TagOutfitItemBindingBase>(),
        ExpandableItem {
    /**
     * Groupie calls this when the item is added to an ExpandableGroup; isSameAs later reads the
     * stored group on both items.
     */
    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }

    override fun bind(viewBinding: TagOutfitItemBindingBase, position: Int) {
        with(viewBinding) {
            bindSearchItem(viewBinding, position)
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_tips_tag_item_detail_search
    }

    /**
     * Content equality rests entirely on the data's equals, so the row is rebound only when its
     * data differs.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return when {
            other is SearchItem && data == other.data -> true
            else -> false
        }
    }

    /**
     * Because the expanded flag is included, the same product in a collapsed group and in an
     * expanded group counts as two different items. Reading the lateinit expandableGroup throws if
     * either item never received its group.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return when {
            other is SearchItem
                    && data.idPfItem == other.data.idPfItem
                    && other.expandableGroup.isExpanded == expandableGroup.isExpanded -> true
            else -> false
        }
    }

    /**
     * This is an extension, so handler, item, subtitleView and the other view fields resolve
     * against the receiver binding.
     */
    private fun TagOutfitItemBindingBase.bindSearchItem(tip: TagOutfitItemBindingBase, position: Int) {
        handler = viewModel
        item = data

        data.productName?.let {
            subtitleView.text = it
        }

        // This defaults to true and is cleared only in the last branch below, so a chip image or a
        // manual color code keeps it set.
        selected = true

        ColorCompat.getDrawable(footerContainer.context, R.drawable.bg_post_color_chip)?.apply {
            setBounds(0, 0, DisplayUtils.dp(12f), DisplayUtils.dp(12f))
        }?.let {
            badgeView.setImageDrawable(it)
        }

        // A chip load still running for the recycled row's previous item is cancelled.
        GlideRequestsHelper.getRequests(footerContainer.context).clear(imageView)
        ColorCompat.getDrawable(footerContainer.context, R.drawable.bg_post_color_chip_holder)?.apply {
            setBounds(0, 0, DisplayUtils.dp(11.5f), DisplayUtils.dp(11.5f))
        }?.let {
            imageView.setImageDrawable(it)
        }

        // Prefer the color chip image; otherwise tint the holder with the palette color
        // when a manual color code exists; hide the chip when neither is present
        with(data.detectItem) {
            if (!this?.valueMap?.colorChip.isNullOrEmpty()) {
                GlideRequestsHelper.getRequests(footerContainer.context)
                        .load(this?.valueMap?.colorChip)
                        .placeholder(R.drawable.bg_post_color_chip_holder)
                        .transform(AvatarTransformation(footerContainer.context, false))
                        .into(imageView)
            } else if (!this?.manualColorCode.isNullOrEmpty() || !this?.valueMap?.manualColorCode.isNullOrEmpty()){
                // When a manual code exists but there is no palette RGB, the untinted holder set
                // above stays in place and selected stays true.
                if (data.colorPaletteApiColorRgb?.isNotEmpty() == true) {
                    with(footerContainer.context) {
                        // mutate() gives this drawable its own state, so setColor does not tint
                        // other holders loaded from the same resource. Color.parseColor throws on
                        // a string it cannot parse.
                        ColorCompat.getDrawable(this, R.drawable.bg_post_color_chip_holder)?.mutate()?.apply {
                            (this as? GradientDrawable)?.setColor(ColorStateList.valueOf(Color.parseColor(data.colorPaletteApiColorRgb)))
                            setBounds(0, 0, DisplayUtils.dp(11.5f), DisplayUtils.dp(11.5f))
                        }?.let {
                            imageView.setImageDrawable(it)
                        }
                    }
                }
            } else {
                selected = false
            }
        }
    }

    private lateinit var expandableGroup: ExpandableGroup

}
