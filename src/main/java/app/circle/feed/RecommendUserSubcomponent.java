/*
 * Dagger Android injector type with a nested AndroidInjector.Factory Builder.
 */
package app.circle.feed;

import dagger.android.AndroidInjector;

public interface RecommendUserSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
