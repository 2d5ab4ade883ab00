/*
 * Declares an AndroidInjector type with a nested factory type that creates it.
 */
package app.onboarding;

import dagger.android.AndroidInjector;

public interface PostTipsSubcomponent
        extends AndroidInjector {
    interface PostTipsSubcomponentBuilder extends AndroidInjector.Factory {}
}
