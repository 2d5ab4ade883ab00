/*
 * Contributes ForYouFragment to the class-keyed injector map: the abstract bind method maps that
 * class to the Factory of ForYouFragmentSubcomponent, a fragment-scoped subcomponent listed in the
 * module annotation.
 */
package com.dorritor.circle.architecture.ui.explore;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ExploreModule_ContributeForYouFragment$app_release.ForYouFragmentSubcomponent.class
)
public abstract class ExploreModule_ContributeForYouFragment$app_release {
  private ExploreModule_ContributeForYouFragment$app_release() {
  }

  /**
   * Uses Binds rather than a provider method, so the subcomponent factory itself becomes the map
   * value.
   */
  @Binds
  @IntoMap
  @ClassKey(ForYouFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ForYouFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface ForYouFragmentSubcomponent extends AndroidInjector<ForYouFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ForYouFragment> {
    }
  }
}
