/*
 * Builds UserProfileAddBioViewModel instances from a profile-update use case and a user data sync
 * delegate, each held behind a provider. get() asks both providers for a value and passes them, in
 * constructor order, to newInstance, the only place here that calls the view model constructor.
 * create is the static way to build the factory itself.
 */
package com.dorritor.circle.architecture.ui.user.profile.addbio;

import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate;
import com.dorritor.circle.architecture.domain.usecases.user.profile.edit.UpdateUserProfileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileAddBioViewModel_Factory implements Factory<UserProfileAddBioViewModel> {
  private final Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider;
  
  private final Provider<UserDataSyncDelegate> userDataSyncDelegateProvider;
  
  public UserProfileAddBioViewModel_Factory(Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider, Provider<UserDataSyncDelegate> userDataSyncDelegateProvider) {
    this.updateUserProfileUseCaseProvider = updateUserProfileUseCaseProvider;
    this.userDataSyncDelegateProvider = userDataSyncDelegateProvider;
  }
  
  /**
   * Produces a new view model on every call, because newInstance runs the constructor each time,
   * even when the providers hand back shared dependencies.
   */
  public UserProfileAddBioViewModel get() {
    return newInstance(this.updateUserProfileUseCaseProvider.get(), this.userDataSyncDelegateProvider.get());
  }
  
  public static UserProfileAddBioViewModel_Factory create(Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider, Provider<UserDataSyncDelegate> userDataSyncDelegateProvider) {
    return new UserProfileAddBioViewModel_Factory(updateUserProfileUseCaseProvider, userDataSyncDelegateProvider);
  }
  
  public static UserProfileAddBioViewModel newInstance(UpdateUserProfileUseCase updateUserProfileUseCase, UserDataSyncDelegate userDataSyncDelegate) {
    return new UserProfileAddBioViewModel(updateUserProfileUseCase, userDataSyncDelegate);
  }
}
