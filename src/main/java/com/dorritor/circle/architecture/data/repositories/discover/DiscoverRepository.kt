/*
 * Fetches top-ranking discover content (hashtags, users and outfits) from RenleRiaService as
 * coroutine Flows. Each method unpacks a use-case params object into named service arguments.
 * Genders and regions go to all three calls, and only outfits also pass resultLimit and page for
 * paging.
 */
package com.dorritor.circle.architecture.data.repositories.discover

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.response.discover.DiscoverHashTagsResponse
import com.dorritor.circle.architecture.data.entities.response.discover.DiscoverOutfitsResponse
import com.dorritor.circle.architecture.data.entities.response.discover.DiscoverUsersResponse
import com.dorritor.circle.architecture.domain.usecases.discover.GetDiscoverHashTagsParams
import com.dorritor.circle.architecture.domain.usecases.discover.GetDiscoverOutfitsParams
import com.dorritor.circle.architecture.domain.usecases.discover.GetDiscoverUsersParams
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DiscoverRepository @Inject constructor(private val api: RenleRiaService) {

    fun getDiscoverHashTags(params: GetDiscoverHashTagsParams): Flow<DiscoverHashTagsResponse> =
        api.getDiscoverHashTagsTopRanking(
            genders = params.genders,
            regions = params.regions
        )

    fun getDiscoverUsers(params: GetDiscoverUsersParams): Flow<DiscoverUsersResponse> =
        api.getUsersTopRanking(
            genders = params.genders,
            regions = params.regions
        )

    /**
     * Named arguments keep each params field bound to the matching service parameter, whatever
     * order the service declares them in.
     */
    fun getDiscoverOutfits(params: GetDiscoverOutfitsParams): Flow<DiscoverOutfitsResponse> =
        api.getOutfitsTopRanking(
            genders = params.genders,
            regions = params.regions,
            resultLimit = params.resultLimit,
            page = params.page
        )

}
