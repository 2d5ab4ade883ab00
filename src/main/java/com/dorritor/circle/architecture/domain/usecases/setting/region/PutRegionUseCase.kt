/*
 * Sends a region string straight to RenleRiaService.putRegion, skipping RegionRepository. The base
 * class is built without a transformer argument, unlike ChangeRegionRemoteSourceUseCase.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.region

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.domain.common.CompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

class PutRegionUseCase @Inject constructor(
    private val api: RenleRiaService
) : CompletableUseCase<String>() {

    override fun execute(parameter: String): Completable {
        return api.putRegion(parameter)
    }

}
