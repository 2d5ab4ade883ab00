/*
 * Dagger module that generates an injector for each of five discover fragments and adds five
 * ViewModels to a multibound map keyed by class. Each fragment injector gets its own
 * @FragmentScoped subcomponent. The ViewModels, several from other packages, are bound with
 * @Binds, so each concrete type needs an injectable constructor or another binding. The abstract
 * methods are read only by Dagger's annotation processor, which is why the unused warning is
 * suppressed.
 */
package com.dorritor.circle.architecture.ui.discover

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import com.dorritor.circle.architecture.ui.discover.hashtag.DiscoverHashTagFragment
import com.dorritor.circle.architecture.ui.discover.hashtag.DiscoverHashViewModel
import com.dorritor.circle.architecture.ui.discover.item.DiscoverItemFragment
import com.dorritor.circle.architecture.ui.discover.outfit.DiscoverOutfitFragment
import com.dorritor.circle.architecture.ui.discover.user.DiscoverUserFragment

import app.discover.di.DiscoverUsersViewModel
import app.discover2.DiscoverOutfitsViewModel
import explore.pickup.PickUpItemsViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Suppress("unused")
@Module
abstract class DiscoverModule {

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeDiscoverFragment(): DiscoverFragment

    /*fragment item*/
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeDiscoverUserFragment(): DiscoverUserFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeDiscoverHashTagFragment(): DiscoverHashTagFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeDiscoverItemFragment(): DiscoverItemFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeDiscoverOutfitFragment(): DiscoverOutfitFragment

    @Binds
    @IntoMap
    @ViewModelKey(DiscoverViewModel::class)
    abstract fun bindItemDiscoverViewModel(viewModel: DiscoverViewModel): ViewModel

    /*view model discover tab*/
    @Binds
    @IntoMap
    @ViewModelKey(DiscoverUsersViewModel::class)
    abstract fun bindItemDiscoverUserViewModel(viewModel: DiscoverUsersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DiscoverHashViewModel::class)
    abstract fun bindItemDiscoverHashViewModel(viewModel: DiscoverHashViewModel): ViewModel

    /**
     * Keyed by PickUpItemsViewModel itself, so callers must look it up by that class, not by the
     * method's item name.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PickUpItemsViewModel::class)
    abstract fun bindItemDiscoverItemViewModel(viewModel: PickUpItemsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DiscoverOutfitsViewModel::class)
    abstract fun bindItemDiscoverOutfitViewModel(viewModel: DiscoverOutfitsViewModel): ViewModel
}
