/*
 * Shows gallery images in a RecyclerView grid where each cell can be opened in detail or checked
 * for selection. The ListAdapter diffs submitted lists with GalleryImageDiffCallback. Each bind
 * hands the item to the view holder, which loads the picture with Glide, sets the selection
 * bindings and wires both click targets to PostTipsLibraryViewModel.
 */
package com.dorritor.circle.architecture.ui.tips.library

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.extension.onDebouncedClick
import com.dorritor.circle.databinding.ItemGalleryImageCanSelectBinding
import gallery.GalleryImageDiffCallback
import com.dorritor.circle.ui.GlideApp
import logging.Logger
import com.bumptech.glide.signature.ObjectKey

class LibraryDiffAdapter(val viewModel: PostTipsLibraryViewModel) :
    ListAdapter<GalleryImage, LibraryDiffAdapter.LibraryDiffAdapterViewHolder>(GalleryImageDiffCallback()) {

    /**
     * A single view type is used, keyed by the layout id so that onCreateViewHolder can check it;
     * any other value throws.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_gallery_image_can_select
    }

    override fun onBindViewHolder(holder: LibraryDiffAdapterViewHolder, position: Int) {
        holder.setResult(getItem(position) as GalleryImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryDiffAdapterViewHolder {
        return if (viewType == R.layout.item_gallery_image_can_select) {
            val binding =
                ItemGalleryImageCanSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LibraryDiffAdapterViewHolder(binding)
        } else {
            throw IllegalArgumentException("Invalid viewType")
        }
    }

    inner class LibraryDiffAdapterViewHolder(private val binding: ItemGalleryImageCanSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setResult(data: GalleryImage) {
            binding.setSelectPosition(data.selectPosition)
            binding.setCanSelect(data.canSelect)
            // A null or empty path loads the placeholder drawable, so a recycled cell does not
            // keep showing the previous image.
            if (data.accessPath.isNullOrEmpty()) {
                Logger.log("Gallery Image Data Is Null ")
                GlideApp.with(binding.galleryImage.context)
                    .load(R.drawable.bg_item_gallery_place_holder)
                    .centerCrop()
                    .placeholder(R.drawable.bg_item_gallery_place_holder)
                    .into(binding.galleryImage)
            } else {
                // The cache signature joins the path with the item's hashCode, so the same path
                // with a different hash is fetched as a new cache entry. The thumbnail call shows
                // a one-third-size version first.
                GlideApp.with(binding.galleryImage.context)
                    .load(data.accessPath)
                    .centerCrop()
                    .thumbnail(0.33f)
                    .signature(ObjectKey(data.accessPath.toString() + data.hashCode()))
                    .into(binding.galleryImage)
            }
            binding.galleryCard.onDebouncedClick(delay = 500) {
                viewModel.logClickEvent("PhotoDetail")
                viewModel.openPhotoDetail(data)
            }
            binding.checkBoxRoot.onDebouncedClick(delay = 500) {
                // A selectPosition of -1 marks the image as unselected, so the logged event names
                // the state the tap moves to: -1 logs Checked and any other value logs Unchecked.
                viewModel.logClickEvent(
                    if (data.selectPosition != -1) {
                        "BtnPhotoDetailUnchecked"
                    } else {
                        "BtnPhotoDetailChecked"
                    }
                )
                viewModel.toggleSelectImage(data)
            }
            // Applies the new binding values at once, so a recycled cell does not show the
            // previous item's selection state for a frame.
            binding.executePendingBindings()
        }
    }
}
