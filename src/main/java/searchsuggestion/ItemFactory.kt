/*
 * Builds the Groupie items for one search-suggestion list. It picks the row type from the
 * BusinessModel subtype and supplies fixed loading, empty and failure rows. All content rows share
 * one view model and lifecycle owner, so their bindings observe the same
 * SearchSuggestionViewModel.
 */
package searchsuggestion

import androidx.lifecycle.LifecycleOwner
import app.ui.list.EmptyWithIconTextItem
import app.ui.list.GridSpanItem
import app.ui.list.ItemCreator
import app.ui.list.PagingStatusEmpty
import app.ui.list.PagingStatusFailure
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchCategory
import com.xwray.groupie.Item
import explore.model.BusinessModel
import explore.model.NoUserBusinessModel
import explore.model.SuggestionBusinessModel
import explore.model.UserBusinessModel

class ItemFactory(
    private val viewModel: SearchSuggestionViewModel,
    private val categoryId: Int,
    private val viewLifecycleOwner: LifecycleOwner,
    override val spanCount: Int
) : ItemCreator<BusinessModel> {

    override fun createContentItem(content: BusinessModel): Item<*> {
        // This `when` is an expression with no else branch, so it must cover every BusinessModel
        // subtype; a new subtype fails to compile until a branch is added here.
        return when (content) {
            is UserBusinessModel -> UserItem(
                user = content,
                viewModel = viewModel,
                lifecycleOwner = viewLifecycleOwner
            )

            is SuggestionBusinessModel -> OtherTabItem(
                data = content,
                viewModel = viewModel,
                lifecycleOwner = viewLifecycleOwner,
                drawableRes = SearchCategory.fromKey(categoryId).drawableRes
            )

            is NoUserBusinessModel -> NoUsersTabItem()
        }
    }

    override fun createLoadingItem(): Item<*> {
        return GridSpanItem(R.layout.common_loading_layout)
    }

    /**
     * The status argument is ignored, so every empty state shows the same layout.
     */
    override fun createEmptyItem(status: PagingStatusEmpty?): Item<*> {
        return GridSpanItem(R.layout.view_empty_with_white_bg)
    }

    override fun createStatusItem(status: PagingStatusFailure): Item<*> {
        return EmptyWithIconTextItem(
            title = status.msg
        )
    }
}
