/*
 * Registers NotificationAnnouncementFragment with dagger.android. Its subcomponent factory goes
 * into the injector map keyed by the fragment class, and the subcomponent carries FragmentScoped
 * so that scoped bindings are shared only within one fragment injection.
 */
package com.dorritor.circle.architecture.ui.notification.announcement;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = NotificationAnnouncementModule_ContributeAnnouncementFragment$app_release.NotificationAnnouncementFragmentSubcomponent.class
)
public abstract class NotificationAnnouncementModule_ContributeAnnouncementFragment$app_release {
  private NotificationAnnouncementModule_ContributeAnnouncementFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(NotificationAnnouncementFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationAnnouncementFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface NotificationAnnouncementFragmentSubcomponent extends AndroidInjector<NotificationAnnouncementFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationAnnouncementFragment> {}
  }
}
