package item

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemSpaceViewBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * An empty row of fixed height that keeps a gap between list sections.
 */
class SpacerItem(private val height: Int? = null) : BindableItem<ItemSpaceViewBinding>() {
    override fun bind(viewBinding: ItemSpaceViewBinding, position: Int) {
        viewBinding.spaceView.layoutParams.height =
            height ?: viewBinding.root.resources.getDimensionPixelSize(R.dimen.spacer_item_height)
    }

    override fun getLayout(): Int = R.layout.item_space_view
}
