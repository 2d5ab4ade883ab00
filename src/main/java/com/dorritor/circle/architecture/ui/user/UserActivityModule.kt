/*
 * Dagger module wiring the user activity's login and region screens. Each fragment gets a
 * generated injector subcomponent, and each view model is added to a multibound map of ViewModel
 * providers keyed by its class. Code that injects that map can then create any of these view
 * models by class, with Dagger supplying their constructor dependencies.
 */
package com.dorritor.circle.architecture.ui.user

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import viewmodels.LoginRegionViewModel as LoginRegionListViewModel
import com.dorritor.circle.ui.user.login.LoginFragment
import com.dorritor.circle.ui.user.login.LoginNewViewModel
import com.dorritor.circle.ui.user.login.globalaccountpflogin.GlobalAccountPFLoginFragment
import com.dorritor.circle.ui.user.login.instagram.webview.LoginInstagramHybridFragment
import com.dorritor.circle.ui.user.login.plst.LoginUqPlstWebViewFragment
import com.dorritor.circle.ui.user.login.tw.LoginTwFragment
import com.dorritor.circle.ui.user.login.tw.LoginTwViewModel
import com.dorritor.circle.ui.user.login.twitter.webview.LoginTwitterHybridFragment
import com.dorritor.circle.ui.user.login.uniqlo.LoginUqOtherHybridFragment
import com.dorritor.circle.ui.user.login.uqjp.LoginUqJpHybridFragment
import com.dorritor.circle.ui.user.login.uqus.LoginUqUsHybridFragment

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class UserActivityModule {

    /**
     * Fragments that Dagger.Android will create
     */

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeLoginInstagramHybridFragment(): LoginInstagramHybridFragment


    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeLoginTwitterHybridFragment(): LoginTwitterHybridFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeLoginFragment(): LoginFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeLoginJpUqHybridFragment(): LoginUqJpHybridFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeLoginUqUsHybridFragment(): LoginUqUsHybridFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeGloablAccountPFLoginFragment(): GlobalAccountPFLoginFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeLoginUqOtherHybridFragment(): LoginUqOtherHybridFragment


    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeLoginUqPlstWebViewFragment(): LoginUqPlstWebViewFragment


    /**
     * ChangeRegionPolicyConfirmFragment and LoginRegionListFragment are resolved from this
     * package, so they need no import.
     */
    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeChangeRegionPolicyConfirmFragment(): ChangeRegionPolicyConfirmFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeLoginRegionListFragment(): LoginRegionListFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeLoginTwFragment(): LoginTwFragment

    /**
     * All ViewModels that using [ViewModelProviders] provided in this activity
     */


    @Binds
    @IntoMap
    @ViewModelKey(ChangeRegionPolicyConfirmViewModel::class)
    abstract fun bindChangeRegionPolicyConfirmViewModel(
        viewModel: ChangeRegionPolicyConfirmViewModel
    ): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(UserActivityViewModel::class)
    internal abstract fun bindUserActivityViewModel(viewModel: UserActivityViewModel): ViewModel


    /**
     * Here LoginRegionListViewModel is the import alias for viewmodels.LoginRegionViewModel, and
     * an explicit import outranks the same-named class in this package, so both the key and the
     * bound type are the imported class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginRegionListViewModel::class)
    abstract fun bindLoginRegionListViewModel(viewModel: LoginRegionListViewModel): ViewModel

    /**
     * Two bindings with the same ViewModelKey would make Dagger fail at compile time with a
     * duplicate map key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginNewViewModel::class)
    abstract fun bindLoginNewViewModel(viewModel: LoginNewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginTwViewModel::class)
    abstract fun bindLoginTwViewModel(viewModel: LoginTwViewModel): ViewModel

}
