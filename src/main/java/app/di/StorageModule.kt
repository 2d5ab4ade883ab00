/*
 * Supplies LocalStore as a SettingsSourceImpl built over the preference storage.
 */
package app.di

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import app.storage.LocalStore
import app.storage.SettingsSourceImpl
import dagger.Module
import dagger.Provides

/**
 * Module which provides instances of Local Storage
 *
 */

@Module
object StorageModule {

    /**
     * Has no scope annotation, so each injection builds a fresh SettingsSourceImpl around the
     * injected preference storage.
     */
    @JvmStatic
    @Provides
    fun provideStorage(sharedPreferenceStorage: RenleriaPreferences): LocalStore {
        return SettingsSourceImpl(sharedPreferenceStorage)
    }
}
