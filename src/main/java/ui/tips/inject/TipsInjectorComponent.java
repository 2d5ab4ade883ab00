/*
 * Dagger Android injector contract with a nested factory type for building it.
 */
package ui.tips.inject;

import dagger.android.AndroidInjector;

public interface TipsInjectorComponent extends AndroidInjector {

    interface Factory extends AndroidInjector.Factory {}

}
