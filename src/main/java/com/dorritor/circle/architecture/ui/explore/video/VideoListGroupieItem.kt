/*
 * Groupie item that shows one VideoListDataModel in the item_video_collection layout and forwards
 * a tap on the whole row to VideoListViewModel.onVideoItemClicked.
 */
package com.dorritor.circle.architecture.ui.explore.video

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemVideoCollectionBinding
import com.xwray.groupie.databinding.BindableItem

class VideoListGroupieItem(
    private val viewModel: VideoListViewModel,
    var videoListDataModel: VideoListDataModel
) : BindableItem<ItemVideoCollectionBinding>() {

    override fun bind(viewBinding: ItemVideoCollectionBinding, position: Int) {
        viewBinding.apply {
            // bind reads the var each time, so a reassigned model shows on the next bind.
            videoCollection = videoListDataModel
            root.setOnClickListener {
                viewModel.onVideoItemClicked(
                    videoListDataModel
                )
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_video_collection
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Takes half the grid span with integer division: a spanCount of 4 gives 2, two items per
        // row, while 3 gives 1.
        return spanCount / 2
    }
}
