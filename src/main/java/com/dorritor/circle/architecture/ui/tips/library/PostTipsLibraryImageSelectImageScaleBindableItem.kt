/*
 * Shows one already-selected gallery image as a Groupie row, with a delete button that removes the
 * image from the selection in PostTipsLibraryViewModel. bind hides the frame and the delete
 * control, then starts a Glide load. The nested listener reveals both only after the image is
 * ready, so a failed load leaves them hidden. The diff methods treat id plus modification date as
 * identity and the access path as content.
 */
package com.dorritor.circle.architecture.ui.tips.library

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.extension.onDebouncedClick
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import com.dorritor.circle.databinding.ItemScaleGalleryImageSelectBinding
import com.dorritor.circle.ui.GlideApp
import com.bumptech.glide.signature.ObjectKey

class PostTipsLibraryImageSelectImageScaleBindableItem(
    val data: GalleryImage,
    val viewModel: PostTipsLibraryViewModel
) : BindableItem<ItemScaleGalleryImageSelectBinding>() {
    override fun getLayout(): Int = R.layout.item_scale_gallery_image_select

    override fun bind(viewBinding: ItemScaleGalleryImageSelectBinding, position: Int) {
        viewBinding.galleryScale.visibility = View.INVISIBLE
        viewBinding.deleteRoot.visibility = View.INVISIBLE
        val requestBuilder = GlideApp.with(viewBinding.galleryScaleImage.context)
            .load(data.accessPath)

        // Only a non-null absoluteFilePath ending in .gif, in any letter case, reaches the cache
        // settings. The check uses that path while the load uses accessPath.
        data.absoluteFilePath?.let {
            if (it.endsWith(".gif", true)) {
                requestBuilder
                    .skipMemoryCache(true)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
            }
        }

        requestBuilder
            .thumbnail(0.33f)
            .centerCrop()
            .signature(ObjectKey(data.accessPath + data.id))
            .listener(ImageLoadListener(viewBinding))
            .into(viewBinding.galleryScaleImage)

        viewBinding.deleteRoot.onDebouncedClick(delay = 500) {
            viewModel.logClickEvent("BtnSelectedPhotoDelete")
            viewModel.removeSelectedImage(data)
        }
    }

    // Shows the delete button and frame only once the image has loaded
    class ImageLoadListener(
        private val viewBinding: ItemScaleGalleryImageSelectBinding
    ) : RequestListener<Drawable> {
        /**
         * Returning false lets Glide carry on with its normal failure handling, and the frame and
         * delete control stay invisible.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ) = false

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            viewBinding.deleteRoot.visibility = View.VISIBLE
            viewBinding.galleryScale.visibility = View.VISIBLE
            // Returning false leaves Glide to set the drawable on the target itself.
            return false
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        if (other is PostTipsLibraryImageSelectImageScaleBindableItem) {
            // An item whose modification date changed counts as a different row, even when its id
            // is the same.
            return other.data.id == data.id &&
                data.dateModified == other.data.dateModified
        }
        return false
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        return (newItem as? PostTipsLibraryImageSelectImageScaleBindableItem)?.run {
            // Inside run the receiver is the new item, so the payload holds the new item's image
            // path. A different item type gives null.
            listOf(data.getImagePath())
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        val item = other as? PostTipsLibraryImageSelectImageScaleBindableItem
        val otherData = item?.data
        // A different item type makes otherData null, so in that case the items match only if this
        // item's accessPath is also null.
        return data.accessPath == otherData?.accessPath
    }
}
