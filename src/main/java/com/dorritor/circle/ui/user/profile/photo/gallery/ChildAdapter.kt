/*
 * Shows gallery images in a three-column grid of 3:4 cells and puts an overlay on the selected
 * image. Cell size comes from the screen width and two dimension resources. The same size lays out
 * each cell in ChildItemUI and is also Glide's target size. A tap stores the tapped position in
 * the shared selectedPosition, reports it through onItemClick, and then rebinds every item so that
 * only that cell shows its overlay.
 */
package com.dorritor.circle.ui.user.profile.photo.gallery

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.extension.getScreenWidth
import com.dorritor.circle.extension.onDebouncedClick
import com.dorritor.circle.ui.GlideApp
import com.dorritor.circle.ui.user.profile.photo.gallery.ChildItemUI
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen

class ChildAdapter(private val images: List<GalleryImage>) : RecyclerView.Adapter<ChildAdapter.ChildItemViewHolder>() {

    // Three columns share the screen width left after side margins and item decorations.
    private fun measureImageWidth(context: Context): Int =
        (getScreenWidth(context) - context.dimen(
            R.dimen.editProfileBottomHorizontalMargin
        ).times(2) - context.dimen(
            R.dimen.albumDialogItemDecoration
        ).times(2)) / 3

    /**
     * The value -1 matches no position, so no cell shows the overlay until one is tapped or
     * updateSelectedPosition is called.
     */
    private var selectedPosition: Int = -1
    var onItemClick: (Int) -> Unit = {}

    override fun getItemCount() = images.size

    // Items keep a 3:4 width-to-height ratio.
    fun getImageHeight(context: Context) = (measureImageWidth(context) / (3 / 4.toDouble())).toInt()

    override fun onBindViewHolder(holder: ChildItemViewHolder, position: Int) {
        holder.bindImage(images[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildItemViewHolder {
        val width: Int = measureImageWidth(parent.context)
        val height: Int = getImageHeight(parent.context)
        val binding = ChildItemUI(width, height)
        return ChildItemViewHolder(binding, binding.createView(
            AnkoContext.create(
                parent.context,
                parent,
                false
            )
        ))
    }

    /**
     * Only stores the index, so the caller must rebind items for the overlay to move.
     */
    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
    }

    inner class ChildItemViewHolder(
        private val ui: ChildItemUI,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Decodes each image at exactly the cell size, skips Glide's disk cache and center-crops
         * into the cell.
         */
        private val requestOptions = RequestOptions()
            .override(measureImageWidth(itemView.context), getImageHeight(itemView.context))
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
            .placeholder(R.drawable.bg_item_gallery_place_holder)
            .centerCrop()

        init {
            itemView.onDebouncedClick(DEBOUNCE_TIME_OUT) {
                // selectedPosition is set before the callback runs, and notifyDataSetChanged
                // rebinds all cells so the previously selected cell also loses its overlay.
                selectedPosition = adapterPosition
                onItemClick(adapterPosition)
                notifyDataSetChanged()
            }
        }

        fun bindImage(galleryImage: GalleryImage, position: Int) {
            ui.viewSelected.visibility = when (position) {
                selectedPosition -> View.VISIBLE
                else -> View.INVISIBLE
            }

            // ObjectKey adds the image id to Glide's cache key, so images with the same path but
            // different ids are cached separately.
            GlideApp.with(itemView).asBitmap().load(galleryImage.imagePath)
                .apply(requestOptions)
                .transition(BitmapTransitionOptions.withCrossFade())
                .signature(ObjectKey(galleryImage.id))
                .into(ui.imgGallery)
        }
    }

    companion object {
        private const val DEBOUNCE_TIME_OUT: Long = 100
    }
}
