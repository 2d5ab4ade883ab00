/*
 * Links DiscoverOutfitFragment to its own FragmentScoped subcomponent. The subcomponent's Factory
 * is contributed to the class-keyed map of AndroidInjector.Factory under
 * DiscoverOutfitFragment.class, where a dispatching injector looks it up by the fragment's class.
 */
package com.dorritor.circle.architecture.ui.discover;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.discover.outfit.DiscoverOutfitFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = DiscoverModule_ContributeDiscoverOutfitFragment$app_release.DiscoverOutfitFragmentSubcomponent.class
)
public abstract class DiscoverModule_ContributeDiscoverOutfitFragment$app_release {
  private DiscoverModule_ContributeDiscoverOutfitFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(DiscoverOutfitFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DiscoverOutfitFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface DiscoverOutfitFragmentSubcomponent extends AndroidInjector<DiscoverOutfitFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DiscoverOutfitFragment> {}
  }
}
