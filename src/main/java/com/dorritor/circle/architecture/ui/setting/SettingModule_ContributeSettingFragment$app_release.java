/*
 * Registers SettingFragment for android injection. The abstract binding puts the subcomponent's
 * factory into a map keyed by SettingFragment.class, and a dispatching injector looks it up there
 * to build a FragmentScoped subcomponent and inject the fragment.
 */
package com.dorritor.circle.architecture.ui.setting;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = SettingModule_ContributeSettingFragment$app_release.SettingFragmentSubcomponent.class
)
public abstract class SettingModule_ContributeSettingFragment$app_release {
  /**
   * The class holds only binding declarations, so it is never instantiated.
   */
  private SettingModule_ContributeSettingFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SettingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface SettingFragmentSubcomponent extends AndroidInjector<SettingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingFragment> {
    }
  }
}
