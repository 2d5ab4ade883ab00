/*
 * Registers AnnouncementDetailFragment, from the detail subpackage, with dagger.android. It
 * declares a fragment-scoped subcomponent and binds that subcomponent's factory into the injector
 * map under the fragment's class.
 */
package com.dorritor.circle.architecture.ui.notification.announcement;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.notification.announcement.detail.AnnouncementDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = NotificationAnnouncementModule_ContributeAnnouncementDetailFragment$app_release.AnnouncementDetailFragmentSubcomponent.class
)
public abstract class NotificationAnnouncementModule_ContributeAnnouncementDetailFragment$app_release {
  /**
   * The private constructor and the abstract modifier together keep the module from being
   * instantiated. Dagger reads only its annotations and its abstract method.
   */
  private NotificationAnnouncementModule_ContributeAnnouncementDetailFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(AnnouncementDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AnnouncementDetailFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface AnnouncementDetailFragmentSubcomponent extends AndroidInjector<AnnouncementDetailFragment> {
    /**
     * Dagger supplies the implementation of this Factory, and the bound map entry points at it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AnnouncementDetailFragment> {}
  }
}
