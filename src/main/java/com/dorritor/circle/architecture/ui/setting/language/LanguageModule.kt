/*
 * Wires the language settings screen into Dagger. It generates an injector for LanguageFragment
 * scoped to the fragment, registers LanguageViewModel in the view model map under its class key,
 * and supplies LanguageRepository as a DefaultLanguageRepository built from the API service and
 * the application.
 */
package com.dorritor.circle.architecture.ui.setting.language

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.repositories.setting.language.DefaultLanguageRepository
import com.dorritor.circle.architecture.data.repositories.setting.language.LanguageRepository
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class LanguageModule {
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeLanguageFragment(): LanguageFragment

    @Binds
    @IntoMap
    @ViewModelKey(LanguageViewModel::class)
    abstract fun bindLanguageModule(viewModel: LanguageViewModel): ViewModel

    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideLanguageRepository(
            api: RenleRiaService,
            application: MainApplication
        ): LanguageRepository {
            return DefaultLanguageRepository(api, application)
        }
    }
}
