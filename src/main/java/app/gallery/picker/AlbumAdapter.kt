package app.gallery.picker

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.gallery.Album
import com.dorritor.circle.extension.onThrottledClick
import e0.b_2
import e2.a_2
import glide.generated.GlideRequestsHelper
import l2.g_2
import app.dialog2.AnkoContext
import org.jetbrains.anko.textColor
import u2.e_2

class AlbumAdapter(
    private val albums: List<Album>
) : RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder>() {
    /**
     * Starts at 0, so the first album is highlighted until another is picked.
     */
    var selectedPosition = 0
    var onAlbumClick: (Int) -> Unit = {}

    override fun getItemCount() = albums.size

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): AlbumViewHolder {
        val ui = AlbumUi()
        val view = ui.createView(AnkoContext.create(parent.context, parent, false))
        return AlbumViewHolder(ui, view)
    }

    inner class AlbumViewHolder(
        private val ui: AlbumUi,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val imageOptions: e_2 = e_2()
            .g(a_2.d)
            .f0(R.drawable.bg_item_gallery_place_holder)
            .centerCrop()

        init {
            // Consumes long presses so they don't fall through to another handler.
            itemView.setOnLongClickListener {
                true
            }
            // Clicks closer together than 500 ms are dropped, so one tap can't pick an album
            // twice.
            itemView.onThrottledClick(500) {
                onAlbumClick(adapterPosition)
            }
        }

        fun bind() {
            // Position is read from adapterPosition rather than the bind argument, so it can
            // differ while an update is pending.
            if (adapterPosition == selectedPosition) {
                ui.albumName.textColor = b_2.d(itemView.context, R.color.colorBlack)
            } else {
                ui.albumName.textColor = b_2.d(itemView.context, R.color.colorGreyDark)
            }
            ui.albumName.text = albums[adapterPosition].getDisplayName(ui.albumImage.context)
            GlideRequestsHelper.getRequests(itemView.context)
                .b()
                .U0(albums[adapterPosition].coverPath)
                .a(imageOptions)
                .c1(g_2.h())
                .L0(ui.albumImage)
        }
    }
}
