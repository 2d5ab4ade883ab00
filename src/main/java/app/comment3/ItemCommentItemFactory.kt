/*
 * PagingItemFactory for the comment list. It maps each paging state to a groupie item: a comment
 * thread, an empty state with icon, a failure message, a loading row or a blank placeholder.
 * Threads get the ItemCommentViewModel as their like and click delegate.
 */
package app.comment3

import android.content.Context

import app.explore.comment.CommentItemsBusinessModel

import app.ui.list.EmptyWithIconTextItem
import app.ui.list.GridSpanItem
import com.dorritor.circle.architecture.ui.paging.PagingItemFactory
import com.dorritor.circle.architecture.ui.paging.PagingStatusEmpty
import com.dorritor.circle.architecture.ui.paging.PagingStatusFailure

import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.explore.item.comment.ItemCommentViewModel
import com.xwray.groupie.Item

class ItemCommentItemFactory(
    private val viewModel: ItemCommentViewModel,
    private val columns: Int,
    private val context: Context
) : PagingItemFactory<CommentItemsBusinessModel> {

    /**
     * The grid span count is the columns value passed in, unchanged.
     */
    override val spanCount: Int = columns

    /**
     * The info from the empty status is shown under the fixed empty-comment text. It is null when
     * no status is given.
     */
    override fun createEmptyItem(status: PagingStatusEmpty?): Item<*> {
        return EmptyWithIconTextItem(
            iconRes = R.drawable.ic_comment_empty,
            title = context.getString(R.string.itemComment_emptyComment_description),
            info = status?.info
        )
    }

    /**
     * Failure reuses the empty layout with only the status message as its title and no icon.
     */
    override fun createFailureItem(status: PagingStatusFailure): Item<*> {
        return EmptyWithIconTextItem(title = status.msg)
    }

    /**
     * Each page entry becomes one top-level comment with its replies nested inside.
     */
    override fun createContentItem(content: CommentItemsBusinessModel): Item<*> {
        return ItemCommentListItem(
            content,
            commentLikeDelegate = viewModel
        )
    }

    override fun createLoadingItem(): Item<*> {
        return GridSpanItem(R.layout.common_loading_layout)
    }

    override fun createPlaceHolderItem(): Item<*> = GridSpanItem(R.layout.view_empty)
}
