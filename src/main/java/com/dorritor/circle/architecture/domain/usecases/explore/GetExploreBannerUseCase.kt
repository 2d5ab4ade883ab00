/*
 * Fetches the explore banners from the utility repository as a Single and emits only the results
 * list of that response. It takes no input (Unit) and is built with ComputationScheduler.
 */
package com.dorritor.circle.architecture.domain.usecases.explore

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import com.dorritor.circle.architecture.data.repositories.utility.UtilityRepository
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import com.dorritor.circle.architecture.data.entities.Banner as ExploreBanner

class GetExploreBannerUseCase(
    private val utilityRepository: UtilityRepository
) : SingleUseCase<Unit, List<ExploreBanner>>(
    ComputationScheduler()
) {
    override fun execute(parameters: Unit): Single<List<ExploreBanner>> =
        utilityRepository.getBanners()
            .map { it.results }
}
