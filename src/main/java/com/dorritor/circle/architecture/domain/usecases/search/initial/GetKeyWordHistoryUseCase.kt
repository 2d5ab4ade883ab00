/*
 * Builds the search-history list for the initial search page from the repository's keyword history
 * for the requested limit and tab category. Each entry is mapped to HistoryData. Type 3 entries
 * whose keyword is a numeric id get a user name from one trending-user lookup that covers all
 * those ids at once. Type 3 items still without a name are dropped. The two repository calls run
 * in sequence inside flatMap, and only the second has an error fallback.
 */
package com.dorritor.circle.architecture.domain.usecases.search.initial

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.TabCategory
import com.dorritor.circle.architecture.data.entities.KeyWord as HistoryEntry
import io.reactivex.Single
import app.history.HistoryData
import com.dorritor.circle.architecture.data.repositories.search.initial.InitialPageRepository

class GetKeyWordHistoryUseCase(private val initialPageRepository: InitialPageRepository) :
    SingleUseCase<RequestHistoryRequest, List<HistoryData>>() {

    override fun execute(parameter: RequestHistoryRequest): Single<List<HistoryData>> {
        // Errors from this first call are not caught in this method; the onErrorReturn below wraps
        // only the user lookup, so such errors reach the subscriber.
        val historyList = initialPageRepository.getInitialPageHistory(parameter.resultLimit, parameter.tabCategory)
        return historyList.flatMap { initialPageHistoryEntity ->
            if (initialPageHistoryEntity.keywordList.isNotEmpty()) {
                // A non-empty list gets one more entry appended at its end, with the ALL category
                // and an empty keyword; this mutates the entity's own list, and an empty history
                // stays empty.
                initialPageHistoryEntity.keywordList +=
                    (HistoryEntry(TabCategory.ALL.tabCategory, ""))
            }
            val historyResult: MutableList<HistoryData> = mutableListOf()

            val userIds = mutableListOf<String>()
            // Only type 3 entries whose keyword parses as a Long are collected as user ids; other
            // type 3 entries never get a user name and are dropped below.
            initialPageHistoryEntity.keywordList.forEach { historyItem ->
                if (historyItem.tabCategory == 3 && historyItem.keywordHistory
                        .toLongOrNull() != null
                ) userIds.add(
                    historyItem.keywordHistory
                )
                // userName starts empty, so a type 3 entry survives the filter only if a user
                // lookup fills it.
                val historyItemResult = HistoryData(
                    historyItem.tabCategory, historyItem.keywordHistory,
                    TabCategory.fromTabCategory(historyItem.tabCategory).selectHistoryDrawableId, ""
                )
                historyResult.add(historyItemResult)
            }

            // With no ids to look up, no user name can be filled, so every type 3 item is removed
            // here.
            if (userIds.isEmpty()) {
                return@flatMap Single.just(historyResult.filter {
                    !(it.state == 3 && it.userName.isNullOrEmpty())
                })
            }

            initialPageRepository.getInitialPageTrendingUser(
                userIds.joinToString(separator = ",")
            ).flatMap {
                    trendingUserData ->

                trendingUserData.trendingUsers?.onEach { trendingUser ->
                    historyResult.onEach { historyItem ->
                        if (historyItem.textSting == trendingUser.idUserApp.toString()) {
                            // Matching compares text, so keyword "12" matches a user whose
                            // idUserApp is 12, and every history item with that keyword gets the
                            // name; a null trendingUsers leaves all names empty.
                            historyItem.userName = trendingUser.userName
                        }
                    }
                }
                Single.just(historyResult.filter {
                    !(it.state == 3 && it.userName.isNullOrEmpty())
                })
            }.onErrorReturn {
                // On failure, fall back to the entries that are not of type 3
                return@onErrorReturn historyResult.filter {
                    it.state != 3
                }
            }
        }
    }
}
