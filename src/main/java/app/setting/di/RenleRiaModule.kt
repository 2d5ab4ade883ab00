/*
 * Dagger module that supplies SettingRepository as a SettingRepositoryImpl built from the
 * application and the RenleRiaService API.
 */
package app.setting.di

import app.setting.SettingRepository
import app.setting.SettingRepositoryImpl
import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.data.api.RenleRiaService
import dagger.Module
import dagger.Provides

/**
 * Module which provides the [SettingRepository] implementation
 */

@Module
abstract class RenleRiaModule {

    companion object {
        @JvmStatic
        @Provides
        fun provideRepository(
            application: MainApplication,
            api: RenleRiaService
        ): SettingRepository {
            // The method has no scope annotation, so each injection gets a new instance.
            return SettingRepositoryImpl(application, api)
        }
    }
}
