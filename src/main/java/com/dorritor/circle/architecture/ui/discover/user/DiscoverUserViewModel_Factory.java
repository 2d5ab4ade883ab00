/*
 * Builds DiscoverUserViewModel instances from three providers: get() asks each provider for a
 * value in constructor order (use case, preference storage, user card delegate) and passes them to
 * newInstance, which calls the constructor. Nothing is cached here, so each get() yields a new
 * view model and the three provider calls happen every time.
 */
package com.dorritor.circle.architecture.ui.discover.user;

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.domain.usecases.discover.GetDiscoverUsersUseCase;
import com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverUserViewModel_Factory implements Factory<DiscoverUserViewModel> {
  private final Provider<GetDiscoverUsersUseCase> getDiscoverUsersUseCaseProvider;

  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  private final Provider<UserCardViewModelDelegate> userCardViewModelDelegateProvider;

  public DiscoverUserViewModel_Factory(
      Provider<GetDiscoverUsersUseCase> getDiscoverUsersUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<UserCardViewModelDelegate> userCardViewModelDelegateProvider) {
    this.getDiscoverUsersUseCaseProvider = getDiscoverUsersUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.userCardViewModelDelegateProvider = userCardViewModelDelegateProvider;
  }

  @Override
  public DiscoverUserViewModel get() {
    return newInstance(getDiscoverUsersUseCaseProvider.get(), preferenceStorageProvider.get(), userCardViewModelDelegateProvider.get());
  }

  /**
   * create only wraps the providers in a new factory; no dependency is resolved until get() is
   * called.
   */
  public static DiscoverUserViewModel_Factory create(
      Provider<GetDiscoverUsersUseCase> getDiscoverUsersUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<UserCardViewModelDelegate> userCardViewModelDelegateProvider) {
    return new DiscoverUserViewModel_Factory(getDiscoverUsersUseCaseProvider, preferenceStorageProvider, userCardViewModelDelegateProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model without going
   * through any provider.
   */
  public static DiscoverUserViewModel newInstance(
      GetDiscoverUsersUseCase getDiscoverUsersUseCase, SharedPreferenceStorage preferenceStorage,
      UserCardViewModelDelegate userCardViewModelDelegate) {
    return new DiscoverUserViewModel(getDiscoverUsersUseCase, preferenceStorage, userCardViewModelDelegate);
  }
}
