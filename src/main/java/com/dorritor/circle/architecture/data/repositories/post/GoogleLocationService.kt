/*
 * Declares how the current device location and the location-settings result are obtained, each as
 * a Single.
 */
package com.dorritor.circle.architecture.data.repositories.post

import android.location.Location
import com.google.android.gms.location.LocationSettingsResult
import io.reactivex.Single

interface GoogleLocationService {
    fun getCurrentLocation(): Single<Location>
    fun getLocationSetting(): Single<LocationSettingsResult>
}
