/*
 * Builds SignUpViewModel objects for Dagger from fourteen providers: sign-up, preference,
 * remote-config and login use cases, plus a UserProfileController and AppPreferences. The
 * constructor and create only store the providers. get() resolves all fourteen and hands them to
 * newInstance, which calls the SignUpViewModel constructor. Nothing is cached here, so each get()
 * yields a new view model. Whether the dependencies are shared between view models depends only on
 * how each provider is scoped.
 */
package com.dorritor.circle.architecture.ui.user.signup;

import preference.AppPreferences;
import app.viewmodel.UserProfileController;
import com.dorritor.circle.architecture.domain.usecases.preference.GetAppRegionUseCase;
import com.dorritor.circle.architecture.domain.usecases.preference.GetUserIdUseCase;
import com.dorritor.circle.architecture.domain.usecases.preference.PutShowRecommendationFlagUseCase;
import com.dorritor.circle.architecture.domain.usecases.remoteconfig.GetAgeLimitUseCase;
import com.dorritor.circle.architecture.domain.usecases.start.GetTermVersionUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.login.GetCurrentUserDataUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.signup.SignUpAcceptTermsOfUseUserCase;
import com.dorritor.circle.architecture.domain.usecases.user.signup.SignUpGetSignUpUseNameUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.signup.SignUpPushDeviceTokenUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.signup.SignUpPutTermPolicyUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.signup.SignUpSaveAccessTokenUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.signup.SignUpSaveDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory so the object graph can use it as a Provider of SignUpViewModel. It holds
 * only final references, so one instance can serve any number of get() calls.
 */
