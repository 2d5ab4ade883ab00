/*
 * Declares a Dagger Android injector with a nested factory type; neither adds members of its own.
 */
package announcement;

import dagger.android.AndroidInjector;

public interface AnnouncementSettingsFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory {}
}
