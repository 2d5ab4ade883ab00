/*
 * Dagger factory for the add-bio view model. It holds providers for the profile update request
 * builder and the user profile controller. On every get() it pulls both and builds a new
 * UserProfileAddBioViewModel through newInstance. The constructor is private, so instances come
 * from create, whose first argument must be the request builder provider.
 */
package app.profile3;

import profile.image.ProfileUpdateRequestBuilder;

import app.viewmodel.UserProfileController;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddBioViewModel_Factory implements Factory {
  private final Provider profileUpdateRequestBuilderProvider;
  private final Provider userProfileControllerProvider;

  private AddBioViewModel_Factory(Provider provider, Provider provider2) {
    this.profileUpdateRequestBuilderProvider = provider;
    this.userProfileControllerProvider = provider2;
  }

  public static AddBioViewModel_Factory create(Provider provider, Provider provider2) {
    return new AddBioViewModel_Factory(provider, provider2);
  }

  public static UserProfileAddBioViewModel newInstance(ProfileUpdateRequestBuilder profileUpdateRequestBuilder, UserProfileController userProfileController) {
    return new UserProfileAddBioViewModel(profileUpdateRequestBuilder, userProfileController);
  }

  @Override
  public UserProfileAddBioViewModel get() {
    // These casts are unchecked at compile time, so a mismatched binding throws ClassCastException
    // here.
    return newInstance((ProfileUpdateRequestBuilder) profileUpdateRequestBuilderProvider.get(), (UserProfileController) userProfileControllerProvider.get());
  }
}
