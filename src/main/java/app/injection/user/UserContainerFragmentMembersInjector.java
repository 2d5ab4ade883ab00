/*
 * Static helper that writes a view-model factory into a UserContainerFragment's viewModelFactory
 * field.
 */
package app.injection.user;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.ui.usertab.container.UserContainerFragment;

import dagger.MembersInjector;

public abstract class UserContainerFragmentMembersInjector implements MembersInjector {
    /**
     * No null check is made; a later call replaces the earlier value.
     */
    public static void injectViewModelFactory(UserContainerFragment userContainerFragment, ViewModelProvider.Factory factory) {
        userContainerFragment.viewModelFactory = factory;
    }
}
