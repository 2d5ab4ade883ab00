/*
 * Dagger wiring for the add-tags screen: it adds the view model to the multibound map of view
 * models, keyed by its class, and generates a fragment-scoped injector for the fragment.
 */
package com.dorritor.circle.architecture.ui.tips.addtags

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
internal abstract class PostTipsAddTagsModule {
    @ViewModelKey(PostTipsAddTagsViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindPostTipsAddTagsViewModel(viewModel: PostTipsAddTagsViewModel): ViewModel

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributePostTipsAddTagsFragment(): PostTipsAddTagsFragment
}
