/*
 * Feeds gallery images into a RecyclerView grid and turns taps, long presses and finger releases
 * on each cell into calls on the shared MediaViewModel. The ListAdapter diffs submitted lists with
 * the given callback. On every bind, each holder draws the selection ring, loads the picture and
 * wires the listeners. A long press puts the view model into long-click mode, and the touch
 * listener ends that mode when the finger lifts.
 */
package com.dorritor.circle.architecture.ui.media

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.extension.onThrottledClick
import com.dorritor.circle.databinding.ItemGalleryImageBinding as GalleryImageBinding
import gallery.GalleryImageDiffCallback
import glide.generated.GlideRequestsHelper
import com.bumptech.glide.signature.ObjectKey as ImageKey

class GalleryAdapter(val viewModel: MediaViewModel) :
    ListAdapter<GalleryImage, GalleryAdapter.GalleryImageViewHolder>(GalleryImageDiffCallback()) {

    /**
     * Every position reports the same layout id, so the error branch in onCreateViewHolder is
     * reached only by an unexpected view type.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_gallery_image

    override fun onBindViewHolder(holder: GalleryImageViewHolder, position: Int) =
        holder.bindImage(getItem(position) as GalleryImage)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GalleryImageViewHolder {
        return when (viewType) {
            R.layout.item_gallery_image -> {
                val binding = GalleryImageBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                GalleryImageViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    inner class GalleryImageViewHolder(private val binding: GalleryImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindImage(data: GalleryImage) {
            binding.imageModel = data

            binding.bgSelectRing.visibility =
                if (data.isSelected) View.VISIBLE else View.GONE

            binding.galleryImage.visibility = View.VISIBLE

            // Glide first shows a thumbnail at a third of the full size. The image id in the
            // signature becomes part of the cache key, so a different id forces a fresh load even
            // for the same path.
            GlideRequestsHelper.getRequests(binding.root)
                .load(data.getImagePath())
                .thumbnail(0.33f)
                .centerCrop()
                .signature(ImageKey(data.id))
                .into(binding.galleryImage)

            // Listeners are set again on every bind so they capture the current item. The 500
            // passed to the throttle drops rapid repeat taps.
            binding.galleryCard.onThrottledClick(500) { onItemClicked(data) }
            binding.galleryCard.setOnLongClickListener {
                onItemLongClicked(data, it)
            }
            binding.galleryCard.setOnTouchListener { v: View, event: MotionEvent ->
                onItemTouched(data, v, event)
            }
            binding.executePendingBindings()
        }

        private fun onItemClicked(image: GalleryImage) {
            viewModel.onTraceUserInteraction("PhotoDetail")
            // adapterPosition is read at tap time, not bind time, so it follows moves; it is
            // RecyclerView.NO_POSITION if the item is already gone.
            viewModel.onImageSelected(image, adapterPosition)
        }

        /**
         * Stopping the parent from intercepting touches keeps the following moves and the release
         * coming to this cell. Returning true consumes the long press, so no click follows it.
         */
        private fun onItemLongClicked(image: GalleryImage, view: View): Boolean {
            binding.root.parent.requestDisallowInterceptTouchEvent(true)
            viewModel.updateLongClickStatus(true)
            viewModel.onTraceUserInteraction(
                "PhotoDetail",
                ActionType.LONG_TAP
            )
            viewModel.onImageLongClicked(image)
            viewModel.updateNextMenuStatus(true)
            return true
        }

        /**
         * Returning false leaves the event unconsumed, so click and long-press detection still
         * run. Only a release during long-click mode is acted on: it reports the position at
         * release time and then clears the mode.
         */
        private fun onItemTouched(image: GalleryImage, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                if (viewModel.inLongClickMode) {
                    viewModel.onImageLongClickReleased(image, adapterPosition)
                    viewModel.updateLongClickStatus(false)
                }
            }
            return false
        }
    }
}
