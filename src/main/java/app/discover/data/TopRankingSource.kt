/*
 * Fetches top-ranking hashtags, outfits and users by passing fields of each params object to the
 * matching RenleRiaService call and returning that call's Flow unchanged. The class keeps no state
 * besides the injected service, so its methods can be called in any order.
 */
package app.discover.data

import app.discover.GetDiscoverHashTagsParams
import app.discover.GetDiscoverOutfitsParams
import app.discover.GetDiscoverUsersParams
import com.dorritor.circle.architecture.data.api.RenleRiaService
import kotlinx.coroutines.flow.Flow

class TopRankingSourceImpl constructor(
  private val api: RenleRiaService
) {

  fun fetchHashTagsTopRanking(
    params: GetDiscoverHashTagsParams): Flow<List<HashTagRankingData>> {
    return api.getDiscoverHashTagsTopRanking(
        params.regions, params.genders)
  }

  fun fetchOutfitsTopRanking(
    params: GetDiscoverOutfitsParams
  ): Flow<List<Pair<OutfitType, List<RankingData.OutfitRankingData>>>> {
    // Only the outfits call also sends resultLimit and page; the hashtag and user calls send only
    // regions and genders.
    return api.getOutfitsTopRanking(params.regions, params.genders,
      params.resultLimit, params.page)
  }

  fun fetchUsersTopRanking(
    params: GetDiscoverUsersParams): Flow<List<UserRankingData>> {
    return api.getUsersTopRanking(params.regions, params.genders)
  }

}
