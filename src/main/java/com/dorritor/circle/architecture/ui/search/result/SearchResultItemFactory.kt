/*
 * Builds the Groupie list items for a paged search result grid, filling the ItemCreator role so
 * paging code can ask it for content, loading, empty, failure and end rows. Each content item is
 * chosen by pairing the content's type with the view model's concrete type, and any other pairing
 * becomes an empty placeholder. Outfit and item cards get click and star callbacks that report
 * user interactions through analyticsHelper. Clicks carry the search keyword as a condition, and
 * adding a star also calls ClearCacheUtils.onStarAdded.
 */
package com.dorritor.circle.architecture.ui.search.result

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchResultBusinessModel as SearchResultContent
import com.dorritor.circle.architecture.widget.itemcard.ItemCardItem
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardItem
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.xwray.groupie.Item
import ui.common.ClearCacheUtils
import com.dorritor.circle.architecture.widget.itemcard.ItemBusinessModel
import app.ui.list.EmptyWithInfoItem
import app.ui.list.GridSpanItem
import app.ui.list.ItemCreator
import app.ui.list.PagingStatusEmpty
import app.ui.list.PagingStatusFailure
import discover.decoration.BaseSearchResultViewModel
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction

class SearchResultItemFactory(
    private val context: Context,
    private val keyword: String,
    private val viewModel: BaseSearchResultViewModel,
    private val analyticsHelper: AnalyticsHelper,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    override val spanCount: Int
) : ItemCreator<SearchResultContent> {

    override fun createEndItem(): Item<*> {
        // The 88 spacer is used only when an outfit view model reports that it needs extra bottom
        // space; item view models and all other view models get the 32 spacer.
        val spacerItemSpace = when (viewModel) {
            is OutfitSearchResultViewModel -> {
                when (viewModel.needsExtraBottomSpace()) {
                    true -> R.layout.space_height_88
                    else -> R.layout.space_height_32
                }
            }

            is ItemSearchResultViewModel -> R.layout.space_height_32
            else -> R.layout.space_height_32
        }
        return GridSpanItem(spacerItemSpace)
    }

    override fun createEmptyItem(status: PagingStatusEmpty?): Item<*> {
        // The empty status is ignored, so every empty state looks the same and shows no info.
        return EmptyWithInfoItem()
    }

    override fun createStatusItem(status: PagingStatusFailure): Item<*> {
        // Only the failure's msg is passed on, as the info text of the empty row.
        return EmptyWithInfoItem(info = status.msg)
    }

    override fun createLoadingItem(): Item<*> {
        return GridSpanItem(R.layout.common_loading_layout)
    }

    override fun createContentItem(content: SearchResultContent): Item<*> {
        // The content type alone does not decide the card, because each card also needs a view
        // model of the matching concrete type.
        return when (content) {
            is OutfitCardModel -> {
                if (viewModel is OutfitSearchResultViewModel) {
                    // The click callback receives only the position, while the star callback
                    // receives the new star state and the position; both close over this content.
                    OutfitCardItem(
                        content,
                        viewModel,
                        lifecycleCoroutineScope,
                        { position -> trackOutfitClick(this, content, position = position) },
                        { st, position -> trackOutfitStar(this, content, st, position = position) })
                } else {
                    // An outfit model shown under a non-outfit view model renders as an empty cell
                    // rather than a card.
                    GridSpanItem(R.layout.view_empty)
                }
            }

            is ItemBusinessModel -> {
                if (viewModel is ItemSearchResultViewModel) {
                    // The fields are copied positionally into the card's own model, so their order
                    // has to follow that constructor's parameter order.
                    ItemCardItem(
                        app.search.item.ItemBusinessModel(
                            content.imName, content.idPfItem, content.brandName, content.brandPageUrl,
                            content.starCount, content.isStared, content.itemName, content.itemUrl
                        ),
                        viewModel,
                        lifecycleCoroutineScope,
                        { trackItemClick(this, content, position = it) },
                        { st, position -> trackItemStar(this, content, st, position = position) })
                } else {
                    // An item model shown under a non-item view model falls back to an empty cell,
                    // just like the outfit case.
                    GridSpanItem(R.layout.view_empty)
                }
            }

            else -> GridSpanItem(R.layout.view_empty)
        }
    }

    private fun trackOutfitClick(
        outfitResultItemFactory: SearchResultItemFactory,
        content: SearchResultContent,
        position: Int
    ) {
        with(outfitResultItemFactory) {
            // The cast holds because this is only called from callbacks built in the
            // OutfitCardModel branch.
            val contentId = (content as OutfitCardModel).outfitId.toString()
            // The condition is the keyword with a ke= prefix, so the keyword shirt gives ke=shirt.
            analyticsHelper.track(
                UserInteraction(
                    source = SearchResultFragment.screenName,
                    actionOn = "Search_Result_Outfit_List",
                    objectType = ObjectType.OUTFIT.type,
                    objectName = content.caption,
                    objectId = contentId,
                    condition = "ke=$keyword"
                )
            )
        }
    }

    private fun trackOutfitStar(
        outfitResultItemFactory: SearchResultItemFactory,
        content: SearchResultContent,
        isStar: Boolean,
        position: Int
    ) {
        with(outfitResultItemFactory) {
            // Only adding a star triggers the cache call, and removing one just reports the event.
            if (isStar)
                ClearCacheUtils.onStarAdded(context)
            // Unlike clicks, star events are tagged DOUBLE_TAP and carry no keyword condition.
            analyticsHelper.track(
                UserInteraction(
                    actionType = ActionType.DOUBLE_TAP,
                    source = SearchResultFragment.screenName,
                    actionOn = "Search_Outfit_Card_Star",
                    objectType = ObjectType.OUTFIT.type,
                    objectName = (content as OutfitCardModel).caption,
                    objectId = content.outfitId.toString()
                )
            )
        }
    }

    private fun trackItemClick(
        outfitResultItemFactory: SearchResultItemFactory,
        content: SearchResultContent,
        position: Int
    ) {
        with(outfitResultItemFactory) {
            // The cast holds because this is only reached from the ItemBusinessModel branch's
            // click callback.
            val contentId = (content as ItemBusinessModel).idPfItem.toString()
            analyticsHelper.track(
                UserInteraction(
                    source = SearchResultFragment.screenName,
                    actionOn = "Search_Result_Item",
                    objectType = ObjectType.ITEM.type,
                    objectName = "${content.brandName} ${content.itemName}",
                    objectId = contentId,
                    condition = "ke=$keyword"
                )
            )
        }
    }

    private fun trackItemStar(
        outfitResultItemFactory: SearchResultItemFactory,
        content: SearchResultContent,
        isStar: Boolean,
        position: Int
    ) {
        with(outfitResultItemFactory) {
            // The cache call runs only when a star is added, the same as for outfit stars.
            if (isStar)
                ClearCacheUtils.onStarAdded(context)
            analyticsHelper.track(
                UserInteraction(
                    actionType = ActionType.DOUBLE_TAP,
                    source = SearchResultFragment.screenName,
                    actionOn = "Search_Result_Item_Card_Star",
                    objectType = ObjectType.ITEM.type,
                    objectName = "${(content as ItemBusinessModel).brandName} ${content.itemName}",
                    objectId = content.idPfItem.toString()
                )
            )
        }
    }
}
