/*
 * Builds the trending list for the initial search page from the repository's trending keywords for
 * the given parameter, each mapped to an InitialPageTrendingModel. Type 3 keywords that parse as a
 * Long are treated as user ids, and one trending-user lookup fetches all of them together. Each
 * matching item then receives an InitialPageUserModel built from the returned user. Type 3 items
 * left without a user model are removed before the list is emitted. The flow follows the
 * keyword-history use case, including the fallback that keeps only non-type-3 items when the
 * lookup fails.
 */
package com.dorritor.circle.architecture.domain.usecases.search.initial

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageUserModel as HistoryItem
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageTrendingModel as TrendingItem
import com.dorritor.circle.architecture.data.entities.TrendingUserData as UserData
import io.reactivex.Single
import com.dorritor.circle.architecture.data.repositories.search.initial.InitialPageRepository

class GetTrendingUseCase(private val initialPageRepository: InitialPageRepository) :
    SingleUseCase<Int, List<TrendingItem>>() {

    /**
     * This list lives on the instance; execute gathers the ids of each call in its own local list.
     */
    var trendingWords: MutableList<String> = mutableListOf()

    override fun execute(parameter: Int): Single<List<TrendingItem>> {
        // The onErrorReturn further down wraps only the user lookup; a failure of this call
        // reaches the subscriber.
        val trendingListResponse = initialPageRepository.getInitialPageTrending(
            parameter
        )
        return trendingListResponse.flatMap { initialPageTrendingEntity ->
            val trendingListResult: MutableList<TrendingItem> = mutableListOf()
            val trendingWords: MutableList<String> = mutableListOf()

            initialPageTrendingEntity.keyWords.forEach { trendingItem ->
                if (trendingItem.tabCategory == 3 && trendingItem.keyword
                        .toLongOrNull() != null
                ) trendingWords.add(
                    trendingItem.keyword
                )
                // imageUrls is reduced to plain URL strings; a null imageUrls stays null rather
                // than becoming an empty list.
                val trendingItemResult = TrendingItem(
                    trendingItem.keyword, trendingItem.tabCategory, trendingItem.count, trendingItem.isTrending,
                    imageUrls = trendingItem.imageUrls?.map { it.imageUrl },
                )
                trendingListResult.add(trendingItemResult)
            }

            // With no numeric type 3 keywords there is no lookup, so type 3 items are kept only if
            // they already carry a user model.
            if (trendingWords.isEmpty()) {
                return@flatMap Single.just(trendingListResult.filter {
                    !(it.tabCategory == 3 && it.initialPageUserModel == null)
                })
            }

            // The lookup uses the ids gathered for this response, joined by commas, e.g. "12,34".
            initialPageRepository.getInitialPageTrendingUser(
                trendingWords.joinToString(separator = ",")
            ).flatMap { trendUserData ->
                trendUserData.trendingUsers?.forEachIndexed { historyItemIndex: Int, historyItem: UserData ->
                    trendingListResult.onEach { trending ->
                        if (trending.keyword == historyItem.idUserApp.toString()) {
                            // realPosition records the user's index in the trendingUsers response,
                            // not the item's index in trendingListResult; e.g. the second returned
                            // user gets 1. If several users share an id, the last one assigned
                            // wins.
                            trending.initialPageUserModel =
                                HistoryItem(
                                    historyItem.idUserApp.toString(),
                                    historyItem.userProfileImageUrl,
                                    historyItem.userName,
                                    historyItem.nickName, historyItem.outfitCount,
                                    trending.trending,
                                    badgeUrl = historyItem.badgeUrl,
                                    realPosition = historyItemIndex
                                )

                        }
                    }
                }
                // A null trendingUsers skips the loop above, so every type 3 item without a model
                // is filtered out here.
                return@flatMap Single.just(trendingListResult.filter {
                    !(it.tabCategory == 3 && it.initialPageUserModel == null)
                })
            }.onErrorReturn {
                // On failure, fall back to the entries that are not of type 3
                trendingListResult.filter {
                    it.tabCategory != 3
                }
            }
        }
    }
}
