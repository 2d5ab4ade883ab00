package com.dorritor.circle.architecture.ui.explore.video

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback for the item list of a video: an item is identified by its item name, and its
 * content is the whole model.
 */
object VideoItemDiff : DiffUtil.ItemCallback<VideoItemUiModel>() {
    override fun areItemsTheSame(oldItem: VideoItemUiModel, newItem: VideoItemUiModel): Boolean =
        oldItem.itemName == newItem.itemName

    override fun areContentsTheSame(oldItem: VideoItemUiModel, newItem: VideoItemUiModel): Boolean =
        oldItem == newItem
}
