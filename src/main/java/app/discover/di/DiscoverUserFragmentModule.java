/*
 * Holds a static helper that assigns a ViewModelProvider.Factory straight into a
 * DiscoverUserFragment's viewModelFactory field, without a setter or null check.
 */
package app.discover.di;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.ui.discover.user.DiscoverUserFragment;

import app.injector.FieldInjector;

public abstract class DiscoverUserFragmentModule implements FieldInjector {
    public static void injectViewModelFactory(DiscoverUserFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
