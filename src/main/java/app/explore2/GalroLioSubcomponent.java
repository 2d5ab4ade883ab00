/*
 * Declares an AndroidInjector subcomponent with a nested AndroidInjector.Factory builder
 * interface.
 */
package app.explore2;

import dagger.android.AndroidInjector;

public interface GalroLioSubcomponent extends AndroidInjector {

    interface GalroLioSubcomponentBuilder extends AndroidInjector.Factory {
    }

}
