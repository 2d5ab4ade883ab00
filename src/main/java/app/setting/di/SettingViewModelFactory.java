/*
 * Builds a SettingViewModel from thirteen dependencies: eleven use cases, a PreferenceStorage and
 * a UserProfileController. create only stores the thirteen providers. Each get call resolves every
 * one of them in order, casts each to its expected type and passes them in order to newInstance,
 * which forwards them unchanged to the SettingViewModel constructor. Nothing is cached, so every
 * get returns a new view model.
 */
package app.setting.di;

import app.usecase.GetIsCurrentAnonymousUserUseCase;
import app.inject.InstanceFactory;
import javax.inject.Provider;
import app.outfit.DeleteDraftsUseCase;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import app.setting.usecase.AccountSettingUseCase;
import app.setting.usecase.AuthSettingUseCase;
import app.setting.usecase.CacheSettingUseCase;
import app.setting.usecase.LocaleSettingUseCase;
import app.setting.usecase.LogoutUseCase;
import app.setting.usecase.PushSettingUseCase;
import app.setting.usecase.SettingsDataUseCase;
import app.setting.usecase.TokenSettingUseCase;
import app.viewmodel.UserProfileController;

import com.dorritor.circle.architecture.ui.hybrid.GetWebUrlUseCase;
import com.dorritor.circle.architecture.ui.setting.SettingViewModel;

public final class SettingViewModelFactory implements InstanceFactory<SettingViewModel> {
    private final Provider accountUseCaseProvider;

    private final Provider authProvider;

    /**
     * Must yield a SettingsDataUseCase, passed as the third argument.
     */
    private final Provider settingsRepositoryProvider;

    private final Provider pushProvider;

    private final Provider cacheProvider;

    private final Provider localeProvider;

    private final Provider logoutProvider;

    private final Provider tokenProvider;

    /**
     * Must yield a GetIsCurrentAnonymousUserUseCase, passed as the ninth argument.
     */
    private final Provider analyticsProvider;

    /**
     * Must yield a DeleteDraftsUseCase, passed as the tenth argument.
     */
    private final Provider pluginProvider;

    private final Provider webUrlUseCaseProvider;

    /**
     * Must yield a PreferenceStorage, passed as the twelfth argument.
     */
    private final Provider dispatcherProvider;

    /**
     * Must yield a UserProfileController, the last argument.
     */
    private final Provider mapperProvider;

    /**
     * All thirteen parameters share the raw Provider type, so a caller that supplies them out of
     * order compiles fine and fails only when get casts the misplaced one.
     */
    private SettingViewModelFactory(Provider accountUseCaseProvider, Provider authProvider, Provider settingsRepositoryProvider, Provider pushProvider, Provider cacheProvider, Provider localeProvider, Provider logoutProvider, Provider tokenProvider, Provider analyticsProvider, Provider pluginProvider, Provider webUrlUseCaseProvider, Provider dispatcherProvider, Provider mapperProvider) {
        this.accountUseCaseProvider = accountUseCaseProvider;
        this.authProvider = authProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.pushProvider = pushProvider;
        this.cacheProvider = cacheProvider;
        this.localeProvider = localeProvider;
        this.logoutProvider = logoutProvider;
        this.tokenProvider = tokenProvider;
        this.analyticsProvider = analyticsProvider;
        this.pluginProvider = pluginProvider;
        this.webUrlUseCaseProvider = webUrlUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.mapperProvider = mapperProvider;
    }

    public SettingViewModel get() {
        // Providers are resolved top to bottom; a wrong type at any position throws
        // ClassCastException at that cast, and later providers are not called.
        return newInstance(
                (AccountSettingUseCase) accountUseCaseProvider.get(),
                (AuthSettingUseCase) authProvider.get(),
                (SettingsDataUseCase) settingsRepositoryProvider.get(),
                (PushSettingUseCase) pushProvider.get(),
                (CacheSettingUseCase) cacheProvider.get(),
                (LocaleSettingUseCase) localeProvider.get(),
                (LogoutUseCase) logoutProvider.get(),
                (TokenSettingUseCase) tokenProvider.get(),
                (GetIsCurrentAnonymousUserUseCase) analyticsProvider.get(),
                (DeleteDraftsUseCase) pluginProvider.get(),
                (GetWebUrlUseCase) webUrlUseCaseProvider.get(),
                (PreferenceStorage) dispatcherProvider.get(),
                (UserProfileController) mapperProvider.get());
    }

    public static SettingViewModelFactory create(Provider accountUseCaseProvider, Provider authProvider, Provider settingsRepositoryProvider, Provider pushProvider, Provider cacheProvider, Provider localeProvider, Provider logoutProvider, Provider tokenProvider, Provider analyticsProvider, Provider pluginProvider, Provider webUrlUseCaseProvider, Provider dispatcherProvider, Provider mapperProvider) {
        return new SettingViewModelFactory(accountUseCaseProvider, authProvider, settingsRepositoryProvider, pushProvider, cacheProvider, localeProvider, logoutProvider, tokenProvider, analyticsProvider, pluginProvider, webUrlUseCaseProvider, dispatcherProvider, mapperProvider);
    }

    /**
     * Usable directly when all thirteen dependencies are already built; the arguments keep the
     * same order as in get and none is checked for null here.
     */
    public static SettingViewModel newInstance(AccountSettingUseCase accountUseCase, AuthSettingUseCase auth, SettingsDataUseCase settingsRepository, PushSettingUseCase push, CacheSettingUseCase cache, LocaleSettingUseCase locale, LogoutUseCase logout, TokenSettingUseCase token, GetIsCurrentAnonymousUserUseCase analytics, DeleteDraftsUseCase plugin, GetWebUrlUseCase webUrlUseCase, PreferenceStorage dispatcher, UserProfileController mapper) {
        return new SettingViewModel(accountUseCase, auth, settingsRepository, push, cache, locale, logout, token, analytics, plugin, webUrlUseCase, dispatcher, mapper);
    }
}
