/*
 * Wires the search-result screens into Dagger's Android injection. Each fragment or dialog listed
 * here gets its own generated injector subcomponent. Each ViewModel is bound into a multibound map
 * under its own class key. Fragments are injected through their subcomponents, while ViewModels
 * are looked up by class through the map, so a screen and the ViewModel it uses are registered
 * separately and both entries must exist for that screen to resolve.
 */
package com.dorritor.circle.architecture.ui.newsearch.result

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import com.dorritor.circle.architecture.ui.newsearch.result.filter.HashTagResultFilterDialogFragment
import com.dorritor.circle.architecture.ui.newsearch.result.filter.HashTagResultFilterViewModel
import com.dorritor.circle.architecture.ui.newsearch.result.filter.OutfitResultFilterDialogFragment
import com.dorritor.circle.architecture.ui.newsearch.result.filter.OutfitResultFilterViewModel
import com.dorritor.circle.architecture.ui.newsearch.result.filter.SortingDiaLogFragment
import com.dorritor.circle.architecture.ui.newsearch.result.filter.SortingViewModel
import com.dorritor.circle.architecture.ui.search.result.ItemSearchResultViewModel
import com.dorritor.circle.architecture.ui.search.result.OutfitSearchResultViewModel
import com.dorritor.circle.architecture.ui.search.result.PopularHashtagResultFragment
import com.dorritor.circle.architecture.ui.search.result.SearchResultFragment

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class SearchResultModule {

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeSearchResultFragment(): SearchResultFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributePopularHashtagResultFragment(): PopularHashtagResultFragment

    @FragmentScoped
    @ContributesAndroidInjector()
    abstract fun contributeItemResultFilterDialogFragment(): ItemResultFilterDialogFragment

    @FragmentScoped
    @ContributesAndroidInjector()
    abstract fun contributeOutfitResultFilterDialogFragment(): OutfitResultFilterDialogFragment

    @FragmentScoped
    @ContributesAndroidInjector()
    abstract fun contributeOutfitResultColorFilterDialogFragment(): OutfitResultColorFilterDialogFragment

    @FragmentScoped
    @ContributesAndroidInjector()
    abstract fun contributeHashTagResultFilterDialogFragment(): HashTagResultFilterDialogFragment

    @FragmentScoped
    @ContributesAndroidInjector()
    abstract fun contributeHashTagResultColorFilterDialogFragment(): HashTagResultColorFilterDialogFragment

    @FragmentScoped
    @ContributesAndroidInjector()
    abstract fun contributeSortingDiaLogFragment(): SortingDiaLogFragment

    @Binds
    @IntoMap
    @ViewModelKey(ItemSearchResultViewModel::class)
    abstract fun bindItemSearchResultViewModel(viewModel: ItemSearchResultViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OutfitSearchResultViewModel::class)
    abstract fun bindOutfitSearchResultViewModel(viewModel: OutfitSearchResultViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ItemResultFilterViewModel::class)
    abstract fun bindItemResultFilterViewModel(viewModel: ItemResultFilterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OutfitResultFilterViewModel::class)
    abstract fun bindOutfitResultFilterViewModel(viewModel: OutfitResultFilterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OutfitResultColorFilterViewModel::class)
    abstract fun bindOutfitResultColorFilterViewModel(viewModel: OutfitResultColorFilterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HashTagResultFilterViewModel::class)
    abstract fun bindHashTagResultFilterViewModel(viewModel: HashTagResultFilterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HashTagResultColorFilterViewModel::class)
    abstract fun bindHashTagResultColorFilterViewModel(viewModel: HashTagResultColorFilterViewModel): ViewModel


    /**
     * Lookups use the map key, SortingViewModel; the method name plays no part in the binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SortingViewModel::class)
    abstract fun bindItemSortingViewModel(viewModel: SortingViewModel): ViewModel
}
