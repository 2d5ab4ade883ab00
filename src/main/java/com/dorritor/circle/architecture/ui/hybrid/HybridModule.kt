/*
 * Dagger module for the hybrid web screens. It generates fragment-scoped injectors for five
 * fragments: NewWebSchemeFragment, TWCouponFragment, CouponResultFragment, SettingWebFragment and
 * NewCouponFragment. It also adds TWCouponViewModel and WebViewViewModel to the ViewModel map,
 * keyed by class. TWCouponFragment looks up its view model by class through an injected
 * ViewModelProvider.Factory.
 */
package com.dorritor.circle.architecture.ui.hybrid

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class HybridModule {

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeNewWebSchemeFragment(): NewWebSchemeFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeTWCouponFragment(): TWCouponFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeCouponResultFragment(): CouponResultFragment

    /**
     * The key must be the same class that the fragment passes to ViewModelProvider.get for the map
     * entry to be found.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TWCouponViewModel::class)
    abstract fun bindTWCouponViewModel(viewModel: TWCouponViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WebViewViewModel::class)
    abstract fun bindWebViewViewModel(viewModel: WebViewViewModel): ViewModel


    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeNewPrivacyPolicyTermsFragment(): SettingWebFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeNewCouponFragment(): NewCouponFragment
}
