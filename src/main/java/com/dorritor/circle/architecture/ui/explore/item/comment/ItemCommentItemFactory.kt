/*
 * Turns paging states into Groupie items for the comment list. Loaded content becomes
 * ItemCommentItem rows that use the view model as their delegate. Placeholder and loading rows are
 * fixed layouts. Empty and failure rows both reuse EmptyWithIconTextItem with different text.
 */
package com.dorritor.circle.architecture.ui.explore.item.comment

import android.content.Context

import com.dorritor.circle.R
import app.explore.comment.CommentItemsBusinessModel
import app.ui.list.GridSpanItem
import app.ui.list.EmptyWithIconTextItem
import com.dorritor.circle.architecture.ui.paging.PagingItemFactory
import com.dorritor.circle.architecture.ui.paging.PagingStatusEmpty
import com.dorritor.circle.architecture.ui.paging.PagingStatusFailure
import com.xwray.groupie.Item

class ItemCommentItemFactory(
        val viewModel: ItemCommentViewModel,
        val contentSpanCount: Int,
        val context: Context
) : PagingItemFactory<CommentItemsBusinessModel> {
    /**
     * Returns the span count given to the constructor, without any change.
     */
    override val spanCount: Int
        get() = contentSpanCount


    override fun createContentItem(content: CommentItemsBusinessModel): Item<*> {
        return ItemCommentItem(
                content,
                viewModel
        )
    }

    override fun createPlaceHolderItem(): Item<*> {
        // The placeholder and loading rows are GridSpanItem views built from a fixed layout and
        // hold no data.
        return GridSpanItem(R.layout.view_empty)
    }

    override fun createLoadingItem(): Item<*> {
        return GridSpanItem(R.layout.common_loading_layout)
    }

    /**
     * The status is nullable. When it is null, info is null and only the icon and the
     * empty-comment text remain.
     */
    override fun createEmptyItem(status: PagingStatusEmpty?): Item<*> {
        return EmptyWithIconTextItem(
                iconRes = R.drawable.ic_comment_empty,
                title = context.getString(R.string.itemComment_emptyComment_description),
                info = status?.info
        )
    }

    /**
     * The failure row shows only the status message as its title. No icon is passed.
     */
    override fun createFailureItem(status: PagingStatusFailure): Item<*> {
        return EmptyWithIconTextItem(
                title = status.msg
        )
    }
}
