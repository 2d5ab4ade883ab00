/*
 * Dagger providers wire the app's shared objects. The Context bound from MainApplication feeds the
 * OTPublishersHeadlessSDK, the tracking helper, the location cache and the preference storage,
 * while the ApiClient feeds the remote service. Because of @Singleton, one OTPublishersHeadlessSDK
 * instance is created per component and handed to both AppsFlyerWrapper and TrackingManagerImpl,
 * so both work on the same object. Dagger orders the calls from the parameter graph, and no
 * provider calls another directly.
 */
package app.di

import android.content.Context
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import app.analytics.TrackingManagerImpl
import app.analytics.AppsFlyerWrapper
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.source.remote.network.ApiClient
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import location.CacheStorage
import location.LocationProvider

/**
 * Module which provides all required dependencies about network
 */
@Module
object AppModule {

    /**
     * Built on the same singleton SDK instance that provideTrackingManager receives.
     */
    @Singleton
    @Provides
    fun provideConsentManager(otPublishersHeadlessSDK: OTPublishersHeadlessSDK): AppsFlyerWrapper =
        AppsFlyerWrapper(otPublishersHeadlessSDK)

    /**
     * The Context parameter comes from provideApplicationContext, so applicationContext here
     * yields the same application-level context.
     */
    @Singleton
    @Provides
    fun provideOneTrustSdk(context: Context): OTPublishersHeadlessSDK =
        OTPublishersHeadlessSDK(
            context.applicationContext
        )

    @Singleton
    @Provides
    fun provideTrackingManager(context: Context, otPublishersHeadlessSDK: OTPublishersHeadlessSDK): AnalyticsHelper =
        TrackingManagerImpl(context, otPublishersHeadlessSDK)

    @Singleton
    @Provides
    fun provideApiClient(): ApiClient {
        val context: Context? = null
        val apiClient = ApiClient.getInstance(context)
        return apiClient
    }

    /**
     * The service is created once from the singleton ApiClient and shared by every consumer,
     * including RenleRiaRepositoryModule.
     */
    @Provides
    @Singleton
    fun provideRenleRiaService(apiClient: ApiClient): RenleRiaService = apiClient.createRenleRiaService()

    /**
     * Provide the Application Context to the Module.
     *
     * @param application Application
     * @return Context
     */
    @Singleton
    @Provides
    fun provideApplicationContext(application: MainApplication): Context = application.applicationContext

    @Singleton
    @Provides
    fun provideCache(context: Context): CacheStorage = LocationProvider(context)

    /**
     * @param context Context
     * @return PreferenceStorage
     */
    @Singleton
    @Provides
    fun provideSharedPreferenceStorage(context: Context): PreferenceStorage {
        // Declared as PreferenceStorage, while other modules ask for RenleriaPreferences
        // directly; that type needs its own binding.
        return RenleriaPreferences(context)
    }
}
