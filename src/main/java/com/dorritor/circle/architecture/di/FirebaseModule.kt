/*
 * Supplies one FirebaseRemoteConfig instance configured with fetch limits.
 */
package com.dorritor.circle.architecture.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlin.jvm.JvmStatic

@Module
object FirebaseModule {

    /**
     * Cached config is refetched at most every 600 seconds (10 minutes), and each fetch gives up
     * after 10 seconds.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideFirebaseRemoteConfigSettings(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(TimeUnit.MINUTES.toSeconds(10))
            .setFetchTimeoutInSeconds(10)
            .build()

    @JvmStatic
    @Provides
    @Singleton
    fun provideFirebaseRemoteConfig(configSettings: FirebaseRemoteConfigSettings): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance().apply {
        // The settings apply asynchronously, and the instance is returned without waiting for that
        // task.
        setConfigSettingsAsync(configSettings)
    }
}
