package com.dorritor.circle.architecture.domain.usecases.search.initial

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.TabCategory
import entity.HistoryEntry
import io.reactivex.Single
import app.history.HistoryData
import params.InitialPageParams
import repository.InitialPageRepository

class GetKeyWordHistoryUseCase(private val initialPageRepository: InitialPageRepository) :
    SingleUseCase<InitialPageParams, List<HistoryData>>() {

    override fun execute(parameter: InitialPageParams): Single<List<HistoryData>> {
        val historyList = initialPageRepository.getHistory(parameter.searchKey, parameter.searchType)
        return historyList.flatMap { initialPageHistoryEntity ->
            if (initialPageHistoryEntity.histories.isNotEmpty()) {
                // Adds an ALL-category entry with an empty keyword only when the repository
                // returned some history, so an empty history stays empty.
                initialPageHistoryEntity.histories
                    .add(HistoryEntry(TabCategory.ALL.tabCategory, ""))
            }
            val historyResult: MutableList<HistoryData> = mutableListOf()

            val userIds = mutableListOf<String>()
            // Only type 3 entries whose keyword parses as a Long are collected as user ids; other
            // type 3 entries never get an image and are dropped below.
            initialPageHistoryEntity.histories.forEach { historyItem ->
                if (historyItem.type == 3 && historyItem.keyword
                        .toLongOrNull() != null
                ) userIds.add(
                    historyItem.keyword
                )
                // imageUrl starts empty, so a type 3 entry survives the filter only if a user
                // lookup fills it.
                val historyItemResult = HistoryData(
                    historyItem.type, historyItem.keyword,
                    TabCategory.fromCategory(historyItem.type).selectHistoryDrawableId, ""
                )
                historyResult.add(historyItemResult)
            }

            if (userIds.isEmpty()) {
                return@flatMap Single.just(historyResult.filter {
                    !(it.type == 3 && it.imageUrl.isNullOrEmpty())
                })
            }

            // Ids are sent as one comma-separated string, e.g. "12,34".
            initialPageRepository.getUsers(
                userIds.joinToString(separator = ",")
            ).flatMap {
                    trendingUserData ->

                trendingUserData.users?.onEach { trendingUser ->
                    historyResult.onEach { historyItem ->
                        if (historyItem.keyword == trendingUser.id.toString()) {
                            historyItem.imageUrl = trendingUser.imageUrl
                        }
                    }
                }
                Single.just(historyResult.filter {
                    !(it.type == 3 && it.imageUrl.isNullOrEmpty())
                })
            }.onErrorReturn {
                // On failure, fall back to the entries that are not of type 3
                return@onErrorReturn historyResult.filter {
                    it.type != 3
                }
            }
        }
    }
}
