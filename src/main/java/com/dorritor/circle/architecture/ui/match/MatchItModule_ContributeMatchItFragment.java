/*
 * Adds MatchItFragment to the Dagger Android injector map, keyed by its class, through a
 * subcomponent factory created for each injection.
 */
package com.dorritor.circle.architecture.ui.match;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MatchItModule_ContributeMatchItFragment.MatchItFragmentSubcomponent.class)
public abstract class MatchItModule_ContributeMatchItFragment {
  private MatchItModule_ContributeMatchItFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MatchItFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MatchItFragmentSubcomponent.Factory builder);

  /**
   * Scoping the subcomponent with FragmentScoped lets bindings with that scope live exactly as
   * long as one injected fragment's subcomponent.
   */
  @FragmentScoped
  @Subcomponent
  public interface MatchItFragmentSubcomponent extends AndroidInjector<MatchItFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MatchItFragment> {}
  }
}
