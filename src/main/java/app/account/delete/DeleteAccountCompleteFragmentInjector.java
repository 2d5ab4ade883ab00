package app.account.delete;

import androidx.lifecycle.h0_2;
import com.dorritor.circle.architecture.ui.setting.delete.complete.DeleteAccountCompleteFragment;
import kc.a_2;

public abstract class DeleteAccountCompleteFragmentInjector implements a_2 {
    /**
     * Writes the view model factory straight into the fragment field, so it must run before the
     * fragment reads that field.
     */
    public static void injectViewModelFactory(DeleteAccountCompleteFragment deleteAccountCompleteFragment, h0_2.c_2 factory) {
        deleteAccountCompleteFragment.viewModelFactory = factory;
    }
}
