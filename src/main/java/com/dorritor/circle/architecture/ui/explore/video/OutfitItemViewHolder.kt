/*
 * A ViewHolder that shows one outfit card in the video detail list. Tapping the card closes the
 * dialog through the view model and then opens that outfit.
 */
package com.dorritor.circle.architecture.ui.explore.video

import androidx.lifecycle.LifecycleOwner
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.databinding.VideoOutfitNewBinding

class OutfitItemViewHolder(
    val binding: VideoOutfitNewBinding,
    val viewLifecycleOwner: LifecycleOwner
) : VideoOutfitViewHolder(binding.root, viewLifecycleOwner){
    fun bind(
        outfitCardModel: OutfitCardModel, viewModel: VideoDetailOutfitViewModel
    ) {
        // Setting the lifecycle owner lets the binding observe LiveData expressions while that
        // owner is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()
        binding.outfitCardComponent.setOutfitCardModel(outfitCardModel)
        binding.outfitCardComponent.setOnClickListener {
            // The dialog is closed before the outfit navigation is requested.
            viewModel.closeDialog()
            viewModel.goToOutfit(outfitCardModel)
        }
    }
}
