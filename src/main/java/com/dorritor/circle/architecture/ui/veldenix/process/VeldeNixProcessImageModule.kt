/*
 * Registers VeldeNixProcessImageViewModel in the ViewModel map, keyed by its class, which the
 * injected ViewModelProvider.Factory builds from, and generates a fragment-scoped injector that
 * fills the fragment's @Inject fields.
 */
package com.dorritor.circle.architecture.ui.veldenix.process

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class VeldeNixProcessImageModule {
    @ViewModelKey(VeldeNixProcessImageViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindProcessImageViewModel(viewModel: VeldeNixProcessImageViewModel): ViewModel

    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun contributeVeldeNixProcessImageFragment(): VeldeNixProcessImageFragment
}
