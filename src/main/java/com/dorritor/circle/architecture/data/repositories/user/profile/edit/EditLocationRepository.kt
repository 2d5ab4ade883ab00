/*
 * Declares the one location-suggestion lookup, which gives the server response back as an Rx
 * Single for callers to subscribe to.
 */
package com.dorritor.circle.architecture.data.repositories.user.profile.edit

import com.dorritor.circle.architecture.data.entities.LocationResponse
import com.dorritor.circle.architecture.data.entities.LocationSearchParameter

import io.reactivex.Single

interface EditLocationRepository {
    fun getListLocationSearch(locationParameter: LocationSearchParameter): Single<LocationResponse>
}
