/*
 * Registers NotificationActivityFragment with dagger.android. The module declares a subcomponent
 * and binds that subcomponent's factory into the injector map under the fragment's class. A lookup
 * by that class then builds the subcomponent, which injects the fragment.
 */
package com.dorritor.circle.architecture.ui.notification.activity;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = NotificationActivityModule_ContributeNotificaitonActivityFragment$app_release.NotificationActivityFragmentSubcomponent.class
)
public abstract class NotificationActivityModule_ContributeNotificaitonActivityFragment$app_release {
  private NotificationActivityModule_ContributeNotificaitonActivityFragment$app_release() {
  }

  /**
   * The ClassKey and the subcomponent's type argument both name NotificationActivityFragment, and
   * the map lookup depends on the two matching.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationActivityFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationActivityFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface NotificationActivityFragmentSubcomponent extends AndroidInjector<NotificationActivityFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationActivityFragment> {}
  }
}
