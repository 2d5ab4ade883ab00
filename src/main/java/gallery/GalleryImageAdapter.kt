/*
 * GalleryImageAdapter shows GalleryImage entries in a RecyclerView and passes user taps to the
 * PostTipsLibraryViewModel, with list changes diffed through GalleryImageDiffCallback. Each bind
 * sets the selection state on the binding, loads a thumbnail or a placeholder, and installs
 * throttled click handlers. Those handlers log an event and then call the view model's preview or
 * selection method.
 */
package gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GalleryImageSelectBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.tips.library.PostTipsLibraryViewModel
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.extension.onThrottledClick
import glide.generated.GlideRequestsHelper
import logging.Logger

class GalleryImageAdapter(val viewModel: PostTipsLibraryViewModel) :
    ListAdapter<GalleryImage, GalleryImageAdapter.ImageViewHolder>(GalleryImageDiffCallback()) {

    /**
     * Every position reports the same layout id, so the else branch in onCreateViewHolder is
     * reached only if some other view type is passed in.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_gallery_image_can_select
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return when (viewType) {
            R.layout.item_gallery_image_can_select -> {
                val binding = GalleryImageSelectBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ImageViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val data = getItem(position)
        holder.bindImage(data)
    }

    inner class ImageViewHolder(private val viewBinding: GalleryImageSelectBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        private fun openPhotoDetail(adapter: GalleryImageAdapter, image: GalleryImage) {
            adapter.viewModel.logEvent("PhotoDetail")
            adapter.viewModel.showPreview(image)
        }

        /**
         * A selectPosition other than -1 counts as already checked, so the unchecked event is
         * logged. In either case the view model decides the new selection.
         */
        private fun toggleCheck(image: GalleryImage, adapter: GalleryImageAdapter) {
            if (image.selectPosition != -1) {
                adapter.viewModel.logEvent("BtnPhotoDetailUnchecked")
            } else {
                adapter.viewModel.logEvent("BtnPhotoDetailChecked")
            }
            adapter.viewModel.updateImageSelection(image)
        }

        fun bindImage(data: GalleryImage) {
            viewBinding.position = data.selectPosition
            viewBinding.selected = data.canSelect

            // A null or empty accessPath falls back to the placeholder drawable and a log line.
            // Otherwise the cache signature joins the path with the item's hashCode, so a changed
            // hash forces a fresh load.
            if (!data.accessPath.isNullOrEmpty()) {
                GlideRequestsHelper.getRequests(viewBinding.thumbnail.context)
                    .m(data.accessPath)
                    .c()
                    .b1(0.33F)
                    .signature(com.bumptech.glide.signature.ObjectKey(data.accessPath + data.hashCode()))
                    .L0(viewBinding.thumbnail)
            } else {
                Logger.log("Gallery Image Data Is Null ")
                GlideRequestsHelper.getRequests(viewBinding.thumbnail.context)
                    .A(R.drawable.bg_item_gallery_place_holder)
                    .c()
                    .f0(R.drawable.bg_item_gallery_place_holder)
                    .L0(viewBinding.thumbnail)
            }

            // Taps on the card and on the check box are throttled to a 500 ms interval. Each
            // handler uses the data captured by this bind.
            viewBinding.galleryCard.onThrottledClick(interval = 500) {
                openPhotoDetail(this@GalleryImageAdapter, data)
            }
            viewBinding.checkBoxRoot.onThrottledClick(interval = 500) {
                toggleCheck(data, this@GalleryImageAdapter)
            }

            // Applies the binding values set above right away, so a recycled view does not briefly
            // show the previous item's state.
            viewBinding.executePendingBindings()
        }
    }
}
