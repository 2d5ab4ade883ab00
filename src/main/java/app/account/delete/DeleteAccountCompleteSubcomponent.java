/*
 * Marker injector interfaces; neither the subcomponent nor its FragmentBuilder adds methods.
 */
package app.account.delete;

import dagger.android.AndroidInjector;

public interface DeleteAccountCompleteSubcomponent extends AndroidInjector {

    interface FragmentBuilder extends AndroidInjector.Factory {
    }
}
