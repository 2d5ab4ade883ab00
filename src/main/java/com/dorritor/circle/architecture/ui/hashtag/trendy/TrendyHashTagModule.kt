/*
 * Dagger module that puts TrendyHashTagViewModel into the ViewModel map under its class key. It
 * also generates a fragment-scoped injector so TrendyHashTagsFragment gets its fields injected.
 */
package com.dorritor.circle.architecture.ui.hashtag.trendy

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class TrendyHashTagModule {
    @Binds
    @IntoMap
    @ViewModelKey(TrendyHashTagViewModel::class)
    abstract fun bindPopularHashTagViewModel(viewModel: TrendyHashTagViewModel): ViewModel

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributePopularHashTagFragment(): TrendyHashTagsFragment
}
