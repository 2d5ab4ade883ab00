/*
 * Provides a RecyclerView ListAdapter for item cards. VideoItemDiff decides which rows change when
 * a new list is submitted. Each row is bound with the shared view model so taps reach it.
 */
package com.dorritor.circle.architecture.ui.explore.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import com.dorritor.circle.R
import com.dorritor.circle.databinding.VideoItemNewBinding

class VideoItemsAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: VideoDetailItemViewModel
) : ListAdapter<VideoItemUiModel, VideoItemViewHolder>(VideoItemDiff) {

    /**
     * Every row reports the same type, the layout id, which onCreateViewHolder matches on; any
     * other type throws.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.video_item_new
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoItemViewHolder {
        return when (viewType) {
            R.layout.video_item_new -> {
                // Passing false for attachToParent leaves adding the view to RecyclerView.
                val binding = VideoItemNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VideoItemViewHolder(binding, lifecycleOwner)
            }
            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    override fun onBindViewHolder(holder: VideoItemViewHolder, position: Int) {
        holder?.let {
            // getItem reads from the list most recently submitted.
            it.bind(getItem(position), viewModel)
        }
    }
}
