/*
 * Registers the region settings screen with Dagger. A companion provider builds the region
 * repository from the application context and the API service. A map binding keys a ViewModel by
 * class, and an injector is generated for RegionFragment.
 */
package com.dorritor.circle.architecture.ui.setting.region

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.repositories.setting.region.DefaultRegionRepository
import com.dorritor.circle.architecture.data.repositories.setting.region.RegionRepository
import region.RegionSettingViewModel as RegionViewModel
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

/**
 * An abstract module that has Dagger module specifications to bind the appropriate classes required to run the app.
 */
@Module
abstract class RegionModule {
    @Module
    companion object {
        /**
         * It is unscoped, so each injection creates a new DefaultRegionRepository.
         */
        @Provides
        @JvmStatic
        fun provideRegionRepository(application: MainApplication, api: RenleRiaService):
            RegionRepository {
            // The application context is passed on rather than the MainApplication instance
            // itself.
            return DefaultRegionRepository(application.applicationContext, api)
        }
    }

    /**
     * RegionViewModel here is the import alias for region.RegionSettingViewModel. In Kotlin,
     * explicit imports take precedence over same-package declarations.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RegionViewModel::class)
    abstract fun bindRegionViewModel(viewModel: RegionViewModel): ViewModel

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeRegionFragment(): RegionFragment
}