public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  /**
   * Each field below holds a provider, not a value, so dependencies are looked up at each get()
   * rather than once when the factory is built.
   */
  private final Provider<SignUpGetSignUpUseNameUseCase> signUpGetSignUpUseNameUseCaseProvider;

  private final Provider<SignUpPutTermPolicyUseCase> signUpPutTermPolicyUseCaseProvider;

  private final Provider<SignUpAcceptTermsOfUseUserCase> signUpAcceptTermsOfUseUserCaseProvider;

  private final Provider<GetCurrentUserDataUseCase> getCurrentUserDataUseCaseProvider;

  private final Provider<SignUpSaveAccessTokenUseCase> signUpSaveAccessTokenUseCaseProvider;

  private final Provider<SignUpPushDeviceTokenUseCase> signUpPushDeviceTokenUseCaseProvider;

  private final Provider<SignUpSaveDataUseCase> signUpSaveDataUseCaseProvider;

  private final Provider<GetTermVersionUseCase> getTermVersionUseCaseProvider;

  private final Provider<GetAgeLimitUseCase> getAgeLimitUseCaseProvider;

  private final Provider<GetAppRegionUseCase> getAppRegionUseCaseProvider;

  private final Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

  private final Provider<PutShowRecommendationFlagUseCase> putShowRecommendationFlagUseCaseProvider;

  /**
   * This is typed as UserProfileController even though it is named for a sync delegate. It feeds
   * the userDataSyncDelegate argument of newInstance.
   */
  private final Provider<UserProfileController> userDataSyncDelegateProvider;

  /**
   * Source of the AppPreferences passed as the last constructor argument, pref.
   */
  private final Provider<AppPreferences> prefProvider;

  /**
   * Takes the providers in the same order as the SignUpViewModel constructor's parameters. No
   * provider is called here, so a provider that cannot supply its value only fails later, inside
   * get().
   */
  public SignUpViewModel_Factory(
      Provider<SignUpGetSignUpUseNameUseCase> signUpGetSignUpUseNameUseCaseProvider,
      Provider<SignUpPutTermPolicyUseCase> signUpPutTermPolicyUseCaseProvider,
      Provider<SignUpAcceptTermsOfUseUserCase> signUpAcceptTermsOfUseUserCaseProvider,
      Provider<GetCurrentUserDataUseCase> getCurrentUserDataUseCaseProvider,
      Provider<SignUpSaveAccessTokenUseCase> signUpSaveAccessTokenUseCaseProvider,
      Provider<SignUpPushDeviceTokenUseCase> signUpPushDeviceTokenUseCaseProvider,
      Provider<SignUpSaveDataUseCase> signUpSaveDataUseCaseProvider,
      Provider<GetTermVersionUseCase> getTermVersionUseCaseProvider,
      Provider<GetAgeLimitUseCase> getAgeLimitUseCaseProvider,
      Provider<GetAppRegionUseCase> getAppRegionUseCaseProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<PutShowRecommendationFlagUseCase> putShowRecommendationFlagUseCaseProvider,
      Provider<UserProfileController> userDataSyncDelegateProvider,
      Provider<AppPreferences> prefProvider) {
    // These are plain assignments with no null check, so a null provider surfaces as a
    // NullPointerException on the first get().
    this.signUpGetSignUpUseNameUseCaseProvider = signUpGetSignUpUseNameUseCaseProvider;
    this.signUpPutTermPolicyUseCaseProvider = signUpPutTermPolicyUseCaseProvider;
    this.signUpAcceptTermsOfUseUserCaseProvider = signUpAcceptTermsOfUseUserCaseProvider;
    this.getCurrentUserDataUseCaseProvider = getCurrentUserDataUseCaseProvider;
    this.signUpSaveAccessTokenUseCaseProvider = signUpSaveAccessTokenUseCaseProvider;
    this.signUpPushDeviceTokenUseCaseProvider = signUpPushDeviceTokenUseCaseProvider;
    this.signUpSaveDataUseCaseProvider = signUpSaveDataUseCaseProvider;
    this.getTermVersionUseCaseProvider = getTermVersionUseCaseProvider;
    this.getAgeLimitUseCaseProvider = getAgeLimitUseCaseProvider;
    this.getAppRegionUseCaseProvider = getAppRegionUseCaseProvider;
    this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
    this.putShowRecommendationFlagUseCaseProvider = putShowRecommendationFlagUseCaseProvider;
    this.userDataSyncDelegateProvider = userDataSyncDelegateProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Calls the providers left to right in field order, so the use cases resolve before
    // UserProfileController and AppPreferences. If any provider throws, no view model is built and
    // the exception propagates to the caller.
    return newInstance(signUpGetSignUpUseNameUseCaseProvider.get(), signUpPutTermPolicyUseCaseProvider.get(), signUpAcceptTermsOfUseUserCaseProvider.get(), getCurrentUserDataUseCaseProvider.get(), signUpSaveAccessTokenUseCaseProvider.get(), signUpPushDeviceTokenUseCaseProvider.get(), signUpSaveDataUseCaseProvider.get(), getTermVersionUseCaseProvider.get(), getAgeLimitUseCaseProvider.get(), getAppRegionUseCaseProvider.get(), getUserIdUseCaseProvider.get(), putShowRecommendationFlagUseCaseProvider.get(), userDataSyncDelegateProvider.get(), prefProvider.get());
  }

  /**
   * Static entry point the object graph can use instead of the constructor. It adds no checks or
   * caching of its own.
   */
  public static SignUpViewModel_Factory create(
      Provider<SignUpGetSignUpUseNameUseCase> signUpGetSignUpUseNameUseCaseProvider,
      Provider<SignUpPutTermPolicyUseCase> signUpPutTermPolicyUseCaseProvider,
      Provider<SignUpAcceptTermsOfUseUserCase> signUpAcceptTermsOfUseUserCaseProvider,
      Provider<GetCurrentUserDataUseCase> getCurrentUserDataUseCaseProvider,
      Provider<SignUpSaveAccessTokenUseCase> signUpSaveAccessTokenUseCaseProvider,
      Provider<SignUpPushDeviceTokenUseCase> signUpPushDeviceTokenUseCaseProvider,
      Provider<SignUpSaveDataUseCase> signUpSaveDataUseCaseProvider,
      Provider<GetTermVersionUseCase> getTermVersionUseCaseProvider,
      Provider<GetAgeLimitUseCase> getAgeLimitUseCaseProvider,
      Provider<GetAppRegionUseCase> getAppRegionUseCaseProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<PutShowRecommendationFlagUseCase> putShowRecommendationFlagUseCaseProvider,
      Provider<UserProfileController> userDataSyncDelegateProvider,
      Provider<AppPreferences> prefProvider) {
    // The providers are forwarded in the same order the constructor expects. Every provider type
    // is distinct, so a swapped pair would not compile.
    return new SignUpViewModel_Factory(signUpGetSignUpUseNameUseCaseProvider, signUpPutTermPolicyUseCaseProvider, signUpAcceptTermsOfUseUserCaseProvider, getCurrentUserDataUseCaseProvider, signUpSaveAccessTokenUseCaseProvider, signUpPushDeviceTokenUseCaseProvider, signUpSaveDataUseCaseProvider, getTermVersionUseCaseProvider, getAgeLimitUseCaseProvider, getAppRegionUseCaseProvider, getUserIdUseCaseProvider, putShowRecommendationFlagUseCaseProvider, userDataSyncDelegateProvider, prefProvider);
  }

  /**
   * Public and static so code that already holds the fourteen dependencies can build a view model
   * without any providers. Every parameter type is distinct, so if the SignUpViewModel
   * constructor's parameters are reordered or changed, this positional call stops compiling rather
   * than silently mixing up arguments.
   */
  public static SignUpViewModel newInstance(
      SignUpGetSignUpUseNameUseCase signUpGetSignUpUseNameUseCase,
      SignUpPutTermPolicyUseCase signUpPutTermPolicyUseCase,
      SignUpAcceptTermsOfUseUserCase signUpAcceptTermsOfUseUserCase,
      GetCurrentUserDataUseCase getCurrentUserDataUseCase,
      SignUpSaveAccessTokenUseCase signUpSaveAccessTokenUseCase,
      SignUpPushDeviceTokenUseCase signUpPushDeviceTokenUseCase,
      SignUpSaveDataUseCase signUpSaveDataUseCase, GetTermVersionUseCase getTermVersionUseCase,
      GetAgeLimitUseCase getAgeLimitUseCase, GetAppRegionUseCase getAppRegionUseCase,
      GetUserIdUseCase getUserIdUseCase,
      PutShowRecommendationFlagUseCase putShowRecommendationFlagUseCase,
      UserProfileController userDataSyncDelegate, AppPreferences pref) {
    // Passes every argument through unchanged, and this method itself checks none of them for
    // null.
    return new SignUpViewModel(signUpGetSignUpUseNameUseCase, signUpPutTermPolicyUseCase, signUpAcceptTermsOfUseUserCase, getCurrentUserDataUseCase, signUpSaveAccessTokenUseCase, signUpPushDeviceTokenUseCase, signUpSaveDataUseCase, getTermVersionUseCase, getAgeLimitUseCase, getAppRegionUseCase, getUserIdUseCase, putShowRecommendationFlagUseCase, userDataSyncDelegate, pref);
  }
}
