/*
 * Despite the module's name, the map key is OptionDialogFragment, so any fragment of that class is
 * injected by the fragment-scoped subcomponent declared here, reached through the class-keyed
 * injector map.
 */
package com.dorritor.circle.architecture.ui.explore;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.widget.foryou.OptionDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ExploreModule_ContributeGenderDialogFragment.OptionDialogFragmentSubcomponent.class
)
public abstract class ExploreModule_ContributeGenderDialogFragment {
  private ExploreModule_ContributeGenderDialogFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(OptionDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OptionDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface OptionDialogFragmentSubcomponent extends AndroidInjector<OptionDialogFragment> {
    /**
     * This Factory is what the bind method above receives and stores as the map value.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OptionDialogFragment> {
    }
  }
}
