/*
 * Turns search results into the Groupie rows of a paging list: a loading row, status and empty
 * rows, a bottom spacer, and one card per result. createContentItem pairs each result type with
 * the view model it was built with. Outfit cards appear only with an OutfitSearchResultViewModel,
 * and item cards only with an ItemSearchResultViewModel; any other pairing gets an empty layout.
 * Card taps and star toggles are logged through AnalyticsHelper under the search result screen
 * name, and starring also calls StarHelper. pageSize is only exposed for the PagingItemFactory
 * contract.
 */
package com.dorritor.circle.architecture.ui.search.result

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchResultModel
import com.dorritor.circle.architecture.widget.itemcard.ItemCardItem
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardItem
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.xwray.groupie.Item
import events.AnalyticsEvent
import itemsearch.ItemSearchResultModel
import paging.EmptySpec
import paging.LayoutItem
import paging.LoadStatus
import paging.PagingItemFactory
import paging.StatusItem
import star.StarHelper

/**
 * keyword is used only in tap events, logged as "ke=" plus the keyword, so a search for "coat"
 * logs "ke=coat". The shared lifecycleCoroutineScope is handed to every card that gets created.
 */
class SearchResultPagingItemFactory(
    private val context: Context,
    private val keyword: String,
    private val viewModel: SearchResultViewModel,
    private val analyticsHelper: AnalyticsHelper,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    override val pageSize: Int
) : PagingItemFactory<SearchResultModel> {

    override fun createLoadingItem(): Item<*> {
        return LayoutItem(
            R.layout.common_loading_layout
        )
    }

    override fun createStatusItem(status: LoadStatus): Item<*> {
        // The row shows the LoadStatus message and nothing else from the status.
        return StatusItem(status = status.message)
    }

    override fun createEmptyItem(spec: EmptySpec): Item<*> {
        // spec is not read, so every empty state gives the same default StatusItem.
        return StatusItem()
    }

    override fun createSpacerItem(): Item<*> {
        // The outfit list may need a taller bottom spacer
        return LayoutItem(
            if (viewModel is OutfitSearchResultViewModel && viewModel.needsLargeBottomSpace()) {
                // Both checks must pass. An outfit view model whose needsLargeBottomSpace() is
                // false, or any other view model, falls through to the 32 layout.
                R.layout.space_height_88
            } else {
                R.layout.space_height_32
            }
        )
    }

    override fun createContentItem(content: SearchResultModel): Item<*> {

        // The result type and the view model type must match. The is-check on the val viewModel
        // smart-casts it so it can be passed to the card constructor.
        return when (content) {
            is OutfitCardModel -> {
                if (viewModel is OutfitSearchResultViewModel) {
                    // Tap events carry the keyword and star events do not. The star callback's
                    // position argument is not used in the logged event.
                    OutfitCardItem(content, viewModel, lifecycleCoroutineScope,
                        onClick = {
                            analyticsHelper.log(
                                AnalyticsEvent(
                                    screen = SearchResultFragment.screenName(),
                                    eventType = "Search_Result_Outfit_List",
                                    dataId = "${content.id}",
                                    objectName = content.title,
                                    ioc = ObjectType.OUTFIT.type,
                                    keyword = "ke=$keyword"
                                )
                            )
                        },
                        onStarClick = { starred, position ->
                            if (starred) {
                                // Only starring calls StarHelper. Unstarring still logs the same
                                // DOUBLE_TAP event, and the event does not record whether the card
                                // was starred or unstarred.
                                StarHelper.onStarred(context)
                            }
                            analyticsHelper.log(
                                AnalyticsEvent(
                                    action = ActionType.DOUBLE_TAP,
                                    screen = SearchResultFragment.screenName(),
                                    dataId = "${content.id}",
                                    objectName = content.title,
                                    ioc = ObjectType.OUTFIT.type,
                                    eventType = "Search_Outfit_Card_Star"
                                )
                            )
                        })
                } else {
                    // An outfit result paired with a non-outfit view model gets an empty view
                    // instead of a card.
                    LayoutItem(
                        R.layout.view_empty
                    )
                }
            }
            is ItemSearchResultModel -> {
                if (viewModel is ItemSearchResultViewModel) {
                    // objectName joins label and name with one space, so label "Men" and name
                    // "Shirt" log as "Men Shirt". Both callbacks use the same object name.
                    ItemCardItem(content, viewModel, lifecycleCoroutineScope,
                        onClick = {
                            analyticsHelper.log(
                                AnalyticsEvent(
                                    screen = SearchResultFragment.screenName(),
                                    eventType = "Search_Result_Item",
                                    dataId = "${content.id}",
                                    objectName = "${content.label} ${content.name}",
                                    ioc = ObjectType.ITEM.type,
                                    keyword = "ke=$keyword"
                                )
                            )
                        },
                        onStarClick = { starred, _ ->
                            if (starred) {
                                StarHelper.onStarred(context)
                            }
                            analyticsHelper.log(
                                AnalyticsEvent(
                                    action = ActionType.DOUBLE_TAP,
                                    screen = SearchResultFragment.screenName(),
                                    dataId = "${content.id}",
                                    objectName = "${content.label} ${content.name}",
                                    eventType = "Search_Result_Item_Card_Star",
                                    ioc = ObjectType.ITEM.type
                                )
                            )
                        })
                } else {
                    LayoutItem(
                        R.layout.view_empty
                    )
                }
            }
            else -> {
                // This covers any other SearchResultModel subtype, which always gets the empty
                // view whatever the view model.
                LayoutItem(
                    R.layout.view_empty
                )
            }
        }
    }
}
