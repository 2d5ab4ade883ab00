/*
 * Fetches popular users using filters saved in PreferenceStorage, then fills each user's
 * outfitCount from a second trending-user request. Recency is fixed to daily, and sort and order
 * are sent empty. The second request runs only when the first one returns users. If it fails, the
 * caller still gets the first response.
 */
package com.dorritor.circle.architecture.domain.usecases.user.popular

import com.dorritor.circle.architecture.data.entities.PopularUserResponse
import com.dorritor.circle.architecture.data.entities.Recency
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.data.repositories.search.initial.InitialPageRepository
import com.dorritor.circle.architecture.data.repositories.user.UserRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.ui.setting.region.RegionType

import io.reactivex.Single

import javax.inject.Inject

class GetPopularUsersUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val preferenceStorage: PreferenceStorage,
    private val initialPageRepository: InitialPageRepository
) : SingleUseCase<GetPopularUsersParams, PopularUserResponse>(AsyncSingleTransformer()) {

    override fun execute(parameters: GetPopularUsersParams): Single<PopularUserResponse> {
        val savedGender = preferenceStorage.userFilterGender
        preferenceStorage.userFilterRecency
        // The recency filter is always daily, regardless of the saved value
        val savedRecency = Recency.DAILY.value
        // An empty saved region means none was picked, so the current app region is used.
        val savedRegion = preferenceStorage.run {
            if (userFilterRegion.isNotEmpty()) userFilterRegion else currentAppRegion
        }

        // The last RegionType whose code matches supplies the id. A GLOBAL match or no match sends
        // an empty string; for example, a saved code equal to GLOBAL's gives regionId "".
        val regionId = RegionType.values().findLast { it.regionCode() == savedRegion }?.value.let {
            if (it == RegionType.GLOBAL.value) "" else it
        } ?: ""

        val gender = savedGender
        val recency = savedRecency
        val limit = parameters.limit
        val sort = ""
        val order = ""
        val page = parameters.page
        return userRepository.getPopularUsers(
            gender,
            recency,
            limit,
            regionId,
            sort,
            order,
            page
        ).flatMap { result ->
            result.popularUsers.filterNot { popularUser -> popularUser.user == null }
            // With no users there are no ids to look up, so the response is passed on unchanged.
            if (result.popularUsers.isEmpty()) {
                Single.just(result)
            } else {
                val listIdUser = result.popularUsers.map { popularUser ->
                    popularUser.user?.id
                }
                // The ids are sent as one comma-joined string, such as "12,34".
                initialPageRepository.getInitialPageTrendingUser(listIdUser.joinToString(","))
                    .flatMap { initialPageInfo ->
                        initialPageInfo.trendingUsers?.map { trendingUser ->
                            result.popularUsers.map { popularUser ->
                                popularUser.user?.let {
                                    if (it.id == trendingUser.idUserApp) {
                                        // The count is written into the user objects inside
                                        // result, so the same result emitted below carries it. A
                                        // null trendingUsers list leaves every count as received.
                                        it.outfitCount = trendingUser.outfitCount
                                    }
                                }
                            }
                        }
                        Single.just(result)
                    }.onErrorReturn {
                        result
                    }
            }
        }
    }
}
