/*
 * Binds one VideoItemUiModel to its card and sends taps on the card to
 * VideoDetailItemViewModel.onItemDetailClicked.
 */
package com.dorritor.circle.architecture.ui.explore.video

import androidx.lifecycle.LifecycleOwner
import com.dorritor.circle.databinding.VideoItemNewBinding

class VideoItemViewHolder(
    val binding: VideoItemNewBinding,
    val viewLifecycleOwner: LifecycleOwner
) :
    VideoViewHolder(binding.root, viewLifecycleOwner) {

    fun bind(videoItemUiModel: VideoItemUiModel, viewModel: VideoDetailItemViewModel) {
        // Uses the owner kept by VideoViewHolder so LiveData expressions in the layout can update.
        binding.lifecycleOwner = lifecycleOwner
        binding.executePendingBindings()
        binding.item = videoItemUiModel
        // The listener captures this call's model, so a recycled holder reports the item it was
        // last bound to.
        binding.videoItemCard.setOnClickListener {
            viewModel.onItemDetailClicked(videoItemUiModel)
        }
    }
}
