/*
 * Shows a list of OutfitCardModel rows, diffed by VideoOutfitDiff, in one layout. Every position
 * reports the same view type, so each created holder is an OutfitItemViewHolder over an inflated
 * VideoOutfitNewBinding. Binding hands that holder its item and the shared
 * VideoDetailOutfitViewModel.
 */
package com.dorritor.circle.architecture.ui.explore.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import com.dorritor.circle.R
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.databinding.VideoOutfitNewBinding

class VideoOutfitsAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: VideoDetailOutfitViewModel
) : ListAdapter<OutfitCardModel, VideoOutfitViewHolder>(VideoOutfitDiff) {

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can switch on it
     * directly.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.video_outfit_new
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoOutfitViewHolder {
        lateinit var viewHolder: VideoOutfitViewHolder
        // Any view type other than the layout id throws IllegalArgumentException instead of
        // returning a holder.
        when (viewType) {
            // The binding is inflated with attachToRoot false, so RecyclerView attaches the row
            // itself.
            R.layout.video_outfit_new ->
                viewHolder = OutfitItemViewHolder(
                    VideoOutfitNewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    lifecycleOwner
                )
            else -> throw IllegalArgumentException("Invalid viewType")
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: VideoOutfitViewHolder, position: Int) {
        // Holders of any other subclass are left unbound.
        when (holder) {
            is OutfitItemViewHolder -> {
                holder.bind(getItem(position), viewModel)
            }
            else -> {
                //do nothing
            }
        }
    }

}
