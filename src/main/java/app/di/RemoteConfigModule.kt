/*
 * Dagger provider for the remote configuration manager, built once per component over the
 * preference storage.
 */
package app.di

import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManagerImpl
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Module which provides all required dependencies
 * -- Remote Configuration
 */
@Module
object RemoteConfigModule {

    /**
     * RenleriaPreferences is only an import alias of PreferenceStorage, so Dagger satisfies this
     * parameter with the PreferenceStorage binding.
     */
    @JvmStatic
    @Singleton
    @Provides
    fun provideRemoteConfigDataManager(sharedPreferenceStorage: RenleriaPreferences):
        RemoteConfigDataManager = RemoteConfigDataManagerImpl(sharedPreferenceStorage)
}
