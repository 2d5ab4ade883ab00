/*
 * Dagger module that generates an Android injector for SearchSuggestionItemFragment, scoped with
 * FragmentScoped. It also adds SearchSuggestionItemViewModel to the ViewModel multibinding map,
 * keyed by its class, so it can be looked up by that class.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class SearchSuggestionItemModule {

    @FragmentScoped
    @ContributesAndroidInjector
    @Suppress("unused")
    internal abstract fun contributeSearchSuggestionItemFragment(): SearchSuggestionItemFragment

    @Binds
    @IntoMap
    @ViewModelKey(SearchSuggestionItemViewModel::class)
    abstract fun bindSearchSuggestionItemViewModel(
        viewModel: SearchSuggestionItemViewModel
    ): ViewModel
}
