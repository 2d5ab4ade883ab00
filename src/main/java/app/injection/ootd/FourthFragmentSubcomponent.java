/*
 * Dagger Android injector subcomponent whose Builder extends AndroidInjector.Factory.
 */
package app.injection.ootd;

import dagger.android.AndroidInjector;

public interface FourthFragmentSubcomponent extends AndroidInjector {

    public interface Builder extends AndroidInjector.Factory {
    }
}
