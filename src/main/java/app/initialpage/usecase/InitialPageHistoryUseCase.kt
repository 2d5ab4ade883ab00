/*
 * Builds the search history list for the initial page. It fetches a history page, then looks up
 * names for numeric user-id entries in one users request and merges them in. Entries that end up
 * without a name are dropped. If the users request fails, every user entry is removed instead.
 */
package app.initialpage.usecase

import com.dorritor.circle.architecture.domain.common.SingleUseCase

import com.dorritor.circle.architecture.data.entities.InitialPageHistoryEntity
import com.dorritor.circle.architecture.data.entities.KeyWord
import com.dorritor.circle.architecture.data.entities.InitialPageTrendingUserEntity
import app.history.HistoryData
import app.initialpage.data.InitialPageRepository

import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.TabCategory

import io.reactivex.Single

class InitialPageHistoryUseCase(private val repository: InitialPageRepository) : SingleUseCase<InitialPageHistoryParams, List<HistoryData>>() {

    override fun execute(parameter: InitialPageHistoryParams): Single<List<HistoryData>> {
        return repository.getHistoryPage(parameter.page, parameter.count).flatMap { mapHistory(it) }
    }

    private fun mapHistory(entity: InitialPageHistoryEntity): Single<List<HistoryData>> {
        // A non-empty list gets an extra ALL-category keyword with empty text at its end. This
        // changes entity.keywordList itself. An empty list stays empty.
        if (entity.keywordList.isNotEmpty()) {
            val historyLastItem = KeyWord(TabCategory.ALL.tabCategory, "")
            entity.keywordList = entity.keywordList + historyLastItem
        }
        val idUserAppFilter = mutableListOf<String>()
        val historyList = entity.keywordList.map {
            // category 3 holds user ids
            if (it.tabCategory == 3 && it.keywordHistory.toIntOrNull() != null) {
                idUserAppFilter.add(it.keywordHistory)
            }
            HistoryData(
                    it.tabCategory,
                    it.keywordHistory,
                    TabCategory.fromTabCategory(it.tabCategory).selectHistoryDrawableId,
                    ""
            )
        }

        // With no ids to look up, the users request is skipped and the same name filter applies
        // directly.
        if (idUserAppFilter.isEmpty()) {
            return Single.just(historyList.filter {
                !(it.state == 3 && it.userName.isNullOrEmpty())
            })
        }
        // For example, ids ["12","40"] are sent as "12,40".
        return repository.getUsersPage(idUserAppFilter.joinToString(",")).flatMap {
            mergeTrendingUsers(historyList, it)
        }
                .onErrorReturn {
                    fallbackHistory(historyList, it)
                }
    }

    private fun mergeTrendingUsers(historyList: List<HistoryData>, trendingUserData: InitialPageTrendingUserEntity): Single<List<HistoryData>> {
        trendingUserData.trendingUsers?.let {
            for (user in it) {
                historyList.forEach {
                    // Entries match when their text equals the user id as a string, so idUserApp
                    // 12 matches "12". The name is written into the same HistoryData objects that
                    // are then filtered.
                    if (it.textSting == user.idUserApp.toString()) {
                        it.userName = user.userName
                    }
                }
            }
        }

        // State-3 entries that got no name are removed, for example ids the users response left
        // out.
        val listNotContainsUsersIdNonCheck =  historyList.filter {
            !(it.state == 3 && it.userName.isNullOrEmpty())
        }

        return Single.just(listNotContainsUsersIdNonCheck)
    }

    private fun fallbackHistory(historyList: List<HistoryData>, throwable: Throwable): List<HistoryData> {
        // if get users API fail, return result that filters out user search history completely
        return historyList.filterNot { it.state == 3 }
    }
}
