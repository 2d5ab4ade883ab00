/*
 * Passes the request for the current location straight to GoogleLocationService and returns its
 * Single unchanged. The only thing added is the AsyncSingleTransformer handed to the SingleUseCase
 * base.
 */
package com.dorritor.circle.architecture.domain.usecases.post

import android.location.Location
import com.dorritor.circle.architecture.data.repositories.post.GoogleLocationService
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetCurrentLocationUseCase @Inject constructor(private val locationService: GoogleLocationService) :
        SingleUseCase<Unit, Location>(AsyncSingleTransformer()) {

    override fun execute(parameters: Unit): Single<Location> = locationService.getCurrentLocation()

}
