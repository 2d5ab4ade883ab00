/*
 * Builds NewSplashViewModel instances from thirteen providers covering privacy settings, the term
 * version, remote configuration, region and language storage, user identity and login state,
 * user-data sync and analytics. The constructor and create() only store the providers. get() asks
 * each provider for one value and passes all thirteen to newInstance, which calls the view model
 * constructor. The argument lists of the constructor, create(), get() and newInstance follow the
 * same fixed order, so adding or removing a dependency means changing all four together. Nothing
 * is cached, so each get() returns a new view model.
 */
package com.dorritor.circle.architecture.ui.splash;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager;
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate;
import com.dorritor.circle.architecture.domain.usecases.preference.GetUserIdUseCase;
import com.dorritor.circle.architecture.domain.usecases.preference.IsUserLoginUseCase;
import com.dorritor.circle.architecture.domain.usecases.preference.PutShowRecommendationFlagUseCase;
import com.dorritor.circle.architecture.domain.usecases.remoteconfig.GetRemoteConfigApiUseCase;
import com.dorritor.circle.architecture.domain.usecases.setting.privacy.PrivacySettingGetUseCase;
import com.dorritor.circle.architecture.domain.usecases.setting.region.PutRegionUseCase;
import com.dorritor.circle.architecture.domain.usecases.start.GetTermVersionUseCase;
import com.dorritor.circle.architecture.domain.usecases.start.PutAppLanguageUseCase;
import com.dorritor.circle.architecture.domain.usecases.start.PutAppRegionUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.login.GetCurrentUserDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewSplashViewModel_Factory implements Factory<NewSplashViewModel> {
  /**
   * Fields follow the view model constructor's parameter order; keep that order when a dependency
   * is added.
   */
  private final Provider<PrivacySettingGetUseCase> privacySettingGetUseCaseProvider;

  private final Provider<GetTermVersionUseCase> getTermVersionUseCaseProvider;

  /**
   * Ten of the thirteen dependencies are use cases; this manager, the sync delegate and the
   * analytics helper are the other three.
   */
  private final Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider;

  /**
   * PutRegionUseCase and PutAppRegionUseCase are distinct types, so the two region writers cannot
   * be swapped in the argument lists without a compile error.
   */
  private final Provider<PutRegionUseCase> putRegionUseCaseProvider;

  private final Provider<PutShowRecommendationFlagUseCase> putShowRecommendationFlagUseCaseProvider;

  private final Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

  private final Provider<PutAppRegionUseCase> putAppRegionUseCaseProvider;

  private final Provider<PutAppLanguageUseCase> putAppLanguageUseCaseProvider;

  private final Provider<GetCurrentUserDataUseCase> getCurrentUserDataUseCaseProvider;

  private final Provider<IsUserLoginUseCase> isUserLoginUseCaseProvider;

  /**
   * The delegate is handed to the view model as is; whether other objects share it depends on how
   * its binding is scoped.
   */
  private final Provider<UserDataSyncDelegate> userDataSyncDelegateProvider;

  private final Provider<GetRemoteConfigApiUseCase> getRemoteConfigApiUseCaseProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public NewSplashViewModel_Factory(
      Provider<PrivacySettingGetUseCase> privacySettingGetUseCaseProvider,
      Provider<GetTermVersionUseCase> getTermVersionUseCaseProvider,
      Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider,
      Provider<PutRegionUseCase> putRegionUseCaseProvider,
      Provider<PutShowRecommendationFlagUseCase> putShowRecommendationFlagUseCaseProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<PutAppRegionUseCase> putAppRegionUseCaseProvider,
      Provider<PutAppLanguageUseCase> putAppLanguageUseCaseProvider,
      Provider<GetCurrentUserDataUseCase> getCurrentUserDataUseCaseProvider,
      Provider<IsUserLoginUseCase> isUserLoginUseCaseProvider,
      Provider<UserDataSyncDelegate> userDataSyncDelegateProvider,
      Provider<GetRemoteConfigApiUseCase> getRemoteConfigApiUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.privacySettingGetUseCaseProvider = privacySettingGetUseCaseProvider;
    this.getTermVersionUseCaseProvider = getTermVersionUseCaseProvider;
    this.remoteConfigDataManagerProvider = remoteConfigDataManagerProvider;
    this.putRegionUseCaseProvider = putRegionUseCaseProvider;
    this.putShowRecommendationFlagUseCaseProvider = putShowRecommendationFlagUseCaseProvider;
    this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
    this.putAppRegionUseCaseProvider = putAppRegionUseCaseProvider;
    this.putAppLanguageUseCaseProvider = putAppLanguageUseCaseProvider;
    this.getCurrentUserDataUseCaseProvider = getCurrentUserDataUseCaseProvider;
    this.isUserLoginUseCaseProvider = isUserLoginUseCaseProvider;
    this.userDataSyncDelegateProvider = userDataSyncDelegateProvider;
    this.getRemoteConfigApiUseCaseProvider = getRemoteConfigApiUseCaseProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * Each provider is read once, left to right. An exception from any of them means no view model
   * is built and the values already obtained go unused.
   */
  @Override
  public NewSplashViewModel get() {
    return newInstance(privacySettingGetUseCaseProvider.get(), getTermVersionUseCaseProvider.get(), remoteConfigDataManagerProvider.get(), putRegionUseCaseProvider.get(), putShowRecommendationFlagUseCaseProvider.get(), getUserIdUseCaseProvider.get(), putAppRegionUseCaseProvider.get(), putAppLanguageUseCaseProvider.get(), getCurrentUserDataUseCaseProvider.get(), isUserLoginUseCaseProvider.get(), userDataSyncDelegateProvider.get(), getRemoteConfigApiUseCaseProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor, for code that wires providers into this factory.
   */
  public static NewSplashViewModel_Factory create(
      Provider<PrivacySettingGetUseCase> privacySettingGetUseCaseProvider,
      Provider<GetTermVersionUseCase> getTermVersionUseCaseProvider,
      Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider,
      Provider<PutRegionUseCase> putRegionUseCaseProvider,
      Provider<PutShowRecommendationFlagUseCase> putShowRecommendationFlagUseCaseProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<PutAppRegionUseCase> putAppRegionUseCaseProvider,
      Provider<PutAppLanguageUseCase> putAppLanguageUseCaseProvider,
      Provider<GetCurrentUserDataUseCase> getCurrentUserDataUseCaseProvider,
      Provider<IsUserLoginUseCase> isUserLoginUseCaseProvider,
      Provider<UserDataSyncDelegate> userDataSyncDelegateProvider,
      Provider<GetRemoteConfigApiUseCase> getRemoteConfigApiUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new NewSplashViewModel_Factory(privacySettingGetUseCaseProvider, getTermVersionUseCaseProvider, remoteConfigDataManagerProvider, putRegionUseCaseProvider, putShowRecommendationFlagUseCaseProvider, getUserIdUseCaseProvider, putAppRegionUseCaseProvider, putAppLanguageUseCaseProvider, getCurrentUserDataUseCaseProvider, isUserLoginUseCaseProvider, userDataSyncDelegateProvider, getRemoteConfigApiUseCaseProvider, analyticsHelperProvider);
  }

  /**
   * Takes every dependency already resolved and checks none for null. All thirteen parameter types
   * are distinct, so a misordered call does not compile.
   */
  public static NewSplashViewModel newInstance(
      PrivacySettingGetUseCase privacySettingGetUseCase, GetTermVersionUseCase getTermVersionUseCase,
      RemoteConfigDataManager remoteConfigDataManager, PutRegionUseCase putRegionUseCase,
      PutShowRecommendationFlagUseCase putShowRecommendationFlagUseCase,
      GetUserIdUseCase getUserIdUseCase, PutAppRegionUseCase putAppRegionUseCase,
      PutAppLanguageUseCase putAppLanguageUseCase,
      GetCurrentUserDataUseCase getCurrentUserDataUseCase, IsUserLoginUseCase isUserLoginUseCase,
      UserDataSyncDelegate userDataSyncDelegate, GetRemoteConfigApiUseCase getRemoteConfigApiUseCase,
      AnalyticsHelper analyticsHelper) {
    return new NewSplashViewModel(privacySettingGetUseCase, getTermVersionUseCase, remoteConfigDataManager, putRegionUseCase, putShowRecommendationFlagUseCase, getUserIdUseCase, putAppRegionUseCase, putAppLanguageUseCase, getCurrentUserDataUseCase, isUserLoginUseCase, userDataSyncDelegate, getRemoteConfigApiUseCase, analyticsHelper);
  }
}
