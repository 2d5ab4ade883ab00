/*
 * Shows a list of outfit results as image tiles in a RecyclerView, building each tile from an
 * OutfitItemUi whose root view becomes the holder's item view. Each holder builds its image
 * request options once, in init, and reuses them on every bind. Clicks go to the externally
 * assigned onItemClicked callback. isBottomItem lets callers ask whether a position is in the last
 * one or two slots.
 */
package com.dorritor.circle.ui.upload.instagram

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cachestrategy.CacheStrategy
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.InstagramOutfitResult
import org.jetbrains.anko.sdk25.coroutines.onClick
import extensions.loadUrl
import com.dorritor.circle.ui.GlideApp
import imageoptions.ImageRequestOptions
import app.instagram.OutfitItemUi
import transitions.ImageTransitions
import uicontext.UiContext

class InstagramOutfitAdapter(
    private val outfits: List<InstagramOutfitResult>
) : RecyclerView.Adapter<InstagramOutfitAdapter.OutfitItemViewHolder>() {

    override fun getItemCount(): Int = outfits.size

    /**
     * Must be assigned before any tile is clicked; the click handler calls it directly, and an
     * unassigned lateinit throws.
     */
    lateinit var onItemClicked: (Int) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutfitItemViewHolder {
        val ui = OutfitItemUi()
        val view = ui.createView(UiContext.create(parent.context, parent, false))
        return OutfitItemViewHolder(ui, view)
    }

    /**
     * For an even count of 6, positions 4 and 5 are true; for an odd count of 5, only position 4.
     * Positions 0 and 1 are always false, so a count of 2 gives none.
     */
    fun isBottomItem(position: Int) =
        when {
            itemCount % 2 == 0 -> position > 1 && (position == itemCount - 1 || position == itemCount - 2)
            else -> position > 1 && position == itemCount - 1
        }

    override fun onBindViewHolder(holder: OutfitItemViewHolder, position: Int) {
        holder.bind(outfits[position])
    }

    inner class OutfitItemViewHolder(private val ui: OutfitItemUi, view: View) : RecyclerView.ViewHolder(view) {

        private val options: ImageRequestOptions

        init {
            // Sizing the request to the tile's own width and height means Glide decodes at tile
            // size.
            val requestOptions = ImageRequestOptions().centerCrop().override(ui.itemWidth().toInt(), ui.itemHeight().toInt())
                .diskCacheStrategy(CacheStrategy.ALL) as ImageRequestOptions
            options = requestOptions.placeholder(R.drawable.bg_item_gallery_place_holder)

            view.onClick {
                onItemClicked(j())
            }
        }

        fun bind(outfit: InstagramOutfitResult) {
            val imageUrl = outfit.images.standardResolution.url
            val requestManager = GlideApp.with(itemView)
            requestManager
                .loadUrl(imageUrl, true)
                .apply(options)
                .transition(ImageTransitions.crossFade())
                .into(ui.imageView())
            // Set on every bind because recycled holders keep the previous outfit's visibility.
            ui.selectedView().visibility =
                if (outfit.isSelectedPhoto) View.VISIBLE else View.GONE
        }
    }
}
