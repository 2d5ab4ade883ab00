package app.injection.user;

import androidx.lifecycle.h0_2;

import com.dorritor.circle.ui.usertab.container.UserContainerFragment;

import injectors.MembersInjector;

public abstract class UserContainerFragmentMembersInjector implements MembersInjector {
    /**
     * Overwrites the fragment's factory field with the value given, null included.
     */
    public static void injectViewModelFactory(UserContainerFragment userContainerFragment, h0_2.c_2 factory) {
        userContainerFragment.viewModelFactory = factory;
    }
}
