/*
 * Builds the trending keyword list for the initial page. Each keyword becomes a model. Numeric
 * category-3 keywords are collected as user ids and sent in one users request, and the user
 * details are attached to the matching models. Category-3 models left without user data are
 * removed. If the users request fails, all category-3 models are removed.
 */
package app.initialpage.usecase

import com.dorritor.circle.architecture.domain.common.SingleUseCase

import com.dorritor.circle.architecture.data.entities.InitialPageTrendingEntity
import com.dorritor.circle.architecture.data.entities.InitialPageTrendingUserEntity
import app.initialpage.data.InitialPageRepository

import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageTrendingModel
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageUserModel

import io.reactivex.Single

class InitialPageTrendingUseCase(private val repository: InitialPageRepository) : SingleUseCase<Int, List<InitialPageTrendingModel>>() {

    override fun execute(parameter: Int): Single<List<InitialPageTrendingModel>> {
        return repository.getTrendingPage(parameter).flatMap { mapTrending(it) }
    }

    private fun mapTrending(entity: InitialPageTrendingEntity): Single<List<InitialPageTrendingModel>> {
        // Ids are collected per execution, so ids from earlier calls are not sent again on later
        // executions of the same instance.
        val userIds: MutableList<String> = ArrayList()
        // Null imageUrls stays null, and each non-null image list becomes its list of URLs.
        val trendingList = entity.keyWords.map {
            // category 3 holds user ids
            if (it.tabCategory == 3 && it.keyword.toIntOrNull() != null) {
                // Non-numeric category-3 keywords are never looked up, so they are removed by the
                // later filters.
                userIds.add(it.keyword)
            }
            InitialPageTrendingModel(
                    keyword = it.keyword,
                    tabCategory = it.tabCategory,
                    count = it.count,
                    trending = it.isTrending,
                    imageUrls = it.imageUrls?.map { image -> image.imageUrl }
            )
        }

        // no idUserApp to filter, so we don't need to call next API
        if (userIds.isEmpty()) {
            // Without a users request, category-3 models have no user data attached here and are
            // filtered out unless one is already set.
            return Single.just(trendingList.filterNot {
                it.tabCategory == 3 && it.initialPageUserModel == null
            })
        }

        // For example, keywords "12" and "40" are sent as "12,40" in a single request.
        return repository.getUsersPage(userIds.joinToString(",")).flatMap {
            mergeTrendingUserData(trendingList, it)
        }
                .onErrorReturn {
                    // An error from the users request or the merge is turned into the fallback
                    // list, so the Single succeeds.
                    fallbackTrending(trendingList, it)
                }
    }

    private fun mergeTrendingUserData(trendingList: List<InitialPageTrendingModel>, trendUserData: InitialPageTrendingUserEntity): Single<List<InitialPageTrendingModel>> {
        // realPosition is the user's index in the response list, not in trendingList. The second
        // returned user gets 1 wherever its keyword sits.
        trendUserData.trendingUsers?.forEachIndexed { index, user ->
            trendingList.forEach {
                // The id is compared as a string, so idUserApp 40 matches keyword "40". The models
                // are changed in place.
                if (it.keyword == user.idUserApp.toString()) {
                    // isTrending is copied from the keyword model, not from the user response.
                    it.initialPageUserModel = InitialPageUserModel(
                            idUserApp = user.idUserApp.toString(), // change type to string to easily compare with 'keyword' later on
                            userProfileImageUrl = user.userProfileImageUrl,
                            userName = user.userName,
                            nickName = user.nickName,
                            outfitCount = user.outfitCount,
                            isTrending = it.trending,
                            badgeUrl = user.badgeUrl,
                            realPosition = index
                    )
                }
            }
        }
        // Category-3 models whose id the response did not return are removed here.
        val listNotContainsUsersIdNonCheck =  trendingList.filterNot {
            (it.tabCategory == 3 && it.initialPageUserModel == null)
        }
        return Single.just(listNotContainsUsersIdNonCheck)
    }

    private fun fallbackTrending(trendingList: List<InitialPageTrendingModel>, throwable: Throwable): List<InitialPageTrendingModel> {
        // if get users API fail, return result that filters out user search only
        return trendingList.filterNot {
            // All category-3 models are dropped, whether or not they were numeric ids.
            it.tabCategory == 3
        }
    }
}
