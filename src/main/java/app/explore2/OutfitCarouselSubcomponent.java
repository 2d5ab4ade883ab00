/*
 * Declares an AndroidInjector subcomponent; its nested builder extends AndroidInjector.Factory.
 */
package app.explore2;

import dagger.android.AndroidInjector;

public interface OutfitCarouselSubcomponent extends AndroidInjector {

    interface OutfitCarouselSubcomponentBuilder extends AndroidInjector.Factory {
    }

}
