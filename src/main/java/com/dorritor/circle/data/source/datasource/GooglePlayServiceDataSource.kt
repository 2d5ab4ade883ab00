/*
 * Contract for location access through Google Play services types. Location settings and the
 * current location arrive as Singles, while configLocationService returns nothing.
 */
package com.dorritor.circle.data.source.datasource

import android.location.Location
import com.google.android.gms.location.LocationSettingsResult
import io.reactivex.Single

interface GooglePlayServiceDataSource {
    fun getLocationSetting(): Single<LocationSettingsResult>

    fun getCurrentLocation(): Single<Location>

    fun configLocationService()
}
