/*
 * Registers LicenseFragment with Dagger's Android injector map. The declared subcomponent supplies
 * a factory, and the binding below stores it under LicenseFragment's class for lookup during
 * injection.
 */
package com.dorritor.circle.architecture.ui.main;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.setting.license.LicenseFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MainActivityModule_ContributeLicenseFragment$app_release.LicenseFragmentSubcomponent.class
)
public abstract class MainActivityModule_ContributeLicenseFragment$app_release {
  private MainActivityModule_ContributeLicenseFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(LicenseFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LicenseFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent has no extra modules listed, so it injects LicenseFragment only from bindings
   * its parent graph already offers.
   */
  @Subcomponent
  @FragmentScoped
  public interface LicenseFragmentSubcomponent extends AndroidInjector<LicenseFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LicenseFragment> {
    }
  }
}
