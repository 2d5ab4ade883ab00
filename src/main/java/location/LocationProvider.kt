/*
 * Wraps the fused location client and the settings API in RxJava Singles, feeding each callback
 * result into a SingleSubject that the caller receives. getCurrentLocation checks permissions
 * first, then uses the last known location or falls back to LocationHelper; getLocationSetting
 * checks high-accuracy settings through a newly connected API client.
 */
package location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import androidx.core.content.ContextCompat as ColorCompat
import gmsapi.ApiClient
import gmslocation.LocationApis
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import ui.common.LocationHelper

/**
 * Location lookups are exposed as Singles that complete only once a result or a failure arrives.
 */
class LocationProvider(private val context: Context) : CacheStorage {

    companion object

    /**
     * Created on first use, so a provider that only checks settings never builds it.
     */
    private val client by lazy { LocationApis.fusedClient(context) }

    override fun getCurrentLocation(): Single<Location> {
        val single = SingleSubject.create<Location>()
        // Either fine or coarse permission is enough; the call fails only when both are denied.
        if (ColorCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ColorCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without any location permission the returned Single fails at once.
            return Single.error(SecurityException("Location permission not granted"))
        }

        // A failed task fails the Single with the task's error.
        val task = client.lastLocation()
        task.addOnSuccess { location: Location? ->
            when (location) {
                // No last known location; request one through LocationHelper
                null -> LocationHelper.requestLocation(context) { location ->
                    single.onSuccess(location)
                }
                else -> {
                    single.onSuccess(location)
                }
            }
        }
        task.addOnFailure { single.onError(it) }
        return single
    }

    override fun getLocationSetting(): Single<LocationSettingsResult> {
        val single = SingleSubject.create<LocationSettingsResult>()
        // Each call builds and connects a separate client for the settings check.
        val client = ApiClient.Builder(context).addApi(LocationApis.api).build()
        client.connect()
        val request = LocationRequest.create().apply {
            k0(LocationRequest.PRIORITY_HIGH_ACCURACY)
            j0(10000L)
            i0(5000L)
        }
        val builder = LocationSettingsRequest.Builder().addLocationRequest(request)
        builder.c(true)
        val result = LocationApis.settingsApi.checkLocationSettings(client, builder.build())
        // The Single succeeds with any returned result, so callers read its status to tell
        // satisfied settings from unsatisfied ones; this callback never errors the Single.
        result.setResultCallback {
            single.onSuccess(it)
        }
        return single
    }
}
