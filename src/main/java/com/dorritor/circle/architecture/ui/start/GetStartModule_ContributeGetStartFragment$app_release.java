/*
 * Wires GetStartFragment into dagger-android injection. It declares a fragment-scoped subcomponent
 * and binds that subcomponent's factory into the map of AndroidInjector factories keyed by class.
 * A dispatching injector uses that map to find the factory for the fragment's class.
 */
package com.dorritor.circle.architecture.ui.start;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GetStartModule_ContributeGetStartFragment$app_release.GetStartFragmentSubcomponent.class)
public abstract class GetStartModule_ContributeGetStartFragment$app_release {
  private GetStartModule_ContributeGetStartFragment$app_release() {}

  /**
   * Adds one map entry under GetStartFragment.class. Dagger rejects a second entry with the same
   * key when it builds the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(GetStartFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GetStartFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface GetStartFragmentSubcomponent extends AndroidInjector<GetStartFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetStartFragment> {}
  }
}
