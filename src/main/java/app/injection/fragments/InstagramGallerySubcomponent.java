/*
 * Extends AndroidInjector and nests a Builder extending AndroidInjector.Factory; both bodies are
 * empty.
 */
package app.injection.fragments;

import dagger.android.AndroidInjector;

public interface InstagramGallerySubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {

    }

}
