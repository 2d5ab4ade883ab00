/*
 * Static member-injection helper that writes a ViewModelProvider.Factory straight into a
 * DeleteAccountCompleteFragment's viewModelFactory field, keeping no state itself.
 */
package app.account.delete;

import androidx.lifecycle.ViewModelProvider;
import com.dorritor.circle.architecture.ui.setting.delete.complete.DeleteAccountCompleteFragment;
import dagger.MembersInjector;

public abstract class DeleteAccountCompleteFragmentInjector implements MembersInjector {
    public static void injectViewModelFactory(DeleteAccountCompleteFragment deleteAccountCompleteFragment, ViewModelProvider.Factory factory) {
        deleteAccountCompleteFragment.viewModelFactory = factory;
    }
}
