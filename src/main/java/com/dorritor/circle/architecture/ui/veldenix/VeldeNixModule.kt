/*
 * Registers the visual search home screens with Dagger. It generates fragment-scoped injectors for
 * VeldeNixHomeFragment and SearchContainerFragment, and adds VeldeNixHomeViewModel to the
 * multibound ViewModel map under its class key, so a factory built from that map can create it.
 */
package com.dorritor.circle.architecture.ui.veldenix

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import com.dorritor.circle.ui.veldenix.container.SearchContainerFragment
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class VeldeNixModule {

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeVeldeNixHomeFragment(): VeldeNixHomeFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeVeldeNixContainerFragment(): SearchContainerFragment

    @Binds
    @IntoMap
    @ViewModelKey(VeldeNixHomeViewModel::class)
    abstract fun bindVeldeNixHomeViewModel(viewModel: VeldeNixHomeViewModel): ViewModel
}
