/*
 * Builds the list items for a paged grid of users who liked an outfit: a count header, one row per
 * user, and loading, empty and failure placeholders. The ItemCreator caller passes LikesData,
 * which is cast to LikesHeaderModel for the header and to LikesBusinessModel for content, so any
 * other subtype throws ClassCastException. Each user row binds the factory's LikesViewModel into
 * its layout along with its model. The diff callbacks match user rows by userId and any header to
 * any other header, so changed data rebinds existing rows instead of replacing them.
 */
package outfit.likes

import app.databinding.LikesItemBinding
import app.databinding.TextCountBinding
import app.extensions.DisplayFormatter
import app.ui.base.BaseBindableItem
import app.ui.list.EmptyWithIconTextItem
import app.ui.list.GridSpanItem
import app.ui.list.ItemCreator
import app.ui.list.PagingStatusEmpty
import app.ui.list.PagingStatusFailure
import com.fastretailing.renleria.R
import com.dorritor.circle.ui.explore.detail.likes.businessmodel.LikesBusinessModel
import com.dorritor.circle.ui.explore.detail.likes.businessmodel.LikesData
import com.dorritor.circle.ui.explore.detail.likes.businessmodel.LikesHeaderModel
import com.xwray.groupie.Item

/**
 * spanCount is passed in by the caller and returned unchanged from getSpanCount.
 */
class LikesItemFactory(private val viewModel: LikesViewModel, private val spanCount: Int) : ItemCreator<LikesData> {
    override fun getSpanCount() = spanCount

    /**
     * A failed page shows its status message as the title of an icon-and-text item.
     */
    override fun createStatusItem(status: PagingStatusFailure): Item<*> {
        return EmptyWithIconTextItem(title = status.message)
    }

    override fun headerItem(content: LikesData): Item<*> {
        val headerModel = content as LikesHeaderModel
        return LikesHeaderItem(headerModel)
    }

    override fun createLoadingItem(): Item<*> = GridSpanItem(R.layout.common_loading_layout)

    override fun createEmptyItem(status: PagingStatusEmpty): Item<*> = GridSpanItem(R.layout.view_empty)

    /**
     * Holds one liker's model together with the shared view model; both are set on the binding in
     * bind.
     */
    private class LikesUserItem(private val model: LikesBusinessModel, private val viewModel: LikesViewModel) : BaseBindableItem<LikesItemBinding>() {

        override fun bind(viewBinding: LikesItemBinding, position: Int) = viewBinding.run {
            this.businessModel = model
            this.viewModel = this@LikesUserItem.viewModel
            // The post count is only shown for users with a name and a non-zero outfit count
            this.titleView.text = if ((model.outfits ?: 0) == 0 || model.userName.isNullOrEmpty()) "" else
                with(viewBinding.titleView.context.resources) {
                    "  |  ${getQuantityString(R.plurals.shared_outfit_postcount, model.outfits!!, model.getOutfitCountsString())}"
                }
            q()
        }

        override fun getLayout(): Int {
            return R.layout.item_outfit_detail_likes
        }

        // Content equality is equality of the whole model, so a copy with only isFollowing changed
        // still counts as different content.
        override fun hasSameContentAs(other: Item<*>): Boolean {
            if (other is LikesUserItem) {
                return model == other.model
            }
            return false
        }

        // Identity is the userId alone, so a follow-state change keeps the same row and only
        // rebinds it.
        override fun isSameAs(other: Item<*>): Boolean {
            if (other is LikesUserItem) {
                return model.userId == other.model.userId
            }
            return false
        }
    }

    /**
     * The header binds totalCount twice: as the raw count and as the text from
     * DisplayFormatter.formatCount.
     */
    private class LikesHeaderItem(private val headerModel: LikesHeaderModel) : BaseBindableItem<TextCountBinding>() {

        override fun bind(viewBinding: TextCountBinding, position: Int) = viewBinding.run {
            count = headerModel.totalCount
            text = DisplayFormatter.formatCount(headerModel.totalCount)
            q()
        }

        override fun getLayout(): Int {
            return R.layout.item_outfit_detail_likes_header
        }

        override fun hasSameContentAs(other: Item<*>): Boolean {
            if (other is LikesHeaderItem) {
                return headerModel == other.headerModel
            }
            return false
        }

        /**
         * Every header is treated as the same item, so a new total updates the single header in
         * place.
         */
        override fun isSameAs(other: Item<*>): Boolean {
            if (other is LikesHeaderItem) {
                return true
            }
            return false
        }
    }

    override fun createContentItem(content: LikesData): Item<*> = LikesUserItem(content as LikesBusinessModel, viewModel)

}
