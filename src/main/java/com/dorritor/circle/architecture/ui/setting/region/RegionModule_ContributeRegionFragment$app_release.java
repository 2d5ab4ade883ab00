/*
 * Declares a FragmentScoped Dagger subcomponent that injects RegionFragment. It binds the
 * subcomponent's factory into the class-keyed injector map, so a DispatchingAndroidInjector can
 * find it when a RegionFragment asks to be injected.
 */
package com.dorritor.circle.architecture.ui.setting.region;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RegionModule_ContributeRegionFragment$app_release.RegionFragmentSubcomponent.class)
public abstract class RegionModule_ContributeRegionFragment$app_release {
  private RegionModule_ContributeRegionFragment$app_release() {
  }

  /**
   * The map key is RegionFragment.class. The factory bound here is returned only for a lookup
   * under that key.
   */
  @Binds
  @IntoMap
  @ClassKey(RegionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegionModule_ContributeRegionFragment$app_release.RegionFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface RegionFragmentSubcomponent extends AndroidInjector<RegionFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<RegionFragment> {
    }
  }
}
