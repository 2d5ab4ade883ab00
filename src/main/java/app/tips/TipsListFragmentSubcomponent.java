/*
 * Declares a Dagger Android injector with a nested factory type and no members of its own.
 */
package app.tips;

import dagger.android.AndroidInjector;

public interface TipsListFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
}
