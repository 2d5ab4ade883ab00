/*
 * Wires the account information settings screen into Dagger. It generates an injector for its
 * fragment and registers its view model in the ViewModel multibinding map. It also supplies an
 * AccountRepository built over RenleRiaService.
 */
package com.dorritor.circle.architecture.ui.setting.account

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.repositories.setting.account.AccountRepository
import com.dorritor.circle.architecture.data.repositories.setting.account.DefaultAccountRepository
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
abstract class SettingAccountInformationModel {

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeSettingAccountInformationFragment(): SettingAccountInformationFragment

    /**
     * Places the view model in the map under its class key, so a factory reading that map can
     * build it by type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SettingAccountInformationViewModel::class)
    abstract fun bindSettingAccountInformationViewModel(viewModel: SettingAccountInformationViewModel): ViewModel


    @Module
    companion object {
        /**
         * This provider has no scope, so each injection gets a new DefaultAccountRepository.
         */
        @Provides
        @JvmStatic
        fun provideAccountRepository(api: RenleRiaService): AccountRepository {
            return DefaultAccountRepository(api)
        }
    }
}
