/*
 * Static setters that write injected values straight into fields of an ExploreGalroLioFragment;
 * the class keeps no state of its own.
 */
package app.explore2;

import androidx.lifecycle.ViewModelProvider;

import app.storage.LocalStore;

import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioFragment;

import dagger.MembersInjector;

public abstract class ExploreGalroLioFragmentInjector implements MembersInjector {
    /**
     * Assigns the given LocalStore to the fragment's localStore field without any check.
     */
    public static void injectViewModelFactory(ExploreGalroLioFragment exploreGalroLioFragment, LocalStore localStore) {
        exploreGalroLioFragment.localStore = localStore;
    }

    /**
     * Stores the factory in the fragment's viewModelFactory field.
     */
    public static void injectChildViewModelFactory(ExploreGalroLioFragment exploreGalroLioFragment, ViewModelProvider.Factory factory) {
        exploreGalroLioFragment.viewModelFactory = factory;
    }
}
