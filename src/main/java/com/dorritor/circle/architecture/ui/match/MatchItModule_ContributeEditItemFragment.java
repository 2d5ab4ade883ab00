/*
 * Makes EditItemFragment injectable through Dagger Android by adding its subcomponent factory to
 * the class-keyed injector map.
 */
package com.dorritor.circle.architecture.ui.match;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.match.edit.EditItemFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MatchItModule_ContributeEditItemFragment.EditItemFragmentSubcomponent.class)
public abstract class MatchItModule_ContributeEditItemFragment {
  private MatchItModule_ContributeEditItemFragment() {}

  /**
   * Binds widens the concrete Factory to the map's wildcard value type, and the ClassKey is the
   * entry's lookup key.
   */
  @Binds
  @IntoMap
  @ClassKey(EditItemFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditItemFragmentSubcomponent.Factory builder);

  /**
   * A new subcomponent is created for each fragment it injects, so bindings scoped with
   * FragmentScoped are shared only within that one injection.
   */
  @FragmentScoped
  @Subcomponent
  public interface EditItemFragmentSubcomponent extends AndroidInjector<EditItemFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditItemFragment> {}
  }
}
