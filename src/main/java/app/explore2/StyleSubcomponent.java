/*
 * Declares an AndroidInjector subcomponent with a nested AndroidInjector.Factory builder.
 */
package app.explore2;

import dagger.android.AndroidInjector;

public interface StyleSubcomponent extends AndroidInjector {

    interface StyleSubcomponentBuilder extends AndroidInjector.Factory {
    }

}
