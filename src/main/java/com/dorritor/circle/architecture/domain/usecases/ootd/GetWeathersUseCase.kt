/*
 * Calls getWeathers on RenleRiaService directly, with no repository in between, and returns its
 * Single. Unlike the other SingleUseCase subclasses here, it passes no transformer to the base
 * constructor.
 */
package com.dorritor.circle.architecture.domain.usecases.ootd

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.response.GetWeathersResponse
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetWeathersUseCase @Inject constructor(private val api: RenleRiaService) :
    SingleUseCase<Unit, GetWeathersResponse>() {
    override fun execute(parameter: Unit): Single<GetWeathersResponse> {
        return api.getWeathers()
    }
}
