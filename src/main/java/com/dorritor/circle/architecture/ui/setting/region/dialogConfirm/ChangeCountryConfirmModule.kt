/*
 * Registers the change-country confirmation screen with Dagger by generating an injector for
 * ChangeCountryConfirmFragment and adding ChangeCountryConfirmViewModel to the multibound
 * ViewModel map under its own class key.
 */
package com.dorritor.circle.architecture.ui.setting.region.dialogConfirm

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class ChangeCountryConfirmModule {

    /**
     * The generated subcomponent carries FragmentScoped, so scoped bindings are shared within one
     * fragment's injection.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeChangeCountryConfirmFragment(): ChangeCountryConfirmFragment

    @ViewModelKey(ChangeCountryConfirmViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindChangeCountryConfirmViewModel(CountryConfirmViewModel: ChangeCountryConfirmViewModel): ViewModel

}
