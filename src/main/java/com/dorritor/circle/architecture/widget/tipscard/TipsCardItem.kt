/*
 * Groupie item for a tips card in a grid. It sizes the image view from the column width and the
 * image's aspect ratio, binds the model and the delegate into the layout, loads the image with
 * Glide and sends taps to navigateTipsDetail. A fixed extras pair, set when the item is built,
 * marks it as this kind of item.
 */
package com.dorritor.circle.architecture.widget.tipscard

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dorritor.circle.R
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dorritor.circle.databinding.ComponentTipsCardBinding
import com.dorritor.circle.databinding.ComponentTipsCardBindingImpl
import com.dorritor.circle.extension.getScreenWidth
import com.dorritor.circle.ui.GlideApp
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder

class TipsCardItem(
    private val spanSize: Int = 2,
    private val tipsCardModel: TipsCardModel,
    private val tipsCardViewModelDelegate: TipsCardViewModelDelegate
) : BindableItem<ComponentTipsCardBinding>(tipsCardModel.id.toLong()) {

    init {
        extras.put(TIPS_ITEM_CARD_ITEM_EXTRA_KEY, TIPS_ITEM_CARD_ITEM_EXTRA_VALUE)
    }

    override fun bind(viewBinding: ComponentTipsCardBinding, position: Int) {
        viewBinding.tipsCardModel = tipsCardModel
        // Example: on a 1080 px screen where 56 dp is 168 px, with spanSize 2, the column is (1080
        // - 168) / 2 = 456 px, using integer division; a 600x800 image then gives 456 * 800 / 600
        // = 608 px.
        viewBinding.apply {
            // Card column width scaled by the image's aspect ratio
            val imageHeight =
                (((viewBinding.root.context.getScreenWidth() - root.resources.getDimensionPixelSize(R.dimen.dp_56)) / spanSize) * (this@TipsCardItem.tipsCardModel.tipsImageHeight.toDouble() / this@TipsCardItem.tipsCardModel.tipsImageWidth)).toInt()
            // Setting layoutParams again, rather than only changing the height, makes the view
            // request a new layout.
            tipsImage.layoutParams =
                viewBinding.tipsImage.layoutParams.apply { this.height = imageHeight }
        }
        viewBinding.viewModel = tipsCardViewModelDelegate
        viewBinding.nickName.badgeName.setTextAppearance(R.style.TextAppearance_RenleRia_Body2_Midtones_Primary)
        viewBinding.tipsCardLayout.setOnClickListener {
            tipsCardViewModelDelegate.navigateTipsDetail(tipsCardModel)
        }
        // The placeholder shows until the loaded image cross-fades in, and loading into the same
        // ImageView replaces any earlier request from a recycled row.
        GlideApp.with(viewBinding.root.context).load(tipsCardModel.tipsImageUrl)
            .transition(DrawableTransitionOptions.withCrossFade()).placeholder(R.drawable.bg_image_placeholder)
            .into(viewBinding.tipsImage)
    }

    override fun getLayout() = R.layout.component_tips_card

    /**
     * The mapper binds component_tips_card as the tips list's card (app.tips2.TipsCardItem's
     * binding); this card reads the same layout through [ComponentTipsCardBinding].
     */
    override fun createViewHolder(itemView: View) =
        GroupieViewHolder<ComponentTipsCardBinding>(ComponentTipsCardBindingImpl(DataBindingUtil.getDefaultComponent(), itemView))

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is TipsCardItem && other.tipsCardModel == tipsCardModel
    }
}
