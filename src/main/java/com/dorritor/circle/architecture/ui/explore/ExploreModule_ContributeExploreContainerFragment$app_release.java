/*
 * Registers, under the ExploreContainerFragment class key, the factory of a fragment-scoped
 * subcomponent that injects that fragment, and lists the subcomponent in the module's
 * subcomponents so its factory binding can be resolved.
 */
package com.dorritor.circle.architecture.ui.explore;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.explore.container.ExploreContainerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ExploreModule_ContributeExploreContainerFragment$app_release.ExploreContainerFragmentSubcomponent.class
)
public abstract class ExploreModule_ContributeExploreContainerFragment$app_release {
  /**
   * The private constructor keeps the module from being instantiated; its only binding is
   * abstract.
   */
  private ExploreModule_ContributeExploreContainerFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(ExploreContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExploreContainerFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface ExploreContainerFragmentSubcomponent extends AndroidInjector<ExploreContainerFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ExploreContainerFragment> {
    }
  }
}
