/*
 * Fetches the daily popular users across all genders for the current app region, then adds outfit
 * counts from the trending-user endpoint. The second request runs only when at least one entry has
 * a user, and its counts are written into the first response's user objects in place. If the
 * trending lookup fails, the popular-users response is still emitted unchanged, so only the first
 * request can make the returned Single fail.
 */
package com.dorritor.circle.architecture.domain.usecases.explore

import com.dorritor.circle.architecture.data.entities.PopularUserResponse
import com.dorritor.circle.architecture.data.entities.Recency
import com.dorritor.circle.architecture.data.entities.UserGender
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.data.repositories.search.initial.InitialPageRepository
import com.dorritor.circle.architecture.data.repositories.user.UserRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.ui.setting.region.RegionType
import io.reactivex.Single
import javax.inject.Inject

class GetExplorePopularUsersUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val preferenceStorage: PreferenceStorage,
    private val initialPageRepository: InitialPageRepository
) : SingleUseCase<GetExplorePopularUsersParams, PopularUserResponse>(AsyncSingleTransformer()) {


    override fun execute(parameter: GetExplorePopularUsersParams): Single<PopularUserResponse> {
        // Scans every RegionType and keeps the last one whose region code equals the stored app
        // region. If none matches, the country code becomes an empty string.
        val countryCode =
            RegionType.values().findLast { it.regionCode() == preferenceStorage.currentAppRegion }
                ?.value
                ?: ""
        // A global region is sent as an empty country, which is the same value an unmatched region
        // gets.
        return userRepository.getPopularUsers(
            UserGender.ALL.value,
            Recency.DAILY.value,
            parameter.limit,
            if (countryCode == RegionType.GLOBAL.value) "" else countryCode,
            "",
            "",
            parameter.page
        ).flatMap { response ->
            val popularUsers = response.popularUsers.filter { it.user != null }
            // Only entries that carry a user take part in the trending lookup below.
            if (popularUsers.isEmpty()) {
                Single.just(response)
            } else {
                // User ids are joined into a comma-separated list.
                val userIds = popularUsers.map { it.user?.id }
                initialPageRepository.getInitialPageTrendingUser(userIds.joinToString(","))
                    .flatMap { topTrending ->
                        topTrending.trendingUsers?.map { top ->
                            response.popularUsers.map { user ->
                                if (user.user?.id == top.idUserApp) {
                                    // Entries are matched by user id against idUserApp. Entries
                                    // with no user, or with no trending match, keep their existing
                                    // outfitCount.
                                    user.user?.outfitCount = top.outfitCount
                                }
                            }
                        }
                        Single.just(response)
                    }
                    .onErrorReturn { response }
            }
        }
    }

    companion object {
        const val MAX_POPULAR_USER_COUNT = 9
    }
}
