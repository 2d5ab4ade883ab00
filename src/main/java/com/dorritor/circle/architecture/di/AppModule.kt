/*
 * Provides app-wide services built on the application Context: preference storage, the network
 * client and its service, analytics and location. Every provider except the Context one is a
 * singleton, and including AppModuleBinds also brings in the initializer set.
 */
package com.dorritor.circle.architecture.di

import android.content.Context
import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.FirebaseAnalyticsHelper
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.data.repositories.post.GoogleLocationService
import com.dorritor.circle.architecture.data.repositories.post.GoogleLocationServiceImp
import com.dorritor.circle.data.source.remote.network.ApiClient
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [AppModuleBinds::class])
object AppModule {
    /**
     * Unscoped, but it always hands out the application context, never an Activity.
     */
    @Provides
    fun providesContext(application: MainApplication): Context =
        application.applicationContext

    @Provides
    @Singleton
    fun providesPreferenceStorage(context: Context): PreferenceStorage =
        SharedPreferenceStorage(context)

    @Provides
    @Singleton
    fun providesApiClient(): ApiClient = ApiClient.getInstance(null)

    /**
     * Builds the service from the singleton ApiClient, and is itself a singleton, so every
     * RenleRiaService consumer shares one instance created once.
     */
    @Provides
    @Singleton
    fun providesApiService(apiClient: ApiClient): RenleRiaService =
        apiClient.createRenleRiaService()

    @Provides
    @Singleton
    fun providesAnalyticsHelper(context: Context): AnalyticsHelper = FirebaseAnalyticsHelper(context)

    @Provides
    @Singleton
    fun providesGooglePlayLocationService(context: Context) : GoogleLocationService{
        return GoogleLocationServiceImp(context)
    }
}
