/*
 * Supplies device location and location settings checks as RxJava Singles backed by Play services.
 * configLocationService must run first, because it sets the client that getCurrentLocation reads.
 * getCurrentLocation prefers the last known fix and asks for a fresh one when none is cached.
 * getLocationSetting checks the device settings against a high-accuracy request and completes
 * through LocationSettingListener.
 */
package com.dorritor.circle.data.source

import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.dorritor.circle.data.source.datasource.GooglePlayServiceDataSource
import helpers.LocationHelper
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import locationservices.FusedLocationClient
import locationservices.LocationServicesApi
import playservices.ApiClient

class GooglePlayServiceRepository(private val context: Context) : GooglePlayServiceDataSource {

    /**
     * Set only in configLocationService, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fusedLocationClient: FusedLocationClient

    override fun configLocationService() {
        fusedLocationClient = LocationServicesApi.getFusedLocationClient(context)
    }

    /**
     * Completes with the last known location, or with a fresh fix when none is cached; a failed
     * lookup ends the subject with the error.
     */
    override fun getCurrentLocation(): Single<Location> {
        val subject: SingleSubject<Location> = SingleSubject.create()
        with(fusedLocationClient) {
            val loc = getLastLocation()
            loc.addOnSuccessListener { location ->
                if (location != null) {
                    subject.onSuccess(location)
                } else {
                    // No last known location: request a fresh one instead
                    LocationHelper.requestCurrentLocation(context) { loc -> subject.onSuccess(loc) }
                }
            }
            loc.addOnFailureListener { e -> subject.onError(e) }
        }

        // Returned before either listener runs, and completed later from the task callbacks.
        return subject
    }

    override fun getLocationSetting(): Single<LocationSettingsResult> {

        val subject: SingleSubject<LocationSettingsResult> = SingleSubject.create()

        val googleApiClient = ApiClient.Builder(context)
                .addApi(LocationServicesApi.API)
                .build()
        // Connected here and disconnected once the subject emits, through the subscription below.
        googleApiClient.connect()
        val locationRequest: LocationRequest
        locationRequest = LocationRequest.create()
        // The request gets the interval of 10,000 and half of it, 5,000.
        locationRequest.apply {
            k0(LocationRequest.PRIORITY_HIGH_ACCURACY)
            j0(INTERVAL_REQUEST_LOCATION)
            i0(INTERVAL_REQUEST_LOCATION / 2)
        }
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.c(true)
        val result = LocationServicesApi.SettingsApi.checkLocationSettings(googleApiClient, builder.build())
        result.setResultCallback(LocationSettingListener(subject))
        // This subscription only releases the client. SingleSubject keeps its result, so a caller
        // that subscribes later still receives it.
        subject.subscribe({ googleApiClient.disconnect() }, { googleApiClient.disconnect() })
        return subject
    }

    companion object {
        private const val INTERVAL_REQUEST_LOCATION = 10_000L
    }
}
