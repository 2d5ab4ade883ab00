/*
 * Extends AndroidInjector without adding members; its nested Builder only extends
 * AndroidInjector.Factory.
 */
package app.injection.fragments;

import dagger.android.AndroidInjector;

public interface SearchSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {

    }

}
