/*
 * Dagger module for MainActivity's graph. It binds MainActivity as the graph's AppCompatActivity
 * and adds the view models of several screens to the multibound ViewModel map, each keyed by its
 * class. It also generates one injector subcomponent per listed fragment, so that fragment's
 * @Inject members can be filled when it is injected. A fragment is paired with a view model here
 * only where its view model binding appears next to it.
 */
package com.dorritor.circle.architecture.ui.main

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import com.dorritor.circle.architecture.widget.postselect.PostSelectCardFragment
import com.dorritor.circle.architecture.widget.postselect.PostSelectCardViewModel
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.setting.delete.globalaccountpf.DeleteGlobalAccountPFLoginFragment
import com.dorritor.circle.ui.setting.delete.globalaccountpf.DeleteGlobalAccountPFLoginViewModel
import com.dorritor.circle.ui.setting.delete.instagram.DeleteConfirmLoginInsHybridFragment
import com.dorritor.circle.ui.setting.delete.plst.DeletePlstLoginHybridFragment
import com.dorritor.circle.ui.setting.delete.tw.DeleteTWFragment
import com.dorritor.circle.ui.setting.delete.tw.DeleteTwViewModel
import com.dorritor.circle.ui.setting.delete.twitter.DeleteConfirmLoginTwitterHybridFragment
import com.dorritor.circle.ui.setting.delete.uniqlo.DeleteConfirmLoginUqHybridFragment
import com.dorritor.circle.ui.setting.delete.uqjp.DeleteUqJpLoginHybridFragment
import com.dorritor.circle.ui.setting.delete.uqus.DeleteUqUsLoginHybridFragment
import com.dorritor.circle.ui.setting.license.LicenseFragment

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class MainActivityModule {

    /**
     * Anything in this graph that asks for an AppCompatActivity receives the MainActivity
     * instance, with no provider method needed.
     */
    @Binds
    abstract fun bindAppCompatActivity(activity: MainActivity): AppCompatActivity

    @Binds
    @IntoMap
    @ViewModelKey(MainActivityViewModel::class)
    internal abstract fun bindViewModel(viewModel: MainActivityViewModel): ViewModel

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeLicenseFragment(): LicenseFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeMainBottomSheetFragment(): MainBottomSheetFragment
    @Binds
    @IntoMap
    @ViewModelKey(DeleteTwViewModel::class)
    abstract fun bindDeleteTwViewModel(viewModel: DeleteTwViewModel): ViewModel

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeDeleteTWFragmentFragment(): DeleteTWFragment

    @Binds
    @IntoMap
    @ViewModelKey(DeleteGlobalAccountPFLoginViewModel::class)
    abstract fun bindDeleteGlobalAccountPFLoginViewModel(viewModel: DeleteGlobalAccountPFLoginViewModel): ViewModel

    /**
     * The class is DeleteGlobalAccountPFLoginFragment even though the method name says
     * HybridFragment; the view model bound just above is keyed separately.
     */
    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeDeleteGlobalAccountPFLoginHybridFragment(): DeleteGlobalAccountPFLoginFragment

    /**
     * The fragments from here down to the PostSelectCard entries get injectors only; no view model
     * of theirs is bound in this module.
     */
    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeDeleteUqJpLoginHybridFragment(): DeleteUqJpLoginHybridFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeDeleteUqUsLoginHybridFragment(): DeleteUqUsLoginHybridFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeDeletePlstLoginHybridFragment(): DeletePlstLoginHybridFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeDeleteConfirmLoginInsHybridFragment(): DeleteConfirmLoginInsHybridFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeDeleteConfirmLoginTwitterHybridFragment(): DeleteConfirmLoginTwitterHybridFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeDeleteConfirmLoginUqHybridFragment(): DeleteConfirmLoginUqHybridFragment

    /**
     * PostSelectCardViewModel and the PostSelectCardFragment injector below are registered in this
     * activity's graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PostSelectCardViewModel::class)
    abstract fun bindPostSelectCardViewModel(viewModel: PostSelectCardViewModel): ViewModel

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributePostSelectCardFragment(): PostSelectCardFragment


}
