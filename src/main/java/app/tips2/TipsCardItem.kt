/*
 * Shows one tips card in a multi-column Groupie grid and sizes its image before loading it. The
 * card width is the screen width minus a fixed padding, divided by the column count, and the image
 * height follows the model's image aspect ratio. Glide then loads the image URL into the resized
 * view with a cross-fade and a placeholder. Taps on the content area pass the model to the
 * delegate's addTipsCard.
 */
package app.tips2

import android.view.View
import app.databinding.OotdItemBinding
import com.dorritor.circle.extension.getScreenWidth
import com.fastretailing.renleria.R
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import glide.generated.GlideRequestsHelper

/**
 * A Groupie item for a tips card.
 * TipsCardDelegate handles the card's click.
 */
class TipsCardItem(
        private val columnCount: Int = 2,
        private val tipsCardModel: TipsCardModel,
        private val tipsCardViewModelDelegate: TipsCardDelegate
) : BindableItem<OotdItemBinding>(tipsCardModel.getId().toLong()) {

    init {
        // Groupie's extras map is per item instance, so every TipsCardItem carries this same
        // key-value pair.
        extras["key_TipsItemCardItem"] = "value_TipsItemCardItem"
    }

    override fun bind(viewBinding: OotdItemBinding, position: Int) {
        viewBinding.setCategory(tipsCardModel)

        val screenWidthPx = viewBinding.root.context.getScreenWidth()
        val contentPadding =
                viewBinding.root.resources.getDimensionPixelSize(R.dimen.dp_56)
        // Integer division floors the result. For example, a 1080 px screen, padding that resolves
        // to 168 px and two columns give (1080 - 168) / 2 = 456 px.
        val horizontalWidth: Int = (screenWidthPx - contentPadding) / columnCount
        // The ratio is computed in Double so it keeps its fraction. For an 800 px tall and 600 px
        // wide image, 456 * (800 / 600.0) = 608.0, which gives 608 px.
        val verticalHeight: Int =
                (horizontalWidth * (tipsCardModel.getTipsImageHeight() / tipsCardModel.getTipsImageWidth().toDouble())).toInt()

        // Reassigning layoutParams requests a new layout, so the height is applied before Glide
        // draws the placeholder or the image.
        with(viewBinding.imageView1) {
            layoutParams = layoutParams.apply { height = verticalHeight }
        }

        viewBinding.setSortOrder(tipsCardViewModelDelegate)

        viewBinding.toolbarInclude.titleView.setTextAppearance(R.style.TextAppearance_RenleRia_Body2_Midtones_Primary)

        viewBinding.contentLayout.setOnClickListener { onCardClick(it) }
        GlideRequestsHelper.getRequests(viewBinding.root.context)
            .load(tipsCardModel.getTipsImageUrl())
            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
            .placeholder(R.drawable.bg_image_placeholder)
            .into(viewBinding.imageView1)

    }

    private fun onCardClick(view: View) {

        tipsCardViewModelDelegate.addTipsCard(tipsCardModel)


    }

    override fun getLayout(): Int = R.layout.component_tips_card

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is TipsCardItem && other.tipsCardModel == tipsCardModel
    }


}
