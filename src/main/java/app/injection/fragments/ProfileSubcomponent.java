/*
 * An empty AndroidInjector subtype whose nested Builder is an empty AndroidInjector.Factory
 * subtype.
 */
package app.injection.fragments;

import dagger.android.AndroidInjector;

public interface ProfileSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {

    }

}
