/*
 * Registers the get-start flow with Dagger. GetStartFragment and GetStartRegionListFragment each
 * get an injector subcomponent with FragmentScoped. GetStartViewModel, GetStartActivityViewModel
 * and GetStartRegionListViewModel go into the multibound ViewModel map, keyed by their classes.
 */
package com.dorritor.circle.architecture.ui.start

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import com.dorritor.circle.architecture.ui.start.region.GetStartRegionListFragment
import com.dorritor.circle.architecture.ui.start.region.GetStartRegionListViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class GetStartModule {

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeGetStartFragment(): GetStartFragment

    /**
     * The method is named bindStartViewModel but its key is GetStartViewModel; the key class
     * decides which entry a lookup finds.
     */
    @ViewModelKey(GetStartViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindStartViewModel(getStartViewModel: GetStartViewModel): ViewModel

    /**
     * Dagger supplies SharedPreferenceStorage to GetStartActivityViewModel's constructor when this
     * entry's provider is used.
     */
    @ViewModelKey(GetStartActivityViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindGetStartActivityViewModel(getStartActivityViewModel: GetStartActivityViewModel): ViewModel

    @ViewModelKey(GetStartRegionListViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindGetStartRegionListViewModel(getStartRegionListViewModel: GetStartRegionListViewModel): ViewModel

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeGetStartRegionListFragment(): GetStartRegionListFragment
}
