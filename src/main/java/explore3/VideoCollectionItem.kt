package explore3

import app.explore3.ProductInfo
import com.dorritor.circle.architecture.ui.explore.video.VideoListDataModel
import com.dorritor.circle.architecture.ui.explore.video.VideoListViewModel
import com.dorritor.circle.databinding.ItemVideoCollectionBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * One video collection in the list: its thumbnail, title and brand; a tap opens the collection.
 */
class VideoCollectionItem(
    private val viewModel: VideoListViewModel,
    private val product: ProductInfo
) : BindableItem<ItemVideoCollectionBinding>() {

    override fun getLayout(): Int = R.layout.item_video_collection

    override fun bind(viewBinding: ItemVideoCollectionBinding, position: Int) {
        // The layout binds its caption, creator and thumbnail from its videoCollection variable.
        viewBinding.videoCollection = VideoListDataModel(product.id, product.thumbnailUrl, product.imageUrl, product.name, product.brandName)
        viewBinding.root.setOnClickListener { viewModel.postCollections(product) }
    }

    override fun isSameAs(other: Item<*>): Boolean = other is VideoCollectionItem && other.product.id == product.id

    override fun hasSameContentAs(other: Item<*>): Boolean = other is VideoCollectionItem && other.product == product
}
