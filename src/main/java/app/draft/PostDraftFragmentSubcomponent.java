/*
 * Declares an AndroidInjector type with a nested factory type that creates it.
 */
package app.draft;

import dagger.android.AndroidInjector;

public interface PostDraftFragmentSubcomponent
        extends AndroidInjector {
    interface PostDraftSubcomponentBuilder extends AndroidInjector.Factory {}
}
