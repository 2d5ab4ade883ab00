package com.dorritor.circle.architecture.ui.explore.foryou

import androidx.recyclerview.widget.GridLayoutManager
import listing.ScrollBlockListener

/*匿名用户的滚动限制*/
class BlockScrollListener(
    manager: GridLayoutManager,
    private val item: PopularBodyItem
) : ScrollBlockListener(manager) {

    /**
     * Reports a blocked scroll to the view model only.
     */
    override fun onBlockTriggered() {
        item.viewModel.onScrollBlocked()
    }
}
