/*
 * Answers location searches for profile editing by passing the keyword, result limit and outfit
 * flag from a LocationSearchParameter to the suggest-location endpoint, and returns the server's
 * response unchanged.
 */
package com.dorritor.circle.architecture.data.repositories.user.profile.edit

import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.LocationResponse
import com.dorritor.circle.architecture.data.entities.LocationSearchParameter

import io.reactivex.Single

import javax.inject.Inject

class DefaultEditLocationRepository @Inject constructor(val api: RenleRiaService, val app: MainApplication) :
    EditLocationRepository {

    override fun getListLocationSearch(locationParameter: LocationSearchParameter): Single<LocationResponse> {
        // Location and radius are always sent as null, so the suggestions depend only on the
        // keyword, the limit and the isOotdLocation flag.
        return api.getListSuggestLocation(
            locationParameter.locationKeyWord,
            locationParameter.resultLimit,
            latLon = null,
            radius = null,
            isOotdLocation = locationParameter.isOotdLocation
        )
    }
}
