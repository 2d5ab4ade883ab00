/*
 * Binds albums to a RecyclerView, one row per album built from its own AlbumUi, showing the
 * album's display name and a Glide-loaded cover bitmap. Taps report the holder's adapter position
 * through onAlbumClick. The row whose position equals selectedPosition gets a black name and every
 * other row a dark grey one. Changing selectedPosition does not redraw rows by itself, so the rows
 * show the new highlight only after they are rebound.
 */
package app.gallery.picker

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.gallery.Album
import com.dorritor.circle.extension.onThrottledClick
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import glide.generated.GlideRequestsHelper
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.textColor
import com.bumptech.glide.request.RequestOptions

class AlbumAdapter(
    private val albums: List<Album>
) : RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder>() {
    /**
     * Starts at 0, so the first album is highlighted until the caller changes it.
     */
    var selectedPosition = 0
    var onAlbumClick: (Int) -> Unit = {}

    override fun getItemCount() = albums.size

    /**
     * The position argument is ignored; bind reads the holder's adapterPosition instead.
     */
    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): AlbumViewHolder {
        val ui = AlbumUi()
        val view = ui.createView(AnkoContext.create(parent.context, parent, false))
        // Each holder keeps its own AlbumUi, so the view references it sets stay tied to that row.
        return AlbumViewHolder(ui, view)
    }

    inner class AlbumViewHolder(
        private val ui: AlbumUi,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * With no disk cache, every cover is decoded from its source; the placeholder shows until
         * that finishes.
         */
        private val imageOptions: RequestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.drawable.bg_item_gallery_place_holder)
            .centerCrop()

        init {
            // Returning true marks a long press as handled, so it does nothing else.
            itemView.setOnLongClickListener {
                true
            }
            itemView.onThrottledClick(500) {
                onAlbumClick(adapterPosition)
            }
        }

        fun bind() {
            if (adapterPosition == selectedPosition) {
                // This plain color replaces the selector color list that AlbumUi sets on the same
                // TextView.
                ui.albumName.textColor = ContextCompat.getColor(itemView.context, R.color.colorBlack)
            } else {
                ui.albumName.textColor = ContextCompat.getColor(itemView.context, R.color.colorGreyDark)
            }
            ui.albumName.text = albums[adapterPosition].getDisplayName(ui.albumImage.context)
            GlideRequestsHelper.getRequests(itemView.context)
                .asBitmap()
                .load(albums[adapterPosition].coverPath)
                .apply(imageOptions)
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(ui.albumImage)
        }
    }
}
