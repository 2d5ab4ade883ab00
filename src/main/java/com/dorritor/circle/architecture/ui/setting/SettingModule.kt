/*
 * Dagger wiring for the settings screen. It binds SettingViewModel into the ViewModel map under
 * its class key, so a map-based factory can create it. It provides SettingRepository as a
 * DefaultSettingRepository built from the application and the API service. It also generates an
 * Android injector for SettingFragment.
 */
package com.dorritor.circle.architecture.ui.setting

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.repositories.setting.DefaultSettingRepository
import com.dorritor.circle.architecture.data.repositories.setting.SettingRepository
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class SettingModule {
    @Binds
    @IntoMap
    @ViewModelKey(SettingViewModel::class)
    abstract fun bindBlockUserViewModel(viewModel: SettingViewModel): ViewModel

    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideBlockRepository(application: MainApplication, api: RenleRiaService)
                : SettingRepository = DefaultSettingRepository(application, api)
    }

    /**
     * dagger-android generates a subcomponent that injects SettingFragment, and FragmentScoped
     * marks bindings inside that subcomponent as scoped.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeSettingFragment(): SettingFragment
}
