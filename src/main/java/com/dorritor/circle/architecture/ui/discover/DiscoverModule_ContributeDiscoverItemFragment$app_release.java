/*
 * Makes DiscoverItemFragment injectable through dagger.android. The nested subcomponent's Factory
 * is bound into the map of AndroidInjector.Factory keyed by DiscoverItemFragment.class. A lookup
 * by the fragment's class yields the factory for a FragmentScoped subcomponent.
 */
package com.dorritor.circle.architecture.ui.discover;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.discover.item.DiscoverItemFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = DiscoverModule_ContributeDiscoverItemFragment$app_release.DiscoverItemFragmentSubcomponent.class
)
public abstract class DiscoverModule_ContributeDiscoverItemFragment$app_release {
  /**
   * The private constructor blocks instances, since the class carries only an abstract binding and
   * the nested subcomponent declaration.
   */
  private DiscoverModule_ContributeDiscoverItemFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(DiscoverItemFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DiscoverItemFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface DiscoverItemFragmentSubcomponent extends AndroidInjector<DiscoverItemFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DiscoverItemFragment> {}
  }
}
