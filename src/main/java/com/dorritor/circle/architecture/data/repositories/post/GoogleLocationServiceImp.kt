/*
 * Wraps Google Play services location calls in RxJava Singles. Each method creates a
 * SingleSubject, starts an asynchronous Play services request, completes the subject from that
 * request's listener or callback, and returns the subject at once. getCurrentLocation uses a fused
 * location client that is built lazily and reused. getLocationSetting builds its own
 * GoogleApiClient on each call and disconnects it when the settings result arrives. A
 * SingleSubject keeps its terminal value, so a caller that subscribes after the request has
 * finished still receives it.
 */
package com.dorritor.circle.architecture.data.repositories.post

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import com.google.android.gms.location.Priority

class GoogleLocationServiceImp(private val context: Context) : GoogleLocationService, location.CacheStorage {

    /**
     * Created on first access and then reused by every getCurrentLocation call; it is bound to the
     * constructor's context, not the application context.
     */
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * The lint permission check is suppressed, so the caller must already hold location
     * permission; the subject is returned before either task has finished.
     */
    @SuppressLint("MissingPermission")
    override fun getCurrentLocation(): Single<Location> {
        val subjectLocation = SingleSubject.create<Location>()

        // The cached last location is used when present; a null result falls back to an active
        // current-location request. Failures and a missing current location are forwarded
        // as errors.
        fusedLocationClient.lastLocation.addOnSuccessListener { location ->
            if (location != null) {
                subjectLocation.onSuccess(location)
            } else {
                // No cancellation token is passed, so this request cannot be cancelled from here.
                fusedLocationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
                    .addOnSuccessListener { current ->
                        if (current != null) subjectLocation.onSuccess(current)
                        else subjectLocation.onError(IllegalStateException("Current location unavailable"))
                    }
                    .addOnFailureListener { subjectLocation.onError(it) }
            }
        }.addOnFailureListener { subjectLocation.onError(it) }
        return subjectLocation
    }

    override fun getLocationSetting(): Single<LocationSettingsResult> {
        val subjectLocation = SingleSubject.create<LocationSettingsResult>()
        // A fresh client is built for each call, on the application context rather than the
        // caller's.
        val mGoogleApiClient = GoogleApiClient.Builder(context.applicationContext)
                .addApi(LocationServices.API)
                .build()
        mGoogleApiClient.connect()

        // Describes the intended requests: high accuracy, an update every 10000 ms, and never
        // faster than one per 5000 ms. The settings check compares the device's settings against
        // this request.
        val mLocationRequest = LocationRequest.create()
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest.interval = 10000 // 10 seconds, in milliseconds
        mLocationRequest.fastestInterval = (5000L)// 5 second, in milliseconds

        val builder = LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest)

        // Marks location as required, which changes how a resolution dialog is presented.
        builder.setAlwaysShow(true)

        val result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build())
        // The result is passed on whatever its status, so callers must check it themselves; the
        // client is disconnected before the subject completes.
        result.setResultCallback(object : ResultCallback<LocationSettingsResult> {
            override fun onResult(result: LocationSettingsResult) {
                mGoogleApiClient.disconnect()
                subjectLocation.onSuccess(result)
            }
        })
        return subjectLocation
    }

    companion object
}
