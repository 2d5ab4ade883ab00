/*
 * Lists gallery images in a RecyclerView, using one view type and diffing with
 * GalleryImageDiffCallback. Each holder binds its image to the layout, shows a check mark for
 * selected images and loads a thumbnail with Glide. The holder sends taps, long presses and finger
 * lifts to MediaViewModel. A long press turns on the view model's long-click mode, and the next
 * ACTION_UP on the card turns it off, so the touch listener depends on the state that the
 * long-click listener sets.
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
import com.dorritor.circle.extension.onClickWithInterval
import databinding.ItemGalleryImageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey

class BaseGalleryDiffAdapter(val viewModel: MediaViewModel) :
    ListAdapter<GalleryImage, BaseGalleryDiffAdapter.BaseGalleryDiffAdapterViewHolder>(
        GalleryImageDiffCallback()
    ) {

    override fun onBindViewHolder(
        holder: BaseGalleryDiffAdapterViewHolder,
        position: Int
    ) {
        holder.bindImage(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        // The layout id serves as the only view type, so it matches the single branch in
        // onCreateViewHolder; any other type throws there.
        return R.layout.item_gallery_image
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseGalleryDiffAdapterViewHolder {
        when (viewType) {
            R.layout.item_gallery_image -> {
                val binding = ItemGalleryImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return BaseGalleryDiffAdapterViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    /**
     * The holder is an inner class so that its listeners can reach the adapter's viewModel.
     */
    inner class BaseGalleryDiffAdapterViewHolder(private val viewBinding: ItemGalleryImageBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bindImage(data: GalleryImage) {
            viewBinding.image = data
            if (data.isSelected) {
                viewBinding.checkMark.visibility = View.VISIBLE
            } else {
                viewBinding.checkMark.visibility = View.GONE
            }

            viewBinding.imageView.visibility = View.VISIBLE

            // thumbnail(0.33F) shows a one-third-size load first, and ObjectKey(data.id) adds the
            // image id to Glide's cache key for this request.
            Glide.with(viewBinding.root)
                .load(data.imagePath)
                .thumbnail(0.33F)
                .centerCrop()
                .signature(ObjectKey(data.id))
                .into(viewBinding.imageView)

            viewBinding.galleryCard.onClickWithInterval(500) {
                viewModel.onTraceUserInteraction("PhotoDetail")
                // adapterPosition is read when the click happens, so it reflects any moves since
                // this bind.
                viewModel.onImageSelected(data, adapterPosition)
            }

            viewBinding.galleryCard.setOnLongClickListener {
                // This stops parent views from taking over the gesture, for example to scroll, so
                // the lift reaches this card's touch listener.
                viewBinding.root.parent.requestDisallowInterceptTouchEvent(true)
                viewModel.updateLongClickStatus(true)
                viewModel.onTraceUserInteraction(
                    "PhotoDetail",
                    ActionType.LONG_TAP
                )
                viewModel.onImageLongClicked(data)
                viewModel.updateNextMenuStatus(true)
                // Returning true consumes the long press, so the regular click handler does not
                // also run when the finger lifts.
                true
            }
            // Lifting the finger ends the long-click mode started above
            viewBinding.galleryCard.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    if (viewModel.inLongClickMode) {
                        viewModel.onImageLongClickReleased(data, adapterPosition)
                        viewModel.updateLongClickStatus(false)
                    }
                }
                // Returning false leaves the event unconsumed, so the card's own click and
                // long-click detection still runs.
                false
            }

            // This applies the new image variable right away, so the layout's bound expressions
            // are current before the row is drawn.
            viewBinding.executePendingBindings()
        }
    }
}
