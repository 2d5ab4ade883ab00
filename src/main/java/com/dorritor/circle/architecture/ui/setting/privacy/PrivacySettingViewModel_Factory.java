/*
 * Builds PrivacySettingViewModel instances from four use-case providers: GetPrivacySettingUseCase,
 * SetPrivacySettingUseCase, GetLoggedInState and GetAppLanguageUseCase. get() resolves all four
 * and hands them to newInstance, so each get() call produces a new view model with freshly
 * resolved dependencies. create only wraps the providers and does no resolving; the
 * GetLoggedInState provider is stored in the field isUserLoginUseCaseProvider.
 */
package com.dorritor.circle.architecture.ui.setting.privacy;

import app.preference.usecase.GetLoggedInState;
import com.dorritor.circle.architecture.domain.usecases.start.GetAppLanguageUseCase;
import com.dorritor.circle.architecture.domain.usecases.setting.privacy.GetPrivacySettingUseCase;
import com.dorritor.circle.architecture.domain.usecases.setting.privacy.SetPrivacySettingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacySettingViewModel_Factory implements Factory<PrivacySettingViewModel> {
  private final Provider<GetPrivacySettingUseCase> getPrivacySettingGetUseCaseProvider;

  private final Provider<SetPrivacySettingUseCase> setPrivacySettingUseCaseProvider;

  private final Provider<GetLoggedInState> isUserLoginUseCaseProvider;

  private final Provider<GetAppLanguageUseCase> getLanguageUseCaseProvider;

  public PrivacySettingViewModel_Factory(
      Provider<GetPrivacySettingUseCase> getPrivacySettingGetUseCaseProvider,
      Provider<SetPrivacySettingUseCase> setPrivacySettingUseCaseProvider,
      Provider<GetLoggedInState> isUserLoginUseCaseProvider,
      Provider<GetAppLanguageUseCase> getLanguageUseCaseProvider) {
    this.getPrivacySettingGetUseCaseProvider = getPrivacySettingGetUseCaseProvider;
    this.setPrivacySettingUseCaseProvider = setPrivacySettingUseCaseProvider;
    this.isUserLoginUseCaseProvider = isUserLoginUseCaseProvider;
    this.getLanguageUseCaseProvider = getLanguageUseCaseProvider;
  }

  @Override
  public PrivacySettingViewModel get() {
    // Argument order must match the PrivacySettingViewModel constructor: GetPrivacySettingUseCase,
    // SetPrivacySettingUseCase, GetLoggedInState, GetAppLanguageUseCase. All four types differ, so
    // swapping two arguments fails to compile rather than wiring the wrong dependency.
    return newInstance(getPrivacySettingGetUseCaseProvider.get(), setPrivacySettingUseCaseProvider.get(), isUserLoginUseCaseProvider.get(), getLanguageUseCaseProvider.get());
  }

  public static PrivacySettingViewModel_Factory create(
      Provider<GetPrivacySettingUseCase> getPrivacySettingGetUseCaseProvider,
      Provider<SetPrivacySettingUseCase> setPrivacySettingUseCaseProvider,
      Provider<GetLoggedInState> isUserLoginUseCaseProvider,
      Provider<GetAppLanguageUseCase> getLanguageUseCaseProvider) {
    return new PrivacySettingViewModel_Factory(getPrivacySettingGetUseCaseProvider, setPrivacySettingUseCaseProvider, isUserLoginUseCaseProvider, getLanguageUseCaseProvider);
  }

  /**
   * Callable without any providers. It passes the four use cases straight to the constructor in
   * the same order and does no null checks of its own.
   */
  public static PrivacySettingViewModel newInstance(GetPrivacySettingUseCase getPrivacySettingGetUseCase,
      SetPrivacySettingUseCase setPrivacySettingUseCase, GetLoggedInState isUserLoginUseCase,
      GetAppLanguageUseCase getLanguageUseCase) {
    return new PrivacySettingViewModel(getPrivacySettingGetUseCase, setPrivacySettingUseCase, isUserLoginUseCase, getLanguageUseCase);
  }
}
