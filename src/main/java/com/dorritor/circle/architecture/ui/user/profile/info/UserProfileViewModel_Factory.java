/*
 * Builds UserProfileViewModel instances for Dagger from thirteen dependencies: profile actions
 * such as following and blocking, user and app-setting lookups, preference storage and two sync
 * delegates. The factory keeps one Provider per dependency and resolves none of them until get()
 * is called. Each get() asks every provider once, in constructor-parameter order, and passes the
 * results to newInstance, which calls the ViewModel constructor, so each call returns a new
 * ViewModel. create() wraps the constructor, and newInstance lets callers that already hold the
 * instances skip the providers.
 */
package com.dorritor.circle.architecture.ui.user.profile.info;

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.data.share.PostDataSyncDelegate;
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate;
import com.dorritor.circle.architecture.domain.usecases.preference.GetAppLanguageUseCase;
import com.dorritor.circle.architecture.domain.usecases.preference.GetAppRegionUseCase;
import com.dorritor.circle.architecture.domain.usecases.preference.GetCurrentUserAccessTokenUseCase;
import com.dorritor.circle.architecture.domain.usecases.preference.IsUserLoginUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.BlockUserUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.FollowUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetUserIDUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetUserInfoUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.UnBlockUserUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.UnFollowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  /**
   * These fields hold providers rather than instances, so each dependency is looked up again on
   * every get(). Whether a lookup returns a shared or a fresh object depends on how that
   * dependency is bound elsewhere in the graph.
   */
  private final Provider<FollowUseCase> followUseCaseProvider;

  private final Provider<UnFollowUseCase> unFollowUseCaseProvider;

  private final Provider<BlockUserUseCase> blockUserUseCaseProvider;

  private final Provider<UnBlockUserUseCase> unBlockUserUseCaseProvider;

  private final Provider<GetUserIDUseCase> getUserIDUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetCurrentUserAccessTokenUseCase> getCurrentUserAccessTokenUseCaseProvider;

  private final Provider<GetAppRegionUseCase> getAppRegionUseCaseProvider;

  private final Provider<GetAppLanguageUseCase> getAppLanguageUseCaseProvider;

  private final Provider<IsUserLoginUseCase> isUserLoginUseCaseProvider;

  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  private final Provider<UserDataSyncDelegate> userDataSyncDelegateProvider;

  private final Provider<PostDataSyncDelegate> postDataSyncDelegateProvider;

  /**
   * The constructor only stores the providers and resolves no dependency. A null provider is not
   * checked here and would surface as a NullPointerException inside get().
   */
  public UserProfileViewModel_Factory(Provider<FollowUseCase> followUseCaseProvider,
      Provider<UnFollowUseCase> unFollowUseCaseProvider,
      Provider<BlockUserUseCase> blockUserUseCaseProvider,
      Provider<UnBlockUserUseCase> unBlockUserUseCaseProvider,
      Provider<GetUserIDUseCase> getUserIDUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetCurrentUserAccessTokenUseCase> getCurrentUserAccessTokenUseCaseProvider,
      Provider<GetAppRegionUseCase> getAppRegionUseCaseProvider,
      Provider<GetAppLanguageUseCase> getAppLanguageUseCaseProvider,
      Provider<IsUserLoginUseCase> isUserLoginUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<UserDataSyncDelegate> userDataSyncDelegateProvider,
      Provider<PostDataSyncDelegate> postDataSyncDelegateProvider) {
    // The order of these assignments does not matter, but each provider must land in the field
    // that get() later reads for that same parameter.
    this.followUseCaseProvider = followUseCaseProvider;
    this.unFollowUseCaseProvider = unFollowUseCaseProvider;
    this.blockUserUseCaseProvider = blockUserUseCaseProvider;
    this.unBlockUserUseCaseProvider = unBlockUserUseCaseProvider;
    this.getUserIDUseCaseProvider = getUserIDUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getCurrentUserAccessTokenUseCaseProvider = getCurrentUserAccessTokenUseCaseProvider;
    this.getAppRegionUseCaseProvider = getAppRegionUseCaseProvider;
    this.getAppLanguageUseCaseProvider = getAppLanguageUseCaseProvider;
    this.isUserLoginUseCaseProvider = isUserLoginUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.userDataSyncDelegateProvider = userDataSyncDelegateProvider;
    this.postDataSyncDelegateProvider = postDataSyncDelegateProvider;
  }

  /**
   * All thirteen providers are resolved left to right before construction, so a provider that
   * throws stops the build and no ViewModel is created.
   */
  @Override
  public UserProfileViewModel get() {
    // For example, two calls to get() call followUseCaseProvider.get() twice and return two
    // distinct UserProfileViewModel objects, even when that provider hands back the same
    // FollowUseCase both times.
    return newInstance(followUseCaseProvider.get(), unFollowUseCaseProvider.get(), blockUserUseCaseProvider.get(), unBlockUserUseCaseProvider.get(), getUserIDUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), getCurrentUserAccessTokenUseCaseProvider.get(), getAppRegionUseCaseProvider.get(), getAppLanguageUseCaseProvider.get(), isUserLoginUseCaseProvider.get(), preferenceStorageProvider.get(), userDataSyncDelegateProvider.get(), postDataSyncDelegateProvider.get());
  }

  /**
   * This static method is equivalent to the constructor and takes the same thirteen providers in
   * the same order.
   */
  public static UserProfileViewModel_Factory create(
      Provider<FollowUseCase> followUseCaseProvider,
      Provider<UnFollowUseCase> unFollowUseCaseProvider,
      Provider<BlockUserUseCase> blockUserUseCaseProvider,
      Provider<UnBlockUserUseCase> unBlockUserUseCaseProvider,
      Provider<GetUserIDUseCase> getUserIDUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetCurrentUserAccessTokenUseCase> getCurrentUserAccessTokenUseCaseProvider,
      Provider<GetAppRegionUseCase> getAppRegionUseCaseProvider,
      Provider<GetAppLanguageUseCase> getAppLanguageUseCaseProvider,
      Provider<IsUserLoginUseCase> isUserLoginUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<UserDataSyncDelegate> userDataSyncDelegateProvider,
      Provider<PostDataSyncDelegate> postDataSyncDelegateProvider) {
    // There is no validation or caching here: each create() call returns a new, independent
    // factory that holds the given providers.
    return new UserProfileViewModel_Factory(followUseCaseProvider, unFollowUseCaseProvider, blockUserUseCaseProvider, unBlockUserUseCaseProvider, getUserIDUseCaseProvider, getUserInfoUseCaseProvider, getCurrentUserAccessTokenUseCaseProvider, getAppRegionUseCaseProvider, getAppLanguageUseCaseProvider, isUserLoginUseCaseProvider, preferenceStorageProvider, userDataSyncDelegateProvider, postDataSyncDelegateProvider);
  }

  /**
   * newInstance builds the ViewModel directly from ready instances. get() routes through it, so
   * both paths construct the ViewModel identically.
   */
  public static UserProfileViewModel newInstance(FollowUseCase followUseCase,
      UnFollowUseCase unFollowUseCase, BlockUserUseCase blockUserUseCase,
      UnBlockUserUseCase unBlockUserUseCase, GetUserIDUseCase getUserIDUseCase,
      GetUserInfoUseCase getUserInfoUseCase, GetCurrentUserAccessTokenUseCase getCurrentUserAccessTokenUseCase,
      GetAppRegionUseCase getAppRegionUseCase, GetAppLanguageUseCase getAppLanguageUseCase,
      IsUserLoginUseCase isUserLoginUseCase, SharedPreferenceStorage preferenceStorage,
      UserDataSyncDelegate userDataSyncDelegate, PostDataSyncDelegate postDataSyncDelegate) {
    // The arguments must follow the order of UserProfileViewModel's constructor parameters.
    // Because all thirteen types differ, a misordered call fails to compile rather than silently
    // assigning the wrong dependency.
    return new UserProfileViewModel(followUseCase, unFollowUseCase, blockUserUseCase, unBlockUserUseCase, getUserIDUseCase, getUserInfoUseCase, getCurrentUserAccessTokenUseCase, getAppRegionUseCase, getAppLanguageUseCase, isUserLoginUseCase, preferenceStorage, userDataSyncDelegate, postDataSyncDelegate);
  }
}
