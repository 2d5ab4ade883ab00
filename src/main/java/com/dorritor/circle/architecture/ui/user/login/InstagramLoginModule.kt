/*
 * Dagger module that gives the Instagram login screen a fragment injector and registers its view
 * model in the class-keyed ViewModel map.
 */
package com.dorritor.circle.architecture.ui.user.login

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class InstagramLoginModule {

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeInstagramLoginFragment(): InstagramLoginFragment

    @Binds
    @IntoMap
    @ViewModelKey(InstagramLoginViewModel::class)
    internal abstract fun bindInstagramLoginViewModel(viewModel: InstagramLoginViewModel): ViewModel

}
