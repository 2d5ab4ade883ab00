/*
 * Shows a list of albums as rows, each with a name and a cover bitmap loaded by Glide, and marks
 * the selected row by drawing its name in black while the other rows use dark grey. The selected
 * index lives in selectedPosition, which every view holder reads. updateSelectedPosition only
 * stores that index, so the caller has to trigger a rebind before the colours change. Taps reach
 * the caller through onAlbumItemClick with the holder's adapter position, using a 500 ms debounce.
 */
package com.dorritor.circle.ui.user.profile.photo.gallery

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.gallery.Album
import com.dorritor.circle.extension.onDebouncedClick
import com.dorritor.circle.ui.GlideApp
import com.dorritor.circle.ui.user.profile.photo.gallery.AlbumItemUI
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.textColor

class AlbumAdapter(private val albums: List<Album>) : RecyclerView.Adapter<AlbumAdapter.AlbumItemViewHolder>() {

    /**
     * Starts at 0, so the first album is drawn as selected before any call to
     * updateSelectedPosition.
     */
    private var selectedPosition: Int = 0
    var onAlbumItemClick: (Int) -> Unit = {}

    override fun getItemCount() = albums.size

    override fun onBindViewHolder(holder: AlbumItemViewHolder, position: Int) {
        holder.bindAlbum()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumItemViewHolder {
        val binding = AlbumItemUI()
        return AlbumItemViewHolder(binding,
            binding.createView(
                AnkoContext.create(
                    parent.context,
                    parent,
                    false
                )
            )
        )
    }

    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
    }

    inner class AlbumItemViewHolder(
        private val ui: AlbumItemUI,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Covers are not written to Glide's disk cache, the placeholder shows until the bitmap
         * arrives, and the image is center-cropped.
         */
        private val requestOptions = RequestOptions()
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
            .placeholder(R.drawable.bg_item_gallery_place_holder)
            .centerCrop()

        init {
            // Returning true marks a long press as handled, so it does not also fire the click
            // listener.
            itemView.setOnLongClickListener(::consumeLongClick)
            itemView.onDebouncedClick(500) {
                onAlbumItemClick(adapterPosition)
            }
        }

        private fun consumeLongClick(v: View): Boolean = true

        /**
         * Reads adapterPosition rather than the position passed to onBindViewHolder, both for the
         * colour test and for the album lookup.
         */
        fun bindAlbum() {
            ui.tvAlbumName.also {
                it.textColor = ContextCompat.getColor(itemView.context,
                    if (adapterPosition == selectedPosition) R.color.colorBlack
                    else R.color.colorGreyDark
                )
            }.text = albums[adapterPosition].getDisplayName(ui.imgAlbum.context)

            GlideApp.with(itemView.context).asBitmap().load(albums[adapterPosition].coverPath).apply(requestOptions)
                .transition(BitmapTransitionOptions.withCrossFade()).into(ui.imgAlbum)
        }
    }
}
