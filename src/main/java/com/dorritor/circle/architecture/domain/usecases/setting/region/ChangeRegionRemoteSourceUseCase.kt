/*
 * Turns the chosen RegionType into its regionCode() and passes that to the repository's putRegion,
 * returning the repository's Completable unchanged. The AsyncCompletableTransformer is handed to
 * the base class, which decides how it is applied.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.region

import com.dorritor.circle.architecture.data.repositories.setting.region.RegionRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import com.dorritor.circle.ui.setting.region.RegionType

import io.reactivex.Completable

import javax.inject.Inject

class ChangeRegionRemoteSourceUseCase @Inject constructor(
    private val repository: RegionRepository
) : CompletableUseCase<RegionType>(AsyncCompletableTransformer()) {

    override fun execute(parameters: RegionType): Completable {
        return repository.putRegion(parameters.regionCode())
    }

}
