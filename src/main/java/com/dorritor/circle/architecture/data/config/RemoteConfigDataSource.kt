/*
 * Wraps a FirebaseRemoteConfig instance: construction starts a fetch, and string lookups read
 * whatever values are currently active.
 */
package com.dorritor.circle.architecture.data.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * init and retryString fetch the config, then activate it once the fetch completes successfully.
 */
class RemoteConfigDataSource(private val firebaseRemoteConfig: FirebaseRemoteConfig) {

    init {
        firebaseRemoteConfig.fetch().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                firebaseRemoteConfig.activate()
            }
        }
    }

    /**
     * Reads only activated values, so until the first fetch completes and is activated it returns
     * the default rather than the remote value.
     */
    fun getString(key: String): String = firebaseRemoteConfig.getString(key)

    /**
     * The fetch runs asynchronously and the value is read immediately, so a value fetched by this
     * retry is seen only by a later call.
     */
    fun retryString(key: String): String {
        if (firebaseRemoteConfig.getString(key).isEmpty()) {
            firebaseRemoteConfig.fetch().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    firebaseRemoteConfig.activate()
                }
            }
        }
        return firebaseRemoteConfig.getString(key)
    }

    companion object {
        const val FEATURE_FLAG = "feature_flag"
        const val LOGIN_AVAILABILITY = "login_availability"
        const val COUNTRY_AGE = "age_limit"
    }
}
