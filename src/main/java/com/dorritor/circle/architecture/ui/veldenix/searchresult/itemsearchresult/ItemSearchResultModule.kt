/*
 * Dagger module for the item search result screen: it generates a FragmentScoped injector for
 * ItemsSearchResultFragment and puts ItemsSearchResultViewModel into the ViewModel map.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult.itemsearchresult

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class ItemSearchResultModule {
    /**
     * Dagger builds an AndroidInjector subcomponent for this fragment type.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeItemsSearchResultFragment(): ItemsSearchResultFragment

    /**
     * The map key is the ViewModel class, so lookups by that class return this instance.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ItemsSearchResultViewModel::class)
    abstract fun bindItemsSearchResultViewModel(viewModel: ItemsSearchResultViewModel): ViewModel
}
