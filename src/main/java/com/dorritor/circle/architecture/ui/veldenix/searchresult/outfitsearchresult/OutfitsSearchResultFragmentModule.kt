/*
 * Dagger module for the outfit search result screen: it creates a FragmentScoped injector for
 * OutfitsSearchResultFragment and binds its ViewModel into the class-keyed ViewModel map.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult.outfitsearchresult

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class OutfitsSearchResultFragmentModule {
    /**
     * ContributesAndroidInjector makes Dagger generate the subcomponent that injects this
     * fragment.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeOutfitsSearchResultFragment(): OutfitsSearchResultFragment

    /**
     * Binds maps the injected constructor instance to the ViewModel key without a provider method.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OutfitsSearchResultViewModel::class)
    abstract fun bindOutfitsSearchResultViewModel(viewModel: OutfitsSearchResultViewModel): ViewModel
}
