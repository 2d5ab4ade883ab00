/*
 * Declares a fragment-scoped subcomponent that can inject PrivacySettingFragment and adds its
 * factory to the class-keyed map of AndroidInjector factories. A DispatchingAndroidInjector picks
 * the entry for PrivacySettingFragment.class from that map.
 */
package com.dorritor.circle.architecture.ui.setting.privacy;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PrivacySettingModel_ContributeSettingFragment$app_release.PrivacySettingFragmentSubcomponent.class
)
public abstract class PrivacySettingModel_ContributeSettingFragment$app_release {
  private PrivacySettingModel_ContributeSettingFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(PrivacySettingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrivacySettingFragmentSubcomponent.Factory builder);

  /**
   * Marked FragmentScoped, so bindings with that scope are shared within one subcomponent
   * instance.
   */
  @Subcomponent
  @FragmentScoped
  public interface PrivacySettingFragmentSubcomponent extends
      AndroidInjector<PrivacySettingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrivacySettingFragment> {
    }
  }
}
