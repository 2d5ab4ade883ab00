/*
 * Supplies UserProfileController as a Dagger Factory whose one instance is lazily created, and
 * every get call makes a new controller through ViewModelFactory.
 */
package app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewModelProvider implements Factory<UserProfileController> {

    public static ProfileViewModelProvider getInstance() {
        return ProfileViewModelProvider.Holder.instance;
    }

    /**
     * This throws a NullPointerException, through Dagger's check, if ViewModelFactory ever yields
     * null.
     */
    public static UserProfileController provideUserProfileController() {
        return Preconditions.checkNotNullFromProvides(ViewModelFactory.createProfileViewModel());
    }

    @Override
    public UserProfileController get() {
        return provideUserProfileController();
    }

    private abstract static class Holder {
        static final ProfileViewModelProvider instance = new ProfileViewModelProvider();
    }
}
