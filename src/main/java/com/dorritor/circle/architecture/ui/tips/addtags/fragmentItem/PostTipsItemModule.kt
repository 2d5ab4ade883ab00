/*
 * Dagger module for the add-tags item screen. It puts PostTipsAddTagItemViewModel into the
 * ViewModel multibinding map under its own class key. It also generates a fragment-scoped Android
 * injector for PostTipsAddTagItemFragment, so that fragment can be injected.
 */
package com.dorritor.circle.architecture.ui.tips.addtags.fragmentItem

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class PostTipsItemModule {

    @ViewModelKey(PostTipsAddTagItemViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindPostTipsAddTagItemViewModel(viewModel: PostTipsAddTagItemViewModel): ViewModel

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributePostTipsAddTagItemFragment(): PostTipsAddTagItemFragment

}
