/*
 * An AndroidInjector type with a nested Builder that is an AndroidInjector.Factory; neither adds
 * members.
 */
package app.injection.fragments;

import dagger.android.AndroidInjector;

public interface FilterSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {

    }

}
