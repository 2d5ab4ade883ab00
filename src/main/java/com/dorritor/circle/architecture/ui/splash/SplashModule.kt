/*
 * Wires the splash and onboarding screens into Dagger. SplashNewViewModel and OnBoardingViewModel
 * go into the multibound ViewModel map under their class keys. SplashFragment, OnBoardingFragment
 * and OnBoardingPageFragment each get a generated injector subcomponent with FragmentScoped.
 */
package com.dorritor.circle.architecture.ui.splash

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import com.dorritor.circle.ui.splash.SplashFragment
import com.dorritor.circle.ui.splash.SplashNewViewModel
import com.dorritor.circle.ui.splash.tutorial.OnBoardingFragment
import com.dorritor.circle.ui.splash.tutorial.OnBoardingPageFragment
import com.dorritor.circle.ui.splash.tutorial.OnBoardingViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class SplashModule {

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeSplashFragment(): SplashFragment

    /**
     * The key here is SplashNewViewModel, not the NewSplashViewModel bound in NewSplashModule, so
     * the two are separate map entries.
     */
    @ViewModelKey(SplashNewViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindSplashNewViewModel(viewModel: SplashNewViewModel): ViewModel

    @ViewModelKey(OnBoardingViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindOnBoardingViewModel(viewModel: OnBoardingViewModel): ViewModel

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeOnBoardingFragment(): OnBoardingFragment

    /**
     * OnBoardingPageFragment instances are injected through this subcomponent, separate from
     * OnBoardingFragment's.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeOnBoardingPageFragment(): OnBoardingPageFragment

}
