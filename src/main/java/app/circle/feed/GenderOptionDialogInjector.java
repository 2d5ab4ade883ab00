/*
 * Supplies a GenderOptionDiaLogFragment with its ViewModelProvider.Factory by writing the
 * fragment's viewModelFactory field directly. The abstract class is used only through its static
 * method and holds no state.
 */
package app.circle.feed;

import androidx.lifecycle.ViewModelProvider;
import com.dorritor.circle.architecture.ui.recommenduser.GenderOptionDiaLogFragment;
import app.di.FragmentInjector;

public abstract class GenderOptionDialogInjector implements FragmentInjector {
    public static void injectCallback(GenderOptionDiaLogFragment regionOptionDiaLogFragment,
                                      ViewModelProvider.Factory factory) {
        regionOptionDiaLogFragment.viewModelFactory = factory;
    }
}
