/*
 * Shows Instagram outfit photos in a grid, one OutfitItemUi per view holder. Each holder loads its
 * image with Glide at the size the UI computed and shows a selection overlay for chosen photos.
 * Clicks report the holder's adapter position through onItemClicked, which must be set before any
 * click or the lateinit access throws.
 */
package app.instagram

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.loadImageRequest
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.InstagramOutfitResult
import com.dorritor.circle.extension.onDebouncedClick
import com.bumptech.glide.load.engine.DiskCacheStrategy
import glide.generated.GlideRequestsHelper
import glide.generated.GlideOptions as GlideRequestOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class InstagramOutfitAdapter(private val outfits: List<InstagramOutfitResult>) :
        RecyclerView.Adapter<InstagramOutfitAdapter.OutfitViewHolder>() {

    lateinit var onItemClicked: (position: Int) -> Unit

    override fun getItemCount(): Int = outfits.size

    /**
     * Assumes two columns, and position > 1 keeps the first row out. Five items give only position
     * 4, four items give 2 and 3, and two items give none.
     */
    fun isInLastRow(position: Int): Boolean {
        return if (itemCount % 2 == 0) {
            position > 1 && (position == itemCount - 1 || position == itemCount - 2)
        } else {
            position > 1 && position == itemCount - 1
        }
    }

    override fun onBindViewHolder(holder: OutfitViewHolder, position: Int) {
        holder.bindOutfit(outfits[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): OutfitViewHolder {
        // A new UI object per holder, because each holder keeps references to its own views.
        val itemView: OutfitItemUi = OutfitItemUi()
        return OutfitViewHolder(
            itemView,
            itemView
                .createView(
                    org.jetbrains.anko.AnkoContext.create(parent.context, parent, false)
                )
        )
    }

    inner class OutfitViewHolder(private val itemUi: OutfitItemUi, itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        // Request options are built once per view holder and reused for each binding.
        private val requestOptions: GlideRequestOptions = GlideRequestOptions().centerCrop()
                .override(
                    itemUi.imageWidth.toInt(),
                    itemUi.imageHeight.toInt()
                )
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.drawable.bg_item_gallery_place_holder)

        init {
            itemView.onDebouncedClick {
                notifyItemClicked()
            }
        }

        private fun notifyItemClicked() {
            // The adapter position is passed on as is; it may be RecyclerView's no-position value
            // if the item is being removed.
            onItemClicked(adapterPosition)
        }

        fun bindOutfit(outfit: InstagramOutfitResult) {
            val imageUrl = outfit.images.standardResolution.url
            val requestManager = GlideRequestsHelper.getRequests(itemView)
            requestManager.loadImageRequest(imageUrl, true)
                    .apply(requestOptions)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(itemUi.imgOutfit)
            // Both branches set visibility, since a recycled holder may still show the overlay
            // from an earlier outfit.
            if (outfit.isSelectedPhoto) {
                itemUi.backgroundView.visibility = View.VISIBLE
            } else {
                itemUi.backgroundView.visibility = View.GONE
            }
        }
    }
}
