/*
 * Declares a Dagger Android injector and its factory type, adding no methods of its own.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

public interface TipsUploadReviewPagerSubcomponent extends AndroidInjector {

    interface Factory extends AndroidInjector.Factory {
    }
}
