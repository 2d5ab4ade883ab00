/*
 * Declares an AndroidInjector subcomponent whose nested builder extends AndroidInjector.Factory.
 */
package app.explore2;

import dagger.android.AndroidInjector;

public interface OutfitSubcomponent extends AndroidInjector {

    interface OutfitSubcomponentBuilder extends AndroidInjector.Factory {
    }

}
