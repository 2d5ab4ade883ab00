/*
 * Builds the singleton RemoteConfigDataManager on top of shared preference storage.
 */
package com.dorritor.circle.architecture.di

import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManagerImpl
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlin.jvm.JvmStatic

@Module
object RemoteConfigDataModule {

    /**
     * Asks for the concrete SharedPreferenceStorage key, which the PreferenceStorage binding in
     * AppModule does not satisfy, so this instance comes from a different binding.
     */
    @Provides
    @JvmStatic
    @Singleton
    fun provideRemoteConfigDataManager(sharedPreferenceStorage: SharedPreferenceStorage): RemoteConfigDataManager {
        return RemoteConfigDataManagerImpl(sharedPreferenceStorage)
    }
}
