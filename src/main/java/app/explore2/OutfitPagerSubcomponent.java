/*
 * Declares an AndroidInjector subcomponent with a builder extending AndroidInjector.Factory.
 */
package app.explore2;

import dagger.android.AndroidInjector;

public interface OutfitPagerSubcomponent extends AndroidInjector {

    interface OutfitPagerSubcomponentBuilder extends AndroidInjector.Factory {
    }

}
