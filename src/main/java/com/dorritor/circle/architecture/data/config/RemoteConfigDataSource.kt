package com.dorritor.circle.architecture.data.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The methods called in init and retryString are named k and h; each is started once its task
 * completes successfully.
 */
class RemoteConfigDataSource(private val firebaseRemoteConfig: FirebaseRemoteConfig) {

    init {
        // This runs asynchronously, so reads made right after construction may return values from
        // before it completes.
        firebaseRemoteConfig.k().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                firebaseRemoteConfig.h()
            }
        }
    }

    fun getString(key: String): String = firebaseRemoteConfig.getString(key)

    /**
     * An empty value triggers a new request, yet the return value is read at once, so this call
     * still returns the old, possibly empty, string.
     */
    fun retryString(key: String): String {
        if (firebaseRemoteConfig.getString(key).isEmpty()) {
            firebaseRemoteConfig.k().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    firebaseRemoteConfig.h()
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
