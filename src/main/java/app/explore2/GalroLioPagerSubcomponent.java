/*
 * Declares an AndroidInjector subcomponent whose builder extends AndroidInjector.Factory.
 */
package app.explore2;

import dagger.android.AndroidInjector;

public interface GalroLioPagerSubcomponent extends AndroidInjector {

    interface GalroLioPagerSubcomponentBuilder extends AndroidInjector.Factory {
    }

}
