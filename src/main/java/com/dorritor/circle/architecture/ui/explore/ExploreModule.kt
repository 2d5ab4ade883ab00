package com.dorritor.circle.architecture.ui.explore

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import com.dorritor.circle.architecture.ui.explore.filter.ExploreFilterDialogFragment
import com.dorritor.circle.architecture.ui.explore.filter.ExploreFilterViewModel
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouFragment
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel
import com.dorritor.circle.architecture.widget.foryou.OptionDialogFragment
import com.dorritor.circle.architecture.widget.foryou.OptionViewModel
import com.dorritor.circle.ui.explore.container.ExploreContainerFragment
import com.dorritor.circle.ui.explore.container.ExploreContainerViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Suppress("unused")
@Module
abstract class ExploreModule {

    /*fragment item*/
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeForYouFragment(): ForYouFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeExploreContainerFragment(): ExploreContainerFragment

    /**
     * Injects OptionDialogFragment despite the method name; its ViewModel is bound below under
     * OptionViewModel.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeGenderDialogFragment(): OptionDialogFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeExploreFilterDialogFragment(): ExploreFilterDialogFragment

    /*view model discover tab*/
    @Binds
    @IntoMap
    @ViewModelKey(ExploreContainerViewModel::class)
    abstract fun bindExploreContainerViewModel(viewModel: ExploreContainerViewModel): ViewModel

    /**
     * Keyed by ForYouViewModel; the method name plays no part in lookup.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ForYouViewModel::class)
    abstract fun bindPopularViewModel(viewModel: ForYouViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OptionViewModel::class)
    abstract fun bindGenderViewModel(viewModel: OptionViewModel): ViewModel

    /**
     * ExploreViewModel has a key here, while ExploreGalroLioModule uses the same method name for a
     * different key, which Dagger allows.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ExploreViewModel::class)
    abstract fun bindExploreViewModel(viewModel: ExploreViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ExploreFilterViewModel::class)
    abstract fun bindExploreFilterViewModel(viewModel: ExploreFilterViewModel): ViewModel
}
