/*
 * Dagger Android injector subcomponent paired with a Builder extending AndroidInjector.Factory.
 */
package app.injection.ootd;

import dagger.android.AndroidInjector;

public interface ThirdFragmentSubcomponent extends AndroidInjector {

    public interface Builder extends AndroidInjector.Factory {
    }
}
