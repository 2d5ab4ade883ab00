/*
 * Registers the privacy settings screen with Dagger. A companion provider builds the repository
 * from the API service, a map binding lets ViewModel lookup by class find PrivacySettingViewModel,
 * and an Android injector is generated for PrivacySettingFragment.
 */
package com.dorritor.circle.architecture.ui.setting.privacy

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.repositories.setting.DefaultPrivacySettingRepository
import com.dorritor.circle.architecture.data.repositories.setting.PrivacySettingRepository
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
abstract class PrivacySettingModel {

    @Module
    companion object {
        /**
         * It has no scope annotation, so each injection of PrivacySettingRepository gets a new
         * DefaultPrivacySettingRepository around the injected service.
         */
        @Provides
        @JvmStatic
        fun provideBlockRepository(api: RenleRiaService): PrivacySettingRepository {
            return DefaultPrivacySettingRepository(api)
        }
    }

    /**
     * The ViewModel is put into a multibound map under its class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PrivacySettingViewModel::class)
    abstract fun bindPrivacySettingViewModel(viewModel: PrivacySettingViewModel): ViewModel

    /**
     * The generated subcomponent for the fragment carries FragmentScoped.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeSettingFragment(): PrivacySettingFragment
}
