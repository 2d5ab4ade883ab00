/*
 * Places NewSplashViewModel in Dagger's multibound ViewModel map under its own class key; no
 * fragment injector is declared here.
 */
package com.dorritor.circle.architecture.ui.splash

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class NewSplashModule {

    @ViewModelKey(NewSplashViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindNewSplashViewModel(viewModel: NewSplashViewModel): ViewModel
}
