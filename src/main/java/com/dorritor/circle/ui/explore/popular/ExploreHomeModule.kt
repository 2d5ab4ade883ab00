/*
 * Dagger module that has dagger-android generate a fragment-scoped injector, so
 * ExploreHomeFragment can receive its dependencies.
 */
package com.dorritor.circle.ui.explore.popular

import com.dorritor.circle.architecture.di.FragmentScoped

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class ExploreHomeModule {

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeExploreHomeFragment(): ExploreHomeFragment
}
