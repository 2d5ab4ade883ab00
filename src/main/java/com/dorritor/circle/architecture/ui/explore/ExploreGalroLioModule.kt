/*
 * Dagger module that gives two fragments their own @FragmentScoped injectors, with no extra
 * modules in the empty annotation arguments, and puts their two ViewModels into the class-keyed
 * ViewModel map.
 */
package com.dorritor.circle.architecture.ui.explore

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class ExploreGalroLioModule {

    @FragmentScoped
    @ContributesAndroidInjector(

    )
    internal abstract fun contributeExploreGalroLioFragment(): ExploreGalroLioFragment

    @FragmentScoped
    @ContributesAndroidInjector(

    )
    internal abstract fun contributeGalroLioPagerFragment(): GalroLioPagerFragment

    /**
     * Shares its method name with one in ExploreModule but uses a different key; only the key has
     * to stay distinct.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ExploreGalroLioViewModel::class)
    abstract fun bindExploreViewModel(viewModel: ExploreGalroLioViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GalroLioPagerViewModel::class)
    abstract fun bindGalroLioPagerViewModel(viewModel: GalroLioPagerViewModel): ViewModel
}
