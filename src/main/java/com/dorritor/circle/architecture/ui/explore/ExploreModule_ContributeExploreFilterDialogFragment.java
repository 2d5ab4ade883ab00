/*
 * Adds an entry to the class-keyed injector map for ExploreFilterDialogFragment, whose value is
 * the factory of a fragment-scoped subcomponent declared in this module, so a dialog of that class
 * is injected through that subcomponent.
 */
package com.dorritor.circle.architecture.ui.explore;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.explore.filter.ExploreFilterDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ExploreModule_ContributeExploreFilterDialogFragment.ExploreFilterDialogFragmentSubcomponent.class
)
public abstract class ExploreModule_ContributeExploreFilterDialogFragment {
  private ExploreModule_ContributeExploreFilterDialogFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ExploreFilterDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExploreFilterDialogFragmentSubcomponent.Factory builder);

  /**
   * Marking the subcomponent FragmentScoped lets bindings with that scope be held once per
   * subcomponent instance.
   */
  @Subcomponent
  @FragmentScoped
  public interface ExploreFilterDialogFragmentSubcomponent extends AndroidInjector<ExploreFilterDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ExploreFilterDialogFragment> {
    }
  }
}
