/*
 * Static helper that sets a GalroLioPagerFragment's view model factory field; it holds no state.
 */
package app.explore2;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.ui.explore.GalroLioPagerFragment;

import dagger.MembersInjector;

public abstract class GalroLioPagerFragmentInjector implements MembersInjector {

    /**
     * Overwrites any factory already assigned and stores the argument as given, even null.
     */
    public static void injectViewModelFactory(GalroLioPagerFragment galroLioViewpagerFragment, ViewModelProvider.Factory factory) {
        galroLioViewpagerFragment.viewModelFactory = factory;
    }
}
