package app.setting.di;

import app.usecase.GetIsCurrentAnonymousUserUseCase;
import app.inject.InstanceFactory;
import app.inject.InstanceProvider;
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

/**
 * Makes a SettingViewModel from thirteen providers. Several field names do not fit what the
 * provider yields: analyticsProvider gives the anonymous-user check, pluginProvider the draft
 * deletion, dispatcherProvider the preferences, mapperProvider the profile controller and
 * settingsRepositoryProvider the settings data use case. Go by the casts in get().
 */
public final class SettingViewModelFactory implements InstanceFactory<SettingViewModel> {
    private final InstanceProvider accountUseCaseProvider;

    private final InstanceProvider authProvider;

    private final InstanceProvider settingsRepositoryProvider;

    private final InstanceProvider pushProvider;

    private final InstanceProvider cacheProvider;

    private final InstanceProvider localeProvider;

    private final InstanceProvider logoutProvider;

    private final InstanceProvider tokenProvider;

    private final InstanceProvider analyticsProvider;

    private final InstanceProvider pluginProvider;

    private final InstanceProvider webUrlUseCaseProvider;

    private final InstanceProvider dispatcherProvider;

    private final InstanceProvider mapperProvider;

    /**
     * The order of the thirteen providers must match create() and the casts in get(); most have
     * distinct types, so a swap fails at call time and not at compile time.
     */
    private SettingViewModelFactory(InstanceProvider accountUseCaseProvider, InstanceProvider authProvider, InstanceProvider settingsRepositoryProvider, InstanceProvider pushProvider, InstanceProvider cacheProvider, InstanceProvider localeProvider, InstanceProvider logoutProvider, InstanceProvider tokenProvider, InstanceProvider analyticsProvider, InstanceProvider pluginProvider, InstanceProvider webUrlUseCaseProvider, InstanceProvider dispatcherProvider, InstanceProvider mapperProvider) {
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

    /**
     * Every get() builds a new view model and calls all thirteen providers. The cast order is the
     * order newInstance expects, and each cast throws if its provider yields a different type.
     */
    public SettingViewModel get() {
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

    public static SettingViewModelFactory create(InstanceProvider accountUseCaseProvider, InstanceProvider authProvider, InstanceProvider settingsRepositoryProvider, InstanceProvider pushProvider, InstanceProvider cacheProvider, InstanceProvider localeProvider, InstanceProvider logoutProvider, InstanceProvider tokenProvider, InstanceProvider analyticsProvider, InstanceProvider pluginProvider, InstanceProvider webUrlUseCaseProvider, InstanceProvider dispatcherProvider, InstanceProvider mapperProvider) {
        return new SettingViewModelFactory(accountUseCaseProvider, authProvider, settingsRepositoryProvider, pushProvider, cacheProvider, localeProvider, logoutProvider, tokenProvider, analyticsProvider, pluginProvider, webUrlUseCaseProvider, dispatcherProvider, mapperProvider);
    }

    /**
     * The parameter names keep the misleading provider names; analytics, plugin, dispatcher and
     * mapper are the anonymous-user check, draft deletion, preferences and profile controller.
     */
    public static SettingViewModel newInstance(AccountSettingUseCase accountUseCase, AuthSettingUseCase auth, SettingsDataUseCase settingsRepository, PushSettingUseCase push, CacheSettingUseCase cache, LocaleSettingUseCase locale, LogoutUseCase logout, TokenSettingUseCase token, GetIsCurrentAnonymousUserUseCase analytics, DeleteDraftsUseCase plugin, GetWebUrlUseCase webUrlUseCase, PreferenceStorage dispatcher, UserProfileController mapper) {
        return new SettingViewModel(accountUseCase, auth, settingsRepository, push, cache, locale, logout, token, analytics, plugin, webUrlUseCase, dispatcher, mapper);
    }
}
