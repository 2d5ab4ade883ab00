/*
 * Reads the stored region from RegionRepository as a Single<String> and takes no real input beyond
 * Unit. The repository's Single is returned as is, and the AsyncSingleTransformer passed to the
 * base class governs how it runs.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.region

import com.dorritor.circle.architecture.data.repositories.setting.region.RegionRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetRegionUseCase @Inject constructor(
    private val repository: RegionRepository
) : SingleUseCase<Unit, String>(AsyncSingleTransformer()) {

    override fun execute(parameters: Unit): Single<String> {
        return repository.getRegion()
    }

}
