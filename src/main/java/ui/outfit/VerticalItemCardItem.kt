package ui.outfit

import android.widget.ImageView
import androidx.lifecycle.LifecycleCoroutineScope
import app.base.BaseBindableItem
import app.databinding.ComponentVerticalItemCardBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.Item

class VerticalItemCardItem(
    private val verticalItemCardModel: VerticalItemCardModel,
    private val verticalItemCardViewModelDelegate: OutfitListener,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope
) : BaseBindableItem<ComponentVerticalItemCardBinding>() {

    override fun bind(viewBinding: ComponentVerticalItemCardBinding, position: Int) {
        // Cards without an im name get their image cropped to fill the view instead of the
        // layout's default scale (none set, so FIT_CENTER), which a recycled view gets back.
        if (verticalItemCardModel.imName.isEmpty()) {
            viewBinding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            viewBinding.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        // Position is written into the shared model so the bound listener can report which row was
        // tapped.
        verticalItemCardModel.position = position
        viewBinding.state = verticalItemCardModel
        viewBinding.viewModel = verticalItemCardViewModelDelegate
    }

    override fun getLayout(): Int {
        return R.layout.component_vertical_item_card
    }

    /**
     * Content equality uses the data class equals, so selected and position, declared outside the
     * constructor, never count as a change.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is VerticalItemCardItem &&
                other.verticalItemCardModel == this.verticalItemCardModel
    }
}
