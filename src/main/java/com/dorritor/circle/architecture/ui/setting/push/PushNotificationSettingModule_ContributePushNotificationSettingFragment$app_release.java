/*
 * Registers a FragmentScoped Dagger subcomponent that injects PushNotificationSettingFragment, and
 * binds its factory into the map of injector factories keyed by that fragment's class. A
 * DispatchingAndroidInjector can then find the factory by that key when the fragment is injected,
 * and any FragmentScoped binding in this subcomponent is shared only within that one injection
 * graph.
 */
package com.dorritor.circle.architecture.ui.setting.push;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PushNotificationSettingModule_ContributePushNotificationSettingFragment$app_release.PushNotificationSettingFragmentSubcomponent.class)
public abstract class PushNotificationSettingModule_ContributePushNotificationSettingFragment$app_release {
  /**
   * Private, so the class is only read by Dagger for its annotations and is not instantiated from
   * outside.
   */
  private PushNotificationSettingModule_ContributePushNotificationSettingFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(PushNotificationSettingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PushNotificationSettingModule_ContributePushNotificationSettingFragment$app_release.PushNotificationSettingFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface PushNotificationSettingFragmentSubcomponent extends AndroidInjector<PushNotificationSettingFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PushNotificationSettingFragment> {
    }
  }
}
