/*
 * Has Dagger generate a subcomponent that injects PostHomeFragment, bound to the FragmentScoped
 * scope.
 */
package com.dorritor.circle.architecture.ui.post

import com.dorritor.circle.architecture.di.FragmentScoped

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PostHomeModule {

  @FragmentScoped
  @ContributesAndroidInjector
  internal abstract fun contributePostHomeFragment(): PostHomeFragment
}
