/*
 * Dagger module for the search suggestion screen: it gives the suggestion fragment its own
 * fragment-scoped injector and adds the text suggestion view model to the view model map under its
 * class key.
 */
package com.dorritor.circle.architecture.ui.search.suggestion

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class SearchSuggestionModule {

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeTextSearchSuggestionFragment(): SearchSuggestionFragment

    /**
     * A factory that reads this map can build the view model by its class, so the view model must
     * keep an injectable constructor.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TextSearchSuggestionViewModel::class)
    abstract fun bindTextSearchSuggestionViewModel(viewModel: TextSearchSuggestionViewModel): ViewModel
}
