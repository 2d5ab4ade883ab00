/*
 * Declares an AndroidInjector subcomponent whose nested builder extends AndroidInjector.Factory.
 */
package app.explore2;

import dagger.android.AndroidInjector;

public interface ExploreGalroLioSubcomponent extends AndroidInjector {

    interface ExploreGalroLioSubcomponentBuilder extends AndroidInjector.Factory {
    }

}
