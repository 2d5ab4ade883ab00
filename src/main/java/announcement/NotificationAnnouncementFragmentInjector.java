/*
 * Static member-injection helper that sets the view model factory field of a
 * NotificationAnnouncementFragment; the class is abstract and exists only for this static method.
 */
package announcement;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.ui.notification.announcement.NotificationAnnouncementFragment;

import dagger.MembersInjector;

public abstract class NotificationAnnouncementFragmentInjector implements MembersInjector {
    public static void injectViewModelFactory(
            NotificationAnnouncementFragment instance,
            ViewModelProvider.Factory viewModelProviderFactory) {
        // Plain field assignment: the passed factory replaces any earlier one, with no null check.
        instance.viewModelFactory = viewModelProviderFactory;
    }
}
