/*
 * Dagger module for the post-tips preview screen that contributes a fragment-scoped injector for
 * PostTipsPreviewFragment and binds PostTipsPreviewViewModel into the ViewModel map.
 */
package com.dorritor.circle.architecture.ui.tips.preview

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class PostTipsPreviewModule {
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributePostTipsTutorialFragment(): PostTipsPreviewFragment

    /**
     * A second map entry with this same class key in one component would fail Dagger's
     * duplicate-key check.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PostTipsPreviewViewModel::class)
    abstract fun bindPostTipsPreviewViewModel(viewModel: PostTipsPreviewViewModel): ViewModel
}
