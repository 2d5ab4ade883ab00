/*
 * Declares a FragmentScoped subcomponent that injects SettingAccountInformationFragment. It also
 * binds that subcomponent's factory into a map keyed by the fragment's class. A dispatching
 * injector looks up a fragment's class in this map to find the factory that builds its injector.
 */
package com.dorritor.circle.architecture.ui.setting.account;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = SettingAccountInformationModel_ContributeSettingAccountInformationFragment$app_release.SettingAccountInformationFragmentSubcomponent.class
)
public abstract class SettingAccountInformationModel_ContributeSettingAccountInformationFragment$app_release {
  /**
   * The private constructor means the module is never instantiated; it is used only for its
   * annotations and its abstract binding.
   */
  private SettingAccountInformationModel_ContributeSettingAccountInformationFragment$app_release() {}

  /**
   * IntoMap with ClassKey adds exactly one map entry for SettingAccountInformationFragment; Dagger
   * reports an error if a second binding with the same key goes into the same map.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingAccountInformationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingAccountInformationFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface SettingAccountInformationFragmentSubcomponent extends AndroidInjector<SettingAccountInformationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingAccountInformationFragment> {}
  }
}
