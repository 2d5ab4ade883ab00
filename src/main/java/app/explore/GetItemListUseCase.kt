package app.explore

import com.dorritor.circle.architecture.data.entities.Banner
import com.dorritor.circle.architecture.data.entities.BannerResult
import com.dorritor.circle.architecture.data.repositories.utility.UtilityRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single

class GetItemListUseCase(
    private val utilityRepository: UtilityRepository
) : SingleUseCase<Unit, List<Banner>>() {

    /**
     * Fetches the explore banners and emits only their list, dropping the rest of the response.
     */
    override fun execute(parameter: Unit): Single<List<Banner>> {
        return utilityRepository.getBanners().map {
            extractItems(it)
        }
    }

    private fun extractItems(it: BannerResult): List<Banner> {
        return it.results
    }
}
