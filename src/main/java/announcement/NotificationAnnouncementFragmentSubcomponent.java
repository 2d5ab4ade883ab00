/*
 * Declares a Dagger Android injector with a nested factory type and no members of its own.
 */
package announcement;

import dagger.android.AndroidInjector;

public interface NotificationAnnouncementFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
}
