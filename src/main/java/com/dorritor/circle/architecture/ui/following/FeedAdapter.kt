package com.dorritor.circle.architecture.ui.following

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dorritor.circle.R
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section

/**
 * Feed list adapter: the feed rows, an empty view shown while there are none, footer views after
 * them, and the switch that stops paging at the feed's end.
 */
class FeedAdapter : GroupAdapter<GroupieViewHolder>() {

    /** Paging switch; once the end is reached no further page is asked for. */
    class LoadMoreModule {
        var isAutoLoadMore = true
        var isLoadEnd = false
            private set

        fun loadMoreEnd(gone: Boolean) {
            isAutoLoadMore = false
            isLoadEnd = true
        }
    }

    /** Row that shows a view made elsewhere. */
    private class ViewItem(val view: View) : Item<GroupieViewHolder>() {
        override fun getLayout(): Int = R.layout.item_feed_view_holder

        override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            val frame = viewHolder.itemView as FrameLayout
            (view.parent as? ViewGroup)?.removeView(view)
            frame.removeAllViews()
            frame.addView(view)
        }
    }

    val loadMoreModule = LoadMoreModule()
    private val feedSection = Section()
    private val footerSection = Section()
    private var emptyView: Group? = null

    /** The feed rows, without empty view and footers. */
    val data: List<Group> get() = feedSection.groups

    init {
        add(feedSection)
        add(footerSection)
    }

    fun setNewData(rows: List<Group>) {
        loadMoreModule.isAutoLoadMore = true
        footerSection.clear()
        feedSection.update(rows)
    }

    fun setEmptyView(view: View) = setEmptyView(ViewItem(view))

    fun setEmptyView(group: Group) {
        emptyView = group
        feedSection.setPlaceholder(group)
    }

    fun hasEmptyView(): Boolean = emptyView != null

    fun addFooterView(view: View) {
        if (footerSection.groups.none { (it as? ViewItem)?.view == view }) footerSection.add(ViewItem(view))
    }

    fun clearFeed() {
        footerSection.clear()
        feedSection.clear()
    }
}
