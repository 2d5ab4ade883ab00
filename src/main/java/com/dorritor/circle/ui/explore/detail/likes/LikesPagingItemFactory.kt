/*
 * Builds the Groupie list items for a paged likes list: a header with the total like count, one
 * row per liking user, and plain cells for the placeholder, loading, empty and failure states. The
 * paging layer passes LikesData to the create methods, and this factory casts it to the subtype
 * each method expects, so handing a non-header model to the header method throws
 * ClassCastException. Every content row binds the same LikesViewModel into its layout.
 */
package com.dorritor.circle.ui.explore.detail.likes

import android.widget.TextView
import com.dorritor.circle.R
import app.ui.list.EmptyWithIconTextItem
import app.ui.list.GridSpanItem
import com.dorritor.circle.architecture.ui.paging.PagingItemFactory
import com.dorritor.circle.architecture.ui.paging.PagingStatusEmpty
import com.dorritor.circle.architecture.ui.paging.PagingStatusFailure
import com.dorritor.circle.databinding.ItemGalroLioLikesBinding
import com.dorritor.circle.databinding.ItemGalroLioLikesHeaderBinding
import com.dorritor.circle.extension.roundNumber
import com.dorritor.circle.ui.explore.detail.likes.businessmodel.LikesBusinessModel
import com.dorritor.circle.ui.explore.detail.likes.businessmodel.LikesData
import com.dorritor.circle.ui.explore.detail.likes.businessmodel.LikesHeaderModel
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class LikesPagingItemFactory(
    private val viewModel: LikesViewModel,
    contentSpanCount: Int
) : PagingItemFactory<LikesData> {

    override val spanCount: Int = contentSpanCount

    override fun createContentHeader(content: LikesData): Item<*> {
        return HeaderItem(content as LikesHeaderModel)
    }

    override fun createContentItem(content: LikesData): Item<*> {
        return ContentItem(content as LikesBusinessModel, viewModel)
    }

    override fun createPlaceHolderItem(): Item<*> {
        return GridSpanItem(R.layout.view_empty)
    }

    override fun createLoadingItem(): Item<*> =
        GridSpanItem(R.layout.common_loading_layout)

    /**
     * The status is ignored, so the empty state reuses the placeholder layout.
     */
    override fun createEmptyItem(status: PagingStatusEmpty?): Item<*> {
        return GridSpanItem(R.layout.view_empty)
    }
    
    override fun createFailureItem(status: PagingStatusFailure): Item<*> {
        return EmptyWithIconTextItem(title = status.msg)
    }

    private class ContentItem(val item: LikesBusinessModel, val vm: LikesViewModel) :
        BindableItem<ItemGalroLioLikesBinding>() {

        override fun bind(viewBinding: ItemGalroLioLikesBinding, position: Int) {
            viewBinding.like = item
            viewBinding.vm = vm
            // The text is empty when outfits is null or zero, or when the user name is null or
            // empty. Otherwise the outfit count picks the plural form, and getOutfitCountsString()
            // fills it in, after leading spaces and a vertical bar. The earlier check guarantees
            // outfits is non-null where !! runs.
            viewBinding.tvOutfits.text = if ((item.outfits ?: 0) == 0 || item.userName.isNullOrEmpty()) "" else " " +
                    "" +
                    " " +
                    " |" +
                    "  ${viewBinding.tvOutfits.context.resources.getQuantityString(
                        R.plurals.shared_outfit_postcount,
                        item.outfits!!,
                        item.getOutfitCountsString()
                    )}"

            // Forces the binding to apply now, so a recycled row does not briefly show the
            // previous user's data.
            viewBinding.executePendingBindings()

        }

        /**
         * Rows count as the same item when their userId matches, so DiffUtil moves or updates them
         * in place and uses hasSameContentAs to decide whether to rebind.
         */
        override fun isSameAs(other: Item<*>): Boolean {
            if (other !is ContentItem) return false
            return item.userId == other.item.userId
        }

        override fun hasSameContentAs(other: Item<*>): Boolean {
            if (other !is ContentItem) return false
            return item == other.item
        }

        override fun getLayout(): Int = R.layout.item_outfit_detail_likes
    }

    private class HeaderItem(val data: LikesHeaderModel) :
        BindableItem<ItemGalroLioLikesHeaderBinding>() {

        override fun bind(viewBinding: ItemGalroLioLikesHeaderBinding, position: Int) {
            viewBinding.totalCount = data.totalCount
            viewBinding.formattedTotalCount = data.totalCount.toLong().roundNumber()
            viewBinding.executePendingBindings()
        }

        /**
         * Any two headers count as the same item, so a changed total refreshes the one header in
         * place instead of removing and re-adding it.
         */
        override fun isSameAs(other: Item<*>): Boolean {
            if (other !is HeaderItem) return false
            return true
        }

        override fun hasSameContentAs(other: Item<*>): Boolean {
            if (other !is HeaderItem) return false
            return data == other.data
        }

        override fun getLayout(): Int = R.layout.item_outfit_detail_likes_header
    }
}
