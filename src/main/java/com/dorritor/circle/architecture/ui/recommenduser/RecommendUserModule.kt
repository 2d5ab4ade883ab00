/*
 * Registers this screen with Dagger. It generates Android injectors for two option dialog
 * fragments and the recommend-user fragment, each in fragment scope. It also adds both view models
 * to the ViewModel map, keyed by class, so a map-backed factory can create them.
 */
package com.dorritor.circle.architecture.ui.recommenduser

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class RecommendUserModule {

    /**
     * Each injector gets its own subcomponent, scoped to a single fragment instance.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeGenderOptionDiaLogFragment(): GenderOptionDiaLogFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeRegionOptionDiaLogFragment(): RegionOptionDiaLogFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeRecommendUserFragment(): RecommendUserFragment

    @Binds
    @IntoMap
    @ViewModelKey(RecommendOptionViewModel::class)
    abstract fun bindGenderOptionViewModel(viewModel: RecommendOptionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RecommendUserViewModel::class)
    abstract fun bindRecommendUserViewModel(viewModel: RecommendUserViewModel): ViewModel
}
