/*
 * Fetches the terms Version from RenleRiaService as a Single and returns it untouched. The base
 * class is built with no transformer argument, unlike GetRegionUseCase, which passes
 * AsyncSingleTransformer.
 */
package com.dorritor.circle.architecture.domain.usecases.start

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.Version
import com.dorritor.circle.architecture.domain.common.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetTermVersionUseCase @Inject constructor(
    private val api: RenleRiaService
) : SingleUseCase<Unit, Version>() {

    override fun execute(parameter: Unit): Single<Version> {
        return api.getTermsVersion()
    }

}
