/*
 * Bodiless AndroidInjector extension with a nested Builder that inherits everything from
 * AndroidInjector.Factory.
 */
package app.injection.fragments;

import dagger.android.AndroidInjector;

public interface SettingsSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {

    }

}
