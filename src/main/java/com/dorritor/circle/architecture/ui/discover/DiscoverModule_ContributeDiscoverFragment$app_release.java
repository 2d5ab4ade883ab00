/*
 * Registers DiscoverFragment with dagger.android. The Factory of a fragment-scoped subcomponent is
 * bound into the class-keyed map of AndroidInjector.Factory. A dispatching injector can then find
 * it under DiscoverFragment.class and build a subcomponent that injects that fragment.
 */
package com.dorritor.circle.architecture.ui.discover;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = DiscoverModule_ContributeDiscoverFragment$app_release.DiscoverFragmentSubcomponent.class
)
public abstract class DiscoverModule_ContributeDiscoverFragment$app_release {
  private DiscoverModule_ContributeDiscoverFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(DiscoverFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DiscoverFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface DiscoverFragmentSubcomponent extends AndroidInjector<DiscoverFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DiscoverFragment> {}
  }
}
