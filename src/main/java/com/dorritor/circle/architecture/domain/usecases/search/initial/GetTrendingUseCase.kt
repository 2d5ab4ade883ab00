package com.dorritor.circle.architecture.domain.usecases.search.initial

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.HistoryItem
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.TrendingItem
import entity.UserData
import io.reactivex.Single
import repository.InitialPageRepository

class GetTrendingUseCase(private val initialPageRepository: InitialPageRepository) :
    SingleUseCase<Int, List<TrendingItem>>() {

    /**
     * This list lives on the instance and is never cleared, so ids from earlier execute calls stay
     * in it and are sent again.
     */
    var trendingWords: MutableList<String> = mutableListOf()

    override fun execute(parameter: Int): Single<List<TrendingItem>> {
        val trendingListResponse = initialPageRepository.getTrending(
            parameter
        )
        return trendingListResponse.flatMap { initialPageTrendingEntity ->
            val trendingListResult: MutableList<TrendingItem> = mutableListOf()

            // Only type 3 items with a numeric keyword are queued for the user lookup.
            initialPageTrendingEntity.trendings.forEach { trendingItem ->
                if (trendingItem.type == 3 && trendingItem.keyword
                        .toLongOrNull() != null
                ) trendingWords.add(
                    trendingItem.keyword
                )
                val trendingItemResult = TrendingItem(
                    trendingItem.keyword, trendingItem.type, trendingItem.title, trendingItem.imageUrl,
                    subtitle = trendingItem.subtitle,
                )
                trendingListResult.add(trendingItemResult)
            }

            // With no ids, type 3 items are kept only if they already carry a userItem from
            // construction.
            if (trendingWords.isEmpty()) {
                return@flatMap Single.just(trendingListResult.filter {
                    !(it.type == 3 && it.userItem == null)
                })
            }

            // The lookup uses all ids gathered so far, joined by commas, e.g. "12,34".
            initialPageRepository.getUsers(
                trendingWords.joinToString(separator = ",")
            ).flatMap { trendUserData ->
                trendUserData.users?.forEachIndexed { historyItemIndex: Int, historyItem: UserData ->
                    trendingListResult.onEach { trending ->
                        if (trending.keyword == historyItem.id.toString()) {
                            // position is the user's index in the lookup response, not the item's
                            // index in the trending list; every trending item whose keyword
                            // matches gets a HistoryItem.
                            trending.userItem =
                                HistoryItem(
                                    historyItem.id.toString(),
                                    historyItem.userName,
                                    historyItem.imageUrl,
                                    historyItem.nickname, historyItem.description,
                                    trending.label,
                                    relation = historyItem.relation,
                                    position = historyItemIndex
                                )

                        }
                    }
                }
                // Type 3 items that no returned user matched are dropped.
                return@flatMap Single.just(trendingListResult.filter {
                    !(it.type == 3 && it.userItem == null)
                })
            }.onErrorReturn {
                // On failure, fall back to the entries that are not of type 3
                trendingListResult.filter {
                    it.type != 3
                }
            }
        }
    }
}
