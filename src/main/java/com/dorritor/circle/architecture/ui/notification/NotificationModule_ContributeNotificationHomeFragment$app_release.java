/*
 * Registers NotificationHomeFragment for Dagger's Android injection. The binding puts the fragment
 * subcomponent's factory into a map keyed by the fragment class. A DispatchingAndroidInjector uses
 * that map to build a subcomponent and inject the fragment.
 */
package com.dorritor.circle.architecture.ui.notification;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = NotificationModule_ContributeNotificationHomeFragment$app_release.NotificationHomeFragmentSubcomponent.class)
public abstract class NotificationModule_ContributeNotificationHomeFragment$app_release {
  /**
   * The class is only read for its annotations and is never instantiated.
   */
  private NotificationModule_ContributeNotificationHomeFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(NotificationHomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationHomeFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface NotificationHomeFragmentSubcomponent extends AndroidInjector<NotificationHomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationHomeFragment> {
    }
  }
}
