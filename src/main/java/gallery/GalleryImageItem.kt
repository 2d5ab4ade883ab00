/*
 * GalleryImageItem is a Groupie binding item that shows one selected GalleryImage with delete and
 * footer controls. bind loads the image through Glide, reveals the controls only once a resource
 * is ready, and wires the delete tap to the view model. The identity, content and payload
 * overrides drive Groupie's diffing.
 */
package gallery

import android.graphics.drawable.Drawable
import android.view.View
import app.databinding.CardLayoutBinding
import base.BindingItem
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.tips.library.PostTipsLibraryViewModel
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.extension.onThrottledClick
import com.xwray.groupie.Item
import glide.generated.GlideRequestsHelper

class GalleryImageItem(
    val data: GalleryImage,
    private var viewModel: PostTipsLibraryViewModel
) : BindingItem<CardLayoutBinding>() {

    /**
     * Deleting logs an event and then calls selectImage with this item's data, so the view model
     * decides how the selection changes.
     */
    private fun deleteImage(item: GalleryImageItem) {
        item.viewModel.logEvent("BtnSelectedPhotoDelete")
        item.viewModel.selectImage(item.data)
    }

    override fun bind(viewBinding: CardLayoutBinding, position: Int) {
        viewBinding.footer.visibility = View.INVISIBLE
        viewBinding.deleteRoot.visibility = View.INVISIBLE
        val request = GlideRequestsHelper.getRequests(viewBinding.badge.context)
            .m(data.accessPath)

        // For a .gif file path, matched in any letter case, the request skips the memory cache and
        // uses Glide's automatic disk cache strategy.
        val path = data.absoluteFilePath
        if (path?.endsWith(".gif", ignoreCase = true) == true) {
            request.skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
        }

        request.b1(0.33F)
            .c()
            .signature(com.bumptech.glide.signature.ObjectKey(data.accessPath + data.id))
            .listener(object : com.bumptech.glide.request.RequestListener<Drawable> {
                // Returning false lets Glide handle the failure itself, and the controls stay
                // invisible.
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>, isFirstResource: Boolean
                ): Boolean = false

                // Controls stay hidden until the image has loaded
                override fun onResourceReady(
                    resource: Drawable, model: Any, target: com.bumptech.glide.request.target.Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    viewBinding.deleteRoot.visibility = View.VISIBLE
                    viewBinding.footer.visibility = View.VISIBLE
                    // Returning false lets Glide still place the resource into the target view.
                    return false
                }
            }).L0(viewBinding.badge)

        viewBinding.deleteRoot.onThrottledClick(interval = 500) {
            deleteImage(this)
        }
    }

    /**
     * The payload is the new item's imagePath in a list, or null when the other item is not a
     * GalleryImageItem.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        return (newItem as? GalleryImageItem)?.run {
            listOf(data.imagePath)
        }
    }

    override fun getLayout(): Int = R.layout.item_scale_gallery_image_select

    /**
     * Content equality looks only at accessPath, while isSameAs below matches on id and
     * dateModified.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return data.accessPath == (other as? GalleryImageItem)?.data?.accessPath
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is GalleryImageItem) {
            other.data.id == this.data.id &&
                    this.data.dateModified == other.data.dateModified
        } else false
    }
}
