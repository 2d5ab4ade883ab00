/*
 * Declares an AndroidInjector type with a nested factory type that creates it.
 */
package app.onboarding;

import dagger.android.AndroidInjector;

public interface PostTipsTutorialSubcomponent
        extends AndroidInjector {
    interface PostTipsTutorialSubcomponentBuilder extends AndroidInjector.Factory {}
}
