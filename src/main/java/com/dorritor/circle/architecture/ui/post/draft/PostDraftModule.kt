/*
 * Dagger wiring for the draft screen. It binds PostDraftViewModel into the ViewModel map under its
 * class key, and it generates a fragment-scoped Android injector for PostDraftFragment.
 */
package com.dorritor.circle.architecture.ui.post.draft

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class PostDraftModule {

    @Binds
    @IntoMap
    @ViewModelKey(PostDraftViewModel::class)
    internal abstract fun bindPostDraftViewModel(viewModel: PostDraftViewModel): ViewModel

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributePostDraftFragment(): PostDraftFragment
}
