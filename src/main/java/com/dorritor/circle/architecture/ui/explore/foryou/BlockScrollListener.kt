/*
 * Hands the grid's anonymous-user scroll block to the owning PopularBodyItem, whose view model's
 * onScrollBlocked reacts to it.
 */
package com.dorritor.circle.architecture.ui.explore.foryou

import androidx.recyclerview.widget.GridLayoutManager
import com.dorritor.circle.architecture.ui.explore.AnonymousBlockScrollListener

/*匿名用户的滚动限制*/
class BlockScrollListener(
    manager: GridLayoutManager,
    private val item: PopularBodyItem
) : AnonymousBlockScrollListener(manager) {

    override fun onTriggerAnonymousUserBlock() {
        item.viewModel.onScrollBlocked()
    }
}
