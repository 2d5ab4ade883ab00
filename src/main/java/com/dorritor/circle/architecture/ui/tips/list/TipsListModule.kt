/*
 * Dagger module for the tips list screen that creates a fragment-scoped injector for
 * TipsListFragment and adds TipsListViewModel to the ViewModel map under its class key.
 */
package com.dorritor.circle.architecture.ui.tips.list

import androidx.lifecycle.ViewModel
import app.tips.TipsListViewModel
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class TipsListModule {

    /**
     * Each TipsListFragment gets its own subcomponent, so FragmentScoped bindings live with that
     * fragment.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeRecommendTipsListFragment(): TipsListFragment

    @Binds
    @IntoMap
    @ViewModelKey(TipsListViewModel::class)
    abstract fun bindTipsListViewModel(viewModel: TipsListViewModel): ViewModel

}
